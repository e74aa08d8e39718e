/*
 * Wraps a KeywordDao into a KeywordLocalSource through DataSourceModule. It is the middle link of
 * a local chain: its DAO input has the same type that JobPostingKeywordDaoFactory produces, and
 * that factory in turn needs a database provider. get() resolves the DAO and passes it to the
 * static, null-checked provider method.
 */
package kr.co.lantadex.dagger.datasource;

import com.lantadex.data.remote.KeywordLocalSource;
import com.lantadex.data.local.dao.KeywordDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JobPostingKeywordDataSourceFactory implements Factory<KeywordLocalSource> {
    private final DataSourceModule module;
    private final Provider<KeywordDao> keywordDaoProvider;

    public JobPostingKeywordDataSourceFactory(DataSourceModule module, Provider<KeywordDao> keywordDaoProvider) {
        this.module = module;
        this.keywordDaoProvider = keywordDaoProvider;
    }

    @Override
    public KeywordLocalSource get() {
        // Pulling the DAO here means the DAO, and the database beneath it, are obtained only when
        // a KeywordLocalSource is requested.
        return provideJobPostingKeywordDataSource(module, keywordDaoProvider.get());
    }

    public static JobPostingKeywordDataSourceFactory create(DataSourceModule module,
                                                            Provider<KeywordDao> keywordDaoProvider) {
        return new JobPostingKeywordDataSourceFactory(module, keywordDaoProvider);
    }

    public static KeywordLocalSource provideJobPostingKeywordDataSource(DataSourceModule module,
                                                                        KeywordDao dao) {
        // Throws a NullPointerException if the module yields null.
        return Preconditions.checkNotNullFromProvides(module.provideJobPostingKeywordDataSource(dao));
    }
}
