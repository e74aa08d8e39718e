/*
 * Supplies the CommunitySearchView by handing the current InjectionActivity to
 * CommunitySearchViewModule.provideView. get() repeats the activity lookup and the module call on
 * every request. The static create and provideView let callers build the factory or run the module
 * step without an instance.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.search.CommunitySearchPresenter.CommunitySearchView;

public final class SearchViewFactory implements Factory<CommunitySearchView> {
  private final CommunitySearchViewModule module;
  private final Provider<InjectionActivity> activityProvider;

  public SearchViewFactory(
      CommunitySearchViewModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CommunitySearchView get() {
    return provideView(module, activityProvider.get());
  }

  public static SearchViewFactory create(CommunitySearchViewModule module,
      Provider<InjectionActivity> activityProvider) {
    return new SearchViewFactory(module, activityProvider);
  }

  public static CommunitySearchView provideView(CommunitySearchViewModule instance,
      InjectionActivity activity) {
    // A null view returned by the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
