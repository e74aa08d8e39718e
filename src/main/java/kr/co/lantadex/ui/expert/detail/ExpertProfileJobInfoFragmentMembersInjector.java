/*
 * Fills the presenter and downloader fields of an ExpertProfileJobInfoFragment from two Dagger
 * providers. For each injection, injectMembers takes one value from each provider and passes it to
 * the matching static setter. A component that already holds the values can call those setters
 * directly and skip the providers.
 */
package kr.co.lantadex.ui.expert.detail;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.data.downloader.ExpertOptionsSource;

public final class ExpertProfileJobInfoFragmentMembersInjector implements MembersInjector<ExpertProfileJobInfoFragment> {
    private final Provider<ExpertProfileDetailPresenter> presenterProvider;
    private final Provider<ExpertOptionsSource> downloaderProvider;

    public ExpertProfileJobInfoFragmentMembersInjector(Provider<ExpertProfileDetailPresenter> presenterProvider,
            Provider<ExpertOptionsSource> downloaderProvider) {
        this.presenterProvider = presenterProvider;
        this.downloaderProvider = downloaderProvider;
    }

    public static MembersInjector<ExpertProfileJobInfoFragment> create(Provider<ExpertProfileDetailPresenter> presenterProvider,
            Provider<ExpertOptionsSource> downloaderProvider) {
        return new ExpertProfileJobInfoFragmentMembersInjector(presenterProvider, downloaderProvider);
    }

    @Override
    public void injectMembers(ExpertProfileJobInfoFragment instance) {
        // Each provider is asked once per injection, so a provider that is not scoped gives every
        // fragment its own presenter. The presenter is set before the downloader.
        injectPresenter(instance, presenterProvider.get());
        injectDownloader(instance, downloaderProvider.get());
    }

    public static void injectPresenter(
            ExpertProfileJobInfoFragment instance, ExpertProfileDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectDownloader(
            ExpertProfileJobInfoFragment instance, ExpertOptionsSource downloader) {
        instance.downloader = downloader;
    }
}
