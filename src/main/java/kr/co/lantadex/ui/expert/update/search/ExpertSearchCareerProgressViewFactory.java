/*
 * Supplies the CareerProgressView by asking ExpertSearchModule to build it from the current
 * InjectionFragment. get fetches the fragment from its provider on each call and passes it, with
 * the module stored at construction, to the static provideView.
 */
package kr.co.lantadex.ui.expert.update.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class ExpertSearchCareerProgressViewFactory implements Factory<CareerProgressPresenter.CareerProgressView> {
    private final ExpertSearchModule module;
    private final Provider<InjectionFragment> fragmentProvider;

    public ExpertSearchCareerProgressViewFactory(ExpertSearchModule module,
                                                 Provider<InjectionFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public CareerProgressPresenter.CareerProgressView get() {
        return provideView(module, fragmentProvider.get());
    }

    public static ExpertSearchCareerProgressViewFactory create(ExpertSearchModule module,
                                                               Provider<InjectionFragment> fragmentProvider) {
        return new ExpertSearchCareerProgressViewFactory(module, fragmentProvider);
    }

    public static CareerProgressPresenter.CareerProgressView provideView(ExpertSearchModule module, InjectionFragment fragment) {
        // A null from the module's provideView becomes a NullPointerException here, so get always
        // returns a non-null view or throws.
        return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
    }
}
