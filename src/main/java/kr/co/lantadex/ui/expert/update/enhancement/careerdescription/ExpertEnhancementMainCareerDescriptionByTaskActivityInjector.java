/*
 * Gives an ExpertEnhancementMainCareerDescriptionByTaskActivity a
 * CareerDescriptionByTaskPresenter. The provider passed to create or the constructor is stored. On
 * each injectMembers call it is asked for one presenter, which the static injectPresenter then
 * writes into the activity.
 */
package kr.co.lantadex.ui.expert.update.enhancement.careerdescription;

public final class ExpertEnhancementMainCareerDescriptionByTaskActivityInjector implements dagger.MembersInjector<ExpertEnhancementMainCareerDescriptionByTaskActivity> {
    /**
     * A binding distinct from the plain CareerDescriptionPresenter that the non-task activity in
     * this package receives.
     */
    private final javax.inject.Provider<CareerDescriptionByTaskPresenter> presenterProvider;

    public ExpertEnhancementMainCareerDescriptionByTaskActivityInjector(
            javax.inject.Provider<CareerDescriptionByTaskPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<ExpertEnhancementMainCareerDescriptionByTaskActivity> create(
            javax.inject.Provider<CareerDescriptionByTaskPresenter> presenterProvider) {
        return new ExpertEnhancementMainCareerDescriptionByTaskActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(final ExpertEnhancementMainCareerDescriptionByTaskActivity instance) {
        // If get() throws, the exception reaches the caller and the field is left unchanged.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ExpertEnhancementMainCareerDescriptionByTaskActivity instance,
            CareerDescriptionByTaskPresenter presenter) {
        instance.presenter = presenter;
    }
}
