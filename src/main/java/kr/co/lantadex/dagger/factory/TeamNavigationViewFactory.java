/*
 * Provides a NavigationPresenter.NavigationView by passing the provider's InjectionActivity to
 * ActivityModule2.provideTeamNavigationView. The constructor only stores its dependencies, and the
 * activity is resolved each time get runs before going through the static helper.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.teams.navigation.NavigationPresenter;

public final class TeamNavigationViewFactory implements Factory<NavigationPresenter.NavigationView> {

    private final ActivityModule2 module;
    private final Provider<InjectionActivity> activityProvider;

    public TeamNavigationViewFactory(final ActivityModule2 module, final Provider<InjectionActivity> provider) {
        this.module = module;
        this.activityProvider = provider;
    }

    @Override
    public NavigationPresenter.NavigationView get() {
        return provideTeamNavigationView(this.module, this.activityProvider.get());
    }

    public static TeamNavigationViewFactory create(final ActivityModule2 module, final Provider<InjectionActivity> provider) {
        return new TeamNavigationViewFactory(module, provider);
    }

    /**
     * Static so a caller that already holds the activity can skip the provider. A null from the
     * module throws NullPointerException.
     */
    public static NavigationPresenter.NavigationView provideTeamNavigationView(final ActivityModule2 module, final InjectionActivity activity) {
        return Preconditions.checkNotNullFromProvides(module.provideTeamNavigationView(activity));
    }
}
