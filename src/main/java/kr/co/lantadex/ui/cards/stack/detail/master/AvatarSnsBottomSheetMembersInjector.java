/*
 * Dagger members injector for AvatarSnsBottomSheet. injectMembers takes an AccountHelper from the
 * provider and passes it to the static injectUserHelper, which writes it into the sheet's
 * userHelper field.
 */
package kr.co.lantadex.ui.cards.stack.detail.master;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.user.AccountHelper;

public final class AvatarSnsBottomSheetMembersInjector implements MembersInjector<AvatarSnsBottomSheet> {
  private final Provider<AccountHelper> userHelperProvider;

  public AvatarSnsBottomSheetMembersInjector(Provider<AccountHelper> userHelperProvider) {
    this.userHelperProvider = userHelperProvider;
  }

  public static MembersInjector<AvatarSnsBottomSheet> create(
      Provider<AccountHelper> userHelperProvider) {
    return new AvatarSnsBottomSheetMembersInjector(userHelperProvider);
  }

  @Override
  public void injectMembers(AvatarSnsBottomSheet instance) {
    // The provider is called on every injection, so whether sheets share a helper depends on its
    // binding.
    injectUserHelper(instance, userHelperProvider.get());
  }

  public static void injectUserHelper(AvatarSnsBottomSheet instance, AccountHelper userHelper) {
    instance.userHelper = userHelper;
  }
}
