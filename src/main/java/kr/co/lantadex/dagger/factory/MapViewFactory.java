/*
 * Builds a TeamMapPresenter.TeamMapView from the InjectionActivity given by a provider, using
 * ActivityModule2.provideMapView. get resolves the activity on each call and delegates to the
 * static helper.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.teams.teambook.map.TeamMapPresenter;

public final class MapViewFactory implements Factory<TeamMapPresenter.TeamMapView> {

    /**
     * Shared by every get call, and the factory holds no other state.
     */
    private final ActivityModule2 module;
    private final Provider<InjectionActivity> activityProvider;

    public MapViewFactory(final ActivityModule2 module, final Provider<InjectionActivity> provider) {
        this.module = module;
        this.activityProvider = provider;
    }

    @Override
    public TeamMapPresenter.TeamMapView get() {
        return provideMapView(this.module, this.activityProvider.get());
    }

    public static MapViewFactory create(final ActivityModule2 module, final Provider<InjectionActivity> provider) {
        return new MapViewFactory(module, provider);
    }

    /**
     * Throws NullPointerException when the module returns null, so callers never receive a null
     * view.
     */
    public static TeamMapPresenter.TeamMapView provideMapView(final ActivityModule2 module, final InjectionActivity activity) {
        return Preconditions.checkNotNullFromProvides(module.provideMapView(activity));
    }
}
