/*
 * Supplies the CommunityUserPostView by handing the current InjectionActivity to
 * CommunityUserPostsViewModule.provideView. get() fetches the activity from its provider on each
 * call and keeps no result. The static create and provideView let callers build the factory or run
 * the module step directly.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.posts.CommunityUserPostPresenter.CommunityUserPostView;

public final class PostsViewFactory implements Factory<CommunityUserPostView> {
  private final CommunityUserPostsViewModule module;
  private final Provider<InjectionActivity> activityProvider;

  public PostsViewFactory(
      CommunityUserPostsViewModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CommunityUserPostView get() {
    return provideView(module, activityProvider.get());
  }

  public static PostsViewFactory create(CommunityUserPostsViewModule module,
      Provider<InjectionActivity> activityProvider) {
    return new PostsViewFactory(module, activityProvider);
  }

  public static CommunityUserPostView provideView(CommunityUserPostsViewModule instance,
      InjectionActivity activity) {
    // A null view from the module ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
