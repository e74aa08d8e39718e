/*
 * Implements Dagger's MembersInjector for SharebookSettingsSetNameFragment by setting its
 * package-visible presenter field from the provider held since construction.
 */
package kr.co.lantadex.ui.teams.teambook.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharebookSettingsSetNameFragmentInjector implements MembersInjector<SharebookSettingsSetNameFragment> {
  private final Provider<SharebookSettingsPresenter> presenterProvider;

  public SharebookSettingsSetNameFragmentInjector(Provider<SharebookSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SharebookSettingsSetNameFragment> create(Provider<SharebookSettingsPresenter> presenterProvider) {
    return new SharebookSettingsSetNameFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SharebookSettingsSetNameFragment instance) {
    // The presenter must be in place before onCreateView, where initFields calls setTeamId on it.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SharebookSettingsSetNameFragment instance,
      SharebookSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
