/*
 * Provides a SharebookCreatePresenter.CreateView by asking FragmentModule.provideCreateView to
 * adapt the current InjectionFragment.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.teams.teambook.create.SharebookCreatePresenter;

public final class CreateViewFactory implements Factory<SharebookCreatePresenter.CreateView> {

    private final FragmentModule module;
    private final Provider<InjectionFragment> fragmentProvider;

    public CreateViewFactory(final FragmentModule module, final Provider<InjectionFragment> provider) {
        this.module = module;
        this.fragmentProvider = provider;
    }

    @Override
    public SharebookCreatePresenter.CreateView get() {
        // The fragment is pulled from its provider at call time rather than in the constructor, so
        // building the factory does not require the fragment yet.
        return provideCreateView(this.module, this.fragmentProvider.get());
    }

    public static CreateViewFactory create(final FragmentModule module, final Provider<InjectionFragment> provider) {
        return new CreateViewFactory(module, provider);
    }

    /**
     * Static form of get for callers that already hold the fragment. It fails with
     * NullPointerException when the module returns null.
     */
    public static SharebookCreatePresenter.CreateView provideCreateView(final FragmentModule module, final InjectionFragment fragment) {
        return Preconditions.checkNotNullFromProvides(module.provideCreateView(fragment));
    }
}
