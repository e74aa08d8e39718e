/*
 * Implements Dagger's MembersInjector for SharebookSettingsFragment by writing the provider's
 * SharebookSettingsPresenter into the fragment's package-visible presenter field.
 */
package kr.co.lantadex.ui.teams.teambook.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharebookSettingsFragmentInjector implements MembersInjector<SharebookSettingsFragment> {
  private final Provider<SharebookSettingsPresenter> presenterProvider;

  public SharebookSettingsFragmentInjector(Provider<SharebookSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SharebookSettingsFragment> create(Provider<SharebookSettingsPresenter> presenterProvider) {
    return new SharebookSettingsFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SharebookSettingsFragment instance) {
    // Must run before onViewCreated, because the fragment's initFields calls setTeamId on the
    // presenter assigned here.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SharebookSettingsFragment instance,
      SharebookSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
