/*
 * Sets the presenter field of a BookmarkListActivity from a Provider of BookmarkPresenter when the
 * activity's members are injected.
 */
package kr.co.lantadex.ui.career.bookmark;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookmarkListMembersInjector implements MembersInjector<BookmarkListActivity> {
  private final Provider<BookmarkPresenter> presenterProvider;

  public BookmarkListMembersInjector(Provider<BookmarkPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookmarkListActivity> create(Provider<BookmarkPresenter> presenterProvider) {
    return new BookmarkListMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookmarkListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes straight into the activity's field, so presenter must stay visible within this package;
   * a second call replaces the earlier presenter.
   */
  public static void injectPresenter(BookmarkListActivity instance, BookmarkPresenter presenter) {
    instance.presenter = presenter;
  }
}
