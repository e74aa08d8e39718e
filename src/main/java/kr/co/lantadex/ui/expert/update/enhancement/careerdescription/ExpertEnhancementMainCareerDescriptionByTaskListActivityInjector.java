/*
 * Fills an ExpertEnhancementMainCareerDescriptionByTaskListActivity with an
 * ExpertEnhancementMainCareerDescriptionPresenter. The list screen therefore uses neither the
 * by-task presenter nor CareerDescriptionPresenter, which its sibling activities use.
 * injectMembers resolves the stored provider once and hands the result to the static
 * injectPresenter.
 */
package kr.co.lantadex.ui.expert.update.enhancement.careerdescription;

public final class ExpertEnhancementMainCareerDescriptionByTaskListActivityInjector implements dagger.MembersInjector<ExpertEnhancementMainCareerDescriptionByTaskListActivity> {
    /**
     * Resolved only when injection runs, so building this injector does not construct a presenter.
     */
    private final javax.inject.Provider<ExpertEnhancementMainCareerDescriptionPresenter> presenterProvider;

    public ExpertEnhancementMainCareerDescriptionByTaskListActivityInjector(
            javax.inject.Provider<ExpertEnhancementMainCareerDescriptionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<ExpertEnhancementMainCareerDescriptionByTaskListActivity> create(
            javax.inject.Provider<ExpertEnhancementMainCareerDescriptionPresenter> presenterProvider) {
        return new ExpertEnhancementMainCareerDescriptionByTaskListActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(
            final ExpertEnhancementMainCareerDescriptionByTaskListActivity instance) {
        // One presenter per call; a second injection replaces the first reference.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            ExpertEnhancementMainCareerDescriptionByTaskListActivity instance,
            ExpertEnhancementMainCareerDescriptionPresenter presenter) {
        // The activity's presenter field must keep a type that accepts
        // ExpertEnhancementMainCareerDescriptionPresenter.
        instance.presenter = presenter;
    }
}
