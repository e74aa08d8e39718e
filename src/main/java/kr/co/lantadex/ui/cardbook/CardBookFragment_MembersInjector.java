/*
 * Sets a CardBookFragment's presenter field from a Provider, taking a fresh get() on each
 * injectMembers call; the static injectPresenter lets a caller assign a presenter it already
 * holds.
 */
package kr.co.lantadex.ui.cardbook;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardBookFragment_MembersInjector implements MembersInjector<CardBookFragment> {
  private final Provider<CardBookPresenter> presenterProvider;

  public CardBookFragment_MembersInjector(Provider<CardBookPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardBookFragment> create(Provider<CardBookPresenter> presenterProvider) {
    return new CardBookFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CardBookFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CardBookFragment instance, CardBookPresenter presenter) {
    instance.presenter = presenter;
  }
}
