/*
 * Provides TeamLinkService via TeamSharebookModule.providTeamLinkApi, a RetrofitManager lookup;
 * renaming that module method means updating the call in this factory too.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.guidemail.TeamLinkService;

public final class TeamLinkApiFactory implements Factory<TeamLinkService> {
	private final TeamSharebookModule module;

	public TeamLinkApiFactory(TeamSharebookModule module) {
		this.module = module;
	}

	@Override
	public TeamLinkService get() {
		return providTeamLinkApi(this.module);
	}

	public static TeamLinkApiFactory create(TeamSharebookModule module) {
		return new TeamLinkApiFactory(module);
	}

	/**
	 * get() passes its stored module here, and the result is null-checked before return.
	 */
	public static TeamLinkService providTeamLinkApi(TeamSharebookModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.providTeamLinkApi());
	}
}
