/*
 * Sets the presenter field of an ExpertSearchCareerInputFragment with an
 * ExpertSearchCareerNamePresenter from a Dagger Provider. injectMembers asks the provider on each
 * call and passes the result to the static injectPresenter, which only assigns the field.
 */
package kr.co.lantadex.ui.expert.update.search;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertSearchCareerInputMembersInjector implements MembersInjector<ExpertSearchCareerInputFragment> {
    private final Provider<ExpertSearchCareerNamePresenter> presenterProvider;

    public ExpertSearchCareerInputMembersInjector(Provider<ExpertSearchCareerNamePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExpertSearchCareerInputFragment> create(Provider<ExpertSearchCareerNamePresenter> presenterProvider) {
        return new ExpertSearchCareerInputMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ExpertSearchCareerInputFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ExpertSearchCareerInputFragment instance, ExpertSearchCareerNamePresenter presenter) {
        instance.presenter = presenter;
    }
}
