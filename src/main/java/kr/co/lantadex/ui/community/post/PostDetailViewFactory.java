/*
 * Supplies the CommunityPostDetailView by passing the InjectionActivity from its provider to
 * CommunityPostDetailModule.provideView. get() resolves the activity on each call, then defers to
 * the static provideView, which throws if the module returns null.
 */
package kr.co.lantadex.ui.community.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityPostDetailPresenter;

public final class PostDetailViewFactory implements Factory<CommunityPostDetailPresenter.CommunityPostDetailView> {
    private final CommunityPostDetailModule module;

    private final Provider<InjectionActivity> activityProvider;

    public PostDetailViewFactory(CommunityPostDetailModule module, Provider<InjectionActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public CommunityPostDetailPresenter.CommunityPostDetailView get() {
        // Nothing is cached, so each call goes through the provider and the module again.
        return provideView(module, activityProvider.get());
    }

    public static PostDetailViewFactory create(CommunityPostDetailModule module,
                                               Provider<InjectionActivity> activityProvider) {
        return new PostDetailViewFactory(module, activityProvider);
    }

    public static CommunityPostDetailPresenter.CommunityPostDetailView provideView(CommunityPostDetailModule module,
                                                                          InjectionActivity activity) {
        // A null from the module becomes a NullPointerException here rather than a missing view
        // handed to the caller.
        return Preconditions.checkNotNullFromProvides(module.provideView(activity));
    }
}
