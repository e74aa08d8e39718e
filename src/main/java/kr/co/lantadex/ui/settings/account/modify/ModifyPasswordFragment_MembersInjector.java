/*
 * Sets the ModifyPasswordPresenter on a ModifyPasswordFragment. Each injectMembers call fetches
 * one presenter from the provider and stores it through the static injectPresenter.
 */
package kr.co.lantadex.ui.settings.account.modify;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ModifyPasswordFragment_MembersInjector implements MembersInjector<ModifyPasswordFragment> {
  private final Provider<ModifyPasswordPresenter> presenterProvider;

  public ModifyPasswordFragment_MembersInjector(
      Provider<ModifyPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyPasswordFragment> create(
      Provider<ModifyPasswordPresenter> presenterProvider) {
    return new ModifyPasswordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyPasswordFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible presenter field directly, so a presenter can be set on a fragment
   * without any injector instance.
   */
  public static void injectPresenter(ModifyPasswordFragment instance,
      ModifyPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
