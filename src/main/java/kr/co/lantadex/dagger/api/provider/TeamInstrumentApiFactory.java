/*
 * Provides InstrumentGuideMailService via TeamSharebookModule.provideTeamInstrumentApi, one of the
 * module methods that use MainApiFactory.INSTANCE instead of RetrofitManager; this factory only
 * forwards the call and null-checks the result.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.guidemail.InstrumentGuideMailService;

public final class TeamInstrumentApiFactory implements Factory<InstrumentGuideMailService> {
	private final TeamSharebookModule module;

	public TeamInstrumentApiFactory(TeamSharebookModule module) {
		this.module = module;
	}

	@Override
	public InstrumentGuideMailService get() {
		return provideTeamInstrumentApi(this.module);
	}

	public static TeamInstrumentApiFactory create(TeamSharebookModule module) {
		return new TeamInstrumentApiFactory(module);
	}

	/**
	 * A null from MainApiFactory surfaces here as NullPointerException.
	 */
	public static InstrumentGuideMailService provideTeamInstrumentApi(TeamSharebookModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideTeamInstrumentApi());
	}
}
