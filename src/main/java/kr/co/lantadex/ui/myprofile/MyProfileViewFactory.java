/*
 * Supplies MyProfilePresenter's view by passing the current InjectionFragment to MyProfileModule.
 * get() resolves the fragment provider on every call and delegates to the static provideView. That
 * method throws when the module returns null.
 */
package kr.co.lantadex.ui.myprofile;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class MyProfileViewFactory implements Factory<MyProfilePresenter.MyProfileView> {
    private final MyProfileModule module;

    private final Provider<InjectionFragment> fragmentProvider;

    public MyProfileViewFactory(MyProfileModule module,
            Provider<InjectionFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public MyProfilePresenter.MyProfileView get() {
        // No result is cached between calls.
        return provideView(module, fragmentProvider.get());
    }

    public static MyProfileViewFactory create(MyProfileModule module,
            Provider<InjectionFragment> fragmentProvider) {
        return new MyProfileViewFactory(module, fragmentProvider);
    }

    public static MyProfilePresenter.MyProfileView provideView(MyProfileModule instance, InjectionFragment fragment) {
        return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
    }
}
