/*
 * Produces a JobPostingRepository from the JobPostingRemoteSource made by
 * JobPostingSearchDataSourceFactory and hands it to RepositoryModule. It offers a Provider-based
 * get() and a static method that takes a ready source. Both share the same null-checked module
 * call, so they differ only in where the input comes from.
 */
package kr.co.lantadex.dagger.repository;

import com.lantadex.data.remote.JobPostingRemoteSource;
import com.lantadex.domain.repository.career.JobPostingRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JobPostingSearchRepositoryFactory implements Factory<JobPostingRepository> {
    private final RepositoryModule module;
    /**
     * This is not resolved in the constructor, so building this factory does not build the data
     * source.
     */
    private final Provider<JobPostingRemoteSource> searchDataSourceProvider;

    public JobPostingSearchRepositoryFactory(RepositoryModule module,
                                             Provider<JobPostingRemoteSource> searchDataSourceProvider) {
        this.module = module;
        this.searchDataSourceProvider = searchDataSourceProvider;
    }

    @Override
    public JobPostingRepository get() {
        // Every call resolves a fresh lookup from the provider before delegating.
        return provideJobPostingSearchRepository(module, searchDataSourceProvider.get());
    }

    public static JobPostingSearchRepositoryFactory create(RepositoryModule module,
                                                           Provider<JobPostingRemoteSource> searchDataSourceProvider) {
        return new JobPostingSearchRepositoryFactory(module, searchDataSourceProvider);
    }

    public static JobPostingRepository provideJobPostingSearchRepository(RepositoryModule module,
                                                                         JobPostingRemoteSource dataSource) {
        // Throws a NullPointerException here if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideJobPostingSearchRepository(dataSource));
    }
}
