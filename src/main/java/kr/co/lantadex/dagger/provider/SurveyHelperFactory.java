/*
 * Supplies a SurveyListSource by passing the SurveyService from its provider to
 * SurveyModule.provideSurveyHelper and rejecting a null result.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.retrofit.survey2.SurveyService;
import kr.co.lantadex.domain.interactor.survey.SurveyListSource;

/**
 * 서베이 헬퍼를 만든다.
 */
public final class SurveyHelperFactory implements Factory<SurveyListSource> {
  private final SurveyModule module;
  /**
   * Resolved only when get() runs, so the SurveyService is not needed while the factory is being
   * wired.
   */
  private final Provider<SurveyService> surveyApi;

  public SurveyHelperFactory(final SurveyModule module, final Provider<SurveyService> surveyApi) {
    this.module = module;
    this.surveyApi = surveyApi;
  }

  @Override
  public SurveyListSource get() {
    return provideSurveyHelper(module, surveyApi.get());
  }

  public static SurveyHelperFactory create(final SurveyModule module, final Provider<SurveyService> surveyApi) {
    return new SurveyHelperFactory(module, surveyApi);
  }

  public static SurveyListSource provideSurveyHelper(final SurveyModule module, final SurveyService surveyApi) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSurveyHelper(surveyApi));
  }
}
