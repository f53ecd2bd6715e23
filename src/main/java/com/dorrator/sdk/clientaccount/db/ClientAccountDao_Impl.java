/*
 * Reads and writes ClientAccount rows through a RoomDatabase. The constructor builds four
 * statement adapters once, and each suspending write runs one of them inside its own transaction
 * through CoroutinesRoom.execute. Both inserts and the update bind through bindClientAccount, so
 * the column order in their SQL must match the positions it fills; the update then binds the id
 * again for its WHERE clause. The read side, all, returns LiveData that re-runs the query whenever
 * the ClientAccount table changes. It turns the logo text back into an Image with the same
 * converter that wrote it.
 */
package com.dorrator.sdk.clientaccount.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrator.sdk.base.database.BaseTypeConverter;
import com.dorrator.sdk.base.entity.Image;
import com.dorrator.sdk.clientaccount.entity.ClientAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for ClientAccount rows. The logo is stored as JSON text in the logo column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientAccountDao_Impl implements ClientAccountDao {
    // Every adapter and query runs against this database, and the write methods open and close
    // their transactions on it.
    private final RoomDatabase __db;

    // Backs both insert overloads. When the id is already stored, the old row is replaced:
    // inserting an account with id 5 twice leaves one row holding the second call's name and logo.
    private final EntityInsertionAdapter<ClientAccount> __insertionAdapterOfClientAccount;

    // Backs only insertIfDoesntExist. Accounts whose id is already stored are skipped and keep
    // their stored values, while new ids in the same call are still added.
    private final EntityInsertionAdapter<ClientAccount> __insertionAdapterOfClientAccount_1;

    // Rows are matched by id alone, so the name and logo of the passed account do not affect which
    // row is removed.
    private final EntityDeletionOrUpdateAdapter<ClientAccount> __deletionAdapterOfClientAccount;

    private final EntityDeletionOrUpdateAdapter<ClientAccount> __updateAdapterOfClientAccount;

    // One converter instance serves both writes and reads, so the logo is turned into text and
    // back with the same mapping.
    private final BaseTypeConverter __baseTypeConverter = new BaseTypeConverter();

    public ClientAccountDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfClientAccount = new EntityInsertionAdapter<ClientAccount>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ClientAccount`(`id`,`name`,`logo`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ClientAccount value) {
                bindClientAccount(stmt, value);
            }
        };
        this.__insertionAdapterOfClientAccount_1 = new EntityInsertionAdapter<ClientAccount>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `ClientAccount`(`id`,`name`,`logo`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ClientAccount value) {
                bindClientAccount(stmt, value);
            }
        };
        this.__deletionAdapterOfClientAccount = new EntityDeletionOrUpdateAdapter<ClientAccount>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ClientAccount` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ClientAccount value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfClientAccount = new EntityDeletionOrUpdateAdapter<ClientAccount>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 3 take the new values from bindClientAccount and the fourth is
                // the WHERE id. Under OR ABORT a constraint failure throws, so
                // setTransactionSuccessful in update is never reached and the whole batch rolls
                // back.
                return "UPDATE OR ABORT `ClientAccount` SET `id` = ?,`name` = ?,`logo` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ClientAccount value) {
                bindClientAccount(stmt, value);
                // The same id goes into SET and WHERE, so a row's key never changes here, and an
                // account with no stored row updates nothing.
                stmt.bindLong(4, value.getId());
            }
        };
    }

    // Binds the three columns in table order; shared by both inserts and the update.
    private void bindClientAccount(SupportSQLiteStatement stmt, ClientAccount value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getName());
        }
        // The converter runs only for a non-null logo. A null logo, or a null result from the
        // converter, is stored as NULL, and all reads that back as a null logo.
        final String _tmp = value.getLogo() == null ? null : __baseTypeConverter.fromImageToString(value.getLogo());
        if (_tmp == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, _tmp);
        }
    }

    @Override
    public Object insert(final ClientAccount t, final Continuation<? super Unit> continuation) {
        // The true flag runs the block in a transaction context, and the explicit begin and end
        // nest inside it. If the insert throws, setTransactionSuccessful is skipped and
        // endTransaction rolls the write back.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfClientAccount.insert(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final List<? extends ClientAccount> t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The whole list commits as one unit, so a failure on any element discards the
                    // elements before it as well.
                    __insertionAdapterOfClientAccount.insert(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertIfDoesntExist(final List<? extends ClientAccount> t,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfClientAccount_1.insert(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final ClientAccount[] t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple updates each element in turn inside the one transaction, and
                    // an empty array commits nothing.
                    __updateAdapterOfClientAccount.handleMultiple(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final ClientAccount[] t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __deletionAdapterOfClientAccount.handleMultiple(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<ClientAccount>> all() {
        final String _sql = "SELECT * FROM ClientAccount";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only the ClientAccount table is observed, so any write to it re-runs the full query and
        // emits a new list. The false flag runs the query without a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"ClientAccount"}, false, new Callable<List<ClientAccount>>() {
            @Override
            public List<ClientAccount> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
                    final List<ClientAccount> _result = new ArrayList<ClientAccount>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmp = _cursor.getString(_cursorIndexOfLogo);
                        // Mirrors bindClientAccount: a NULL logo column becomes a null Image
                        // without calling the converter.
                        final Image _tmpLogo = _tmp == null ? null : __baseTypeConverter.fromStringToImage(_tmp);
                        _result.add(new ClientAccount(_tmpId, _tmpName, _tmpLogo));
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when getColumnIndexOrThrow
                    // finds a column missing.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is handed back only when this callable is finalized, because the
                // LiveData may run it again after each change.
                _statement.release();
            }
        });
    }
}
