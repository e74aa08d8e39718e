/*
 * Assigns a CareerInputPresenter from a provider to the presenter field of
 * CreateCareerWithoutDescriptionActivity when injectMembers runs on an existing activity instance.
 */
package kr.co.lantadex.ui.expert.create.career;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CreateCareerWithoutDescriptionActivityMembersInjector implements MembersInjector<CreateCareerWithoutDescriptionActivity> {
  private final Provider<CareerInputPresenter> presenterProvider;

  public CreateCareerWithoutDescriptionActivityMembersInjector(
      Provider<CareerInputPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateCareerWithoutDescriptionActivity> create(
      Provider<CareerInputPresenter> presenterProvider) {
    return new CreateCareerWithoutDescriptionActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateCareerWithoutDescriptionActivity instance) {
    // The provider is consulted per injection, so each injected activity receives whatever
    // instance the provider returns at that time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CreateCareerWithoutDescriptionActivity instance,
      CareerInputPresenter presenter) {
    // Plain field write with no checks; a second injection overwrites the first presenter.
    instance.presenter = presenter;
  }
}
