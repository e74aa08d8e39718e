/*
 * Supplies the expert-profile view by passing the current InjectionFragment to
 * ExpertProfileModule. get() resolves the fragment provider each time and delegates to the static
 * method. That method checks the module's result for null and throws rather than handing null to
 * the presenter.
 */
package kr.co.lantadex.ui.myprofile;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.myprofile.expert.ExpertProfilePresenter;

public final class ExpertProfileViewFactory implements Factory<ExpertProfilePresenter.ExpertProfileView> {
    private final ExpertProfileModule module;

    private final Provider<InjectionFragment> fragmentProvider;

    public ExpertProfileViewFactory(ExpertProfileModule module,
            Provider<InjectionFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ExpertProfilePresenter.ExpertProfileView get() {
        // No result is cached, so every call goes back to the module and may return a new view
        // object.
        return provideExpertProfileView(module, fragmentProvider.get());
    }

    public static ExpertProfileViewFactory create(ExpertProfileModule module,
            Provider<InjectionFragment> fragmentProvider) {
        return new ExpertProfileViewFactory(module, fragmentProvider);
    }

    public static ExpertProfilePresenter.ExpertProfileView provideExpertProfileView(ExpertProfileModule instance,
            InjectionFragment fragment) {
        return Preconditions.checkNotNullFromProvides(instance.provideExpertProfileView(fragment));
    }
}
