/*
 * Sets the presenter of a CareerDescriptionEditActivity to a CareerDescriptionUpdatePresenter. The
 * stored provider is asked once per injectMembers call, and the result is written through the
 * static injectPresenter.
 */
package kr.co.lantadex.ui.expert.update.career.description;

public final class CareerDescriptionEditActivityInjector implements dagger.MembersInjector<CareerDescriptionEditActivity> {
    /**
     * Bound to CareerDescriptionUpdatePresenter, unlike the add-list activity, which takes
     * CareerDescriptionPresenter.
     */
    private final javax.inject.Provider<CareerDescriptionUpdatePresenter> presenterProvider;

    public CareerDescriptionEditActivityInjector(
            javax.inject.Provider<CareerDescriptionUpdatePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<CareerDescriptionEditActivity> create(
            javax.inject.Provider<CareerDescriptionUpdatePresenter> presenterProvider) {
        return new CareerDescriptionEditActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(final CareerDescriptionEditActivity instance) {
        // Each call takes a new get(), so what the activity receives depends on that binding's
        // scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CareerDescriptionEditActivity instance,
            CareerDescriptionUpdatePresenter presenter) {
        instance.presenter = presenter;
    }
}
