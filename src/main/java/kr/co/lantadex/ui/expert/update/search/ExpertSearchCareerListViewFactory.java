/*
 * Supplies the ExpertCareerUpdateView by asking ExpertSearchCareerListModule to build it from the
 * current InjectionFragment. get fetches the fragment on each call and passes it, with the stored
 * module, to the static provideView. Callers that already hold the module and fragment can call
 * provideView directly.
 */
package kr.co.lantadex.ui.expert.update.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class ExpertSearchCareerListViewFactory implements Factory<ExpertCareerUpdatePresenter.ExpertCareerUpdateView> {
    private final ExpertSearchCareerListModule module;
    private final Provider<InjectionFragment> fragmentProvider;

    public ExpertSearchCareerListViewFactory(ExpertSearchCareerListModule module,
                                             Provider<InjectionFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public ExpertCareerUpdatePresenter.ExpertCareerUpdateView get() {
        return provideView(module, fragmentProvider.get());
    }

    public static ExpertSearchCareerListViewFactory create(ExpertSearchCareerListModule module,
                                                           Provider<InjectionFragment> fragmentProvider) {
        return new ExpertSearchCareerListViewFactory(module, fragmentProvider);
    }

    public static ExpertCareerUpdatePresenter.ExpertCareerUpdateView provideView(ExpertSearchCareerListModule module, InjectionFragment fragment) {
        // Fails with a NullPointerException if the module returns null, so get never returns a
        // null view.
        return Preconditions.checkNotNullFromProvides(module.provideView(fragment));
    }
}
