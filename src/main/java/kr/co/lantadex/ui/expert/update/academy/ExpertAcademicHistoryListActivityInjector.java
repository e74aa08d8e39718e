/*
 * Sets the downloader field of an ExpertAcademicHistoryListActivity to an ExpertOptionsSource. The
 * provider passed to the constructor or create is kept and queried only when injectMembers runs.
 * The value then goes through the static injectDownloader, which tests can also call directly.
 */
package kr.co.lantadex.ui.expert.update.academy;

import kr.co.lantadex.data.downloader.ExpertOptionsSource;

public final class ExpertAcademicHistoryListActivityInjector implements dagger.MembersInjector<ExpertAcademicHistoryListActivity> {
    /**
     * The field name follows the activity member it fills, while its type is ExpertOptionsSource.
     */
    private final javax.inject.Provider<ExpertOptionsSource> downloaderProvider;

    public ExpertAcademicHistoryListActivityInjector(javax.inject.Provider<ExpertOptionsSource> downloaderProvider) {
        this.downloaderProvider = downloaderProvider;
    }

    public static dagger.MembersInjector<ExpertAcademicHistoryListActivity> create(javax.inject.Provider<ExpertOptionsSource> downloaderProvider) {
        return new ExpertAcademicHistoryListActivityInjector(downloaderProvider);
    }

    @Override
    public void injectMembers(final ExpertAcademicHistoryListActivity instance) {
        injectDownloader(instance, downloaderProvider.get());
    }

    /**
     * The activity's downloader field must remain non-private for this direct assignment to
     * compile.
     */
    public static void injectDownloader(ExpertAcademicHistoryListActivity instance,
            ExpertOptionsSource downloader) {
        instance.downloader = downloader;
    }
}
