/*
 * Supplies a TemporalCareerEditActivity with its presenter. The stored provider is asked once per
 * injectMembers call, and the result is assigned through the static injectPresenter.
 */
package kr.co.lantadex.ui.expert.update.career;

/**
 * Fills the presenter field of a TemporalCareerEditActivity with a TemporalCareerEditPresenter, not
 * the CareerEditPresenter2 that CareerEditActivity receives.
 */
public final class TemporalCareerEditActivityInjector implements dagger.MembersInjector<TemporalCareerEditActivity> {
    /**
     * Typed to TemporalCareerEditPresenter, so the graph needs a binding for that exact type.
     */
    private final javax.inject.Provider<TemporalCareerEditPresenter> presenterProvider;

    public TemporalCareerEditActivityInjector(
            javax.inject.Provider<TemporalCareerEditPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<TemporalCareerEditActivity> create(
            javax.inject.Provider<TemporalCareerEditPresenter> presenterProvider) {
        return new TemporalCareerEditActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(final TemporalCareerEditActivity instance) {
        // A fresh get() on each call, so repeated injection overwrites the previous presenter
        // reference.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Also callable without a provider, for example to place a prepared presenter on an activity.
     */
    public static void injectPresenter(TemporalCareerEditActivity instance,
            TemporalCareerEditPresenter presenter) {
        instance.presenter = presenter;
    }
}
