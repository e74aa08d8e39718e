/*
 * Produces a JobPostingRemoteSource from a JobPostingApi using DataSourceModule. The constructor
 * only stores its two arguments, so building the factory does no work. All the work happens in
 * get(), which fetches the API and passes it to the static provider method.
 */
package kr.co.lantadex.dagger.datasource;

import com.lantadex.data.remote.JobPostingRemoteSource;
import com.lantadex.data.remote.api.career.JobPostingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JobPostingSearchDataSourceFactory implements Factory<JobPostingRemoteSource> {
    private final DataSourceModule module;
    /**
     * Resolved on each get(), so the factory keeps no API instance of its own.
     */
    private final Provider<JobPostingApi> apiProvider;

    public JobPostingSearchDataSourceFactory(DataSourceModule module, Provider<JobPostingApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public JobPostingRemoteSource get() {
        return provideJobPostingSearchDataSource(module, apiProvider.get());
    }

    public static JobPostingSearchDataSourceFactory create(DataSourceModule module,
                                                           Provider<JobPostingApi> apiProvider) {
        return new JobPostingSearchDataSourceFactory(module, apiProvider);
    }

    public static JobPostingRemoteSource provideJobPostingSearchDataSource(DataSourceModule module,
                                                                           JobPostingApi api) {
        // The static method takes a ready API instance, which lets callers skip the Provider, and
        // the null check still applies.
        return Preconditions.checkNotNullFromProvides(module.provideJobPostingSearchDataSource(api));
    }
}
