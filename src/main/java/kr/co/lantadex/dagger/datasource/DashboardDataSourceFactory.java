/*
 * Supplies a CareerRemoteSource built from a DashboardApi by DataSourceModule. Each instance holds
 * only the module and the API provider. Nothing is cached, so every get() repeats the provider
 * lookup and the module call.
 */
package kr.co.lantadex.dagger.datasource;

import com.lantadex.data.remote.CareerRemoteSource;
import com.lantadex.data.remote.api.career.DashboardApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardDataSourceFactory implements Factory<CareerRemoteSource> {
    private final DataSourceModule module;
    private final Provider<DashboardApi> apiProvider;

    public DashboardDataSourceFactory(DataSourceModule module, Provider<DashboardApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public CareerRemoteSource get() {
        // Two get() calls return whatever two separate module calls return. Whether they share one
        // instance depends on the module or on how this factory is wrapped.
        return providesDashboardDataSource(module, apiProvider.get());
    }

    public static DashboardDataSourceFactory create(DataSourceModule module, Provider<DashboardApi> apiProvider) {
        return new DashboardDataSourceFactory(module, apiProvider);
    }

    public static CareerRemoteSource providesDashboardDataSource(DataSourceModule module,
                                                                 DashboardApi api) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.providesDashboardDataSource(api));
    }
}
