/*
 * Gives a LiveCandidateItemView its Glide RequestManager. create wraps the provider. injectMembers
 * takes one value from it and stores it in the view's glide field through injectGlide.
 */
package kr.co.lantadex.ui.live.candidate;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveCandidateItemViewMembersInjector implements MembersInjector<LiveCandidateItemView> {
    private final Provider<RequestManager> glideProvider;

    public LiveCandidateItemViewMembersInjector(Provider<RequestManager> glideProvider) {
        this.glideProvider = glideProvider;
    }

    public static MembersInjector<LiveCandidateItemView> create(Provider<RequestManager> glideProvider) {
        return new LiveCandidateItemViewMembersInjector(glideProvider);
    }

    @Override
    public void injectMembers(LiveCandidateItemView instance) {
        injectGlide(instance, glideProvider.get());
    }

    public static void injectGlide(LiveCandidateItemView instance, RequestManager glide) {
        instance.glide = glide;
    }
}
