/*
 * Declares the Room database over four entity tables and hands out one shared instance, built on
 * first request, through which callers reach its two DAOs.
 */
package com.quaviro.pandora.data.source.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import anime.dao.AnimeCollectionDao
import anime.dao.PandoraContentDao
import app.subscription.UserSubscription
import com.quaviro.pandora.data.models.content.AnimeData
import com.quaviro.pandora.data.models.user.anime_collection.UserCollection
import com.quaviro.pandora.data.models.user.watched_collection.WatchedEpisode

@Database(
    entities = [
        AnimeData::class,
        UserCollection::class,
        WatchedEpisode::class,
        UserSubscription::class
    ],
    version = 5,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getPageDao(): PandoraContentDao

    abstract fun getCacheDao(): AnimeCollectionDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The unlocked read skips the lock once built. The second check inside the lock stops two
         * threads that both saw null from each building a database.
         */
        fun getDatabase(context: Context): AppDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "AppDatabase"
            ).apply {
                // No migrations are supplied, so a schema version change drops and recreates the
                // tables and loses stored rows.
                fallbackToDestructiveMigration()
            }.build().also { instance = it }
        }
    }
}
