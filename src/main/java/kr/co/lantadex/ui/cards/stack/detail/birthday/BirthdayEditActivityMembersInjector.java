/*
 * Dagger members injector that fills the presenter field of a BirthdayEditActivity. injectMembers
 * takes a BirthdayEditPresenter from the provider and hands it to the static injectPresenter,
 * which writes the field directly.
 */
package kr.co.lantadex.ui.cards.stack.detail.birthday;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BirthdayEditActivityMembersInjector implements MembersInjector<BirthdayEditActivity> {
  private final Provider<BirthdayEditPresenter> presenterProvider;

  public BirthdayEditActivityMembersInjector(Provider<BirthdayEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BirthdayEditActivity> create(
      Provider<BirthdayEditPresenter> presenterProvider) {
    return new BirthdayEditActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BirthdayEditActivity instance) {
    // The provider is asked again on each call, so whether activities share one presenter depends
    // on how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BirthdayEditActivity instance,
      BirthdayEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
