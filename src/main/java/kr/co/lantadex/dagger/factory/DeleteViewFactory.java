/*
 * Produces a TeamDeletePresenter.TeamDeleteView from the InjectionActivity supplied by a provider,
 * using ActivityModule2.provideDeleteView. get resolves the activity and forwards it to the static
 * helper.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.teams.team.settings.delete.TeamDeletePresenter;

public final class DeleteViewFactory implements Factory<TeamDeletePresenter.TeamDeleteView> {

    private final ActivityModule2 module;
    private final Provider<InjectionActivity> activityProvider;

    public DeleteViewFactory(final ActivityModule2 module, final Provider<InjectionActivity> provider) {
        this.module = module;
        this.activityProvider = provider;
    }

    @Override
    public TeamDeletePresenter.TeamDeleteView get() {
        // No caching happens here, so repeated calls ask the module again with whatever activity
        // the provider currently returns.
        return provideDeleteView(this.module, this.activityProvider.get());
    }

    public static DeleteViewFactory create(final ActivityModule2 module, final Provider<InjectionActivity> provider) {
        return new DeleteViewFactory(module, provider);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static TeamDeletePresenter.TeamDeleteView provideDeleteView(final ActivityModule2 module, final InjectionActivity activity) {
        return Preconditions.checkNotNullFromProvides(module.provideDeleteView(activity));
    }
}
