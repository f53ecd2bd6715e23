/*
 * Reads and writes Playlist rows through Room, turning each Playlist field into a column value and
 * back. Every write runs its statement inside a database transaction through
 * CoroutinesRoom.execute, so a failure rolls the whole call back. Reads go through one row mapper,
 * __readPlaylistList, which both the suspend queries and the LiveData queries use. The insert,
 * update and delete adapters all bind through __bindPlaylist, so their column lists must keep the
 * same order. The two shared statements change only the offline flag and the resolution, leaving
 * the other columns as they are.
 */
package com.dorrator.sdk.playlist.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrator.sdk.download.DownloadTypeConverter;
import com.dorrator.sdk.download.StreamResolution;
import com.dorrator.sdk.playlist.Playlist;
import com.dorrator.sdk.playlist.PlaylistItems;
import com.dorrator.sdk.playlist.PlaylistTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for playlists. mediaIds and items are stored as JSON text, the resolution by
 * its label; the offline flag is stored as 0 or 1.
 */
@SuppressWarnings("unchecked")
public final class PlaylistDao_Impl implements PlaylistDao {
  /**
   * Database every statement runs on; it also supplies the transactions and the invalidation
   * tracker that drives the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Used by both insert overloads: a row whose id is already stored is replaced with all new
   * values.
   */
  private final EntityInsertionAdapter<Playlist> __insertionAdapterOfPlaylist;

  /**
   * Used only by insertIfDoesntExist: when the id is already stored, the existing row keeps its
   * values and the new one is dropped without error.
   */
  private final EntityInsertionAdapter<Playlist> __insertionAdapterOfPlaylist_1;

  /**
   * Matches rows on id alone, so the other fields of the passed Playlist play no part in the
   * delete.
   */
  private final EntityDeletionOrUpdateAdapter<Playlist> __deletionAdapterOfPlaylist;

  /**
   * Rewrites every column of the row with the same id; an id with no stored row changes nothing
   * and inserts nothing.
   */
  private final EntityDeletionOrUpdateAdapter<Playlist> __updateAdapterOfPlaylist;

  /**
   * Shared statements are compiled once and reused; each use must acquire them and then release
   * them when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetAllPlaylistsOfflineOff;

  private final SharedSQLiteStatement __preparedStmtOfSetPlaylistOfflineMode;

  /**
   * Converts mediaIds and items to column text and back, for both binding and reading.
   */
  private final PlaylistTypeConverter __playlistTypeConverter = new PlaylistTypeConverter();

  /**
   * Maps StreamResolution to its stored label and back, both for whole rows and for
   * setPlaylistOfflineMode.
   */
  private final DownloadTypeConverter __downloadTypeConverter = new DownloadTypeConverter();

  /**
   * Builds every adapter and shared statement once, when the DAO is created, so later calls only
   * bind values and run them.
   */
  public PlaylistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylist = new EntityInsertionAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Playlist`(`id`,`title`,`imageUrl`,`description`,`archivedAt`,`mediaIds`,`items`,`isOfflineMode`,`resolution`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        __bindPlaylist(stmt, value);
      }
    };
    this.__insertionAdapterOfPlaylist_1 = new EntityInsertionAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Playlist`(`id`,`title`,`imageUrl`,`description`,`archivedAt`,`mediaIds`,`items`,`isOfflineMode`,`resolution`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        __bindPlaylist(stmt, value);
      }
    };
    this.__deletionAdapterOfPlaylist = new EntityDeletionOrUpdateAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Playlist` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        // Only parameter 1 is bound because the DELETE has a single placeholder.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPlaylist = new EntityDeletionOrUpdateAdapter<Playlist>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint conflict, and the surrounding transaction
        // in update then rolls back.
        return "UPDATE OR ABORT `Playlist` SET `id` = ?,`title` = ?,`imageUrl` = ?,`description` = ?,`archivedAt` = ?,`mediaIds` = ?,`items` = ?,`isOfflineMode` = ?,`resolution` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Playlist value) {
        __bindPlaylist(stmt, value);
        // The 10th argument is the WHERE key and repeats id from position 1.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfSetAllPlaylistsOfflineOff = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the flag on every row but leaves each row's stored resolution in place.
        final String _query = "UPDATE Playlist SET isOfflineMode = 0";
        return _query;
      }
    };
    this.__preparedStmtOfSetPlaylistOfflineMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameters are bound in setPlaylistOfflineMode in this order: flag, resolution label,
        // id.
        final String _query = "UPDATE Playlist SET isOfflineMode = ?, resolution = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Binds positions 1 to 9 in the column order shared by the INSERT lists and the UPDATE SET list,
   * so adding or moving a column means changing those queries and this method together. Null
   * string fields are bound as SQL NULL rather than rejected.
   */
  private void __bindPlaylist(SupportSQLiteStatement stmt, Playlist value) {
    stmt.bindLong(1, value.getId());
    if (value.getTitle() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTitle());
    }
    if (value.getImageUrl() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getImageUrl());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getDescription());
    }
    if (value.getArchivedAt() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getArchivedAt());
    }
    final String _tmp;
    // A null result from the converter is stored as NULL, not as empty text.
    _tmp = __playlistTypeConverter.fromMediaIdsToString(value.getMediaIds());
    if (_tmp == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, _tmp);
    }
    final String _tmp_1;
    _tmp_1 = __playlistTypeConverter.fromPlaylistItemsToString(value.getItems());
    if (_tmp_1 == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, _tmp_1);
    }
    final int _tmp_2;
    // SQLite has no boolean type, so true is stored as 1 and false as 0.
    _tmp_2 = value.isOfflineMode() ? 1 : 0;
    stmt.bindLong(8, _tmp_2);
    final String _tmp_3;
    // A null label, for example from a missing resolution, is stored as NULL.
    _tmp_3 = __downloadTypeConverter.getResolutionValue(value.getResolution());
    if (_tmp_3 == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, _tmp_3);
    }
  }

  /**
   * Finds columns by name, so SELECT * may return them in any order; a missing column throws. The
   * cursor is not closed here: each caller closes it in its own finally block.
   */
  private List<Playlist> __readPlaylistList(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedAt");
    final int _cursorIndexOfMediaIds = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaIds");
    final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
    final int _cursorIndexOfIsOfflineMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineMode");
    final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
    // The row count sizes the list up front; an empty result gives an empty list, not null.
    final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Playlist _item;
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      final String _tmpTitle;
      _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
      final String _tmpImageUrl;
      _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
      final String _tmpDescription;
      _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
      final String _tmpArchivedAt;
      _tmpArchivedAt = _cursor.getString(_cursorIndexOfArchivedAt);
      final List<Long> _tmpMediaIds;
      final String _tmp;
      _tmp = _cursor.getString(_cursorIndexOfMediaIds);
      _tmpMediaIds = __playlistTypeConverter.fromStringToMediaIds(_tmp);
      final PlaylistItems _tmpItems;
      final String _tmp_1;
      _tmp_1 = _cursor.getString(_cursorIndexOfItems);
      _tmpItems = __playlistTypeConverter.fromStringToPlaylistItems(_tmp_1);
      final boolean _tmpIsOfflineMode;
      final int _tmp_2;
      _tmp_2 = _cursor.getInt(_cursorIndexOfIsOfflineMode);
      // Any nonzero value reads as true: 1 becomes true, 0 becomes false.
      _tmpIsOfflineMode = _tmp_2 != 0;
      final StreamResolution _tmpResolution;
      final String _tmp_3;
      _tmp_3 = _cursor.getString(_cursorIndexOfResolution);
      // Reverses the label mapping used in __bindPlaylist, so a stored NULL goes through
      // getResolution just as a label does.
      _tmpResolution = __downloadTypeConverter.getResolution(_tmp_3);
      _item = new Playlist(_tmpId,_tmpTitle,_tmpImageUrl,_tmpDescription,_tmpArchivedAt,_tmpMediaIds,_tmpItems,_tmpIsOfflineMode,_tmpResolution);
      _result.add(_item);
    }
    return _result;
  }

  /**
   * The callable runs again every time the Playlist table is invalidated by a write. The same
   * statement is therefore reused on each run, and it is released only in finalize, not after each
   * run.
   */
  private LiveData<List<Playlist>> __queryPlaylistListAsLiveData(final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"Playlist"}, false, new Callable<List<Playlist>>() {
      @Override
      public List<Playlist> call() throws Exception {
        // false means no cancellation signal is passed to the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          return __readPlaylistList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot query: the statement runs once, so it is released in the finally block right after
   * the cursor is closed.
   */
  private Object __queryPlaylistList(final RoomSQLiteQuery _statement,
      Continuation<? super List<Playlist>> continuation) {
    // false marks this as a read that does not need a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Playlist>>() {
      @Override
      public List<Playlist> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          return __readPlaylistList(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final Playlist t, Continuation<? super Unit> continuation) {
    // true asks Room to run the callable as a transactional write, away from the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlaylist.insert(t);
          // Reached only if the insert did not throw; without this call, endTransaction rolls the
          // insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends Playlist> t, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows go in under one transaction, so one failing row undoes the whole list.
          __insertionAdapterOfPlaylist.insert(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertIfDoesntExist(final List<? extends Playlist> t, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Rows whose id already exists are skipped, while the new ones in the same list are
          // still inserted.
          __insertionAdapterOfPlaylist_1.insert(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Playlist[] t, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes element by element inside one transaction; an empty array does nothing, and
          // unknown ids are no-ops.
          __deletionAdapterOfPlaylist.handleMultiple(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Playlist[] t, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element updates its own row by id; a conflict on any element rolls back the whole
          // array.
          __updateAdapterOfPlaylist.handleMultiple(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object setAllPlaylistsOfflineOff(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction starts, and released in finally after endTransaction so
        // the compiled statement can be reused next time.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllPlaylistsOfflineOff.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetAllPlaylistsOfflineOff.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object setPlaylistOfflineMode(final long id, final boolean offline,
      final StreamResolution streamResolution, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetPlaylistOfflineMode.acquire();
        int _argIndex = 1;
        final int _tmp;
        // Uses the same 0 or 1 encoding as __bindPlaylist, so the isOfflineMode = 1 queries find
        // rows set here.
        _tmp = offline ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final String _tmp_1;
        // Same conversion as for whole rows; a null label clears the stored resolution to NULL.
        _tmp_1 = __downloadTypeConverter.getResolutionValue(streamResolution);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        // The id goes last, to match the WHERE placeholder that follows the two SET values.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // An id with no row changes zero rows and raises no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetPlaylistOfflineMode.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object all(Continuation<? super List<Playlist>> continuation) {
    final String _sql = "SELECT * FROM Playlist";
    // The second argument is the number of bind parameters, zero for this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryPlaylistList(_statement, continuation);
  }

  @Override
  public LiveData<List<Playlist>> allAsLiveData() {
    final String _sql = "SELECT * FROM Playlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryPlaylistListAsLiveData(_statement);
  }

  @Override
  public Object getPlaylist(final long id, Continuation<? super Playlist> continuation) {
    final String _sql = "SELECT * FROM Playlist WHERE id = ?";
    // One bind parameter, the id, is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.execute(__db, false, new Callable<Playlist>() {
      @Override
      public Playlist call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<Playlist> _rows = __readPlaylistList(_cursor);
          // Every matching row is mapped, then the first is returned, or null when no row has this
          // id.
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<Playlist> getPlaylistAsLiveData(final long id) {
    final String _sql = "SELECT * FROM Playlist WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Emits again after any write to the Playlist table, and emits null once the row is deleted or
    // while it does not exist yet.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Playlist"}, false, new Callable<Playlist>() {
      @Override
      public Playlist call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<Playlist> _rows = __readPlaylistList(_cursor);
          // Same choice of first row or null as in getPlaylist, but the statement stays bound for
          // the next run.
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getOfflinePlaylists(Continuation<? super List<Playlist>> continuation) {
    // Matches only rows whose stored flag is 1, which is the value every write in this class uses
    // for true.
    final String _sql = "SELECT * FROM Playlist WHERE isOfflineMode = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryPlaylistList(_statement, continuation);
  }

  @Override
  public LiveData<List<Playlist>> getOfflinePlaylistAsLiveData() {
    final String _sql = "SELECT * FROM Playlist WHERE isOfflineMode = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Uses the same LiveData helper as allAsLiveData, so it refreshes on any Playlist change, not
    // only on changes to the flag.
    return __queryPlaylistListAsLiveData(_statement);
  }
}
