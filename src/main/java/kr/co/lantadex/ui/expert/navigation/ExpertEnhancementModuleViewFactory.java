/*
 * Produces the ProfileEnhancementView that ProfileEnhancementPresenter needs by asking
 * ExpertEnhancementNavigationModule to build it from the current InjectionActivity. get resolves
 * the activity from its provider on every call and delegates to the static provideView. That
 * method calls the module's provideView and passes the result through Dagger's null check.
 */
package kr.co.lantadex.ui.expert.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;

public final class ExpertEnhancementModuleViewFactory
        implements Factory<ProfileEnhancementPresenter.ProfileEnhancementView> {
    private final ExpertEnhancementNavigationModule module;
    private final Provider<InjectionActivity> activityProvider;

    public ExpertEnhancementModuleViewFactory(
            ExpertEnhancementNavigationModule module, Provider<InjectionActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public ProfileEnhancementPresenter.ProfileEnhancementView get() {
        return provideView(module, activityProvider.get());
    }

    public static ExpertEnhancementModuleViewFactory create(
            ExpertEnhancementNavigationModule module, Provider<InjectionActivity> activityProvider) {
        return new ExpertEnhancementModuleViewFactory(module, activityProvider);
    }

    public static ProfileEnhancementPresenter.ProfileEnhancementView provideView(
            ExpertEnhancementNavigationModule instance, InjectionActivity activity) {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of letting a null view reach the presenter.
        return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
    }
}
