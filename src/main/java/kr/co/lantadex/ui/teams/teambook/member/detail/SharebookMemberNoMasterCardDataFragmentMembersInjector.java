/*
 * Dagger members injector for SharebookMemberNoMasterCardDataFragment that fills the fragment's
 * single glide field from one provider each time injectMembers runs.
 */
package kr.co.lantadex.ui.teams.teambook.member.detail;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SharebookMemberNoMasterCardDataFragmentMembersInjector
        implements MembersInjector<SharebookMemberNoMasterCardDataFragment> {
    private final Provider<RequestManager> glideProvider;

    public SharebookMemberNoMasterCardDataFragmentMembersInjector(
            Provider<RequestManager> glideProvider) {

        this.glideProvider = glideProvider;
    }

    public static MembersInjector<SharebookMemberNoMasterCardDataFragment> create(
            Provider<RequestManager> glideProvider) {

        return new SharebookMemberNoMasterCardDataFragmentMembersInjector(
                glideProvider);
    }

    @Override
    public void injectMembers(SharebookMemberNoMasterCardDataFragment instance) {
        injectGlide(instance, glideProvider.get());
    }

    /**
     * Direct field write, so glide must stay at least package-visible in the fragment for this
     * static setter to compile.
     */
    public static void injectGlide(
            SharebookMemberNoMasterCardDataFragment instance, RequestManager glide) {

        instance.glide = glide;
    }
}
