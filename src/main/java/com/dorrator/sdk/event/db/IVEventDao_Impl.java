/*
 * Stores, changes and reads IVEvent rows in a Room database. The constructor builds four adapters,
 * and each pairs one SQL statement with bind code that puts IVEvent fields into 1-based
 * placeholders. The writes are insert with replace, insertIfDoesntExist with ignore, update with
 * abort, and delete by id. Each write runs in its own transaction, which commits only if the
 * adapter call returns normally. Every method is a Kotlin suspend function called from Java: it
 * hands a Callable and the caller's Continuation to CoroutinesRoom.execute. The shared type
 * converter turns the segment into a string on write and back on read, and offline is stored as 1
 * or 0.
 */
package com.dorrator.sdk.event.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrator.sdk.event.entity.EventLogSegment;
import com.dorrator.sdk.event.entity.IVEvent;
import com.dorrator.sdk.event.entity.IVEventTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IVEventDao_Impl implements IVEventDao {
    // Database that every adapter is created against and that each method opens transactions and
    // cursors on.
    private final RoomDatabase __db;

    // Adapter behind both insert methods. Its INSERT OR REPLACE removes any row that breaks a
    // uniqueness or key rule and then writes the new one.
    private final EntityInsertionAdapter<IVEvent> __insertionAdapterOfIVEvent;

    // Adapter behind insertIfDoesntExist. Its INSERT OR IGNORE skips a conflicting row without
    // error and keeps the stored row as it was.
    private final EntityInsertionAdapter<IVEvent> __insertionAdapterOfIVEvent_1;

    // Deletes by the id column alone, so no other field of the passed event affects which row
    // goes.
    private final EntityDeletionOrUpdateAdapter<IVEvent> __deletionAdapterOfIVEvent;

    // Rewrites every column of the row whose id matches, with ABORT on a constraint conflict.
    private final EntityDeletionOrUpdateAdapter<IVEvent> __updateAdapterOfIVEvent;

    // Shared by all three writing adapters and by all(), so segment strings are written and parsed
    // the same way.
    private final IVEventTypeConverter typeConverter = new IVEventTypeConverter();

    public IVEventDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIVEvent = new EntityInsertionAdapter<IVEvent>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder indices used in bind below, from id
                // at 1 to segment at 15. Changing one without the other puts values into the wrong
                // columns.
                return "INSERT OR REPLACE INTO `IVEvent`(`id`,`type`,`occurredAt`,`userId`,`driftOffset`,`accountId`,`productId`,`resourceId`,`offline`,`deliveryType`,`mediaResolution`,`mediaFormat`,`mediaType`,`mediaLength`,`segment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IVEvent value) {
                // Each nullable field binds SQL NULL when absent and its value otherwise. The
                // index is always its position in the column list above.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getOccurredAt() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getOccurredAt());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getUserId());
                }
                if (value.getDriftOffset() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getDriftOffset());
                }
                if (value.getAccountId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getAccountId());
                }
                if (value.getProductId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getProductId());
                }
                if (value.getResourceId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getResourceId());
                }
                final Integer _tmp;
                // SQLite has no boolean type, so offline becomes an integer: true binds 1, false
                // binds 0, and null stays NULL.
                final Boolean _tmpOffline = value.getOffline();
                if (_tmpOffline == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmpOffline ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp);
                }
                if (value.getDeliveryType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDeliveryType());
                }
                if (value.getMediaResolution() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMediaResolution());
                }
                if (value.getMediaFormat() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getMediaFormat());
                }
                if (value.getMediaType() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMediaType());
                }
                if (value.getMediaLength() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getMediaLength());
                }
                // The converter serialises the segment into one string column. A null result from
                // the converter is stored as NULL.
                final String _tmp_1 = typeConverter.fromEventLogSegmentToString(value.getSegment());
                if (_tmp_1 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_1);
                }
            }
        };
        this.__insertionAdapterOfIVEvent_1 = new EntityInsertionAdapter<IVEvent>(__db) {
            @Override
            public String createQuery() {
                // Same columns and order as the replace adapter. Only the conflict rule differs,
                // so existing rows survive a second insert of the same key.
                return "INSERT OR IGNORE INTO `IVEvent`(`id`,`type`,`occurredAt`,`userId`,`driftOffset`,`accountId`,`productId`,`resourceId`,`offline`,`deliveryType`,`mediaResolution`,`mediaFormat`,`mediaType`,`mediaLength`,`segment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IVEvent value) {
                // This binding is identical to the replace adapter's, index for index. A new
                // column has to be added in both places and in the update adapter.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getOccurredAt() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getOccurredAt());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getUserId());
                }
                if (value.getDriftOffset() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getDriftOffset());
                }
                if (value.getAccountId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getAccountId());
                }
                if (value.getProductId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getProductId());
                }
                if (value.getResourceId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getResourceId());
                }
                final Integer _tmp;
                final Boolean _tmpOffline = value.getOffline();
                if (_tmpOffline == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmpOffline ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp);
                }
                if (value.getDeliveryType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDeliveryType());
                }
                if (value.getMediaResolution() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMediaResolution());
                }
                if (value.getMediaFormat() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getMediaFormat());
                }
                if (value.getMediaType() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMediaType());
                }
                if (value.getMediaLength() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getMediaLength());
                }
                final String _tmp_1 = typeConverter.fromEventLogSegmentToString(value.getSegment());
                if (_tmp_1 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_1);
                }
            }
        };
        this.__deletionAdapterOfIVEvent = new EntityDeletionOrUpdateAdapter<IVEvent>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `IVEvent` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IVEvent value) {
                // A null id binds NULL, and `id = NULL` is never true in SQL, so such an event
                // deletes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfIVEvent = new EntityDeletionOrUpdateAdapter<IVEvent>(__db) {
            @Override
            public String createQuery() {
                // Sixteen placeholders in total: fifteen in SET, plus one in WHERE that selects
                // the row by its current id. ABORT makes a constraint violation throw and undo
                // this statement.
                return "UPDATE OR ABORT `IVEvent` SET `id` = ?,`type` = ?,`occurredAt` = ?,`userId` = ?,`driftOffset` = ?,`accountId` = ?,`productId` = ?,`resourceId` = ?,`offline` = ?,`deliveryType` = ?,`mediaResolution` = ?,`mediaFormat` = ?,`mediaType` = ?,`mediaLength` = ?,`segment` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, IVEvent value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getType() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getType());
                }
                if (value.getOccurredAt() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getOccurredAt());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getUserId());
                }
                if (value.getDriftOffset() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getDriftOffset());
                }
                if (value.getAccountId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getAccountId());
                }
                if (value.getProductId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getProductId());
                }
                if (value.getResourceId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getResourceId());
                }
                final Integer _tmp;
                final Boolean _tmpOffline = value.getOffline();
                if (_tmpOffline == null) {
                    _tmp = null;
                } else {
                    _tmp = _tmpOffline ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp);
                }
                if (value.getDeliveryType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDeliveryType());
                }
                if (value.getMediaResolution() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getMediaResolution());
                }
                if (value.getMediaFormat() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getMediaFormat());
                }
                if (value.getMediaType() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMediaType());
                }
                if (value.getMediaLength() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getMediaLength());
                }
                final String _tmp_1 = typeConverter.fromEventLogSegmentToString(value.getSegment());
                if (_tmp_1 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_1);
                }
                // Index 16 fills the WHERE clause with the same id bound at index 1, so the row is
                // matched and keeps its id. A null id here matches no row.
                if (value.getId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, value.getId());
                }
            }
        };
    }

    // The Continuation parameter and Object return are the Java form of a Kotlin suspend function.
    // The Object is either Unit or the coroutine suspension marker. The true flag tells
    // CoroutinesRoom.execute the work is a transaction.
    @Override
    public Object insert(final IVEvent event, final Continuation<? super Unit> param1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
                // finally block rolls back. Only a normal return commits.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfIVEvent.insert(event);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, param1);
    }

    // All events go in one transaction, so one failing row rolls back the whole list. An empty
    // list runs no statement and commits nothing.
    @Override
    public Object insert(final List<? extends IVEvent> events,
            final Continuation<? super Unit> param1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfIVEvent.insert(events);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, param1);
    }

    // Uses the ignore adapter. For a list holding one new event and one whose key already exists,
    // only the new one is written, and no error is raised.
    @Override
    public Object insertIfDoesntExist(final List<? extends IVEvent> events,
            final Continuation<? super Unit> param1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The whole batch shares one transaction here too. A non-conflict error still
                    // rolls back every row of the call.
                    __insertionAdapterOfIVEvent_1.insert(events);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, param1);
    }

    // handleMultiple runs the id-based DELETE once per array element inside this transaction. The
    // total count of affected rows it returns is not passed to the caller.
    @Override
    public Object delete(final IVEvent[] events, final Continuation<? super Unit> param1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Events with no matching id change nothing and raise no error.
                    __deletionAdapterOfIVEvent.handleMultiple(events);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, param1);
    }

    // Each element is updated by its own id. An element whose id is in no row changes nothing,
    // while a constraint conflict on any element throws and rolls back all of them.
    @Override
    public Object update(final IVEvent[] events, final Continuation<? super Unit> param1) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __updateAdapterOfIVEvent.handleMultiple(events);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, param1);
    }

    // Reads every row with no WHERE or ORDER BY, so SQLite chooses the row order. The false flag
    // marks this as a plain read, not a transaction.
    @Override
    public Object all(final Continuation<? super List<IVEvent>> param1) {
        final String _sql = "SELECT * FROM IVEvent";
        // Zero bind arguments because the query has no placeholders. The pooled statement is
        // acquired here and handed back in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(__db, false, new Callable<List<IVEvent>>() {
            @Override
            public List<IVEvent> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // Column positions are looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if the table lacks any expected column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfOccurredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "occurredAt");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfDriftOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "driftOffset");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
                    final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
                    final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
                    final int _cursorIndexOfDeliveryType = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryType");
                    final int _cursorIndexOfMediaResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaResolution");
                    final int _cursorIndexOfMediaFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFormat");
                    final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
                    final int _cursorIndexOfMediaLength = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaLength");
                    final int _cursorIndexOfSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "segment");
                    // Sizing the list from the cursor count avoids regrowth. For 3 rows the list
                    // starts with capacity 3.
                    final List<IVEvent> _result = new ArrayList<IVEvent>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final IVEvent _item;
                        final Long _tmpId;
                        // The isNull check keeps a NULL id as a null field instead of reading a
                        // number out of an empty column. The same pattern repeats for each numeric
                        // column.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpType;
                        // String columns are read directly, with no isNull check before them.
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final Long _tmpOccurredAt;
                        if (_cursor.isNull(_cursorIndexOfOccurredAt)) {
                            _tmpOccurredAt = null;
                        } else {
                            _tmpOccurredAt = _cursor.getLong(_cursorIndexOfOccurredAt);
                        }
                        // userId, driftOffset, accountId and mediaLength are read with getInt into
                        // Integer, though they were written with bindLong. id, occurredAt,
                        // productId and resourceId use getLong.
                        final Integer _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        }
                        final Integer _tmpDriftOffset;
                        if (_cursor.isNull(_cursorIndexOfDriftOffset)) {
                            _tmpDriftOffset = null;
                        } else {
                            _tmpDriftOffset = _cursor.getInt(_cursorIndexOfDriftOffset);
                        }
                        final Integer _tmpAccountId;
                        if (_cursor.isNull(_cursorIndexOfAccountId)) {
                            _tmpAccountId = null;
                        } else {
                            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
                        }
                        final Long _tmpProductId;
                        if (_cursor.isNull(_cursorIndexOfProductId)) {
                            _tmpProductId = null;
                        } else {
                            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
                        }
                        final Long _tmpResourceId;
                        if (_cursor.isNull(_cursorIndexOfResourceId)) {
                            _tmpResourceId = null;
                        } else {
                            _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
                        }
                        final Boolean _tmpOffline;
                        final Integer _tmp;
                        // Reverses the 1/0 mapping from write. NULL gives null, 0 gives false, and
                        // any non-zero value, such as 1 or 7, gives true.
                        if (_cursor.isNull(_cursorIndexOfOffline)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfOffline);
                        }
                        if (_tmp == null) {
                            _tmpOffline = null;
                        } else {
                            _tmpOffline = _tmp != 0;
                        }
                        final String _tmpDeliveryType;
                        _tmpDeliveryType = _cursor.getString(_cursorIndexOfDeliveryType);
                        final String _tmpMediaResolution;
                        _tmpMediaResolution = _cursor.getString(_cursorIndexOfMediaResolution);
                        final String _tmpMediaFormat;
                        _tmpMediaFormat = _cursor.getString(_cursorIndexOfMediaFormat);
                        final String _tmpMediaType;
                        _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
                        final Integer _tmpMediaLength;
                        if (_cursor.isNull(_cursorIndexOfMediaLength)) {
                            _tmpMediaLength = null;
                        } else {
                            _tmpMediaLength = _cursor.getInt(_cursorIndexOfMediaLength);
                        }
                        final EventLogSegment _tmpSegment;
                        final String _tmp_1;
                        // The stored string goes back through the converter's reverse method to
                        // rebuild the EventLogSegment written by fromEventLogSegmentToString.
                        _tmp_1 = _cursor.getString(_cursorIndexOfSegment);
                        _tmpSegment = typeConverter.fromStringToEventLogSegment(_tmp_1);
                        // The constructor arguments follow the same field order as the column
                        // list, id first and segment last.
                        _item = new IVEvent(_tmpId, _tmpType, _tmpOccurredAt, _tmpUserId, _tmpDriftOffset, _tmpAccountId, _tmpProductId, _tmpResourceId, _tmpOffline, _tmpDeliveryType, _tmpMediaResolution, _tmpMediaFormat, _tmpMediaType, _tmpMediaLength, _tmpSegment);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the statement is returned to Room's pool. Both
                    // run even if reading a row throws, and neither may be used afterwards.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, param1);
    }
}
