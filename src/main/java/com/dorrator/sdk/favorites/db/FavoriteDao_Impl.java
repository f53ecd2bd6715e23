/*
 * Persists Favorite rows through Room adapters and one shared statement, all built once in the
 * constructor and reused by every write. Each write runs through CoroutinesRoom.execute in its own
 * transaction on Room's background executor, then resumes the caller's coroutine with Unit. Reads
 * are offered only as LiveData, which re-runs its query whenever the Favorite table is written
 * through this database. The column order in every SQL string must match the positions that
 * bindFavorite fills.
 */
package com.dorrator.sdk.favorites.db;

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

import com.dorrator.sdk.favorites.entity.Favorite;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for Favorite rows. The table's key is the pair (resourceId, productId), so deletes
 * and updates match on both columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
    private final RoomDatabase __db;

    // Both insert overloads use this adapter. When the (resourceId, productId) pair is already
    // stored, the row is replaced and every column takes the new value, e.g. isRecommended true
    // over a stored false.
    private final EntityInsertionAdapter<Favorite> __insertionAdapterOfFavorite;

    // insertIfDoesntExist uses this adapter. When the key pair is already stored, the stored row
    // stays as it is and the new one is skipped without error.
    private final EntityInsertionAdapter<Favorite> __insertionAdapterOfFavorite_1;

    // Deletes by the key pair only; the object's itemType and isRecommended play no part.
    private final EntityDeletionOrUpdateAdapter<Favorite> __deletionAdapterOfFavorite;

    // Rewrites all four columns of the row found by the object's key pair.
    private final EntityDeletionOrUpdateAdapter<Favorite> __updateAdapterOfFavorite;

    // Clears the whole table; deleteAll acquires it and releases it on each call.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public FavoriteDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Favorite`(`resourceId`,`productId`,`itemType`,`isRecommended`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Favorite value) {
                bindFavorite(stmt, value);
            }
        };
        this.__insertionAdapterOfFavorite_1 = new EntityInsertionAdapter<Favorite>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Favorite`(`resourceId`,`productId`,`itemType`,`isRecommended`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Favorite value) {
                bindFavorite(stmt, value);
            }
        };
        this.__deletionAdapterOfFavorite = new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Favorite` WHERE `resourceId` = ? AND `productId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Favorite value) {
                stmt.bindLong(1, value.getResourceId());
                stmt.bindLong(2, value.getProductId());
            }
        };
        this.__updateAdapterOfFavorite = new EntityDeletionOrUpdateAdapter<Favorite>(__db) {
            @Override
            public String createQuery() {
                // Positions 1-4 take the new values and 5-6 take the key, both from the same
                // object, so an update never moves a row to another key. OR ABORT makes a
                // constraint failure throw instead of being skipped.
                return "UPDATE OR ABORT `Favorite` SET `resourceId` = ?,`productId` = ?,`itemType` = ?,`isRecommended` = ? WHERE `resourceId` = ? AND `productId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Favorite value) {
                bindFavorite(stmt, value);
                stmt.bindLong(5, value.getResourceId());
                stmt.bindLong(6, value.getProductId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Favorite";
                return _query;
            }
        };
    }

    // Binds the four columns in table order; shared by both inserts and the update.
    private static void bindFavorite(SupportSQLiteStatement stmt, Favorite value) {
        stmt.bindLong(1, value.getResourceId());
        stmt.bindLong(2, value.getProductId());
        // A null itemType is stored as SQL NULL.
        if (value.getItemType() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getItemType());
        }
        // The nullable Boolean keeps three states: true binds 1, false binds 0 and null binds
        // NULL. The filter in allRecommended depends on these values.
        final Boolean _tmp = value.isRecommended();
        if (_tmp == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, _tmp ? 1 : 0);
        }
    }

    // The true flag makes Room run the callable inside a transaction on its executor. The returned
    // Object is either the coroutine suspension marker or the result, as the Continuation calling
    // convention requires.
    @Override
    public Object insert(final Favorite t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If the insert throws, setTransactionSuccessful is never reached, so
                // endTransaction in the finally rolls the write back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfFavorite.insert(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final List<? extends Favorite> t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfFavorite.insert(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertIfDoesntExist(final List<? extends Favorite> t,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Stored rows keep their itemType and isRecommended and only new key pairs are
                    // added; e.g. inserting (1,2) and (3,4) while (1,2) exists adds only (3,4).
                    __insertionAdapterOfFavorite_1.insert(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final Favorite[] t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs the update once per array element. An element whose key pair has no row
                    // changes nothing and raises no error.
                    __updateAdapterOfFavorite.handleMultiple(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final Favorite[] t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each element deletes at most one row, found by its key pair; a missing pair
                    // is skipped silently.
                    __deletionAdapterOfFavorite.handleMultiple(t);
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
                // The shared statement is taken before the transaction starts and handed back in
                // the finally after the transaction ends, so it returns for reuse even when the
                // delete throws.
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
    public LiveData<List<Favorite>> allFavorites() {
        // Emits the whole table, then emits again after each change to Favorite.
        return observe("SELECT * FROM Favorite");
    }

    @Override
    public LiveData<List<Favorite>> allRecommended() {
        // Only rows storing 1 match, so rows whose isRecommended is false (0) or null (NULL) are
        // left out.
        return observe("SELECT * FROM Favorite WHERE isRecommended = 1");
    }

    // Both LiveData queries take no arguments and differ only in their filter.
    private LiveData<List<Favorite>> observe(final String _sql) {
        // The statement takes no arguments and lives as long as the LiveData, so every re-run
        // reuses it instead of acquiring a new one.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array names the tables whose changes invalidate the query; false runs the
        // query outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Favorite"}, false, new Callable<List<Favorite>>() {
            @Override
            public List<Favorite> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
                    final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
                    final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecommended");
                    final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
                        final long _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
                        final String _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
                        // NULL reads back as null and any non-zero value as true, the reverse of
                        // bindFavorite; e.g. a stored 1 gives true.
                        final Boolean _tmpIsRecommended = _cursor.isNull(_cursorIndexOfIsRecommended) ? null : _cursor.getInt(_cursorIndexOfIsRecommended) != 0;
                        _result.add(new Favorite(_tmpResourceId, _tmpProductId, _tmpItemType, _tmpIsRecommended));
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so a failed row read still frees it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to Room's pool only when the garbage collector finalizes
                // this callable, because the LiveData may re-run the query at any time until then.
                _statement.release();
            }
        });
    }
}
