/*
 * Persists Filter rows through Room adapters and a shared delete statement, all built once in the
 * constructor. A Filter's image and its nested list of filters are kept as text columns.
 * bindFilter and readFilters are the only mapping between a Filter and its seven columns, and both
 * go through the converter instances held as fields. Writes run in a transaction through
 * CoroutinesRoom.execute. One-shot reads go through queryFilters, which releases its query after
 * one run, while allAsLiveData keeps its query and re-runs it whenever the Filter table changes.
 */
package com.dorrator.sdk.filters.db;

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

import com.dorrator.sdk.base.database.BaseTypeConverter;
import com.dorrator.sdk.base.entity.Image;
import com.dorrator.sdk.filters.entity.Filter;
import com.dorrator.sdk.filters.entity.FilterTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for Filter rows. The image and the nested filters are stored as JSON text; a null
 * value is stored as NULL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FilterDao_Impl implements FilterDao {
    private final RoomDatabase __db;

    // Both insert overloads use this adapter. A row with an existing id is replaced in full,
    // including its image and nested filters.
    private final EntityInsertionAdapter<Filter> __insertionAdapterOfFilter;

    // insertIfDoesntExist uses this adapter. An id that is already stored keeps its row, so a
    // stored isSelected value survives a second insert.
    private final EntityInsertionAdapter<Filter> __insertionAdapterOfFilter_1;

    // Matches on id alone; every other field of the passed object is ignored.
    private final EntityDeletionOrUpdateAdapter<Filter> __deletionAdapterOfFilter;

    // Sets all seven columns on the row that has the object's id.
    private final EntityDeletionOrUpdateAdapter<Filter> __updateAdapterOfFilter;

    // Clears the whole table for deleteAll.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // The converter instances live as long as this DAO and serve every bind and read below.
    private final BaseTypeConverter __baseTypeConverter = new BaseTypeConverter();

    private final FilterTypeConverter __filterTypeConverter = new FilterTypeConverter();

    public FilterDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFilter = new EntityInsertionAdapter<Filter>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Filter`(`id`,`name`,`path`,`image`,`filters`,`sortOrder`,`isSelected`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Filter value) {
                bindFilter(stmt, value);
            }
        };
        this.__insertionAdapterOfFilter_1 = new EntityInsertionAdapter<Filter>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Filter`(`id`,`name`,`path`,`image`,`filters`,`sortOrder`,`isSelected`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Filter value) {
                bindFilter(stmt, value);
            }
        };
        this.__deletionAdapterOfFilter = new EntityDeletionOrUpdateAdapter<Filter>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Filter` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Filter value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfFilter = new EntityDeletionOrUpdateAdapter<Filter>(__db) {
            @Override
            public String createQuery() {
                // Position 8 is the WHERE id and repeats position 1, so update never changes a
                // row's id. OR ABORT makes a constraint failure throw.
                return "UPDATE OR ABORT `Filter` SET `id` = ?,`name` = ?,`path` = ?,`image` = ?,`filters` = ?,`sortOrder` = ?,`isSelected` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Filter value) {
                bindFilter(stmt, value);
                stmt.bindLong(8, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM `Filter`";
                return _query;
            }
        };
    }

    // Binds the seven columns in table order; shared by both inserts and the update.
    private void bindFilter(SupportSQLiteStatement stmt, Filter value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getPath());
        // The converter runs only for a non-null image. A null image, or a null result from the
        // converter, is stored as NULL.
        final String _tmp = value.getImage() == null ? null : __baseTypeConverter.fromImageToString(value.getImage());
        if (_tmp == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, _tmp);
        }
        // The whole nested list is stored as text in one column; a null list is stored as NULL.
        final String _tmp_1 = value.getFilters() == null ? null : __filterTypeConverter.fromFiltersToString(value.getFilters());
        if (_tmp_1 == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, _tmp_1);
        }
        // sortOrder is a primitive int, so it is always bound and never NULL.
        stmt.bindLong(6, value.getSortOrder());
        // true binds 1, false binds 0 and null binds NULL; the filter in getSelectedFilters
        // depends on these values.
        final Boolean _tmp_2 = value.isSelected();
        if (_tmp_2 == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindLong(7, _tmp_2 ? 1 : 0);
        }
    }

    // Reads every row of the cursor; column positions are looked up by name once.
    private List<Filter> readFilters(Cursor _cursor) {
        // Each lookup throws if the cursor lacks the column, so every query passed in here must
        // select all seven columns, as SELECT * does.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
        final int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "filters");
        final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
        // The list is sized to the row count; an empty cursor gives an empty list, never null.
        final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final String _tmp = _cursor.getString(_cursorIndexOfImage);
            // The text is decoded only when it is present, so a NULL column gives a null image and
            // a null survives a write and read back.
            final Image _tmpImage = _tmp == null ? null : __baseTypeConverter.fromStringToImage(_tmp);
            final String _tmp_1 = _cursor.getString(_cursorIndexOfFilters);
            // The nested filters are rebuilt as Filter objects from the text that bindFilter
            // stored.
            final List<Filter> _tmpFilters = _tmp_1 == null ? null : __filterTypeConverter.fromStringToFilters(_tmp_1);
            final int _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            // NULL reads as null, 0 as false, and any other value as true.
            final Boolean _tmpIsSelected = _cursor.isNull(_cursorIndexOfIsSelected) ? null : _cursor.getInt(_cursorIndexOfIsSelected) != 0;
            _result.add(new Filter(_tmpId, _tmpName, _tmpPath, _tmpImage, _tmpFilters, _tmpSortOrder, _tmpIsSelected));
        }
        return _result;
    }

    // Runs a one-shot read; the statement is released once the rows are read.
    private Object queryFilters(final RoomSQLiteQuery _statement,
            final Continuation<? super List<Filter>> continuation) {
        // The false flag runs the read outside a transaction; the caller's coroutine resumes with
        // the list.
        return CoroutinesRoom.execute(__db, false, new Callable<List<Filter>>() {
            @Override
            public List<Filter> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    return readFilters(_cursor);
                } finally {
                    _cursor.close();
                    // The statement is released after its single run because a one-shot query
                    // never runs again; the finally frees it even when reading throws.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final Filter t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // If the insert throws, the transaction ends without being marked successful,
                    // so nothing is written.
                    __insertionAdapterOfFilter.insert(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final List<? extends Filter> t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The whole list goes in one transaction, so one failing row rolls back every
                    // row of the call.
                    __insertionAdapterOfFilter.insert(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertIfDoesntExist(final List<? extends Filter> t,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Only ids not yet stored are added; e.g. with ids 1 and 2 given and 1 already
                    // stored, only 2 is written.
                    __insertionAdapterOfFilter_1.insert(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final Filter[] t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs one UPDATE per element; an element whose id has no row changes nothing.
                    __updateAdapterOfFilter.handleMultiple(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final Filter[] t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs one DELETE per element, matched by id; an id with no row is skipped
                    // silently.
                    __deletionAdapterOfFilter.handleMultiple(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is taken before the transaction and returned in the finally
                // after it ends, so it is freed even when the delete fails.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object all(final Continuation<? super List<Filter>> continuation) {
        // Unlike allAsLiveData, this query has no ORDER BY, so the list is not sorted by name or
        // sortOrder.
        final String _sql = "SELECT * FROM `Filter`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return queryFilters(_statement, continuation);
    }

    @Override
    public Object getSelectedFilters(final Continuation<? super List<Filter>> continuation) {
        // Only rows storing 1 match; filters whose isSelected is null or false are left out.
        final String _sql = "SELECT * FROM `Filter` WHERE isSelected = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return queryFilters(_statement, continuation);
    }

    // Returns null when no row has this id.
    @Override
    public Object findFilterById(final int id, final Continuation<? super Filter> continuation) {
        // LIMIT 1 stops the scan at the first matching row.
        final String _sql = "SELECT * FROM `Filter` WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The id is bound here, before the query is handed to the background executor.
        _statement.bindLong(1, id);
        return CoroutinesRoom.execute(__db, false, new Callable<Filter>() {
            @Override
            public Filter call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final List<Filter> _rows = readFilters(_cursor);
                    // Uses the same readFilters as the list queries and keeps only the first row.
                    return _rows.isEmpty() ? null : _rows.get(0);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<Filter>> allAsLiveData() {
        // Rows are sorted by name, then by sortOrder among equal names; e.g. (B,0), (A,2), (A,1)
        // come out as (A,1), (A,2), (B,0). ASC applies only to sortOrder, but name also sorts
        // ascending by default.
        final String _sql = "SELECT * FROM `Filter` ORDER BY name, sortOrder ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches only the Filter table; the query is kept and re-run after each change to it.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Filter"}, false, new Callable<List<Filter>>() {
            @Override
            public List<Filter> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    return readFilters(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The kept statement goes back to Room's pool only when this callable is
                // finalized, because the LiveData may re-run it until then.
                _statement.release();
            }
        });
    }
}
