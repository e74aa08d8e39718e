/*
 * Sets the Glide RequestManager field of a PhotoProfileActivity from a Dagger provider. This
 * happens through injectMembers, or by calling the static injectGlide directly with an instance
 * that is already built.
 */
package kr.co.lantadex.ui.expert.detail;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PhotoProfileActivityMembersInjector implements MembersInjector<PhotoProfileActivity> {
    private final Provider<com.bumptech.glide.RequestManager> glideProvider;

    public PhotoProfileActivityMembersInjector(Provider<com.bumptech.glide.RequestManager> glideProvider) {
        this.glideProvider = glideProvider;
    }

    public static MembersInjector<PhotoProfileActivity> create(Provider<com.bumptech.glide.RequestManager> glideProvider) {
        return new PhotoProfileActivityMembersInjector(glideProvider);
    }

    @Override
    public void injectMembers(PhotoProfileActivity instance) {
        // The provider is read on every call, so injecting twice fetches a second value unless the
        // binding is scoped.
        injectGlide(instance, glideProvider.get());
    }

    public static void injectGlide(PhotoProfileActivity instance, com.bumptech.glide.RequestManager glide) {
        instance.glide = glide;
    }
}
