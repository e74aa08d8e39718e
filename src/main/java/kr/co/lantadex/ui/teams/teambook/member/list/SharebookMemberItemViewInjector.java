package kr.co.lantadex.ui.teams.teambook.member.list;

import com.bumptech.glide.i;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the view's glide field after construction, which is why that field is package-visible
 * rather than private.
 */
public final class SharebookMemberItemViewInjector  implements MembersInjector<SharebookMemberItemView> {
    private final Provider<i> glideProvider;

    public SharebookMemberItemViewInjector(Provider<i> glideProvider) {
        this.glideProvider = glideProvider;
    }

    public static MembersInjector<SharebookMemberItemView> create(Provider<i> glideProvider) {
        return  new SharebookMemberItemViewInjector(glideProvider);
    }

    @Override
    public void injectMembers(SharebookMemberItemView instance) {
        injectGlide(instance, this.glideProvider.get());
    }

    /**
     * Writes the field directly; this compiles only because the injector shares the view's
     * package.
     */
    public static void injectGlide(SharebookMemberItemView instance, i glide) {
        instance.glide = glide;
    }
}
