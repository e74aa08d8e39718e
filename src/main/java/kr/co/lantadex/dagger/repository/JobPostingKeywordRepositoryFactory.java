/*
 * Supplies a SavedJobSearchRepository backed by a KeywordLocalSource through RepositoryModule. It
 * ends the local keyword chain that starts at JobPostingDatabase and runs from the database to the
 * KeywordDao, then the KeywordLocalSource, then this repository. Each step is resolved through the
 * provider held by the next.
 */
package kr.co.lantadex.dagger.repository;

import com.lantadex.data.remote.KeywordLocalSource;
import com.lantadex.domain.repository.career.SavedJobSearchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JobPostingKeywordRepositoryFactory implements Factory<SavedJobSearchRepository> {
    private final RepositoryModule module;
    /**
     * Only this provider reference and the module are kept for the life of the factory.
     */
    private final Provider<KeywordLocalSource> keywordDataSourceProvider;

    public JobPostingKeywordRepositoryFactory(RepositoryModule module,
                                              Provider<KeywordLocalSource> keywordDataSourceProvider) {
        this.module = module;
        this.keywordDataSourceProvider = keywordDataSourceProvider;
    }

    @Override
    public SavedJobSearchRepository get() {
        // Resolving the source here is what sets off the DAO and database lookups below it.
        return provideJobPostingKeywordRepository(module, keywordDataSourceProvider.get());
    }

    public static JobPostingKeywordRepositoryFactory create(RepositoryModule module,
                                                            Provider<KeywordLocalSource> keywordDataSourceProvider) {
        return new JobPostingKeywordRepositoryFactory(module, keywordDataSourceProvider);
    }

    public static SavedJobSearchRepository provideJobPostingKeywordRepository(RepositoryModule module,
                                                                              KeywordLocalSource dataSource) {
        // Throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideJobPostingKeywordRepository(dataSource));
    }
}
