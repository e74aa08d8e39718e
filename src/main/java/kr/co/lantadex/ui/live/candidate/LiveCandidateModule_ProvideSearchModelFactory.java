/*
 * Exposes LiveCandidateModule's SearchModel as a Factory. It has no other dependency, so get calls
 * the module's provideSearchModel on every request and rejects a null result with
 * NullPointerException.
 */
package kr.co.lantadex.ui.live.candidate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kr.co.lantadex.data.entity.model.SearchModel;

public final class LiveCandidateModule_ProvideSearchModelFactory
        implements Factory<SearchModel> {
    private final LiveCandidateModule module;

    public LiveCandidateModule_ProvideSearchModelFactory(LiveCandidateModule module) {
        this.module = module;
    }

    @Override
    public SearchModel get() {
        return provideSearchModel(module);
    }

    public static LiveCandidateModule_ProvideSearchModelFactory create(LiveCandidateModule module) {
        return new LiveCandidateModule_ProvideSearchModelFactory(module);
    }

    public static SearchModel provideSearchModel(LiveCandidateModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSearchModel());
    }
}
