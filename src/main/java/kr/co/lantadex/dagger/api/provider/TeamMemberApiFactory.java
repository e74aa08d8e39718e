/*
 * Provides TeamMemberService via TeamSharebookModule.provideTeamMemberApi, a RetrofitManager
 * lookup. This is distinct from the memo-package MemberService that SharebookMemberApiFactory
 * serves from the same module.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.guidemail.TeamMemberService;

public final class TeamMemberApiFactory implements Factory<TeamMemberService> {
	private final TeamSharebookModule module;

	public TeamMemberApiFactory(TeamSharebookModule module) {
		this.module = module;
	}

	@Override
	public TeamMemberService get() {
		return provideTeamMemberApi(this.module);
	}

	public static TeamMemberApiFactory create(TeamSharebookModule module) {
		return new TeamMemberApiFactory(module);
	}

	/**
	 * Throws NullPointerException if the module returns null, so consumers never receive null.
	 */
	public static TeamMemberService provideTeamMemberApi(TeamSharebookModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideTeamMemberApi());
	}
}
