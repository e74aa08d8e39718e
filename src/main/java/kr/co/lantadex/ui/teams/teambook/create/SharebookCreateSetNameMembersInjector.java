/*
 * Dagger members injector that sets the SharebookCreatePresenter on the name fragment's
 * package-private presenter field. It asks the provider once per injectMembers call.
 */
package kr.co.lantadex.ui.teams.teambook.create;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SharebookCreateSetNameMembersInjector implements MembersInjector<SharebookCreateSetNameFragment> {
    private final Provider<SharebookCreatePresenter> presenterProvider;

    public SharebookCreateSetNameMembersInjector(Provider<SharebookCreatePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SharebookCreateSetNameFragment> create(Provider<SharebookCreatePresenter> presenterProvider) {
        return new SharebookCreateSetNameMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SharebookCreateSetNameFragment instance) {
        // Must run before Next can be clicked, since createSharebook calls the presenter.
        injectPresenter(instance, presenterProvider.get());
    }
    public static void injectPresenter(SharebookCreateSetNameFragment instance, SharebookCreatePresenter presenter) {
        instance.presenter = presenter;
    }
}
