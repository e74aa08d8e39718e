/*
 * Builds the ExpertInduceNavigationView by handing the InjectionActivity from its provider to
 * ExpertInduceNavigationModule.provideView. The factory keeps the module instance and the activity
 * provider. get looks up the activity at call time, so the view is tied to whichever activity the
 * provider yields at that moment.
 */
package kr.co.lantadex.ui.expert.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;

public final class ExpertInduceModuleViewFactory
        implements Factory<ExpertInduceNavigationPresenter.ExpertInduceNavigationView> {
    private final ExpertInduceNavigationModule module;
    private final Provider<InjectionActivity> activityProvider;

    public ExpertInduceModuleViewFactory(
            ExpertInduceNavigationModule module, Provider<InjectionActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ExpertInduceNavigationPresenter.ExpertInduceNavigationView get() {
        return provideView(module, activityProvider.get());
    }

    public static ExpertInduceModuleViewFactory create(
            ExpertInduceNavigationModule module, Provider<InjectionActivity> activityProvider) {
        return new ExpertInduceModuleViewFactory(module, activityProvider);
    }

    public static ExpertInduceNavigationPresenter.ExpertInduceNavigationView provideView(
            ExpertInduceNavigationModule instance, InjectionActivity activity) {
        // If the module returns null, Dagger's precondition check throws instead of injecting
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
    }
}
