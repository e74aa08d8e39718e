/*
 * Dagger members injector that fills FeedbackActivity's @Inject presenter field. injectMembers
 * takes a presenter from the Provider on each call and assigns it through the static
 * injectPresenter.
 */
package kr.co.lantadex.ui.cards.card.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivityMembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> presenterProvider;

  public FeedbackActivityMembersInjector(Provider<FeedbackPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(Provider<FeedbackPresenter> presenterProvider) {
    return new FeedbackActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FeedbackActivity instance, FeedbackPresenter presenter) {
    // Assigns the field directly, which requires presenter to be visible within the package rather
    // than private.
    instance.presenter = presenter;
  }
}
