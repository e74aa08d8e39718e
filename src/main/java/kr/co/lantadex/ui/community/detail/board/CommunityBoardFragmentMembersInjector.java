/*
 * Gives CommunityBoardFragment its BoardPresenter. injectMembers takes one from the provider and
 * writes it into the fragment's presenter field, which stays unset until then.
 */
package kr.co.lantadex.ui.community.detail.board;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CommunityBoardFragmentMembersInjector implements MembersInjector<CommunityBoardFragment> {
  private final Provider<BoardPresenter> presenterProvider;

  public CommunityBoardFragmentMembersInjector(Provider<BoardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommunityBoardFragment> create(
      Provider<BoardPresenter> presenterProvider) {
    return new CommunityBoardFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommunityBoardFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CommunityBoardFragment instance, BoardPresenter presenter) {
    // Direct field assignment with no null check, so the field must be visible to this package.
    instance.presenter = presenter;
  }
}
