/*
 * Provides TeamService via TeamSharebookModule.provideTeamApi, which fetches it from
 * RetrofitManager; get() delegates to the static method and throws NullPointerException if the
 * module returns null.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.guidemail.TeamService;

public final class TeamApiFactory implements Factory<TeamService> {
	/**
	 * The one module instance serves every get() on this factory.
	 */
	private final TeamSharebookModule module;

	public TeamApiFactory(TeamSharebookModule module) {
		this.module = module;
	}

	@Override
	public TeamService get() {
		return provideTeamApi(this.module);
	}

	public static TeamApiFactory create(TeamSharebookModule module) {
		return new TeamApiFactory(module);
	}

	public static TeamService provideTeamApi(TeamSharebookModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideTeamApi());
	}
}
