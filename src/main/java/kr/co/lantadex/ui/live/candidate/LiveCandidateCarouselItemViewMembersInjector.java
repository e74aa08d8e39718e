/*
 * Gives a LiveCandidateCarouselItemView its Glide RequestManager. create wraps the provider.
 * injectMembers takes one value from it and writes it into the view's glide field through
 * injectGlide, which can also be called directly.
 */
package kr.co.lantadex.ui.live.candidate;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveCandidateCarouselItemViewMembersInjector implements MembersInjector<LiveCandidateCarouselItemView> {
    private final Provider<RequestManager> glideProvider;

    public LiveCandidateCarouselItemViewMembersInjector(Provider<RequestManager> glideProvider) {
        this.glideProvider = glideProvider;
    }

    public static MembersInjector<LiveCandidateCarouselItemView> create(Provider<RequestManager> glideProvider) {
        return new LiveCandidateCarouselItemViewMembersInjector(glideProvider);
    }

    @Override
    public void injectMembers(LiveCandidateCarouselItemView instance) {
        injectGlide(instance, glideProvider.get());
    }

    public static void injectGlide(LiveCandidateCarouselItemView instance, RequestManager glide) {
        instance.glide = glide;
    }
}
