/*
 * Dagger members injector that fills the stackHelper field of StackCheckModeToolbar from a
 * Provider of StackApiHelper, calling the provider's get() once for each injectMembers call.
 */
package kr.co.lantadex.ui.cards.stack.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.stack.StackApiHelper;

public final class StackCheckModeToolbarMembersInjector implements MembersInjector<StackCheckModeToolbar> {
  private final Provider<StackApiHelper> helperProvider;

  public StackCheckModeToolbarMembersInjector(Provider<StackApiHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<StackCheckModeToolbar> create(
      Provider<StackApiHelper> helperProvider) {
    return new StackCheckModeToolbarMembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(StackCheckModeToolbar instance) {
    injectStackHelper(instance, helperProvider.get());
  }

  public static void injectStackHelper(StackCheckModeToolbar instance, StackApiHelper stackHelper) {
    // The field is assigned directly, which works because the injector shares the toolbar's
    // package and the field is not private.
    instance.stackHelper = stackHelper;
  }
}
