/*
 * Injects a CareerEditPresenter2 into the presenter field of a CareerEditActivity. injectMembers
 * pulls one presenter from the stored provider and passes it to the static injectPresenter, which
 * can also be called alone.
 */
package kr.co.lantadex.ui.expert.update.career;

public final class CareerEditActivityInjector implements dagger.MembersInjector<CareerEditActivity> {
    private final javax.inject.Provider<CareerEditPresenter2> presenterProvider;

    public CareerEditActivityInjector(javax.inject.Provider<CareerEditPresenter2> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<CareerEditActivity> create(javax.inject.Provider<CareerEditPresenter2> presenterProvider) {
        return new CareerEditActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(final CareerEditActivity instance) {
        // One get() per injection, so re-injecting the same activity replaces its presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(CareerEditActivity instance, CareerEditPresenter2 presenter) {
        instance.presenter = presenter;
    }
}
