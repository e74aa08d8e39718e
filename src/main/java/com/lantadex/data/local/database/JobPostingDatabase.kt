/*
 * Room database that holds the job posting keyword table and exposes its DAO; each call to
 * getJobPostingDatabase builds a new instance on the database file named JobPosting.
 */
package com.lantadex.data.local.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
        entities = [
            com.lantadex.data.local.entity.JobPostingKeywordEntity::class
        ],
        version = 1)
abstract class JobPostingDatabase : RoomDatabase() {

    abstract fun jobPostingKeywordDao(): com.lantadex.data.local.dao.KeywordDao


    companion object {

        fun getJobPostingDatabase(context: Context): JobPostingDatabase {
            return Room.databaseBuilder(context, JobPostingDatabase::class.java, "JobPosting").build()
        }

    }
}
