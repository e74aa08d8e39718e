package kr.co.lantadex.data.db.commnity

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import kr.co.lantadex.ui.base.BaseApplication

@Database(entities = [(CommunityFilterEntity::class)], version = 1, exportSchema = false)
abstract class CommunityFilterDatabase : RoomDatabase() {

    abstract fun communityFilterDao(): CommunityFilterDao

    companion object {
        /**
         * The first access builds the database instance; later accesses return it. Callers that keep a reference reuse one
         * instance.
         */
        val communityFilterDatabase: CommunityFilterDatabase by lazy {
                Room.databaseBuilder(
                        BaseApplication.getContext(),
                        CommunityFilterDatabase::class.java,
                        "CommunityFilter"
                ).build()
            }
    }
}
