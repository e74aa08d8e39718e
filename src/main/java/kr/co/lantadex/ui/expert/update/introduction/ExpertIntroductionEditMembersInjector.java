/*
 * Sets the presenter field of an ExpertIntroductionEditActivity from a Dagger Provider.
 * injectMembers asks the provider for a presenter on each call and passes it to the static
 * injectPresenter. A caller that already holds a presenter can call injectPresenter directly and
 * skip the provider.
 */
package kr.co.lantadex.ui.expert.update.introduction;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertIntroductionEditMembersInjector implements MembersInjector<ExpertIntroductionEditActivity> {
    private final Provider<ExpertIntroductionEditPresenter> presenterProvider;

    public ExpertIntroductionEditMembersInjector(Provider<ExpertIntroductionEditPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExpertIntroductionEditActivity> create(Provider<ExpertIntroductionEditPresenter> presenterProvider) {
        return new ExpertIntroductionEditMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ExpertIntroductionEditActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field with no null check, so whatever presenter is passed, null included, is
     * stored as given.
     */
    public static void injectPresenter(ExpertIntroductionEditActivity instance, ExpertIntroductionEditPresenter presenter) {
        instance.presenter = presenter;
    }
}
