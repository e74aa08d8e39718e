/*
 * Assigns a ProfileEnhancementPresenter to an ExpertEnhancementNavigationActivity through Dagger's
 * MembersInjector contract. create wraps the provider, injectMembers fetches one presenter per
 * call, and the static injectPresenter writes the field.
 */
package kr.co.lantadex.ui.expert.navigation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertEnhancementNavigationActivityMembersInjector
        implements MembersInjector<ExpertEnhancementNavigationActivity> {
    private final Provider<ProfileEnhancementPresenter> presenterProvider;

    public ExpertEnhancementNavigationActivityMembersInjector(
            Provider<ProfileEnhancementPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExpertEnhancementNavigationActivity> create(
            Provider<ProfileEnhancementPresenter> presenterProvider) {
        return new ExpertEnhancementNavigationActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ExpertEnhancementNavigationActivity instance) {
        // A fresh get on each injection means every activity instance receives whatever the
        // provider's scope yields, which is a new presenter if the binding is unscoped.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            ExpertEnhancementNavigationActivity instance,
            ProfileEnhancementPresenter presenter) {
        instance.presenter = presenter;
    }
}
