/*
 * A Room database implementation that creates, validates and opens a SQLite file with four tables
 * (AnimeData, UserCollection, WatchedEpisode and UserSubscription) and hands out two DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate, holding schema version 5 and the table DDL,
 * into the platform open helper. Room calls that delegate to create tables on a fresh file, to
 * check them after a migration and to run open-time setup. Both DAO getters lazily build one
 * instance bound to this database. clearAllTables and the invalidation tracker cover the same four
 * table names.
 */
package com.quaviro.pandora.data.source.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import anime.dao.AnimeCollectionDao;
import anime.dao.AnimeDataDaoImpl;
import anime.dao.AnimeUserDaoImpl;
import anime.dao.PandoraContentDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class AppDatabase_Impl extends AppDatabase {
   /**
    * These fields are volatile so that a DAO published under the lock in the getters is seen fully
    * built by threads that read it without locking.
    */
   public volatile AnimeCollectionDao _collectionDao;
   public volatile PandoraContentDao _watchedEpisodeDao;

   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // 5 is the schema version Room compares with the stored one to choose between creating,
      // migrating or opening the file as it is. The two strings after the delegate are the
      // identity hashes Room checks against room_master_table.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, (RoomOpenHelper.Delegate)(new RoomOpenHelper.Delegate(5) {
         public void createAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("CREATE TABLE IF NOT EXISTS `AnimeData` (`animeId` TEXT NOT NULL, `animeTimestamp` TEXT NOT NULL, `animeTitle` TEXT NOT NULL, `animeType` TEXT NOT NULL, `animeRating` REAL NOT NULL, `animePoster` TEXT NOT NULL, `animeDebut` TEXT NOT NULL, `animeSynopsis` TEXT NOT NULL, `animeGenres` TEXT NOT NULL, `animeAltTitles` TEXT NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`animeId`))");
            _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AnimeData_index_animeId` ON `AnimeData` (`index`, `animeId`)");
            // UserCollection rows reference AnimeData by animeId with no cascade. While foreign
            // keys are on, an AnimeData row cannot be deleted as long as a collection entry still
            // points at it.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `UserCollection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `animeId` TEXT NOT NULL, `addedTimestamp` TEXT NOT NULL, FOREIGN KEY(`animeId`) REFERENCES `AnimeData`(`animeId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
            _db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserCollection_animeId` ON `UserCollection` (`animeId`)");
            // WatchedEpisode is keyed on animeId alone, so it holds at most one episode number per
            // anime.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `WatchedEpisode` (`animeId` TEXT NOT NULL, `episodeNum` REAL NOT NULL, PRIMARY KEY(`animeId`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `UserSubscription` (`animeId` TEXT NOT NULL, PRIMARY KEY(`animeId`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The hash stored under id 42 is the same value passed to RoomOpenHelper below. Room
            // compares the two on open to detect a changed schema.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37b33c735154d57a8a263f119370637e')");
         }

         public void dropAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS `AnimeData`");
            _db.execSQL("DROP TABLE IF EXISTS `UserCollection`");
            _db.execSQL("DROP TABLE IF EXISTS `WatchedEpisode`");
            _db.execSQL("DROP TABLE IF EXISTS `UserSubscription`");
            List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();
               for (int i = 0; i < size; i++) {
                  Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
               }
            }
         }

         public void onCreate(SupportSQLiteDatabase _db) {
            List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();
               for (int i = 0; i < size; i++) {
                  Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(i));
               }
            }
         }

         public void onOpen(SupportSQLiteDatabase _db) {
            AppDatabase_Impl.this.mDatabase = _db;
            // SQLite leaves foreign key enforcement off on each new connection, so it is switched
            // on at every open for the UserCollection constraint to hold.
            _db.execSQL("PRAGMA foreign_keys = ON");
            // The invalidation tracker is prepared on this connection before the registered
            // callbacks run, so their onOpen sees a database that already reports table changes.
            AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
            List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();
               for (int i = 0; i < size; i++) {
                  AppDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
               }
            }
         }

         public void onPreMigrate(SupportSQLiteDatabase _db) {
         }

         public void onPostMigrate(SupportSQLiteDatabase _db) {
            // Removes any FTS sync triggers left in the file after a migration; none of the four
            // tables here is an FTS table.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         // Compares the expected description of each table with what TableInfo.read finds in the
         // file, in the order AnimeData, UserCollection, WatchedEpisode, UserSubscription. It
         // returns at the first mismatch, with both descriptions in the message, and reports valid
         // only when all four match.
         public ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            HashMap _columnsAnimeData = new HashMap(11);
            // In each Column, true marks the column NOT NULL. The fourth argument is the column's
            // position in the primary key: 1 for the single key column and 0 for every other
            // column.
            _columnsAnimeData.put("animeId", new Column("animeId", "TEXT", true, 1, (String)null, 1));
            _columnsAnimeData.put("animeTimestamp", new Column("animeTimestamp", "TEXT", true, 0, (String)null, 1));
            _columnsAnimeData.put("animeTitle", new Column("animeTitle", "TEXT", true, 0, (String)null, 1));
            _columnsAnimeData.put("animeType", new Column("animeType", "TEXT", true, 0, (String)null, 1));
            _columnsAnimeData.put("animeRating", new Column("animeRating", "REAL", true, 0, (String)null, 1));
            _columnsAnimeData.put("animePoster", new Column("animePoster", "TEXT", true, 0, (String)null, 1));
            _columnsAnimeData.put("animeDebut", new Column("animeDebut", "TEXT", true, 0, (String)null, 1));
            _columnsAnimeData.put("animeSynopsis", new Column("animeSynopsis", "TEXT", true, 0, (String)null, 1));
            _columnsAnimeData.put("animeGenres", new Column("animeGenres", "TEXT", true, 0, (String)null, 1));
            _columnsAnimeData.put("animeAltTitles", new Column("animeAltTitles", "TEXT", true, 0, (String)null, 1));
            _columnsAnimeData.put("index", new Column("index", "INTEGER", true, 0, (String)null, 1));
            HashSet _foreignKeysAnimeData = new HashSet(0);
            HashSet _indicesAnimeData = new HashSet(1);
            // The entry must mirror the unique index created in createAllTables, with the same
            // name, uniqueness and column order (index, then animeId), or validation fails.
            _indicesAnimeData.add(new Index("index_AnimeData_index_animeId", true, Arrays.asList("index", "animeId")));
            TableInfo _infoAnimeData = new TableInfo("AnimeData", _columnsAnimeData, _foreignKeysAnimeData, _indicesAnimeData);
            TableInfo _existingAnimeData = TableInfo.read(_db, "AnimeData");
            if (!_infoAnimeData.equals(_existingAnimeData)) {
               return new ValidationResult(false, "AnimeData(com.quaviro.pandora.data.models.content.AnimeData).\n Expected:\n" + _infoAnimeData + "\n" + " Found:\n" + _existingAnimeData);
            } else {
               HashMap _columnsUserCollection = new HashMap(3);
               _columnsUserCollection.put("id", new Column("id", "INTEGER", true, 1, (String)null, 1));
               _columnsUserCollection.put("animeId", new Column("animeId", "TEXT", true, 0, (String)null, 1));
               _columnsUserCollection.put("addedTimestamp", new Column("addedTimestamp", "TEXT", true, 0, (String)null, 1));
               HashSet _foreignKeysUserCollection = new HashSet(1);
               // The entry must mirror the FOREIGN KEY clause in createAllTables exactly,
               // including both NO ACTION rules, since any difference makes validation fail after
               // a migration.
               _foreignKeysUserCollection.add(new ForeignKey("AnimeData", "NO ACTION", "NO ACTION", Arrays.asList("animeId"), Arrays.asList("animeId")));
               HashSet _indicesUserCollection = new HashSet(1);
               _indicesUserCollection.add(new Index("index_UserCollection_animeId", false, Arrays.asList("animeId")));
               TableInfo _infoUserCollection = new TableInfo("UserCollection", _columnsUserCollection, _foreignKeysUserCollection, _indicesUserCollection);
               TableInfo _existingUserCollection = TableInfo.read(_db, "UserCollection");
               if (!_infoUserCollection.equals(_existingUserCollection)) {
                  return new ValidationResult(false, "UserCollection(com.quaviro.pandora.data.models.user.anime_collection.UserCollection).\n Expected:\n" + _infoUserCollection + "\n" + " Found:\n" + _existingUserCollection);
               } else {
                  HashMap _columnsWatchedEpisode = new HashMap(2);
                  _columnsWatchedEpisode.put("animeId", new Column("animeId", "TEXT", true, 1, (String)null, 1));
                  _columnsWatchedEpisode.put("episodeNum", new Column("episodeNum", "REAL", true, 0, (String)null, 1));
                  HashSet _foreignKeysWatchedEpisode = new HashSet(0);
                  HashSet _indicesWatchedEpisode = new HashSet(0);
                  TableInfo _infoWatchedEpisode = new TableInfo("WatchedEpisode", _columnsWatchedEpisode, _foreignKeysWatchedEpisode, _indicesWatchedEpisode);
                  TableInfo _existingWatchedEpisode = TableInfo.read(_db, "WatchedEpisode");
                  if (!_infoWatchedEpisode.equals(_existingWatchedEpisode)) {
                     return new ValidationResult(false, "WatchedEpisode(com.quaviro.pandora.data.models.user.watched_collection.WatchedEpisode).\n Expected:\n" + _infoWatchedEpisode + "\n" + " Found:\n" + _existingWatchedEpisode);
                  } else {
                     HashMap _columnsUserSubscription = new HashMap(1);
                     _columnsUserSubscription.put("animeId", new Column("animeId", "TEXT", true, 1, (String)null, 1));
                     HashSet _foreignKeysUserSubscription = new HashSet(0);
                     HashSet _indicesUserSubscription = new HashSet(0);
                     TableInfo _infoUserSubscription = new TableInfo("UserSubscription", _columnsUserSubscription, _foreignKeysUserSubscription, _indicesUserSubscription);
                     TableInfo _existingUserSubscription = TableInfo.read(_db, "UserSubscription");
                     return !_infoUserSubscription.equals(_existingUserSubscription) ? new ValidationResult(false, "UserSubscription(com.quaviro.pandora.data.models.user.anime_collection.UserSubscription).\n Expected:\n" + _infoUserSubscription + "\n" + " Found:\n" + _existingUserSubscription) : new ValidationResult(true, (String)null);
                  }
               }
            }
         }
      }), "37b33c735154d57a8a263f119370637e", "515b2bab05554cdd7d4d34c74ea18332");
      Context context = configuration.context;
      // The platform helper needs a Context to locate the database file, so a configuration
      // without one is rejected before anything is opened.
      if (context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      } else {
         // The RoomOpenHelper is registered as the callback, so the delegate above runs when the
         // file is created, upgraded or opened. A null name gives an in-memory database in the
         // support library helper.
         SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(context)
                 .name(configuration.name).callback(openHelper).build();
         return configuration.sqliteOpenHelperFactory.create(config);
      }
   }

   @Override
   public void clearAllTables() {
      SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
      beginTransaction();
      try {
         // UserCollection rows point at AnimeData, so they go first.
         _db.execSQL("DELETE FROM `UserCollection`");
         _db.execSQL("DELETE FROM `AnimeData`");
         _db.execSQL("DELETE FROM `WatchedEpisode`");
         _db.execSQL("DELETE FROM `UserSubscription`");
         // If any DELETE throws, endTransaction runs without this success mark, and all the
         // deletions made so far roll back together.
         setTransactionSuccessful();
      } finally {
         endTransaction();
      }
   }

   @Override
   public InvalidationTracker createInvalidationTracker() {
      // The two empty maps mean there are no shadow tables and no views. The four names are the
      // tables whose changes the tracker reports to observers.
      return new InvalidationTracker(this, (new HashMap(0)), (new HashMap(0)), "AnimeData",
              "UserCollection", "WatchedEpisode", "UserSubscription");
   }

   @Override
   public AnimeCollectionDao getCacheDao() {
      // The unlocked read serves the common case. The second null check inside synchronized stops
      // two racing threads from each building a DAO, so each database object ends up with one
      // AnimeUserDaoImpl.
      if (this._collectionDao != null) {
         return this._collectionDao;
      } else {
         synchronized(this) {
            if (this._collectionDao == null) {
               this._collectionDao = new AnimeUserDaoImpl(this);
            }

            return this._collectionDao;
         }
      }
   }

   @Override
   public PandoraContentDao getPageDao() {
      // The content DAO uses the same double-checked pattern, backed by AnimeDataDaoImpl and
      // stored in _watchedEpisodeDao.
      if (this._watchedEpisodeDao != null) {
         return this._watchedEpisodeDao;
      } else {
         synchronized(this) {
            if (this._watchedEpisodeDao == null) {
               this._watchedEpisodeDao = new AnimeDataDaoImpl(this);
            }

            return this._watchedEpisodeDao;
         }
      }
   }
}
