/*
 * Sets the ModifyEmailPresenter on a ModifyAccountFragment. Each injectMembers call fetches one
 * presenter from the provider and writes it through the static injectPresenter.
 */
package kr.co.lantadex.ui.settings.account.modify;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ModifyAccountFragment_MembersInjector implements MembersInjector<ModifyAccountFragment> {
  private final Provider<ModifyEmailPresenter> presenterProvider;

  public ModifyAccountFragment_MembersInjector(Provider<ModifyEmailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyAccountFragment> create(
      Provider<ModifyEmailPresenter> presenterProvider) {
    return new ModifyAccountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyAccountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-visible presenter field directly, so it can also be used without building
   * an injector.
   */
  public static void injectPresenter(ModifyAccountFragment instance,
      ModifyEmailPresenter presenter) {
    instance.presenter = presenter;
  }
}
