/*
 * Produces a TeamRenamePresenter.TeamRenamePresenterView from the InjectionActivity supplied by a
 * provider, through ActivityModule2.provideRenameView. get fetches the activity each time and
 * passes it, together with the stored module, to the static helper.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.teams.team.settings.rename.TeamRenamePresenter;

public final class RenameViewFactory implements Factory<TeamRenamePresenter.TeamRenamePresenterView> {

    /**
     * One module instance serves every get call.
     */
    private final ActivityModule2 module;
    private final Provider<InjectionActivity> activityProvider;

    public RenameViewFactory(final ActivityModule2 module, final Provider<InjectionActivity> provider) {
        this.module = module;
        this.activityProvider = provider;
    }

    @Override
    public TeamRenamePresenter.TeamRenamePresenterView get() {
        return provideRenameView(this.module, this.activityProvider.get());
    }

    public static RenameViewFactory create(final ActivityModule2 module, final Provider<InjectionActivity> provider) {
        return new RenameViewFactory(module, provider);
    }

    /**
     * Callable directly with an already resolved activity. A null from the module raises
     * NullPointerException.
     */
    public static TeamRenamePresenter.TeamRenamePresenterView provideRenameView(final ActivityModule2 module, final InjectionActivity activity) {
        return Preconditions.checkNotNullFromProvides(module.provideRenameView(activity));
    }
}
