/*
 * Provides a BasePresenter.BaseView2 by passing the current InjectionActivity to
 * BaseViewModule.provideView. get() resolves the activity and then delegates to the static
 * provideView. Despite the class name, the returned view comes from the generic BaseViewModule
 * rather than a career-specific module.
 */
package kr.co.lantadex.ui.expert.update.career;

import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.base.presenter.BasePresenter;

public final class CareerViewFactory implements dagger.internal.Factory<BasePresenter.BaseView2> {
    private final BaseViewModule module;

    private final javax.inject.Provider<InjectionActivity> activityProvider;

    public CareerViewFactory(BaseViewModule module,
            javax.inject.Provider<InjectionActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public BasePresenter.BaseView2 get() {
        // The activity is looked up each time, so the view always comes from the activity the
        // provider currently yields.
        return provideView(module, activityProvider.get());
    }

    public static CareerViewFactory create(BaseViewModule module,
            javax.inject.Provider<InjectionActivity> activityProvider) {
        return new CareerViewFactory(module, activityProvider);
    }

    public static BasePresenter.BaseView2 provideView(BaseViewModule instance,
            InjectionActivity activity) {
        // A null result from the module causes a NullPointerException here and is never returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(activity));
    }
}
