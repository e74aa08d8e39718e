/*
 * Supplies the ExpertSearchCareerNameView by asking ExpertSearchCareerModule to build it from the
 * current InjectionFragment. get fetches the fragment from its provider on every call and forwards
 * it, with the module held since construction, to the static provideView. The view is taken from
 * the module, not created in this class.
 */
package kr.co.lantadex.ui.expert.update.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class ExpertSearchCareerInputViewFactory implements Factory<ExpertSearchCareerNamePresenter.ExpertSearchCareerNameView> {
    private final ExpertSearchCareerModule module;
    private final Provider<InjectionFragment> fragmentProvider;

    public ExpertSearchCareerInputViewFactory(ExpertSearchCareerModule module,
                                              Provider<InjectionFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ExpertSearchCareerNamePresenter.ExpertSearchCareerNameView get() {
        return provideView(module, fragmentProvider.get());
    }

    public static ExpertSearchCareerInputViewFactory create(ExpertSearchCareerModule module,
                                                            Provider<InjectionFragment> fragmentProvider) {
        return new ExpertSearchCareerInputViewFactory(module, fragmentProvider);
    }

    public static ExpertSearchCareerNamePresenter.ExpertSearchCareerNameView provideView(ExpertSearchCareerModule module, InjectionFragment fragment) {
        // checkNotNullFromProvides turns a null result from the module into an immediate
        // NullPointerException instead of returning null to the caller.
        return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
    }
}
