package anime.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.quaviro.pandora.data.models.content.anime.partial_models.AnimePreview;
import com.quaviro.pandora.data.models.user.anime_collection.CollectionAnime;
import com.quaviro.pandora.data.models.user.anime_collection.UserCollection;
import com.quaviro.pandora.data.models.user.watched_collection.WatchedEpisode;

import app.subscription.UserSubscription;

import j.a.e2.g;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import l.f.a;
import l.y.c;
import l.y.e;
import l.y.f;
import l.y.k_2;
import l.y.m_2;
import l.y.p_2;

import s.h;
import s.k.d;

/**
 * Room-style DAO: every write runs inside a transaction opened by c(), committed by l() and ended
 * by g() in a finally, so a thrown exception leaves the data unchanged.
 */
public final class AnimeUserDaoImpl implements AnimeCollectionDao {
    public final k_2 database;

    public final f<UserCollection> userCollectionInserter;

    public final f<WatchedEpisode> watchedEpisodeInserter;

    public final f<UserSubscription> subscriptionInserter;

    public final e<WatchedEpisode> watchedEpisodeDeleter;

    public final e<UserSubscription> subscriptionDeleter;

    public final p_2 deleteCollectionByAnimeStatement;

    public final p_2 deleteAllCollectionsStatement;

    public final p_2 deleteAllWatchedEpisodesStatement;

    public final p_2 deleteAllSubscriptionsStatement;

    public AnimeUserDaoImpl(final k_2 __db) {
        this.database = __db;
        // Binds id, animeId and addedTimestamp in that order to the three placeholders of the
        // insert SQL.
        this.userCollectionInserter = new f<UserCollection>(__db) {
            @Override
            public String b() {
                // nullif(?, 0) turns an id of 0 into NULL, so a fresh UserCollection with id 0
                // gets a generated row id instead of overwriting row 0.
                return "INSERT OR REPLACE INTO `UserCollection` (`id`,`animeId`,`addedTimestamp`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void d(l.a0.a.f.f __statement, UserCollection entity) {
                // The value bound as id comes from getAnimeItem; this is the value nullif compares
                // with 0.
                __statement.g.bindLong(1, entity.getAnimeItem());
                if (entity.getAnimeId() == null) {
                    __statement.g.bindNull(2);
                } else {
                    __statement.g.bindString(2, entity.getAnimeId());
                }
                if (entity.getAddedTimestamp() == null) {
                    __statement.g.bindNull(3);
                } else {
                    __statement.g.bindString(3, entity.getAddedTimestamp());
                }
            }
        };
        // OR REPLACE means a second insert with the same key overwrites the earlier row instead of
        // failing.
        this.watchedEpisodeInserter = new f<WatchedEpisode>(__db) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `WatchedEpisode` (`animeId`,`episodeNum`) VALUES (?,?)";
            }

            @Override
            public void d(l.a0.a.f.f __statement, WatchedEpisode entity) {
                if (entity.getAnimeId() == null) {
                    __statement.g.bindNull(1);
                } else {
                    __statement.g.bindString(1, entity.getAnimeId());
                }
                // The episode number is bound as a double, so fractional numbers such as 12.5 are
                // stored as they are.
                __statement.g.bindDouble(2, entity.getEpisodeNum());
            }
        };
        this.subscriptionInserter = new f<UserSubscription>(__db) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `UserSubscription` (`animeId`) VALUES (?)";
            }

            @Override
            public void d(l.a0.a.f.f __statement, UserSubscription entity) {
                if (entity.animeId == null) {
                    __statement.g.bindNull(1);
                } else {
                    __statement.g.bindString(1, entity.animeId);
                }
            }
        };
        // Deletes by animeId only, so every WatchedEpisode row for that anime goes, not just one
        // episode.
        this.watchedEpisodeDeleter = new e<WatchedEpisode>(__db) {
            @Override
            public String b() {
                return "DELETE FROM `WatchedEpisode` WHERE `animeId` = ?";
            }

            @Override
            public void d(l.a0.a.f.f __statement, WatchedEpisode entity) {
                if (entity.getAnimeId() == null) {
                    __statement.g.bindNull(1);
                } else {
                    __statement.g.bindString(1, entity.getAnimeId());
                }
            }
        };
        this.subscriptionDeleter = new e<UserSubscription>(__db) {
            @Override
            public String b() {
                return "DELETE FROM `UserSubscription` WHERE `animeId` = ?";
            }

            @Override
            public void d(l.a0.a.f.f __statement, UserSubscription entity) {
                if (entity.animeId == null) {
                    __statement.g.bindNull(1);
                } else {
                    __statement.g.bindString(1, entity.animeId);
                }
            }
        };
        // Shared statements: each caller acquires one with a() and must hand it back with c() in a
        // finally.
        this.deleteCollectionByAnimeStatement = new p_2(__db) {
            @Override
            public String b() {
                final String _query = "DELETE FROM UserCollection WHERE animeId = ?";
                return _query;
            }
        };
        this.deleteAllCollectionsStatement = new p_2(__db) {
            @Override
            public String b() {
                final String _query = "DELETE FROM UserCollection";
                return _query;
            }
        };
        this.deleteAllWatchedEpisodesStatement = new p_2(__db) {
            @Override
            public String b() {
                final String _query = "DELETE FROM WatchedEpisode";
                return _query;
            }
        };
        this.deleteAllSubscriptionsStatement = new p_2(__db) {
            @Override
            public String b() {
                final String _query = "DELETE FROM UserSubscription";
                return _query;
            }
        };
    }

    @Override
    public Object insertCollection(final UserCollection collection,
                                   d<? super Long> continuation) {
        // The second argument true runs the Callable inside a transaction-scoped coroutine
        // context.
        return c.a(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.c();
                try {
                    // Inserts the row and returns its generated id
                    final l.a0.a.f.f _stmt = userCollectionInserter.a();
                    final long _result;
                    try {
                        userCollectionInserter.d(_stmt, collection);
                        // Returns the rowid of the inserted or replaced row.
                        _result = _stmt.a();
                    } finally {
                        // Released before commit so the statement can be reused even if binding or
                        // execution throws.
                        userCollectionInserter.c(_stmt);
                    }
                    database.l();
                    return _result;
                } finally {
                    database.g();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertCollections(final List<UserCollection> collections,
                                    d<? super h> continuation) {
        return c.a(database, true, new Callable<h>() {
            @Override
            public h call() throws Exception {
                database.c();
                try {
                    // The whole list is written in one transaction; a failure on any element rolls
                    // back all of them.
                    userCollectionInserter.e(collections);
                    database.l();
                    return h.a;
                } finally {
                    database.g();
                }
            }
        }, continuation);
    }

    /**
     * Despite the name, this writes a UserSubscription row.
     */
    @Override
    public Object insertCollectionItem(final UserSubscription subscription,
                                       d<? super h> p2) {
        return c.a(database, true, new Callable<h>() {
            @Override
            public h call() throws Exception {
                database.c();
                try {
                    subscriptionInserter.f(subscription);
                    database.l();
                    return h.a;
                } finally {
                    database.g();
                }
            }
        }, p2);
    }

    @Override
    public Object insertWatchedEpisodes(final List<WatchedEpisode> episodes,
                                        d<? super h> p2) {
        return c.a(database, true, new Callable<h>() {
            @Override
            public h call() throws Exception {
                database.c();
                try {
                    watchedEpisodeInserter.e(episodes);
                    database.l();
                    return h.a;
                } finally {
                    database.g();
                }
            }
        }, p2);
    }

    @Override
    public Object insertWatchedEpisode(final WatchedEpisode episode,
                                       d<? super h> p2) {
        return c.a(database, true, new Callable<h>() {
            @Override
            public h call() throws Exception {
                database.c();
                try {
                    watchedEpisodeInserter.f(episode);
                    database.l();
                    return h.a;
                } finally {
                    database.g();
                }
            }
        }, p2);
    }

    /**
     * Acquires deleteAllSubscriptionsStatement, so this clears the UserSubscription table.
     */
    @Override
    public Object clearWatchedEpisodes(d<? super h> p2) {
        return c.a(database, true, new Callable<h>() {
            @Override
            public h call() throws Exception {
                // Acquired before the transaction opens; the finally releases it after g()
                // whichever way the body exits.
                final l.a0.a.f.f _stmt = deleteAllSubscriptionsStatement.a();
                database.c();
                try {
                    _stmt.d();
                    database.l();
                    return h.a;
                } finally {
                    database.g();
                    deleteAllSubscriptionsStatement.c(_stmt);
                }
            }
        }, p2);
    }

    /**
     * Runs watchedEpisodeDeleter, which removes every WatchedEpisode row with this episode's
     * animeId.
     */
    @Override
    public Object updateWatchedEpisode(final WatchedEpisode episode,
                                       d<? super h> p2) {
        return c.a(database, true, new Callable<h>() {
            @Override
            public h call() throws Exception {
                database.c();
                try {
                    watchedEpisodeDeleter.e(episode);
                    database.l();
                    return h.a;
                } finally {
                    database.g();
                }
            }
        }, p2);
    }

    /**
     * Removes the UserSubscription row whose animeId matches the given subscription.
     */
    @Override
    public Object deleteCollectionItem(final UserSubscription subscription,
                                       d<? super h> p2) {
        return c.a(database, true, new Callable<h>() {
            @Override
            public h call() throws Exception {
                database.c();
                try {
                    subscriptionDeleter.e(subscription);
                    database.l();
                    return h.a;
                } finally {
                    database.g();
                }
            }
        }, p2);
    }

    @Override
    public Object deleteFromCollection(final String animeId, d<? super h> p2) {
        return c.a(database, true, new Callable<h>() {
            @Override
            public h call() throws Exception {
                // The parameter is bound before the transaction opens; a null animeId binds NULL,
                // and "animeId = NULL" matches no row.
                final l.a0.a.f.f _stmt = deleteCollectionByAnimeStatement.a();
                if (animeId == null) {
                    _stmt.g.bindNull(1);
                } else {
                    _stmt.g.bindString(1, animeId);
                }
                database.c();
                try {
                    _stmt.d();
                    database.l();
                    return h.a;
                } finally {
                    database.g();
                    deleteCollectionByAnimeStatement.c(_stmt);
                }
            }
        }, p2);
    }

    @Override
    public Object deleteAllCollections(d<? super h> p2) {
        return c.a(database, true, new Callable<h>() {
            @Override
            public h call() throws Exception {
                final l.a0.a.f.f _stmt = deleteAllCollectionsStatement.a();
                database.c();
                try {
                    _stmt.d();
                    database.l();
                    return h.a;
                } finally {
                    database.g();
                    deleteAllCollectionsStatement.c(_stmt);
                }
            }
        }, p2);
    }

    @Override
    public Object deleteAllWatchedEpisodes(d<? super h> p2) {
        return c.a(database, true, new Callable<h>() {
            @Override
            public h call() throws Exception {
                final l.a0.a.f.f _stmt = deleteAllWatchedEpisodesStatement.a();
                database.c();
                try {
                    _stmt.d();
                    database.l();
                    return h.a;
                } finally {
                    database.g();
                    deleteAllWatchedEpisodesStatement.c(_stmt);
                }
            }
        }, p2);
    }

    @Override
    public LiveData<Boolean> observeIsInCollection(final String animeId) {
        // EXISTS always yields exactly one row of 0 or 1, so the null branches below only guard
        // against an empty cursor.
        final m_2 _statement = m_2.f("SELECT EXISTS(SELECT 1 FROM UserCollection WHERE animeId = ? LIMIT 1)", 1);
        int _argIndex = 1;
        // animeId is bound with B here without a null check, unlike the methods below that call x
        // for null.
        _statement.B(_argIndex, animeId);
        // The LiveData re-runs the query whenever UserCollection changes; false means no wrapping
        // transaction.
        return database.e.b(new String[]{"UserCollection"}, false, new Callable<Boolean>() {
            @Override
            public void finalize() {
                _statement.C();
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
                            // Any nonzero count maps to true; for example 1 gives true and 0 gives
                            // false.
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
     * Reads UserSubscription, not WatchedEpisode, despite the method name.
     */
    @Override
    public LiveData<Boolean> observeIsWatched(final String animeId) {
        final m_2 _statement = m_2.f("SELECT EXISTS(SELECT 1 FROM UserSubscription WHERE animeId = ? LIMIT 1)", 1);
        int _argIndex = 1;
        _statement.B(_argIndex, animeId);
        return database.e.b(new String[]{"UserSubscription"}, false, new Callable<Boolean>() {
            @Override
            public void finalize() {
                _statement.C();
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

    @Override
    public LiveData<List<CollectionAnime>> observeCollection() {
        // The ORDER BY sits inside the IN subquery, so it does not set the order of the returned
        // rows.
        final m_2 _statement = m_2.f("SELECT animeId, animePoster, animeTitle, animeType, animeGenres, animeTimestamp FROM AnimeData WHERE animeId IN(SELECT DISTINCT (animeId) FROM UserCollection ORDER BY addedTimestamp DESC)", 0);
        // true wraps each run in a transaction, so the AnimeData read and the relation fetch see
        // the same data.
        return database.e.b(new String[]{"UserCollection","AnimeData"}, true, new Callable<List<CollectionAnime>>() {
            @Override
            public void finalize() {
                _statement.C();
            }

            @Override
            public List<CollectionAnime> call() throws Exception {
                database.c();
                try {
                    final Cursor _cursor = l.y.t.b.b(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfAnimeId = l.v.y.b.k(_cursor, "animeId");
                        final int _cursorIndexOfAnimePoster = l.v.y.b.k(_cursor, "animePoster");
                        final int _cursorIndexOfAnimeTitle = l.v.y.b.k(_cursor, "animeTitle");
                        final int _cursorIndexOfAnimeType = l.v.y.b.k(_cursor, "animeType");
                        final int _cursorIndexOfAnimeGenres = l.v.y.b.k(_cursor, "animeGenres");
                        final a<String, ArrayList<UserCollection>> _collectionUserCollection = new a<String, ArrayList<UserCollection>>();
                        // First pass: gather one empty list per distinct animeId to use as the
                        // relation keys.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = _cursor.getString(_cursorIndexOfAnimeId);
                            if (_collectionUserCollection.get(_tmpKey) == null) {
                                _collectionUserCollection.put(_tmpKey, new ArrayList<UserCollection>());
                            }
                        }
                        // Rewinds the cursor to before the first row so the second pass can start
                        // with moveToNext.
                        _cursor.moveToPosition(-1);
                        __fetchRelationshipUserCollectionAsanimeAppUserCollection(_collectionUserCollection);
                        final List<CollectionAnime> _result = new ArrayList<CollectionAnime>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final CollectionAnime _item;
                            final AnimePreview _tmpAnime;
                            // A row whose five columns are all null yields a null preview rather
                            // than one built from nulls.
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
                            _tmpItemsUserCollection = _collectionUserCollection.get(_tmpKey_1);
                            // Keeps items non-null even for a key the relation map lacks.
                            if (_tmpItemsUserCollection == null) {
                                _tmpItemsUserCollection = new ArrayList<UserCollection>();
                            }
                            _item = new CollectionAnime(_tmpAnime,_tmpItemsUserCollection);
                            _result.add(_item);
                        }
                        database.l();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.g();
                }
            }
        });
    }

    /**
     * Emits only the first matching row, or null; LIKE lets % and _ in animeId act as wildcards.
     */
    @Override
    public j.a.e2.b<WatchedEpisode> observeWatchedEpisodes(final String animeId) {
        final m_2 _statement = m_2.f("SELECT * FROM WatchedEpisode WHERE animeId LIKE ?", 1);
        int _argIndex = 1;
        if (animeId == null) {
            _statement.x(_argIndex);
        } else {
            _statement.B(_argIndex, animeId);
        }
        final String[] _tableNames = new String[]{"WatchedEpisode"};
        final Callable<WatchedEpisode> _callable = new Callable<WatchedEpisode>() {
            @Override
            public void finalize() {
                _statement.C();
            }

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
                }
            }
        };
        // Builds a flow that re-queries whenever WatchedEpisode changes.
        final l.y.a _flowBlock = new l.y.a(_tableNames, false, database, _callable, null);
        return new g<>(_flowBlock);
    }

    @Override
    public Object getCollectionByAnimeId(final String animeId, d<? super UserCollection> p2) {
        final m_2 _statement = m_2.f("SELECT * FROM UserCollection WHERE animeId = ?", 1);
        int _argIndex = 1;
        if (animeId == null) {
            _statement.x(_argIndex);
        } else {
            _statement.B(_argIndex, animeId);
        }
        return c.a(database, false, new Callable<UserCollection>() {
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
                        // The generated id is not a constructor argument, so it is set afterwards
                        // with setAnimeItem.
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
                    // One-shot query, so the statement is released right after the cursor is
                    // closed.
                    _statement.C();
                }
            }
        }, p2);
    }

    @Override
    public Object getWatchedEpisode(final String animeId, d<? super WatchedEpisode> p2) {
        // Returns only the first row, although an anime may have several watched episodes.
        final m_2 _statement = m_2.f("SELECT * FROM WatchedEpisode WHERE animeId =?", 1);
        int _argIndex = 1;
        if (animeId == null) {
            _statement.x(_argIndex);
        } else {
            _statement.B(_argIndex, animeId);
        }
        return c.a(database, false, new Callable<WatchedEpisode>() {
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
                    _statement.C();
                }
            }
        }, p2);
    }

    // Fills each list in the map with the UserCollection rows whose animeId matches its key.
    public final void __fetchRelationshipUserCollectionAsanimeAppUserCollection(
            final a<String, ArrayList<UserCollection>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large maps are handled in batches of at most 999 keys
        if (_map.i > 999) {
            a<String, ArrayList<UserCollection>> _tmpInnerMap = new a<String, ArrayList<UserCollection>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.i;
            while (_mapIndex < _limit) {
                // The inner map holds the same list objects as the outer map, so filling it fills
                // the caller's lists.
                _tmpInnerMap.put(_map.i(_mapIndex), _map.l(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    __fetchRelationshipUserCollectionAsanimeAppUserCollection(_tmpInnerMap);
                    _tmpInnerMap = new a<String, ArrayList<UserCollection>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipUserCollectionAsanimeAppUserCollection(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`animeId`,`addedTimestamp` FROM `UserCollection` WHERE `animeId` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one "?" placeholder per key, separated by commas.
        l.y.t.c.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final m_2 _stmt = m_2.f(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.x(_argIndex);
            } else {
                _stmt.B(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = l.y.t.b.b(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = l.v.y.b.j(_cursor, "animeId");
            // Without the key column no row can be matched to a list, so nothing is added.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = l.v.y.b.j(_cursor, "id");
            final int _cursorIndexOfAnimeId = l.v.y.b.j(_cursor, "animeId");
            final int _cursorIndexOfAddedTimestamp = l.v.y.b.j(_cursor, "addedTimestamp");
            while(_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<UserCollection> _tmpRelation = _map.get(_tmpKey);
                // Rows whose key is not in the map are skipped.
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
                    // If the id column is missing, the item keeps the id its constructor gave it.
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
