/*
 * Turns the CareerRemoteSource made by DashboardDataSourceFactory into a CareerSource through
 * RepositoryModule. get() pulls a data source from its provider and hands it to the static
 * provideDashboardRepository, which rejects a null module result.
 */
package kr.co.lantadex.dagger.repository;

import com.lantadex.data.remote.CareerRemoteSource;
import com.lantadex.domain.repository.career.CareerSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DashboardRepositoryFactory implements Factory<CareerSource> {
    private final RepositoryModule module;
    private final Provider<CareerRemoteSource> dashboardDataSourceProvider;

    public DashboardRepositoryFactory(RepositoryModule module,
                                      Provider<CareerRemoteSource> dashboardDataSourceProvider) {
        this.module = module;
        this.dashboardDataSourceProvider = dashboardDataSourceProvider;
    }

    @Override
    public CareerSource get() {
        // Nothing is cached: each call asks the provider for a data source and calls the module
        // again.
        return provideDashboardRepository(module, dashboardDataSourceProvider.get());
    }

    public static DashboardRepositoryFactory create(RepositoryModule module,
                                                    Provider<CareerRemoteSource> dashboardDataSourceProvider) {
        return new DashboardRepositoryFactory(module, dashboardDataSourceProvider);
    }

    public static CareerSource provideDashboardRepository(RepositoryModule module,
                                                          CareerRemoteSource dashboardDataSource) {
        // Callers that already hold a data source can call this directly and skip the Provider.
        return Preconditions.checkNotNullFromProvides(module.provideDashboardRepository(dashboardDataSource));
    }
}
