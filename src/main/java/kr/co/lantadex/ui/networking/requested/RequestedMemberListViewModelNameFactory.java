package kr.co.lantadex.ui.networking.requested;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so create() always returns one shared instance.
 */
public final class RequestedMemberListViewModelNameFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static RequestedMemberListViewModelNameFactory create() {
        return RequestedMemberListFactorySingletonHolder.INSTANCE;
    }

    public static String provide() {
        // Throws instead of handing a null name to the graph.
        return Preconditions.checkNotNullFromProvides(RequestedMemberListViewModelName.RequestedMemberListViewModelNameHolder.provide());
    }

    /**
     * The holder defers building the instance until create() first runs. Class initialization
     * makes that step thread-safe.
     */
    private static final class RequestedMemberListFactorySingletonHolder {
        private static final RequestedMemberListViewModelNameFactory INSTANCE = new RequestedMemberListViewModelNameFactory();
    }
}
