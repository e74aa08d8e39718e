/*
 * Exposes LiveCandidateModule's provideView as a Factory for LiveCandidateView. get takes the
 * current fragment from its provider and passes it, with the module, to the static provideView.
 * That method calls the module and turns a null result into a NullPointerException.
 */
package kr.co.lantadex.ui.live.candidate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class LiveCandidateListModule_ProvideViewFactory
        implements Factory<LiveCandidatePresenter.LiveCandidateView> {
    private final LiveCandidateModule module;

    private final Provider<kr.co.lantadex.dagger.injection.InjectionFragment> fragmentProvider;

    public LiveCandidateListModule_ProvideViewFactory(LiveCandidateModule module, Provider<InjectionFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public LiveCandidatePresenter.LiveCandidateView get() {
        return provideView(module, fragmentProvider.get());
    }

    public static LiveCandidateListModule_ProvideViewFactory create(LiveCandidateModule module, Provider<InjectionFragment> fragmentProvider) {
        return new LiveCandidateListModule_ProvideViewFactory(module, fragmentProvider);
    }

    public static LiveCandidatePresenter.LiveCandidateView provideView(LiveCandidateModule instance, InjectionFragment fragment) {
        return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
    }
}
