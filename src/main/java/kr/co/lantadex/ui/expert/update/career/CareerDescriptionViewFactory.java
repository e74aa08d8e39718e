/*
 * Provides a CareerDescriptionPresenter.CareerDescriptionView by handing the current
 * InjectionActivity to CareerDescriptionViewModule.provideView. get() resolves the activity from
 * its provider and then calls the static provideView. That static method requires the module to
 * return a non-null view.
 */
package kr.co.lantadex.ui.expert.update.career;

import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.expert.update.career.description.CareerDescriptionPresenter;

public final class CareerDescriptionViewFactory implements dagger.internal.Factory<CareerDescriptionPresenter.CareerDescriptionView> {
    /**
     * The module instance whose provideView builds the view; it is supplied once and reused on
     * every get().
     */
    private final CareerDescriptionViewModule module;

    private final javax.inject.Provider<InjectionActivity> activityProvider;

    public CareerDescriptionViewFactory(CareerDescriptionViewModule module,
            javax.inject.Provider<InjectionActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public CareerDescriptionPresenter.CareerDescriptionView get() {
        // The activity is fetched on each call, so each get() asks the module again.
        return provideView(module, activityProvider.get());
    }

    public static CareerDescriptionViewFactory create(CareerDescriptionViewModule module,
            javax.inject.Provider<InjectionActivity> activityProvider) {
        return new CareerDescriptionViewFactory(module, activityProvider);
    }

    public static CareerDescriptionPresenter.CareerDescriptionView provideView(CareerDescriptionViewModule instance,
            InjectionActivity activity) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
        // null view reaches the presenter.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(activity));
    }
}
