/*
 * Supplies a MemoCardDataItemView with its SharebookDownloader, read from the provider on each
 * injectMembers call.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import dagger.MembersInjector;

import kr.co.lantadex.data.downloader.SharebookDownloader;

import javax.inject.Provider;

public final class MemoCardDataItemViewInjector implements MembersInjector<MemoCardDataItemView> {
    private final Provider<SharebookDownloader> downloaderProvider;

    public MemoCardDataItemViewInjector(Provider<SharebookDownloader> downloaderProvider) {
        this.downloaderProvider = downloaderProvider;
    }

    public static MembersInjector<MemoCardDataItemView> create(Provider<SharebookDownloader> downloaderProvider) {
        return new MemoCardDataItemViewInjector(downloaderProvider);
    }

    @Override
    public void injectMembers(MemoCardDataItemView instance) {
        injectTeamDownloader(instance, downloaderProvider.get());
    }

    /**
     * Despite the method name, the downloader is stored in the memberDownloader field. That field
     * must be reachable from this package for the assignment to compile.
     */
    public static void injectTeamDownloader(MemoCardDataItemView instance, SharebookDownloader memberDownloader) {
        instance.memberDownloader = memberDownloader;
    }
}
