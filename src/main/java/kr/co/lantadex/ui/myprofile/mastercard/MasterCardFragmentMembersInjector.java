package kr.co.lantadex.ui.myprofile.mastercard;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets only the presenter field, and only when injectMembers runs.
 */
public final class MasterCardFragmentMembersInjector implements MembersInjector<MasterCardFragment> {
  private final Provider<MasterCardFragmentPresenter> presenterProvider;

  public MasterCardFragmentMembersInjector(Provider<MasterCardFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MasterCardFragment> create(
      Provider<MasterCardFragmentPresenter> presenterProvider) {
    return new MasterCardFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MasterCardFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without a provider.
   */
  public static void injectPresenter(MasterCardFragment instance,
      MasterCardFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
