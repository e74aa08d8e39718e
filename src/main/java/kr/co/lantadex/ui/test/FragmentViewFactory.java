/*
 * Supplies CareerDashboardPresenter.View to Dagger by resolving the InjectionFragment from its
 * provider on each get call and passing it, with the module, to provideView. That method delegates
 * to the module and wraps the result in checkNotNullFromProvides, which throws a
 * NullPointerException if the module returns null, so a null view is never injected.
 */
package kr.co.lantadex.ui.test;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class FragmentViewFactory implements Factory<CareerDashboardPresenter.View> {
    private final CareerViewProvider module;

    private final javax.inject.Provider<InjectionFragment> fragmentProvider;

    public FragmentViewFactory(CareerViewProvider module, javax.inject.Provider<InjectionFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public CareerDashboardPresenter.View get() {
        return provideView(this.module, this.fragmentProvider.get());
    }

    public static FragmentViewFactory create(CareerViewProvider module, javax.inject.Provider<InjectionFragment> fragmentProvider) {
        return new FragmentViewFactory(module, fragmentProvider);
    }

    public static CareerDashboardPresenter.View provideView(CareerViewProvider module, InjectionFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
    }
}
