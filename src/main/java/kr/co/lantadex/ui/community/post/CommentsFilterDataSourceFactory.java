/*
 * Supplies a CommunityFilterStore for the comments screen by handing a CommunityFilterDao from its
 * provider to CommunityCommentsModule.provideCommunityFilterDataSource. get() resolves the DAO on
 * each call and delegates to the static method, which throws a NullPointerException if the module
 * returns null.
 */
package kr.co.lantadex.ui.community.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.db.commnity.CommunityFilterDao;
import kr.co.lantadex.domain.interactor.community.CommunityFilterStore;

public final class CommentsFilterDataSourceFactory implements Factory<CommunityFilterStore> {
    private final CommunityCommentsModule module;

    /**
     * Resolved only inside get(), so building this factory does not yet open or create the DAO.
     */
    private final Provider<CommunityFilterDao> dataSourceProvider;

    public CommentsFilterDataSourceFactory(CommunityCommentsModule module,
                                           Provider<CommunityFilterDao> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public CommunityFilterStore get() {
        return provideCommunityFilterDataSource(module, dataSourceProvider.get());
    }

    public static CommentsFilterDataSourceFactory create(CommunityCommentsModule module,
                                                         Provider<CommunityFilterDao> dataSourceProvider) {
        return new CommentsFilterDataSourceFactory(module, dataSourceProvider);
    }

    public static CommunityFilterStore provideCommunityFilterDataSource(CommunityCommentsModule module,
                                                                        CommunityFilterDao communityFilterDao) {
        // The null check is applied to the store the module returns, not to the DAO passed in.
        return Preconditions.checkNotNullFromProvides(module.provideCommunityFilterDataSource(communityFilterDao));
    }
}
