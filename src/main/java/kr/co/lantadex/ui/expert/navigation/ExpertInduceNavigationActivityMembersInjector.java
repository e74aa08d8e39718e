/*
 * Injects an ExpertInduceNavigationPresenter into the presenter field of
 * ExpertInduceNavigationActivity. injectMembers reads the provider once and hands the write to the
 * static injectPresenter, which other injection code can call with an existing presenter.
 */
package kr.co.lantadex.ui.expert.navigation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertInduceNavigationActivityMembersInjector
        implements MembersInjector<ExpertInduceNavigationActivity> {
    private final Provider<ExpertInduceNavigationPresenter> presenterProvider;

    public ExpertInduceNavigationActivityMembersInjector(
            Provider<ExpertInduceNavigationPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExpertInduceNavigationActivity> create(
            Provider<ExpertInduceNavigationPresenter> presenterProvider) {
        return new ExpertInduceNavigationActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ExpertInduceNavigationActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            ExpertInduceNavigationActivity instance, ExpertInduceNavigationPresenter presenter) {
        // This is a plain assignment with no null check, and a second injection replaces the
        // earlier presenter.
        instance.presenter = presenter;
    }
}
