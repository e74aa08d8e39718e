/*
 * Creates the ExpertJobSeekingStatusChangeInducementView used by its presenter, by calling
 * ExpertJobSeekingStatusChangeInducementNavigationModule.provideView with the activity taken from
 * the injected provider. get is the Dagger Factory entry point, and create builds a factory around
 * the module and the provider. The static provideView lets a caller that already holds the
 * activity skip the provider.
 */
package kr.co.lantadex.ui.expert.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;

public final class ExpertJobSeekingStatusChangeInducementModuleViewFactory
        implements Factory<ExpertJobSeekingStatusChangeInducementPresenter.ExpertJobSeekingStatusChangeInducementView> {
    private final ExpertJobSeekingStatusChangeInducementNavigationModule module;
    private final Provider<InjectionActivity> activityProvider;

    public ExpertJobSeekingStatusChangeInducementModuleViewFactory(
            ExpertJobSeekingStatusChangeInducementNavigationModule module,
            Provider<InjectionActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ExpertJobSeekingStatusChangeInducementPresenter.ExpertJobSeekingStatusChangeInducementView get() {
        // The activity is fetched on each get call rather than at construction, so the factory can
        // be built before any activity exists.
        return provideView(module, activityProvider.get());
    }

    public static ExpertJobSeekingStatusChangeInducementModuleViewFactory
            create(
                    ExpertJobSeekingStatusChangeInducementNavigationModule module,
                    Provider<InjectionActivity> activityProvider) {
        return new ExpertJobSeekingStatusChangeInducementModuleViewFactory(module, activityProvider);
    }

    public static ExpertJobSeekingStatusChangeInducementPresenter.ExpertJobSeekingStatusChangeInducementView provideView(
            ExpertJobSeekingStatusChangeInducementNavigationModule instance, InjectionActivity activity) {
        // A null return from the module throws here.
        return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
    }
}
