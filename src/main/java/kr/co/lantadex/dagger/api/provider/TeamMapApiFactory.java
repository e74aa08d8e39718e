/*
 * Provides MapService via TeamSharebookModule.provideTeamMapApi, which looks it up through
 * RetrofitManager; get() forwards to the static method and rejects a null with
 * NullPointerException.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.guidemail.MapService;

public final class TeamMapApiFactory implements Factory<MapService> {
	private final TeamSharebookModule module;

	public TeamMapApiFactory(TeamSharebookModule module) {
		this.module = module;
	}

	@Override
	public MapService get() {
		return provideTeamMapApi(this.module);
	}

	/**
	 * Same as calling the constructor with this module.
	 */
	public static TeamMapApiFactory create(TeamSharebookModule module) {
		return new TeamMapApiFactory(module);
	}

	public static MapService provideTeamMapApi(TeamSharebookModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideTeamMapApi());
	}
}
