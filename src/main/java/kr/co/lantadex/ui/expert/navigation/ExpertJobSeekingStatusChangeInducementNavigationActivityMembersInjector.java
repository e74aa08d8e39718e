/*
 * Fills the presenter field of ExpertJobSeekingStatusChangeInducementNavigationActivity with an
 * ExpertJobSeekingStatusChangeInducementPresenter. injectMembers pulls one presenter from the
 * provider given to create or the constructor. The static injectPresenter then does the field
 * write, and it also serves callers that build the presenter themselves.
 */
package kr.co.lantadex.ui.expert.navigation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertJobSeekingStatusChangeInducementNavigationActivityMembersInjector
        implements MembersInjector<ExpertJobSeekingStatusChangeInducementNavigationActivity> {
    private final Provider<ExpertJobSeekingStatusChangeInducementPresenter> presenterProvider;

    public ExpertJobSeekingStatusChangeInducementNavigationActivityMembersInjector(
            Provider<ExpertJobSeekingStatusChangeInducementPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExpertJobSeekingStatusChangeInducementNavigationActivity> create(
            Provider<ExpertJobSeekingStatusChangeInducementPresenter> presenterProvider) {
        return new ExpertJobSeekingStatusChangeInducementNavigationActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ExpertJobSeekingStatusChangeInducementNavigationActivity instance) {
        // The provider is consulted on each injection, so whether activities share one presenter
        // depends on the binding's scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            ExpertJobSeekingStatusChangeInducementNavigationActivity instance,
            ExpertJobSeekingStatusChangeInducementPresenter presenter) {
        instance.presenter = presenter;
    }
}
