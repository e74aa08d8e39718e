/*
 * Sets the presenter field of an ExpertLanguageEditActivity with a LanguageEditPresenter.
 * injectMembers gets the presenter from the provider and hands it to the static injectPresenter,
 * which only assigns the field.
 */
package kr.co.lantadex.ui.expert.update.language;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertLanguageEditMembersInjector implements MembersInjector<ExpertLanguageEditActivity> {
  private final Provider<LanguageEditPresenter> presenterProvider;

  public ExpertLanguageEditMembersInjector(Provider<LanguageEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpertLanguageEditActivity> create(Provider<LanguageEditPresenter> presenterProvider) {
    return new ExpertLanguageEditMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExpertLanguageEditActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExpertLanguageEditActivity instance, LanguageEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
