package kr.co.lantadex.dagger.api.provider;

import com.lantadex.data.remote.api.career.DashboardApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the career DashboardApi from com.lantadex.data.remote. This is a distinct type from
 * the retrofit service DashboardApi that DashboardApiFactory provides.
 */
public final class DashboardRemoteApiFactory implements Factory<DashboardApi> {
    private final BasicApiModule module;

    public DashboardRemoteApiFactory(BasicApiModule basicApiModule) {
        this.module = basicApiModule;
    }

    @Override
    public DashboardApi get() {
        return provideDashboardApi(this.module);
    }

    public static DashboardRemoteApiFactory create(BasicApiModule basicApiModule) {
        return new DashboardRemoteApiFactory(basicApiModule);
    }

    public static DashboardApi provideDashboardApi(BasicApiModule basicApiModule) {
        // A null from BasicApiModule throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(basicApiModule.provideDashboardApi());
    }
}
