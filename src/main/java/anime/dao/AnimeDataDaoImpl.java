/*
 * Implements PandoraContentDao over a Room database of AnimeData rows. Writes go through one
 * insertion adapter that stores whole rows with INSERT OR REPLACE inside a transaction. Each read
 * builds a RoomSQLiteQuery, binds its arguments on the caller's thread, then hands a Callable to
 * CoroutinesRoom.execute so the query runs as a suspend call. Every callable looks up cursor
 * columns by name, maps each row to a model (AnimeData, AnimeQuery, AnimeRecommended, AnimePreview
 * or plain strings), and in a finally block closes the cursor and releases the pooled statement.
 */
package anime.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaviro.pandora.data.models.content.AnimeData;
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimePreview;
import com.quaviro.pandora.data.models.content.anime.partial_models.AnimeQuery;
import com.quaviro.pandora.data.models.ui.AnimeRecommended;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method takes a Kotlin Continuation and returns Object, the shape a suspend function has
 * when called from Java.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnimeDataDaoImpl implements PandoraContentDao {
  // One database handle is shared by the transaction in saveAnimes, by every query, and by the
  // insertion adapter, so all of them work against the same database.
  public final RoomDatabase __db;

  // Built once in the constructor and reused by every saveAnimes call; it owns the INSERT
  // statement and fills it through bind below.
  public final EntityInsertionAdapter<AnimeData> __insertionAdapterOfAnimeData;

  public AnimeDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnimeData = new EntityInsertionAdapter<AnimeData>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides with an existing one on a uniqueness constraint
        // replaces it instead of failing, so re-saving an anime keeps the newer values. The 11
        // placeholders are positional, and bind must fill them in this exact column order, 1 for
        // animeId through 11 for index.
        return "INSERT OR REPLACE INTO `AnimeData` (`animeId`,`animeTimestamp`,`animeTitle`,`animeType`,`animeRating`,`animePoster`,`animeDebut`,`animeSynopsis`,`animeGenres`,`animeAltTitles`,`index`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnimeData value) {
        // Each nullable text field is bound as SQL NULL when absent, because bindString does not
        // accept a null value.
        if (value.getAnimeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAnimeId());
        }
        if (value.getAnimeTimestamp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnimeTimestamp());
        }
        if (value.getAnimeTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnimeTitle());
        }
        if (value.getAnimeType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAnimeType());
        }
        // The rating is bound without a null check; getAnime reads it back with getFloat, so it
        // round-trips through float precision.
        stmt.bindDouble(5, value.getAnimeRating());
        if (value.getAnimePoster() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAnimePoster());
        }
        if (value.getAnimeDebut() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAnimeDebut());
        }
        if (value.getAnimeSynopsis() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAnimeSynopsis());
        }
        if (value.getAnimeGenres() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAnimeGenres());
        }
        if (value.getAnimeAltTitles() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAnimeAltTitles());
        }
        // This index column is what getAnimesPage pages by and what getPreviews sorts on.
        stmt.bindLong(11, value.getIndex());
      }
    };
  }

  // Inserts the whole list in one write transaction, so it is all or nothing:
  // setTransactionSuccessful is reached only if every insert succeeded, and endTransaction in
  // finally then commits, or rolls back after an exception. An empty list commits with no change.
  @Override
  public Object saveAnimes(final List<AnimeData> animeData,
      Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable in its transaction context for writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAnimeData.insert(animeData);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Matches one pattern against both the title and the alternate titles and returns at most 24
  // rows in no defined order. LIKE adds no wildcards here, so a caller wanting a prefix match must
  // pass something like "abc%". A null query binds NULL, and LIKE NULL is never true, so nothing
  // is returned.
  @Override
  public Object searchAnimes(final String query,
      Continuation<? super List<AnimeQuery>> $completion) {
    final String _sql = "SELECT animeId, animePoster, animeSynopsis, animeTitle, animeType, animeGenres, animeTimestamp FROM AnimeData WHERE animeTitle LIKE ? OR animeAltTitles LIKE ? LIMIT 24";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The same value is bound a second time because the SQL has two placeholders, one per searched
    // column.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<AnimeQuery>>() {
      @Override
      public List<AnimeQuery> call() throws Exception {
        // False means the cursor is not copied into memory first, and null means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name, so the SELECT's column order need not match the
          // AnimeQuery constructor's argument order used below.
          final int _cursorIndexOfAnimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeId");
          final int _cursorIndexOfAnimePoster = CursorUtil.getColumnIndexOrThrow(_cursor, "animePoster");
          final int _cursorIndexOfAnimeSynopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "animeSynopsis");
          final int _cursorIndexOfAnimeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "animeTitle");
          final int _cursorIndexOfAnimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "animeType");
          final int _cursorIndexOfAnimeGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "animeGenres");
          final int _cursorIndexOfAnimeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "animeTimestamp");
          // getCount sizes the list up front; the loop then adds one item per row.
          final List<AnimeQuery> _result = new ArrayList<AnimeQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AnimeQuery _item;
            final String _tmpAnimeId;
            _tmpAnimeId = _cursor.getString(_cursorIndexOfAnimeId);
            final String _tmpAnimePoster;
            _tmpAnimePoster = _cursor.getString(_cursorIndexOfAnimePoster);
            final String _tmpAnimeSynopsis;
            _tmpAnimeSynopsis = _cursor.getString(_cursorIndexOfAnimeSynopsis);
            final String _tmpAnimeTitle;
            _tmpAnimeTitle = _cursor.getString(_cursorIndexOfAnimeTitle);
            final String _tmpAnimeType;
            _tmpAnimeType = _cursor.getString(_cursorIndexOfAnimeType);
            final String _tmpAnimeGenres;
            _tmpAnimeGenres = _cursor.getString(_cursorIndexOfAnimeGenres);
            final String _tmpAnimeTimestamp;
            _tmpAnimeTimestamp = _cursor.getString(_cursorIndexOfAnimeTimestamp);
            _item = new AnimeQuery(_tmpAnimeId,_tmpAnimePoster,_tmpAnimeSynopsis,_tmpAnimeTitle,_tmpAnimeType,_tmpAnimeGenres,_tmpAnimeTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads one full row by id with SELECT *, so every column including index is read; returns null
  // when no row has that id.
  @Override
  public Object getAnime(final String animeId, Continuation<? super AnimeData> $completion) {
    final String _sql = "SELECT * FROM AnimeData WHERE animeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (animeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, animeId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<AnimeData>() {
      @Override
      public AnimeData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAnimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeId");
          final int _cursorIndexOfAnimeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "animeTimestamp");
          final int _cursorIndexOfAnimeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "animeTitle");
          final int _cursorIndexOfAnimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "animeType");
          final int _cursorIndexOfAnimeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "animeRating");
          final int _cursorIndexOfAnimePoster = CursorUtil.getColumnIndexOrThrow(_cursor, "animePoster");
          final int _cursorIndexOfAnimeDebut = CursorUtil.getColumnIndexOrThrow(_cursor, "animeDebut");
          final int _cursorIndexOfAnimeSynopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "animeSynopsis");
          final int _cursorIndexOfAnimeGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "animeGenres");
          final int _cursorIndexOfAnimeAltTitles = CursorUtil.getColumnIndexOrThrow(_cursor, "animeAltTitles");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final AnimeData _result;
          // Only the first row is used; when the cursor is empty the result is null rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            final String _tmpAnimeId;
            _tmpAnimeId = _cursor.getString(_cursorIndexOfAnimeId);
            final String _tmpAnimeTimestamp;
            _tmpAnimeTimestamp = _cursor.getString(_cursorIndexOfAnimeTimestamp);
            final String _tmpAnimeTitle;
            _tmpAnimeTitle = _cursor.getString(_cursorIndexOfAnimeTitle);
            final String _tmpAnimeType;
            _tmpAnimeType = _cursor.getString(_cursorIndexOfAnimeType);
            final float _tmpAnimeRating;
            _tmpAnimeRating = _cursor.getFloat(_cursorIndexOfAnimeRating);
            final String _tmpAnimePoster;
            _tmpAnimePoster = _cursor.getString(_cursorIndexOfAnimePoster);
            final String _tmpAnimeDebut;
            _tmpAnimeDebut = _cursor.getString(_cursorIndexOfAnimeDebut);
            final String _tmpAnimeSynopsis;
            _tmpAnimeSynopsis = _cursor.getString(_cursorIndexOfAnimeSynopsis);
            final String _tmpAnimeGenres;
            _tmpAnimeGenres = _cursor.getString(_cursorIndexOfAnimeGenres);
            final String _tmpAnimeAltTitles;
            _tmpAnimeAltTitles = _cursor.getString(_cursorIndexOfAnimeAltTitles);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            _result = new AnimeData(_tmpAnimeId,_tmpAnimeTimestamp,_tmpAnimeTitle,_tmpAnimeType,_tmpAnimeRating,_tmpAnimePoster,_tmpAnimeDebut,_tmpAnimeSynopsis,_tmpAnimeGenres,_tmpAnimeAltTitles,_tmpIndex);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // BETWEEN is inclusive on both ends: startIndex 10 and endIndex 19 return up to ten rows,
  // highest index first. If startIndex is greater than endIndex, BETWEEN matches nothing and the
  // list is empty.
  @Override
  public Object getAnimesPage(final int startIndex, final int endIndex,
      Continuation<? super List<AnimeQuery>> $completion) {
    final String _sql = "SELECT animeId, animePoster, animeTitle, animeType, animeSynopsis, animeGenres, animeTimestamp FROM AnimeData WHERE `index` BETWEEN (?) AND (?) ORDER BY `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The int bounds are widened to long, the only integer type the statement binds.
    _statement.bindLong(_argIndex, startIndex);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endIndex);
    return CoroutinesRoom.execute(__db, false, new Callable<List<AnimeQuery>>() {
      @Override
      public List<AnimeQuery> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAnimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeId");
          final int _cursorIndexOfAnimePoster = CursorUtil.getColumnIndexOrThrow(_cursor, "animePoster");
          final int _cursorIndexOfAnimeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "animeTitle");
          final int _cursorIndexOfAnimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "animeType");
          final int _cursorIndexOfAnimeSynopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "animeSynopsis");
          final int _cursorIndexOfAnimeGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "animeGenres");
          final int _cursorIndexOfAnimeTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "animeTimestamp");
          final List<AnimeQuery> _result = new ArrayList<AnimeQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AnimeQuery _item;
            final String _tmpAnimeId;
            _tmpAnimeId = _cursor.getString(_cursorIndexOfAnimeId);
            final String _tmpAnimePoster;
            _tmpAnimePoster = _cursor.getString(_cursorIndexOfAnimePoster);
            final String _tmpAnimeTitle;
            _tmpAnimeTitle = _cursor.getString(_cursorIndexOfAnimeTitle);
            final String _tmpAnimeType;
            _tmpAnimeType = _cursor.getString(_cursorIndexOfAnimeType);
            final String _tmpAnimeSynopsis;
            _tmpAnimeSynopsis = _cursor.getString(_cursorIndexOfAnimeSynopsis);
            final String _tmpAnimeGenres;
            _tmpAnimeGenres = _cursor.getString(_cursorIndexOfAnimeGenres);
            final String _tmpAnimeTimestamp;
            _tmpAnimeTimestamp = _cursor.getString(_cursorIndexOfAnimeTimestamp);
            _item = new AnimeQuery(_tmpAnimeId,_tmpAnimePoster,_tmpAnimeSynopsis,_tmpAnimeTitle,_tmpAnimeType,_tmpAnimeGenres,_tmpAnimeTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // It returns null both when no
  // row exists and when the stored value is NULL.
  @Override
  public Object getAnimeDebut(final String animeId, Continuation<? super String> $completion) {
    final String _sql = "SELECT animeDebut FROM AnimeData WHERE animeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (animeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, animeId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // Only one column is selected, so it is read by position 0 instead of by name.
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns those of the given ids that exist in the table, one per stored row and in no defined
  // order; unknown ids are dropped, and a repeated input id still yields one result per matching
  // row.
  @Override
  public Object resolveAnimeIds(final List<String> animeIds,
      Continuation<? super List<String>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT animeId FROM AnimeData WHERE animeId IN(");
    final int _inputSize = animeIds.size();
    // Appends one comma-separated placeholder per id, e.g. three ids give "?,?,?", so the SQL text
    // varies with the list size. SQLite caps the number of bound variables, so a very long list
    // can make the statement fail.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the list size, matching the placeholders, and the loop below binds
    // positions 1 through n in list order.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : animeIds) {
      // A null id is bound as NULL, which never compares equal under IN, so it matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item_1;
            _item_1 = _cursor.getString(0);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the card fields for each stored id in the list, in no defined order; ids with no row
  // are simply missing from the result, so callers cannot rely on a one-to-one match with the
  // input.
  @Override
  public Object getRecommended(final List<String> animeIds,
      Continuation<? super List<AnimeRecommended>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT animeId, animePoster, animeTitle, animeSynopsis FROM AnimeData WHERE animeId IN(");
    final int _inputSize = animeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : animeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<AnimeRecommended>>() {
      @Override
      public List<AnimeRecommended> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name lookup keeps this mapping correct even though AnimeRecommended takes the title
          // before the poster, unlike the SELECT order.
          final int _cursorIndexOfAnimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeId");
          final int _cursorIndexOfAnimePoster = CursorUtil.getColumnIndexOrThrow(_cursor, "animePoster");
          final int _cursorIndexOfAnimeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "animeTitle");
          final int _cursorIndexOfAnimeSynopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "animeSynopsis");
          final List<AnimeRecommended> _result = new ArrayList<AnimeRecommended>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AnimeRecommended _item_1;
            final String _tmpAnimeId;
            _tmpAnimeId = _cursor.getString(_cursorIndexOfAnimeId);
            final String _tmpAnimePoster;
            _tmpAnimePoster = _cursor.getString(_cursorIndexOfAnimePoster);
            final String _tmpAnimeTitle;
            _tmpAnimeTitle = _cursor.getString(_cursorIndexOfAnimeTitle);
            final String _tmpAnimeSynopsis;
            _tmpAnimeSynopsis = _cursor.getString(_cursorIndexOfAnimeSynopsis);
            _item_1 = new AnimeRecommended(_tmpAnimeId,_tmpAnimeTitle,_tmpAnimePoster,_tmpAnimeSynopsis);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns preview fields for the stored ids, sorted by index descending rather than in the order
  // the ids were given; unknown and null ids produce no entries.
  @Override
  public Object getPreviews(final List<String> animeIds,
      Continuation<? super List<AnimePreview>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT animeId, animePoster, animeTitle, animeType, animeGenres FROM AnimeData WHERE animeId IN(");
    final int _inputSize = animeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // ORDER BY is appended after the closing parenthesis so it sorts the whole result rather than
    // sitting inside the IN list.
    _stringBuilder.append(") ORDER BY `index` DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : animeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<AnimePreview>>() {
      @Override
      public List<AnimePreview> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAnimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "animeId");
          final int _cursorIndexOfAnimePoster = CursorUtil.getColumnIndexOrThrow(_cursor, "animePoster");
          final int _cursorIndexOfAnimeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "animeTitle");
          final int _cursorIndexOfAnimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "animeType");
          final int _cursorIndexOfAnimeGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "animeGenres");
          // Each row becomes one AnimePreview; with an empty id list or no matches the result is
          // an empty list, never null.
          final List<AnimePreview> _result = new ArrayList<AnimePreview>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AnimePreview _item_1;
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
            _item_1 = new AnimePreview(_tmpAnimeId,_tmpAnimePoster,_tmpAnimeTitle,_tmpAnimeType,_tmpAnimeGenres);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
