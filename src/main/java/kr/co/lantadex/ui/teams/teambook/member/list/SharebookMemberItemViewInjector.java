/*
 * Dagger members injector that fills SharebookMemberItemView's glide field. injectMembers takes
 * one RequestManager from the provider per call and hands it to the static injectGlide, which
 * writes the package-private field directly.
 */
package kr.co.lantadex.ui.teams.teambook.member.list;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharebookMemberItemViewInjector  implements MembersInjector<SharebookMemberItemView> {
    private final Provider<RequestManager> glideProvider;

    public SharebookMemberItemViewInjector(Provider<RequestManager> glideProvider) {
        this.glideProvider = glideProvider;
    }

    public static MembersInjector<SharebookMemberItemView> create(Provider<RequestManager> glideProvider) {
        return  new SharebookMemberItemViewInjector(glideProvider);
    }

    @Override
    public void injectMembers(SharebookMemberItemView instance) {
        injectGlide(instance, this.glideProvider.get());
    }

    /**
     * Static so generated components can set the field without holding an injector instance.
     */
    public static void injectGlide(SharebookMemberItemView instance, RequestManager glide) {
        instance.glide = glide;
    }
}
