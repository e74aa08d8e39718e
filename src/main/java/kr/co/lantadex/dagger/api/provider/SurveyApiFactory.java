/*
 * Exposes SurveyApiModule.provideSurveyApi as a Dagger Factory of SurveyService; every get() calls
 * that method again and rejects a null result with NullPointerException.
 */
package kr.co.lantadex.dagger.api.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.retrofit.survey2.SurveyService;

public final class SurveyApiFactory implements Factory<SurveyService> {
	/**
	 * Its provide method decides where SurveyService comes from; this factory adds nothing beyond
	 * the check.
	 */
	private final SurveyApiModule module;

	public SurveyApiFactory(SurveyApiModule module) {
		this.module = module;
	}

	@Override
	public SurveyService get() {
		return provideSurveyApi(this.module);
	}

	public static SurveyApiFactory create(SurveyApiModule module) {
		return new SurveyApiFactory(module);
	}

	public static SurveyService provideSurveyApi(SurveyApiModule instance) {
		return Preconditions.checkNotNullFromProvides(instance.provideSurveyApi());
	}
}
