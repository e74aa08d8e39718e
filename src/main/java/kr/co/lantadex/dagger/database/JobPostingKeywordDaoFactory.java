/*
 * Builds a KeywordDao from a JobPostingDatabase through DatabaseModule. The factory does not hold
 * the database itself. On every call, get() pulls the database from its provider and passes it to
 * the module, so a database provider must exist before this factory is created.
 */
package kr.co.lantadex.dagger.database;

import com.lantadex.data.local.dao.KeywordDao;
import com.lantadex.data.local.database.JobPostingDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JobPostingKeywordDaoFactory implements Factory<KeywordDao> {
    private final DatabaseModule module;
    /**
     * The database is resolved lazily in get() rather than in the constructor, so creating this
     * factory does not build the database.
     */
    private final Provider<JobPostingDatabase> databaseProvider;

    public JobPostingKeywordDaoFactory(DatabaseModule module, Provider<JobPostingDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public KeywordDao get() {
        // The provider is resolved before the module call, so if it fails the module is never
        // reached.
        return provideJobPostingKeywordDao(module, databaseProvider.get());
    }

    public static JobPostingKeywordDaoFactory create(DatabaseModule module,
                                                     Provider<JobPostingDatabase> databaseProvider) {
        return new JobPostingKeywordDaoFactory(module, databaseProvider);
    }

    public static KeywordDao provideJobPostingKeywordDao(DatabaseModule module, JobPostingDatabase database) {
        // A null from the module fails here with a NullPointerException rather than surfacing
        // later in a caller.
        return Preconditions.checkNotNullFromProvides(module.provideJobPostingKeywordDao(database));
    }
}
