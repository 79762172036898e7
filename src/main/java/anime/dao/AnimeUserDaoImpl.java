/*
 * Stores and reads a user's collection, watched episodes and subscriptions in a Room database,
 * covering the UserCollection, WatchedEpisode and UserSubscription tables and reading preview data
 * from AnimeData. The constructor builds insert adapters, delete adapters and reusable delete
 * statements once, and every later call shares them through the single database field. Each write
 * goes through CoroutinesRoom.execute as a suspend call and runs its SQL inside an explicit begin,
 * mark-successful, end transaction, so a failure rolls the change back. Reads are one-shot suspend
 * queries, LiveData built by the invalidation tracker, or a Flow; the observers re-run their query
 * whenever a listed table changes. observeCollection pairs each AnimeData row with its
 * UserCollection rows through the batched relationship helper at the end.
 */
package anime.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.quaviro.pandora.data.models.content.anime.partial_models.AnimePreview;
import com.quaviro.pandora.data.models.user.anime_collection.CollectionAnime;
import com.quaviro.pandora.data.models.user.anime_collection.UserCollection;
import com.quaviro.pandora.data.models.user.watched_collection.WatchedEpisode;

import app.subscription.UserSubscription;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements AnimeCollectionDao by hand-binding every column, so column order in each SQL string
 * must match the bind indexes in the adapters.
 */
public final class AnimeUserDaoImpl implements AnimeCollectionDao {
    /**
     * Shared by every adapter, statement and query below; all transactions and invalidation
     * tracking go through it.
     */
    public final RoomDatabase database;

    /**
     * Writes UserCollection rows with INSERT OR REPLACE, so a row that clashes on a unique key
     * replaces the stored one instead of failing.
     */
    public final EntityInsertionAdapter<UserCollection> userCollectionInserter;

    /**
     * Writes WatchedEpisode rows as (animeId, episodeNum) pairs, also with INSERT OR REPLACE.
     */
    public final EntityInsertionAdapter<WatchedEpisode> watchedEpisodeInserter;

    /**
     * Writes UserSubscription rows, which hold only an animeId.
     */
    public final EntityInsertionAdapter<UserSubscription> subscriptionInserter;

    /**
     * Deletes by animeId alone, so every WatchedEpisode row with that animeId goes, whatever its
     * episodeNum.
     */
    public final EntityDeletionOrUpdateAdapter<WatchedEpisode> watchedEpisodeDeleter;

    /**
     * Deletes UserSubscription rows whose animeId equals the entity's animeId.
     */
    public final EntityDeletionOrUpdateAdapter<UserSubscription> subscriptionDeleter;

    /**
     * Deletes UserCollection rows for one animeId; callers bind parameter 1 before each run.
     */
    public final SharedSQLiteStatement deleteCollectionByAnimeStatement;

    /**
     * The three delete-all statements take no parameters and are acquired and released around each
     * run so the compiled statement can be reused.
     */
    public final SharedSQLiteStatement deleteAllCollectionsStatement;

    public final SharedSQLiteStatement deleteAllWatchedEpisodesStatement;

    public final SharedSQLiteStatement deleteAllSubscriptionsStatement;

    /**
     * Only builds SQL and bind logic here; no statement touches the database until a method
     * acquires or runs it.
     */
    public AnimeUserDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.userCollectionInserter = new EntityInsertionAdapter<UserCollection>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound 0 into NULL, so an entity whose id is still 0 is inserted
                // with NULL for id rather than the literal 0.
                return "INSERT OR REPLACE INTO `UserCollection` (`id`,`animeId`,`addedTimestamp`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement __statement, UserCollection entity) {
                // Parameter 1 is the id column, taken from getAnimeItem; parameters 2 and 3 bind
                // NULL when the string is null.
                __statement.bindLong(1, entity.getAnimeItem());
                if (entity.getAnimeId() == null) {
                    __statement.bindNull(2);
                } else {
                    __statement.bindString(2, entity.getAnimeId());
                }
                if (entity.getAddedTimestamp() == null) {
                    __statement.bindNull(3);
                } else {
                    __statement.bindString(3, entity.getAddedTimestamp());
                }
            }
        };
        this.watchedEpisodeInserter = new EntityInsertionAdapter<WatchedEpisode>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `WatchedEpisode` (`animeId`,`episodeNum`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement __statement, WatchedEpisode entity) {
                if (entity.getAnimeId() == null) {
                    __statement.bindNull(1);
                } else {
                    __statement.bindString(1, entity.getAnimeId());
                }
                // episodeNum is stored as a double, so fractional episode numbers such as 12.5 are
                // kept as they are.
                __statement.bindDouble(2, entity.getEpisodeNum());
            }
        };
        this.subscriptionInserter = new EntityInsertionAdapter<UserSubscription>(__db) {
            @Override
            public String createQuery() {
                // A single-column insert; with OR REPLACE a duplicate animeId replaces the row
                // when the table declares a uniqueness constraint on it.
                return "INSERT OR REPLACE INTO `UserSubscription` (`animeId`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement __statement, UserSubscription entity) {
                if (entity.animeId == null) {
                    __statement.bindNull(1);
                } else {
                    __statement.bindString(1, entity.animeId);
                }
            }
        };
        this.watchedEpisodeDeleter = new EntityDeletionOrUpdateAdapter<WatchedEpisode>(__db) {
            @Override
            public String createQuery() {
                // The WHERE clause uses only animeId, so the bind below sets just parameter 1.
                return "DELETE FROM `WatchedEpisode` WHERE `animeId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement __statement, WatchedEpisode entity) {
                if (entity.getAnimeId() == null) {
                    __statement.bindNull(1);
                } else {
                    __statement.bindString(1, entity.getAnimeId());
                }
            }
        };
        this.subscriptionDeleter = new EntityDeletionOrUpdateAdapter<UserSubscription>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `UserSubscription` WHERE `animeId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement __statement, UserSubscription entity) {
                if (entity.animeId == null) {
                    __statement.bindNull(1);
                } else {
                    __statement.bindString(1, entity.animeId);
                }
            }
        };
        // The three delete-all statements below follow the same pattern as this one but bind
        // nothing.
        this.deleteCollectionByAnimeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM UserCollection WHERE animeId = ?";
                return _query;
            }
        };
        this.deleteAllCollectionsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM UserCollection";
                return _query;
            }
        };
        this.deleteAllWatchedEpisodesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM WatchedEpisode";
                return _query;
            }
        };
        this.deleteAllSubscriptionsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM UserSubscription";
                return _query;
            }
        };
    }

    /**
     * Suspends until the insert completes and resumes with the long id returned by
     * insertAndReturnId.
     */
    @Override
    public Object insertCollection(final UserCollection collection,
                                   Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Starts the transaction that the finally block ends; if the insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
                database.beginTransaction();
                try {
                    // Inserts the row and returns its generated id
                    final SupportSQLiteStatement _stmt = userCollectionInserter.acquire();
                    final long _result;
                    try {
                        _result = userCollectionInserter.insertAndReturnId(collection);
                    } finally {
                        userCollectionInserter.release(_stmt);
                    }
                    // Marks the work for commit; it must come before endTransaction in the finally
                    // block, or the insert is discarded.
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes the whole list in one transaction, so either every row is stored or, on an exception,
     * none is; an empty list commits nothing.
     */
    @Override
    public Object insertCollections(final List<UserCollection> collections,
                                    Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Each element is bound through userCollectionInserter in list order; later
                    // duplicates replace earlier ones under OR REPLACE.
                    userCollectionInserter.insert(collections);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes one UserSubscription row through subscriptionInserter inside its own transaction.
     */
    @Override
    public Object insertCollectionItem(final UserSubscription subscription,
                                       Continuation<? super Unit> p2) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    subscriptionInserter.insert(subscription);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, p2);
    }

    /**
     * Same all-or-nothing pattern as insertCollections, applied to WatchedEpisode rows.
     */
    @Override
    public Object insertWatchedEpisodes(final List<WatchedEpisode> episodes,
                                        Continuation<? super Unit> p2) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    watchedEpisodeInserter.insert(episodes);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, p2);
    }

    /**
     * Single-row variant of insertWatchedEpisodes; a matching existing row is replaced under OR
     * REPLACE.
     */
    @Override
    public Object insertWatchedEpisode(final WatchedEpisode episode,
                                       Continuation<? super Unit> p2) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    watchedEpisodeInserter.insert(episode);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, p2);
    }

    @Override
    public Object clearWatchedEpisodes(Continuation<? super Unit> p2) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllSubscriptionsStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Release comes after endTransaction so the shared statement returns to its
                    // pool only once the delete has committed or rolled back.
                    deleteAllSubscriptionsStatement.release(_stmt);
                }
            }
        }, p2);
    }

    @Override
    public Object updateWatchedEpisode(final WatchedEpisode episode,
                                       Continuation<? super Unit> p2) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    watchedEpisodeDeleter.handle(episode);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, p2);
    }

    /**
     * Removes the UserSubscription rows whose animeId matches the given entity, inside one
     * transaction.
     */
    @Override
    public Object deleteCollectionItem(final UserSubscription subscription,
                                       Continuation<? super Unit> p2) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    subscriptionDeleter.handle(subscription);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, p2);
    }

    @Override
    public Object deleteFromCollection(final String animeId, Continuation<? super Unit> p2) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The parameter is bound before the transaction starts; a null animeId binds NULL,
                // and since NULL never equals anything, that call deletes no rows.
                final SupportSQLiteStatement _stmt = deleteCollectionByAnimeStatement.acquire();
                if (animeId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, animeId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // The bound statement is released only after the transaction ends, so another
                    // caller cannot rebind it while this delete is still running.
                    deleteCollectionByAnimeStatement.release(_stmt);
                }
            }
        }, p2);
    }

    /**
     * Empties UserCollection with the parameterless shared statement; running it on an empty table
     * simply deletes nothing.
     */
    @Override
    public Object deleteAllCollections(Continuation<? super Unit> p2) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllCollectionsStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllCollectionsStatement.release(_stmt);
                }
            }
        }, p2);
    }

    /**
     * Empties WatchedEpisode the same way deleteAllCollections empties UserCollection.
     */
    @Override
    public Object deleteAllWatchedEpisodes(Continuation<? super Unit> p2) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllWatchedEpisodesStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllWatchedEpisodesStatement.release(_stmt);
                }
            }
        }, p2);
    }

    /**
     * Returns LiveData that re-runs the EXISTS query whenever UserCollection changes and emits
     * whether any row has this animeId.
     */
    @Override
    public LiveData<Boolean> observeIsInCollection(final String animeId) {
        // EXISTS with LIMIT 1 stops at the first match and always yields one row holding 0 or 1,
        // for example 1 when the anime has been added once or several times.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM UserCollection WHERE animeId = ? LIMIT 1)", 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, animeId);
        // The false flag means the query is not wrapped in a transaction; the table list tells the
        // tracker which writes should trigger a new emission.
        return database.getInvalidationTracker().createLiveData(new String[]{"UserCollection"}, false, new Callable<Boolean>() {
            @Override
            public void finalize() {
                // The query object is kept for every re-run and handed back only when this
                // callable is finalized.
                _statement.release();
            }

            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = l.y.t.b.b(database, _statement, false, null);
                try {
                    final Boolean _result;
                    // The null branches cover an empty cursor or a NULL column; with EXISTS the
                    // value is always 0 or 1, so the result is false or true.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            _result = _tmp != 0;
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Same EXISTS pattern as observeIsInCollection, but it checks the UserSubscription table and
     * is re-run when that table changes.
     */
    @Override
    public LiveData<Boolean> observeIsWatched(final String animeId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM UserSubscription WHERE animeId = ? LIMIT 1)", 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, animeId);
        return database.getInvalidationTracker().createLiveData(new String[]{"UserSubscription"}, false, new Callable<Boolean>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = l.y.t.b.b(database, _statement, false, null);
                try {
                    final Boolean _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            _result = _tmp != 0;
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Emits the AnimeData previews for every anime that has a UserCollection row, each paired with
     * all of that anime's UserCollection rows.
     */
    @Override
    public LiveData<List<CollectionAnime>> observeCollection() {
        // The IN subquery limits the AnimeData rows to anime present in UserCollection; an anime
        // with no AnimeData row is left out of the result.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT animeId, animePoster, animeTitle, animeType, animeGenres, animeTimestamp FROM AnimeData WHERE animeId IN(SELECT DISTINCT (animeId) FROM UserCollection ORDER BY addedTimestamp DESC)", 0);
        // The true flag plus both table names mean a change to either UserCollection or AnimeData
        // re-runs the whole callable inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"UserCollection","AnimeData"}, true, new Callable<List<CollectionAnime>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<CollectionAnime> call() throws Exception {
                // The main query and the relationship fetch run in one transaction, so
                // UserCollection cannot change between reading the previews and reading their
                // rows.
                database.beginTransaction();
                try {
                    final Cursor _cursor = l.y.t.b.b(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfAnimeId = l.v.y.b.k(_cursor, "animeId");
                        final int _cursorIndexOfAnimePoster = l.v.y.b.k(_cursor, "animePoster");
                        final int _cursorIndexOfAnimeTitle = l.v.y.b.k(_cursor, "animeTitle");
                        final int _cursorIndexOfAnimeType = l.v.y.b.k(_cursor, "animeType");
                        final int _cursorIndexOfAnimeGenres = l.v.y.b.k(_cursor, "animeGenres");
                        // The first pass only gathers distinct animeId keys, each mapped to an
                        // empty list; duplicate ids in the cursor share one list.
                        final ArrayMap<String, ArrayList<UserCollection>> _collectionUserCollection = new ArrayMap<String, ArrayList<UserCollection>>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfAnimeId);
                            if (_collectionUserCollection.get(_tmpKey) == null) {
                                _collectionUserCollection.put(_tmpKey, new ArrayList<UserCollection>());
                            }
                        }
                        // Rewinds to before the first row so the second loop, which starts with
                        // moveToNext, sees every row again.
                        _cursor.moveToPosition(-1);
                        // Fills the lists in the map in place; the second pass reads them back by
                        // key.
                        __fetchRelationshipUserCollectionAsanimeAppUserCollection(_collectionUserCollection);
                        final List<CollectionAnime> _result = new ArrayList<CollectionAnime>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final CollectionAnime _item;
                            final AnimePreview _tmpAnime;
                            // A preview is null only when all five selected columns are NULL;
                            // otherwise every column is read, and any single NULL becomes a null
                            // field.
                            if (_cursor.isNull(_cursorIndexOfAnimeId) && _cursor.isNull(_cursorIndexOfAnimePoster) && _cursor.isNull(_cursorIndexOfAnimeTitle) && _cursor.isNull(_cursorIndexOfAnimeType) && _cursor.isNull(_cursorIndexOfAnimeGenres)) {
                                _tmpAnime = null;
                            } else {
                                final String _tmpAnimeId;
                                _tmpAnimeId = _cursor.getString(_cursorIndexOfAnimeId);
                                final String _tmpAnimePoster;
                                _tmpAnimePoster = _cursor.getString(_cursorIndexOfAnimePoster);
                                final String _tmpAnimeTitle;
                                _tmpAnimeTitle = _cursor.getString(_cursorIndexOfAnimeTitle);
                                final String _tmpAnimeType;
                                _tmpAnimeType = _cursor.getString(_cursorIndexOfAnimeType);
                                final String _tmpAnimeGenres;
                                _tmpAnimeGenres = _cursor.getString(_cursorIndexOfAnimeGenres);
                                _tmpAnime = new AnimePreview(_tmpAnimeId,_tmpAnimePoster,_tmpAnimeTitle,_tmpAnimeType,_tmpAnimeGenres);
                            }
                            ArrayList<UserCollection> _tmpItemsUserCollection = null;
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfAnimeId);
                            // Looks up the list filled by the relationship fetch; the fallback to
                            // a fresh empty list means each CollectionAnime gets a non-null list.
                            _tmpItemsUserCollection = _collectionUserCollection.get(_tmpKey_1);
                            if (_tmpItemsUserCollection == null) {
                                _tmpItemsUserCollection = new ArrayList<UserCollection>();
                            }
                            _item = new CollectionAnime(_tmpAnime,_tmpItemsUserCollection);
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Returns a Flow that emits the first matching WatchedEpisode, or null when none matches, and
     * emits again whenever the WatchedEpisode table changes.
     */
    @Override
    public Flow<WatchedEpisode> observeWatchedEpisodes(final String animeId) {
        // LIKE makes % and _ in animeId act as wildcards, and SQLite's LIKE ignores ASCII case, so
        // "ABC" also matches a row stored as "abc".
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WatchedEpisode WHERE animeId LIKE ?", 1);
        int _argIndex = 1;
        if (animeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, animeId);
        }
        final String[] _tableNames = new String[]{"WatchedEpisode"};
        // The same callable runs on every emission, so the bound query is reused and released only
        // from finalize.
        final Callable<WatchedEpisode> _callable = new Callable<WatchedEpisode>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public WatchedEpisode call() throws Exception {
                final Cursor _cursor = l.y.t.b.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfAnimeId = l.v.y.b.k(_cursor, "animeId");
                    final int _cursorIndexOfEpisodeNum = l.v.y.b.k(_cursor, "episodeNum");
                    final WatchedEpisode _result;
                    // Only the first row is mapped; if several episodes share the animeId, the
                    // rest are ignored and the one returned depends on row order.
                    if (_cursor.moveToFirst()) {
                        final String _tmpAnimeId;
                        _tmpAnimeId = _cursor.getString(_cursorIndexOfAnimeId);
                        final double _tmpEpisodeNum;
                        _tmpEpisodeNum = _cursor.getDouble(_cursorIndexOfEpisodeNum);
                        _result = new WatchedEpisode(_tmpAnimeId, _tmpEpisodeNum);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        };
        // The false flag runs each query outside a transaction; the table-name array decides which
        // writes trigger a new emission.
        return CoroutinesRoom.createFlow(database, false, _tableNames, _callable);
    }

    /**
     * Suspends and resumes with the first UserCollection row for animeId, or null when none
     * exists; a null animeId binds NULL and so finds nothing.
     */
    @Override
    public Object getCollectionByAnimeId(final String animeId, Continuation<? super UserCollection> p2) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserCollection WHERE animeId = ?", 1);
        int _argIndex = 1;
        if (animeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, animeId);
        }
        // The false flag runs the read outside a transaction; this query runs once, unlike the
        // observers above.
        return CoroutinesRoom.execute(database, false, new Callable<UserCollection>() {
            @Override
            public UserCollection call() throws Exception {
                final Cursor _cursor = l.y.t.b.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = l.v.y.b.k(_cursor, "id");
                    final int _cursorIndexOfAnimeId = l.v.y.b.k(_cursor, "animeId");
                    final int _cursorIndexOfAddedTimestamp = l.v.y.b.k(_cursor, "addedTimestamp");
                    final UserCollection _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpAnimeId;
                        _tmpAnimeId = _cursor.getString(_cursorIndexOfAnimeId);
                        final String _tmpAddedTimestamp;
                        _tmpAddedTimestamp = _cursor.getString(_cursorIndexOfAddedTimestamp);
                        // The constructor takes only animeId and addedTimestamp, so the stored id
                        // is read separately and set through setAnimeItem.
                        _result = new UserCollection(_tmpAnimeId, _tmpAddedTimestamp);
                        final long _tmpAnimeItem;
                        _tmpAnimeItem = _cursor.getLong(_cursorIndexOfId);
                        _result.setAnimeItem(_tmpAnimeItem);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released in finally right after its single use, since no later re-run needs
                    // the bound statement.
                    _statement.release();
                }
            }
        }, p2);
    }

    /**
     * One-shot read of the first WatchedEpisode row for animeId, compared with = rather than the
     * LIKE used in observeWatchedEpisodes.
     */
    @Override
    public Object getWatchedEpisode(final String animeId, Continuation<? super WatchedEpisode> p2) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WatchedEpisode WHERE animeId =?", 1);
        int _argIndex = 1;
        if (animeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, animeId);
        }
        // The cursor handling mirrors observeWatchedEpisodes; the difference is that this query is
        // released after one run instead of through finalize.
        return CoroutinesRoom.execute(database, false, new Callable<WatchedEpisode>() {
            @Override
            public WatchedEpisode call() throws Exception {
                final Cursor _cursor = l.y.t.b.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfAnimeId = l.v.y.b.k(_cursor, "animeId");
                    final int _cursorIndexOfEpisodeNum = l.v.y.b.k(_cursor, "episodeNum");
                    final WatchedEpisode _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpAnimeId;
                        _tmpAnimeId = _cursor.getString(_cursorIndexOfAnimeId);
                        final double _tmpEpisodeNum;
                        _tmpEpisodeNum = _cursor.getDouble(_cursorIndexOfEpisodeNum);
                        _result = new WatchedEpisode(_tmpAnimeId, _tmpEpisodeNum);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Closing the cursor first and then releasing the query frees both even when
                    // reading a column throws.
                    _statement.release();
                }
            }
        }, p2);
    }

    // Fills each list in the map with the UserCollection rows whose animeId matches its key.
    public final void __fetchRelationshipUserCollectionAsanimeAppUserCollection(
            final ArrayMap<String, ArrayList<UserCollection>> _map) {
        // An empty key set returns at once, so no SQL with an empty IN list is ever built.
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large maps are handled in batches of at most 999 keys
        if (_map.size() > 999) {
            // Keeps each query at 999 bound parameters at most, SQLite's long-standing default
            // limit; for example 2500 keys run as batches of 999, 999 and 502.
            ArrayMap<String, ArrayList<UserCollection>> _tmpInnerMap = new ArrayMap<String, ArrayList<UserCollection>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The inner maps hold the same list objects as the outer map, so rows added during
                // each recursive call end up in the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    __fetchRelationshipUserCollectionAsanimeAppUserCollection(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<UserCollection>>(999);
                    _tmpIndex = 0;
                }
            }
            // Flushes the last partial batch; when the size is an exact multiple of 999 the
            // counter is 0 here and nothing is sent twice.
            if (_tmpIndex > 0) {
                __fetchRelationshipUserCollectionAsanimeAppUserCollection(_tmpInnerMap);
            }
            return;
        }
        // Reached only with between 1 and 999 keys, so one IN query covers them all.
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`animeId`,`addedTimestamp` FROM `UserCollection` WHERE `animeId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one placeholder per key, comma-separated; with 3 keys the SQL ends in IN
        // (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound from index 1 in key-set order; a null key binds NULL, which the IN test
        // never matches.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The cursor is closed in finally even when the early return below is taken.
        final Cursor _cursor = l.y.t.b.b(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = l.v.y.b.j(_cursor, "animeId");
            // An index of -1 is treated as the animeId column being absent, and the method then
            // returns with every list left as it was.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = l.v.y.b.j(_cursor, "id");
            final int _cursorIndexOfAnimeId = l.v.y.b.j(_cursor, "animeId");
            final int _cursorIndexOfAddedTimestamp = l.v.y.b.j(_cursor, "addedTimestamp");
            while(_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // A row whose key is not in the map is skipped; several rows with the same animeId
                // each add their own UserCollection to that key's list.
                final ArrayList<UserCollection> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final UserCollection _item_1;
                    final String _tmpAnimeId;
                    if (_cursorIndexOfAnimeId == -1) {
                        _tmpAnimeId = null;
                    } else {
                        _tmpAnimeId = _cursor.getString(_cursorIndexOfAnimeId);
                    }
                    final String _tmpAddedTimestamp;
                    if (_cursorIndexOfAddedTimestamp == -1) {
                        _tmpAddedTimestamp = null;
                    } else {
                        _tmpAddedTimestamp = _cursor.getString(_cursorIndexOfAddedTimestamp);
                    }
                    _item_1 = new UserCollection(_tmpAnimeId, _tmpAddedTimestamp);
                    final long _tmpAnimeItem;
                    // When the id column is not found, the entity keeps whatever id its
                    // constructor gave it, because setAnimeItem is not called.
                    if (_cursorIndexOfId != -1) {
                        _tmpAnimeItem = _cursor.getLong(_cursorIndexOfId);
                        _item_1.setAnimeItem(_tmpAnimeItem);
                    }
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
