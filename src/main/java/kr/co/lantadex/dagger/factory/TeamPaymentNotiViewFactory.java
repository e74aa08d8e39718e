/*
 * Produces a TeamPaymentGuidePresenter.TeamPaymentGuideView from the InjectionActivity supplied by
 * a provider, using ActivityModule2.provideTeamPaymentNotiView. get resolves the activity at call
 * time and forwards it, with the stored module, to the static helper.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.teams.team.settings.TeamPaymentGuidePresenter;

public final class TeamPaymentNotiViewFactory implements Factory<TeamPaymentGuidePresenter.TeamPaymentGuideView> {

    private final ActivityModule2 module;
    private final Provider<InjectionActivity> activityProvider;

    public TeamPaymentNotiViewFactory(final ActivityModule2 module, final Provider<InjectionActivity> provider) {
        this.module = module;
        this.activityProvider = provider;
    }

    @Override
    public TeamPaymentGuidePresenter.TeamPaymentGuideView get() {
        // Nothing is cached, so repeated calls ask the module again.
        return provideTeamPaymentNotiView(this.module, this.activityProvider.get());
    }

    public static TeamPaymentNotiViewFactory create(final ActivityModule2 module, final Provider<InjectionActivity> provider) {
        return new TeamPaymentNotiViewFactory(module, provider);
    }

    /**
     * Throws NullPointerException if the module returns null, rather than letting a null view be
     * injected.
     */
    public static TeamPaymentGuidePresenter.TeamPaymentGuideView provideTeamPaymentNotiView(final ActivityModule2 module, final InjectionActivity activity) {
        return Preconditions.checkNotNullFromProvides(module.provideTeamPaymentNotiView(activity));
    }
}
