/*
 * Stores and reads Download rows through a RoomDatabase. The constructor prepares replace and
 * ignore inserts, a delete-by-entity adapter, an update adapter and a reusable delete-by-id
 * statement. Every suspending write runs one of these in its own transaction through
 * CoroutinesRoom.execute. Writes share bindDownload and reads share readDownloads, so both must
 * follow the column names in the SQL strings. Reads come either as LiveData, re-queried whenever
 * the Download table changes, or as the one-shot suspending getDownload; the single-row forms
 * return the first matching row or null.
 */
package com.dorrator.sdk.download;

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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for Download rows. The state is stored as its Int value and the resolution as its
 * label, both through DownloadTypeConverter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDao_Impl implements DownloadDao {
    // Every adapter, prepared statement and query is tied to this database.
    private final RoomDatabase __db;

    // Backs both insert overloads. A Download whose id is already stored replaces the whole row,
    // so inserting it to record new progress also overwrites its state, path and resolution.
    private final EntityInsertionAdapter<Download> __insertionAdapterOfDownload;

    // Backs only insertIfDoesntExist. Stored ids are left unchanged: inserting ids 1 and 2 when 1
    // exists adds only 2.
    private final EntityInsertionAdapter<Download> __insertionAdapterOfDownload_1;

    private final EntityDeletionOrUpdateAdapter<Download> __deletionAdapterOfDownload;

    // Under OR ABORT a constraint failure throws before setTransactionSuccessful, so the whole
    // batch passed to update rolls back.
    private final EntityDeletionOrUpdateAdapter<Download> __updateAdapterOfDownload;

    // One compiled DELETE is reused across delete(id) calls. Each call acquires it and releases it
    // again in its finally block.
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    // One converter serves both directions, so state and resolution are written and read back with
    // the same mapping.
    private final DownloadTypeConverter __downloadTypeConverter = new DownloadTypeConverter();

    public DownloadDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDownload = new EntityInsertionAdapter<Download>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Download`(`state`,`progress`,`id`,`sourceUrl`,`path`,`resolution`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Download value) {
                bindDownload(stmt, value);
            }
        };
        this.__insertionAdapterOfDownload_1 = new EntityInsertionAdapter<Download>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Download`(`state`,`progress`,`id`,`sourceUrl`,`path`,`resolution`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Download value) {
                bindDownload(stmt, value);
            }
        };
        this.__deletionAdapterOfDownload = new EntityDeletionOrUpdateAdapter<Download>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Download` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Download value) {
                // Only the id is bound, so the other fields of the passed Download do not affect
                // which row is removed.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfDownload = new EntityDeletionOrUpdateAdapter<Download>(__db) {
            @Override
            public String createQuery() {
                // Positions 1 to 6 take the new values from bindDownload, and position 7 is the
                // WHERE id bound below.
                return "UPDATE OR ABORT `Download` SET `state` = ?,`progress` = ?,`id` = ?,`sourceUrl` = ?,`path` = ?,`resolution` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Download value) {
                bindDownload(stmt, value);
                // The same id goes into SET and WHERE, so a row's key never changes here, and a
                // Download with no stored row updates nothing.
                stmt.bindLong(7, value.getId());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Download WHERE id = ?";
                return _query;
            }
        };
    }

    // Binds the six columns in table order; shared by both inserts and the update.
    private void bindDownload(SupportSQLiteStatement stmt, Download value) {
        // When the converter returns null, the state column holds NULL instead of a number.
        final Integer _tmp = __downloadTypeConverter.getStatusInt(value.getState());
        if (_tmp == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, _tmp);
        }
        // The float progress is widened to double for binding, and readDownloads narrows it back
        // with getFloat.
        stmt.bindDouble(2, value.getProgress());
        stmt.bindLong(3, value.getId());
        // sourceUrl and path are bound with no null branch, so they are expected to be non-null
        // here.
        stmt.bindString(4, value.getSourceUrl());
        stmt.bindString(5, value.getPath());
        final String _tmp_1 = __downloadTypeConverter.getResolutionValue(value.getResolution());
        if (_tmp_1 == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, _tmp_1);
        }
    }

    // Reads every row of the cursor; column positions are looked up by name once.
    private List<Download> readDownloads(Cursor _cursor) {
        // Columns are found by name, so the column order of SELECT * does not matter, and a
        // missing column throws before any row is read.
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
        final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
        final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
        final List<Download> _result = new ArrayList<Download>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final DownloadStatus _tmp = __downloadTypeConverter.getStatus(_cursor.getInt(_cursorIndexOfState));
            // A stored value that matches no status reads back as the entity's default state.
            final DownloadStatus _tmpState = _tmp == null ? DownloadStatus.UNAVAILABLE : _tmp;
            final float _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            final String _tmpPath = _cursor.getString(_cursorIndexOfPath);
            // The resolution text goes to the converter exactly as read, even when the column is
            // NULL, so the converter decides what a missing resolution becomes.
            final StreamResolution _tmpResolution = __downloadTypeConverter.getResolution(_cursor.getString(_cursorIndexOfResolution));
            _result.add(new Download(_tmpState, _tmpProgress, _tmpId, _tmpSourceUrl, _tmpPath, _tmpResolution));
        }
        return _result;
    }

    @Override
    public Object insert(final Download t, final Continuation<? super Unit> continuation) {
        // The true flag runs the block in a transaction context, and the explicit begin and end
        // nest inside it. If the insert throws, setTransactionSuccessful is skipped and
        // endTransaction rolls the write back.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfDownload.insert(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final List<? extends Download> t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The list commits as one unit, so a failure on any element discards the
                    // elements before it as well.
                    __insertionAdapterOfDownload.insert(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertIfDoesntExist(final List<? extends Download> t,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Uses the OR IGNORE adapter, so existing rows keep their progress and state.
                    __insertionAdapterOfDownload_1.insert(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final Download[] t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple updates each element in turn inside the one transaction, and
                    // an empty array commits nothing.
                    __updateAdapterOfDownload.handleMultiple(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final Download[] t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Elements are matched by id only, and ids with no row are passed over without
                    // error.
                    __deletionAdapterOfDownload.handleMultiple(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final long id, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is acquired and bound before the transaction opens. The
                // finally block returns it even when the delete throws, so the next call can reuse
                // it. Deleting an id with no row succeeds and changes nothing.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
                _stmt.bindLong(1, id);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDelete.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<Download>> allAsLiveData() {
        final String _sql = "SELECT * FROM Download";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only the Download table is observed, so any write through this DAO, including a progress
        // update, re-runs the full query and emits a new list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Download"}, false, new Callable<List<Download>>() {
            @Override
            public List<Download> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    return readDownloads(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is released only when this callable is finalized, because the LiveData
                // may run it again after each change.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Download> getDownloadAsLiveData(final long id) {
        final String _sql = "SELECT * FROM Download WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        // Emits null while no row has this id and emits the row once it exists, because any change
        // to the Download table re-runs the query.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Download"}, false, new Callable<Download>() {
            @Override
            public Download call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final List<Download> _rows = readDownloads(_cursor);
                    // readDownloads always returns a list, so an empty cursor is turned into null
                    // here, and otherwise the first row is used.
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
    public Object getDownload(final long id, final Continuation<? super Download> continuation) {
        final String _sql = "SELECT * FROM Download WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        // The false flag runs this read without a transaction, and the row, or null, resumes the
        // continuation.
        return CoroutinesRoom.execute(__db, false, new Callable<Download>() {
            @Override
            public Download call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final List<Download> _rows = readDownloads(_cursor);
                    return _rows.isEmpty() ? null : _rows.get(0);
                } finally {
                    _cursor.close();
                    // This query runs only once, so it is released as soon as the cursor closes
                    // rather than on finalize as in the LiveData reads.
                    _statement.release();
                }
            }
        }, continuation);
    }
}
