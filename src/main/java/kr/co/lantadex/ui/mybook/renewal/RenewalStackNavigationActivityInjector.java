/*
 * Sets the stack downloader and the renewal-fetching use case on a RenewalStackNavigationActivity.
 * injectMembers takes one object from each provider, downloader first. It hands each to a static
 * setter that writes the activity's package-visible field directly.
 */
package kr.co.lantadex.ui.mybook.renewal;

import javax.inject.Provider;

import dagger.MembersInjector;
import kr.co.lantadex.data.downloader.StackDownloader;
import kr.co.lantadex.domain.usecase.renewal.GetRenewalUseCase;

public final class RenewalStackNavigationActivityInjector implements MembersInjector<RenewalStackNavigationActivity> {
    private final Provider<StackDownloader> stackDownloaderProvider;

    private final Provider<GetRenewalUseCase> getRenewalUseCaseProvider;

    /**
     * Providers are stored rather than resolved, so nothing is fetched until injectMembers runs.
     */
    public RenewalStackNavigationActivityInjector(Provider<StackDownloader> stackDownloaderProvider,
            Provider<GetRenewalUseCase> getRenewalUseCaseProvider) {
        this.stackDownloaderProvider = stackDownloaderProvider;
        this.getRenewalUseCaseProvider = getRenewalUseCaseProvider;
    }

    public static MembersInjector<RenewalStackNavigationActivity> create(
            Provider<StackDownloader> stackDownloaderProvider,
            Provider<GetRenewalUseCase> getRenewalUseCaseProvider) {
        return new RenewalStackNavigationActivityInjector(stackDownloaderProvider, getRenewalUseCaseProvider);
    }

    @Override
    public void injectMembers(RenewalStackNavigationActivity instance) {
        // Each call to injectMembers fetches from the providers again, so a second injection may
        // replace the fields with different instances, depending on provider scope.
        injectStackDownloader(instance, stackDownloaderProvider.get());
        injectGetRenewalUseCase(instance, getRenewalUseCaseProvider.get());
    }

    public static void injectStackDownloader(RenewalStackNavigationActivity instance,
            StackDownloader stackDownloader) {
        instance.stackDownloader = stackDownloader;
    }

    public static void injectGetRenewalUseCase(RenewalStackNavigationActivity instance,
            GetRenewalUseCase getRenewalUseCase) {
        instance.getRenewalUseCase = getRenewalUseCase;
    }
}
