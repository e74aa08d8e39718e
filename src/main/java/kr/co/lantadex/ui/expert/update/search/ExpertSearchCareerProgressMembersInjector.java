/*
 * Sets the presenter field of an ExpertSearchCareerProgressFragment with a
 * CareerProgressPresenter. injectMembers fetches the presenter from the provider and delegates to
 * the static injectPresenter, which only assigns the field.
 */
package kr.co.lantadex.ui.expert.update.search;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertSearchCareerProgressMembersInjector implements MembersInjector<ExpertSearchCareerProgressFragment> {
    private final Provider<CareerProgressPresenter> presenterProvider;

    public ExpertSearchCareerProgressMembersInjector(Provider<CareerProgressPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ExpertSearchCareerProgressFragment> create(Provider<CareerProgressPresenter> presenterProvider) {
        return new ExpertSearchCareerProgressMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ExpertSearchCareerProgressFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ExpertSearchCareerProgressFragment instance, CareerProgressPresenter presenter) {
        instance.presenter = presenter;
    }
}
