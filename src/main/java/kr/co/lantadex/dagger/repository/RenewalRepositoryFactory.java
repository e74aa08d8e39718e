/*
 * Turns the ActivityLogApi built by RenewalDataSourceFactory into a LogRepository through
 * RepositoryModule, completing the chain from RenewalService and mapper to repository. Each get()
 * walks that whole chain again, since neither this factory nor the data source factory keeps a
 * result.
 */
package kr.co.lantadex.dagger.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.remote.ActivityLogApi;
import kr.co.lantadex.domain.ad.log.LogRepository;

public final class RenewalRepositoryFactory implements Factory<LogRepository> {
    private final RepositoryModule module;
    private final Provider<ActivityLogApi> renewalDataSourceProvider;

    public RenewalRepositoryFactory(RepositoryModule module,
                                    Provider<ActivityLogApi> renewalDataSourceProvider) {
        this.module = module;
        this.renewalDataSourceProvider = renewalDataSourceProvider;
    }

    @Override
    public LogRepository get() {
        // The data source, and with it its service and mapper, is resolved before the module call.
        return provideRenewalRepository(module, renewalDataSourceProvider.get());
    }

    public static RenewalRepositoryFactory create(RepositoryModule module,
                                                  Provider<ActivityLogApi> renewalDataSourceProvider) {
        return new RenewalRepositoryFactory(module, renewalDataSourceProvider);
    }

    public static LogRepository provideRenewalRepository(RepositoryModule module,
                                                         ActivityLogApi renewalDataSource) {
        // A null module result is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideRenewalRepository(renewalDataSource));
    }
}
