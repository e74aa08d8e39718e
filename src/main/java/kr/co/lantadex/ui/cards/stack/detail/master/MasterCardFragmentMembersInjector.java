package kr.co.lantadex.ui.cards.stack.detail.master;

import kr.co.lantadex.data.helper.MasterCardHelper;

/**
 * Sets the fields of my own card's screen from the profile component.
 */
public final class MasterCardFragmentMembersInjector {
  public static void injectPresenter(MasterCardFragment instance, MasterCardPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCardRequestHelper(MasterCardFragment instance,
      MasterCardHelper cardRequestHelper) {
    instance.cardRequestHelper = cardRequestHelper;
  }
}
