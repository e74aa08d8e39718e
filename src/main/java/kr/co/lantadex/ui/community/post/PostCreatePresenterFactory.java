/*
 * Supplies a CommunityPostCreatePresenter.PostCreateView by passing an Android Activity from its
 * provider to PostCreateModule.providePostCreatePresenter. get() resolves the activity on each
 * call and delegates to the static method, which invokes the module and throws if it returns null.
 */
package kr.co.lantadex.ui.community.post;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.ui.community.post.create.presenter.CommunityPostCreatePresenter;

public final class PostCreatePresenterFactory implements Factory<CommunityPostCreatePresenter.PostCreateView> {
    private final PostCreateModule module;

    /**
     * Resolved only when get() runs, so the activity used is the one the provider returns at that
     * moment.
     */
    private final Provider<Activity> activityProvider;

    public PostCreatePresenterFactory(PostCreateModule module, Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public CommunityPostCreatePresenter.PostCreateView get() {
        return providePostCreatePresenter(module, activityProvider.get());
    }

    public static PostCreatePresenterFactory create(PostCreateModule module,
                                                    Provider<Activity> activityProvider) {
        return new PostCreatePresenterFactory(module, activityProvider);
    }

    public static CommunityPostCreatePresenter.PostCreateView providePostCreatePresenter(PostCreateModule module,
                                                                                         Activity activity) {
        // The declared result is the view type, not a presenter. The null check applies to that
        // returned view.
        return Preconditions.checkNotNullFromProvides(module.providePostCreatePresenter(activity));
    }
}
