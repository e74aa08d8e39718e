/*
 * Exposes the community filter database and its DAO to Dagger; Dagger resolves the database
 * provider first to feed the DAO provider.
 */
package kr.co.lantadex.dagger.provider

import dagger.Module
import dagger.Provides
import kr.co.lantadex.data.db.commnity.CommunityFilterDao
import kr.co.lantadex.data.db.commnity.CommunityFilterDatabase

@Module
class CommunityFilterModule {
    @Provides
    fun provideCommunityFilterDatabase(): CommunityFilterDatabase {
        // Reads the communityFilterDatabase property of the type itself on each call; nothing is
        // constructed here.
        return CommunityFilterDatabase.communityFilterDatabase
    }

    @Provides
    fun provideCommunityFilterDao(communityFilterDatabase: CommunityFilterDatabase): CommunityFilterDao {
        return communityFilterDatabase.communityFilterDao()
    }

}
