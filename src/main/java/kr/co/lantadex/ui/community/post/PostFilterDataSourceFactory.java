/*
 * Supplies a CommunityFilterStore for the post-detail screen by handing a CommunityFilterDao from
 * its provider to CommunityPostDetailModule.provideCommunityFilterDataSource. get() resolves the
 * DAO on each call and delegates to the static method, which throws a NullPointerException if the
 * module returns null.
 */
package kr.co.lantadex.ui.community.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.db.commnity.CommunityFilterDao;
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore;

public final class PostFilterDataSourceFactory implements Factory<CommunityFilterStore> {
    private final CommunityPostDetailModule module;

    /**
     * Resolved inside get() rather than in the constructor, so the DAO is not requested until a
     * store is needed.
     */
    private final Provider<CommunityFilterDao> dataSourceProvider;

    public PostFilterDataSourceFactory(CommunityPostDetailModule module,
                                       Provider<CommunityFilterDao> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public CommunityFilterStore get() {
        return provideCommunityFilterDataSource(module, dataSourceProvider.get());
    }

    public static PostFilterDataSourceFactory create(CommunityPostDetailModule module,
                                                     Provider<CommunityFilterDao> dataSourceProvider) {
        return new PostFilterDataSourceFactory(module, dataSourceProvider);
    }

    public static CommunityFilterStore provideCommunityFilterDataSource(CommunityPostDetailModule module,
                                                                        CommunityFilterDao communityFilterDao) {
        // The null check covers only the store the module returns; the DAO argument is passed to
        // the module unchecked.
        return Preconditions.checkNotNullFromProvides(module.provideCommunityFilterDataSource(communityFilterDao));
    }
}
