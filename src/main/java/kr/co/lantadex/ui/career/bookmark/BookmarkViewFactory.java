/*
 * Supplies BookmarkPresenter.View by passing the InjectionActivity from its provider to
 * BookmarkModule.provideView, with the module call and null check kept in the static provideView.
 */
package kr.co.lantadex.ui.career.bookmark;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionActivity;

public final class BookmarkViewFactory implements Factory<BookmarkPresenter.View> {
  private final BookmarkModule module;

  private final Provider<InjectionActivity> activityProvider;

  public BookmarkViewFactory(BookmarkModule module, Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public BookmarkPresenter.View get() {
    return provideView(module, activityProvider.get());
  }

  public static BookmarkViewFactory create(BookmarkModule module,
      Provider<InjectionActivity> activityProvider) {
    return new BookmarkViewFactory(module, activityProvider);
  }

  public static BookmarkPresenter.View provideView(BookmarkModule instance, InjectionActivity activity) {
    // checkNotNullFromProvides throws if the module returns null, so the View binding never
    // resolves to null.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
