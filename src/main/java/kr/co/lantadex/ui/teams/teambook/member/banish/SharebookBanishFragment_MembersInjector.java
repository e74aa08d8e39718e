/*
 * Fills the fragment's presenter and adapter fields from two providers. injectMembers takes one
 * instance from each, presenter first, and assigns the fields directly from the same package, so
 * those fields must stay non-private. create builds an injector from the providers, and the static
 * inject methods set either field alone.
 */
package kr.co.lantadex.ui.teams.teambook.member.banish;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberListPresenter;

public final class SharebookBanishFragment_MembersInjector implements MembersInjector<SharebookBanishFragment> {
  private final Provider<SharebookMemberListPresenter> presenterProvider;

  private final Provider<SharebookBanishAdapter> adapterProvider;

  public SharebookBanishFragment_MembersInjector(
      Provider<SharebookMemberListPresenter> presenterProvider,
      Provider<SharebookBanishAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<SharebookBanishFragment> create(
      Provider<SharebookMemberListPresenter> presenterProvider,
      Provider<SharebookBanishAdapter> adapterProvider) {
    return new SharebookBanishFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  /**
   * Must run before onCreateView, which passes both fields to setupViews.
   */
  @Override
  public void injectMembers(SharebookBanishFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(
      SharebookBanishFragment instance, SharebookMemberListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(
      SharebookBanishFragment instance, SharebookBanishAdapter adapter) {
    instance.adapter = adapter;
  }
}
