/*
 * Injects a CareerDescriptionPresenter into an ExpertEnhancementMainCareerDescriptionActivity.
 * This is the same presenter type that CareerDescriptionAddListActivity receives. injectMembers
 * resolves the provider once and passes the value to the static injectPresenter.
 */
package kr.co.lantadex.ui.expert.update.enhancement.careerdescription;

public final class ExpertEnhancementMainCareerDescriptionActivityInjector implements dagger.MembersInjector<ExpertEnhancementMainCareerDescriptionActivity> {
    /**
     * Whether this screen and the add-list screen share a presenter instance depends on the
     * binding's scope, not on this class.
     */
    private final javax.inject.Provider<CareerDescriptionPresenter> presenterProvider;

    public ExpertEnhancementMainCareerDescriptionActivityInjector(
            javax.inject.Provider<CareerDescriptionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<ExpertEnhancementMainCareerDescriptionActivity> create(
            javax.inject.Provider<CareerDescriptionPresenter> presenterProvider) {
        return new ExpertEnhancementMainCareerDescriptionActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(final ExpertEnhancementMainCareerDescriptionActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ExpertEnhancementMainCareerDescriptionActivity instance,
            CareerDescriptionPresenter presenter) {
        // Plain assignment, so a null presenter is stored without complaint.
        instance.presenter = presenter;
    }
}
