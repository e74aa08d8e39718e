/*
 * Supplies NotificationsTopExposure to Dagger. Each get() takes a SurveyListSource from its
 * provider and passes it to the module's provideNotificationsTopExposure. A null result is
 * rejected by checkNotNullFromProvides, so consumers always receive an instance.
 */
package kr.co.lantadex.ui.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.domain.interactor.survey.SurveyListSource;
import kr.co.lantadex.domain.usecase.notification.NotificationsTopExposure;

public final class ProvideNotificationsTopExposureFactory implements Factory<NotificationsTopExposure> {
  private final NotificationsModule module;

  private final Provider<SurveyListSource> interactorProvider;

  public ProvideNotificationsTopExposureFactory(NotificationsModule module,
      Provider<SurveyListSource> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public NotificationsTopExposure get() {
    // A SurveyListSource is requested anew on each call; whether the same object returns depends
    // on the provider's scoping.
    return provideNotificationsTopExposure(module, interactorProvider.get());
  }

  public static ProvideNotificationsTopExposureFactory create(NotificationsModule module,
      Provider<SurveyListSource> interactorProvider) {
    return new ProvideNotificationsTopExposureFactory(module, interactorProvider);
  }

  public static NotificationsTopExposure provideNotificationsTopExposure(NotificationsModule instance,
      SurveyListSource surveyListSource) {
    // Throws instead of returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsTopExposure(surveyListSource));
  }
}
