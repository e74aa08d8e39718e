/*
 * Fills two fields of an ExpertCareerListActivity: schedulers, with a SchedulerProvider, and
 * downloader, with an ExpertOptionsSource. The two providers are stored at construction.
 * injectMembers fetches one value from each, in a fixed order, and writes each through its own
 * static setter. Either setter can also be called alone to set just one field.
 */
package kr.co.lantadex.ui.expert.update.career;

import kr.co.lantadex.data.downloader.ExpertOptionsSource;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class ExpertCareerListActivityInjector implements dagger.MembersInjector<ExpertCareerListActivity> {
    /**
     * The name ends in "s" because it follows the schedulers field, not because it holds several
     * providers.
     */
    private final javax.inject.Provider<SchedulerProvider> schedulersProvider;

    private final javax.inject.Provider<ExpertOptionsSource> downloaderProvider;

    public ExpertCareerListActivityInjector(javax.inject.Provider<SchedulerProvider> schedulersProvider,
            javax.inject.Provider<ExpertOptionsSource> downloaderProvider) {
        this.schedulersProvider = schedulersProvider;
        this.downloaderProvider = downloaderProvider;
    }

    public static dagger.MembersInjector<ExpertCareerListActivity> create(
            javax.inject.Provider<SchedulerProvider> schedulersProvider,
            javax.inject.Provider<ExpertOptionsSource> downloaderProvider) {
        return new ExpertCareerListActivityInjector(schedulersProvider, downloaderProvider);
    }

    @Override
    public void injectMembers(final ExpertCareerListActivity instance) {
        // Schedulers are set first; if this get() throws, downloader is left unset and the
        // activity stays partly injected.
        injectSchedulers(instance, schedulersProvider.get());
        // Runs only after schedulers has been assigned, and both fields are set before
        // injectMembers returns.
        injectDownloader(instance, downloaderProvider.get());
    }

    public static void injectSchedulers(ExpertCareerListActivity instance,
            SchedulerProvider schedulers) {
        instance.schedulers = schedulers;
    }

    /**
     * The activity's downloader field must be visible in this package for this assignment to
     * compile.
     */
    public static void injectDownloader(ExpertCareerListActivity instance,
            ExpertOptionsSource downloader) {
        instance.downloader = downloader;
    }
}
