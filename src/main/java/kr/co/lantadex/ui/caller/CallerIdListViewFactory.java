/*
 * Dagger factory that turns the injection fragment into a CallerIdListView by delegating to
 * StackSearchModule.provideView. get() reads the fragment provider on every call.
 */
package kr.co.lantadex.ui.caller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class CallerIdListViewFactory implements Factory<CallerIdListPresenter.CallerIdListView> {
    private final StackSearchModule module;

    private final Provider<InjectionFragment> fragmentProvider;

    public CallerIdListViewFactory(
            StackSearchModule module, Provider<InjectionFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public CallerIdListPresenter.CallerIdListView get() {
        return provideView(module, fragmentProvider.get());
    }

    public static CallerIdListViewFactory create(
            StackSearchModule module, Provider<InjectionFragment> fragmentProvider) {
        return new CallerIdListViewFactory(module, fragmentProvider);
    }

    public static CallerIdListPresenter.CallerIdListView provideView(
            StackSearchModule instance, InjectionFragment fragment) {
        // Throws NullPointerException if the module returns null. The module's cast itself throws
        // ClassCastException when the fragment does not implement CallerIdListView.
        return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
    }
}
