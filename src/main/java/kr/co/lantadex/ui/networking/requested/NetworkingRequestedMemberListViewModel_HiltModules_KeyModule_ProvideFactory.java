/*
 * Dagger Factory for the requested-member ViewModel name key. get and the static provide return
 * the string from RequestedMemberListViewModelNameHolder, throwing if it were null. create returns
 * one shared instance, since the factory holds no state.
 */
package kr.co.lantadex.ui.networking.requested;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkingRequestedMemberListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static NetworkingRequestedMemberListViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return RequestedMemberListFactorySingletonHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(RequestedMemberListViewModelName.RequestedMemberListViewModelNameHolder.provide());
    }

    /**
     * Holder idiom: INSTANCE is created on the first create call, and the JVM guarantees this
     * class initialization runs once, even with concurrent callers.
     */
    private static final class RequestedMemberListFactorySingletonHolder {
        private static final NetworkingRequestedMemberListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NetworkingRequestedMemberListViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
