/*
 * Supplies the CommunityCommentsDetailView by passing the InjectionActivity from its provider to
 * CommunityCommentsModule.provideView. get() resolves the activity on each call, then defers to
 * the static provideView, which rejects a null view.
 */
package kr.co.lantadex.ui.community.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityCommentsDetailPresenter;

public final class CommentsDetailViewFactory implements Factory<CommunityCommentsDetailPresenter.CommunityCommentsDetailView> {
    private final CommunityCommentsModule module;

    private final Provider<InjectionActivity> activityProvider;

    public CommentsDetailViewFactory(CommunityCommentsModule module, Provider<InjectionActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public CommunityCommentsDetailPresenter.CommunityCommentsDetailView get() {
        // The activity is fetched anew on each call, so the view is built from whatever instance
        // the provider returns at that moment.
        return provideView(module, activityProvider.get());
    }

    public static CommentsDetailViewFactory create(CommunityCommentsModule module,
                                                   Provider<InjectionActivity> activityProvider) {
        return new CommentsDetailViewFactory(module, activityProvider);
    }

    public static CommunityCommentsDetailPresenter.CommunityCommentsDetailView provideView(CommunityCommentsModule module,
                                                                           InjectionActivity activity) {
        // A null from the module surfaces here as a NullPointerException instead of being handed
        // on as a missing view.
        return Preconditions.checkNotNullFromProvides(module.provideView(activity));
    }
}
