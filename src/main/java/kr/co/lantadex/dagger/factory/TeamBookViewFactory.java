/*
 * Supplies a SharebookPresenter.SharebookView from the InjectionActivity given by a provider,
 * through ActivityModule2.provideView. The static provideView carries the logic, and get only
 * resolves the activity first.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.teams.teambook.SharebookPresenter;

public final class TeamBookViewFactory implements Factory<SharebookPresenter.SharebookView> {

    private final ActivityModule2 module;
    private final Provider<InjectionActivity> activityProvider;

    public TeamBookViewFactory(final ActivityModule2 module, final Provider<InjectionActivity> provider) {
        this.module = module;
        this.activityProvider = provider;
    }

    @Override
    public SharebookPresenter.SharebookView get() {
        // Neither the activity nor the view is kept, so each call asks the module again.
        return provideView(this.module, this.activityProvider.get());
    }

    public static TeamBookViewFactory create(final ActivityModule2 module, final Provider<InjectionActivity> provider) {
        return new TeamBookViewFactory(module, provider);
    }

    /**
     * A null result from the module causes a NullPointerException.
     */
    public static SharebookPresenter.SharebookView provideView(final ActivityModule2 module, final InjectionActivity activity) {
        return Preconditions.checkNotNullFromProvides(module.provideView(activity));
    }
}
