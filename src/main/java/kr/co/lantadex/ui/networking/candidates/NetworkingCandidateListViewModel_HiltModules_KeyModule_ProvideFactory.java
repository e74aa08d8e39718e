/*
 * Dagger Factory for the candidate-list ViewModel name key. Both get and the static provide return
 * the holder's string, checked non-null. create hands back one shared, stateless instance.
 */
package kr.co.lantadex.ui.networking.candidates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkingCandidateListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static NetworkingCandidateListViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return CandidateListFactorySingletonHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(NetworkingCandidateListViewModelName.CandidateListViewModelNameHolder.provide());
    }

    /**
     * Holder idiom: the JVM creates INSTANCE on the first create call, and class initialization
     * runs only once even with concurrent callers.
     */
    private static final class CandidateListFactorySingletonHolder {
        private static final NetworkingCandidateListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NetworkingCandidateListViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
