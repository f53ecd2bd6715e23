/*
 * Maps User objects to rows of the User table and back for suspend callers through Room. bindUser
 * is the only path from a User to the 26 statement parameters, and readUsers is the only path from
 * a cursor row to a User. Both inserts, the update and every query therefore share one column
 * order. Each write runs in CoroutinesRoom.execute with its transaction flag set and opens its own
 * transaction, which commits only after setTransactionSuccessful; reads run without the flag.
 * Statement holders are built once in the constructor and reused across calls, and one converter
 * serves both directions.
 */
package com.dorrator.sdk.user.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrator.sdk.config.Config;
import com.dorrator.sdk.user.entity.ProductItems;
import com.dorrator.sdk.user.entity.SubscriptionItems;
import com.dorrator.sdk.user.entity.User;
import com.dorrator.sdk.user.entity.UserDetails;
import com.dorrator.sdk.user.entity.UserTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for User rows. products, subscriptions and the app config are stored as JSON text;
 * the user details and the config inside them are flattened into plain columns (userId through
 * isSvod, then id through logo) and built back when a row is read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
    // This order fixes parameter positions 1 to 26, which bindUser fills. A new column needs a
    // name here, a placeholder in VALUES, a SET clause in the update, a bind call and a read in
    // readUsers, and it moves the update's WHERE parameter from 27 to 28.
    private static final String COLUMNS = "`userPrimaryId`,`driftOffset`,`products`,`subscriptions`,`config`,`userId`,`firstName`,`lastName`,`email`,`company`,`accountId`,`accountName`,`disabled`,`disableStreaming`,`disableDownloads`,`isTvod`,`isSvod`,`id`,`baseTheme`,`primaryColor`,`secondaryColor`,`headerImage`,`displayCategories`,`privacyPolicy`,`termsOfService`,`logo`";

    // userPrimaryId is auto-generated, so a 0 key is bound as NULL and SQLite assigns the next id.
    private static final String VALUES = "(nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    // Every holder and query below is bound to this database, and it also supplies the explicit
    // transaction each write opens.
    private final RoomDatabase __db;

    // Backs both insert methods. OR REPLACE deletes any stored row that clashes on a key or unique
    // column before writing the new one, so a clashing User overwrites the stored row instead of
    // failing.
    private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

    // Backs insertIfDoesntExist. OR IGNORE skips a clashing row without error and keeps the stored
    // one.
    private final EntityInsertionAdapter<User> __insertionAdapterOfUser_1;

    // Matches on userPrimaryId alone; no other field of the passed User is read.
    private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

    // OR ABORT makes a constraint clash throw out of the update, so the enclosing transaction is
    // never marked successful and rolls back.
    private final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

    // Bound on each call in deleteUser with a userId and an accountId, then handed back after use.
    private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // One instance turns products, subscriptions and config into text when binding, and back when
    // reading.
    private final UserTypeConverter __userTypeConverter = new UserTypeConverter();

    // Each holder keeps its SQL and is reused by every call on this DAO, so the placeholder order
    // in these strings must keep matching the bind code.
    public UserDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `User`(" + COLUMNS + ") VALUES " + VALUES;
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                bindUser(stmt, value);
            }
        };
        this.__insertionAdapterOfUser_1 = new EntityInsertionAdapter<User>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `User`(" + COLUMNS + ") VALUES " + VALUES;
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                bindUser(stmt, value);
            }
        };
        this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `User` WHERE `userPrimaryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                stmt.bindLong(1, value.getUserPrimaryId());
            }
        };
        this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `User` SET `userPrimaryId` = ?,`driftOffset` = ?,`products` = ?,`subscriptions` = ?,`config` = ?,`userId` = ?,`firstName` = ?,`lastName` = ?,`email` = ?,`company` = ?,`accountId` = ?,`accountName` = ?,`disabled` = ?,`disableStreaming` = ?,`disableDownloads` = ?,`isTvod` = ?,`isSvod` = ?,`id` = ?,`baseTheme` = ?,`primaryColor` = ?,`secondaryColor` = ?,`headerImage` = ?,`displayCategories` = ?,`privacyPolicy` = ?,`termsOfService` = ?,`logo` = ? WHERE `userPrimaryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                bindUser(stmt, value);
                // bindUser fills positions 1 to 26, so the key is rewritten with the same value it
                // is matched on. The update has no nullif, so a User whose key is still 0 matches
                // only a row stored with key 0.
                stmt.bindLong(27, value.getUserPrimaryId());
            }
        };
        this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The first parameter matches the userId column, not the userPrimaryId key that
                // findUser and the adapters use.
                final String _query = "DELETE FROM User WHERE userId = ? AND accountId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM User";
                return _query;
            }
        };
    }

    // Binds the 26 columns in table order; shared by both inserts and the update.
    private void bindUser(SupportSQLiteStatement stmt, User value) {
        // In the inserts this value passes through nullif, so 0 becomes NULL and a new key is
        // assigned. In the update it is bound as it is.
        stmt.bindLong(1, value.getUserPrimaryId());
        stmt.bindLong(2, value.getDriftOffset());
        // Null lists are stored as SQL NULL, and readUsers turns a NULL column back into null
        // without calling the converter.
        if (value.getProducts() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, __userTypeConverter.fromProductItemsToString(value.getProducts()));
        }
        if (value.getSubscriptions() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, __userTypeConverter.fromSubscriptionItemsToString(value.getSubscriptions()));
        }
        stmt.bindString(5, __userTypeConverter.fromConfigToString(value.getConfig()));
        // getUserDetails must return non-null, because its getters are called with no check. Each
        // nullable value it holds becomes SQL NULL through the helpers below.
        final UserDetails _details = value.getUserDetails();
        bindLong(stmt, 6, _details.getUserId());
        bindString(stmt, 7, _details.getFirstName());
        bindString(stmt, 8, _details.getLastName());
        bindString(stmt, 9, _details.getEmail());
        bindString(stmt, 10, _details.getCompany());
        bindLong(stmt, 11, _details.getAccountId());
        bindString(stmt, 12, _details.getAccountName());
        bindBoolean(stmt, 13, _details.getDisabled());
        bindBoolean(stmt, 14, _details.getDisableStreaming());
        bindBoolean(stmt, 15, _details.getDisableDownloads());
        bindBoolean(stmt, 16, _details.isTvod());
        bindBoolean(stmt, 17, _details.isSvod());
        // A missing config leaves all of its columns NULL.
        final Config _config = _details.getConfig();
        // For example, a Config with id 7 and a null logo binds 7 at position 18 and NULL at 26.
        bindLong(stmt, 18, _config == null ? null : _config.getId());
        bindString(stmt, 19, _config == null ? null : _config.getBaseTheme());
        bindString(stmt, 20, _config == null ? null : _config.getPrimaryColor());
        bindString(stmt, 21, _config == null ? null : _config.getSecondaryColor());
        bindString(stmt, 22, _config == null ? null : _config.getHeaderImage());
        bindBoolean(stmt, 23, _config == null ? null : _config.getDisplayCategories());
        bindString(stmt, 24, _config == null ? null : _config.getPrivacyPolicy());
        bindString(stmt, 25, _config == null ? null : _config.getTermsOfService());
        bindString(stmt, 26, _config == null ? null : _config.getLogo());
    }

    // A null Integer becomes SQL NULL; any other value is widened to long, so 42 binds as 42L.
    private static void bindLong(SupportSQLiteStatement stmt, int index, Integer value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    // Stores true as 1 and false as 0. getBoolean reads any nonzero value as true, so the pair
    // round-trips exactly.
    private static void bindBoolean(SupportSQLiteStatement stmt, int index, Boolean value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value ? 1 : 0);
        }
    }

    // isNull is checked before getInt because getInt cannot report NULL. A NULL column comes back
    // as null rather than 0.
    private static Integer getInteger(Cursor _cursor, int index) {
        return _cursor.isNull(index) ? null : _cursor.getInt(index);
    }

    private static Boolean getBoolean(Cursor _cursor, int index) {
        return _cursor.isNull(index) ? null : _cursor.getInt(index) != 0;
    }

    // Reads every row of the cursor; column positions are looked up by name once.
    private List<User> readUsers(Cursor _cursor) {
        // Indexes are looked up by name, so column order in the result does not matter, but a
        // missing column throws. Every query passed here selects all columns with SELECT *.
        final int _cursorIndexOfUserPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "userPrimaryId");
        final int _cursorIndexOfDriftOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "driftOffset");
        final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
        final int _cursorIndexOfSubscriptions = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptions");
        final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
        final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
        final int _cursorIndexOfDisabled = CursorUtil.getColumnIndexOrThrow(_cursor, "disabled");
        final int _cursorIndexOfDisableStreaming = CursorUtil.getColumnIndexOrThrow(_cursor, "disableStreaming");
        final int _cursorIndexOfDisableDownloads = CursorUtil.getColumnIndexOrThrow(_cursor, "disableDownloads");
        final int _cursorIndexOfIsTvod = CursorUtil.getColumnIndexOrThrow(_cursor, "isTvod");
        final int _cursorIndexOfIsSvod = CursorUtil.getColumnIndexOrThrow(_cursor, "isSvod");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfBaseTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "baseTheme");
        final int _cursorIndexOfPrimaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryColor");
        final int _cursorIndexOfSecondaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryColor");
        final int _cursorIndexOfHeaderImage = CursorUtil.getColumnIndexOrThrow(_cursor, "headerImage");
        final int _cursorIndexOfDisplayCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "displayCategories");
        final int _cursorIndexOfPrivacyPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyPolicy");
        final int _cursorIndexOfTermsOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "termsOfService");
        final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
        // getCount only presizes the list. The loop starts from a fresh cursor, visits rows in the
        // order SQLite returns them, and yields an empty list when there are none.
        final List<User> _result = new ArrayList<User>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final String _tmp = _cursor.getString(_cursorIndexOfProducts);
            final ProductItems _tmpProducts = _tmp == null ? null : __userTypeConverter.fromStringToProductItems(_tmp);
            final String _tmp_1 = _cursor.getString(_cursorIndexOfSubscriptions);
            final SubscriptionItems _tmpSubscriptions = _tmp_1 == null ? null : __userTypeConverter.fromStringToSubscriptionItems(_tmp_1);
            final Config _tmpConfig = __userTypeConverter.fromStringToConfig(_cursor.getString(_cursorIndexOfConfig));
            // This Config is built from the flattened id through logo columns and belongs to the
            // user details. It is separate from the User-level config read from the config text
            // just above.
            final Config _tmpDetailsConfig = new Config(
                    getInteger(_cursor, _cursorIndexOfId),
                    _cursor.getString(_cursorIndexOfBaseTheme),
                    _cursor.getString(_cursorIndexOfPrimaryColor),
                    _cursor.getString(_cursorIndexOfSecondaryColor),
                    _cursor.getString(_cursorIndexOfHeaderImage),
                    getBoolean(_cursor, _cursorIndexOfDisplayCategories),
                    _cursor.getString(_cursorIndexOfPrivacyPolicy),
                    _cursor.getString(_cursorIndexOfTermsOfService),
                    _cursor.getString(_cursorIndexOfLogo));
            final UserDetails _tmpUserDetails = new UserDetails(
                    getInteger(_cursor, _cursorIndexOfUserId),
                    _cursor.getString(_cursorIndexOfFirstName),
                    _cursor.getString(_cursorIndexOfLastName),
                    _cursor.getString(_cursorIndexOfEmail),
                    _cursor.getString(_cursorIndexOfCompany),
                    getInteger(_cursor, _cursorIndexOfAccountId),
                    _cursor.getString(_cursorIndexOfAccountName),
                    getBoolean(_cursor, _cursorIndexOfDisabled),
                    getBoolean(_cursor, _cursorIndexOfDisableStreaming),
                    getBoolean(_cursor, _cursorIndexOfDisableDownloads),
                    getBoolean(_cursor, _cursorIndexOfIsTvod),
                    getBoolean(_cursor, _cursorIndexOfIsSvod),
                    _tmpDetailsConfig);
            // The key and driftOffset are read with getInt, so these two fields are always plain
            // ints.
            _result.add(new User(_cursor.getInt(_cursorIndexOfUserPrimaryId), _cursor.getInt(_cursorIndexOfDriftOffset), _tmpUserDetails, _tmpProducts, _tmpSubscriptions, _tmpConfig));
        }
        return _result;
    }

    // Runs a one-shot read; the statement is released once the rows are read.
    private Object queryUsers(final RoomSQLiteQuery _statement,
            final Continuation<? super List<User>> continuation) {
        // The false flag dispatches the callable to Room's query executor without a transaction.
        // The list comes back to the suspended caller through continuation.
        return CoroutinesRoom.execute(__db, false, new Callable<List<User>>() {
            @Override
            public List<User> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    return readUsers(_cursor);
                } finally {
                    // The cursor is closed before the query is released back to its pool, and both
                    // steps run even when readUsers throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final User t, final Continuation<? super Unit> continuation) {
        // The true flag dispatches the work to Room's transaction executor. endTransaction commits
        // only if setTransactionSuccessful ran, so an exception from the insert rolls it back.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUser.insert(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final List<? extends User> t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // All rows go in under one transaction. If any row throws, none of the list is
                    // kept, and an empty list commits nothing.
                    __insertionAdapterOfUser.insert(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertIfDoesntExist(final List<? extends User> t,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Same flow as the list insert, but through the OR IGNORE adapter, so rows
                    // that clash are skipped and the others are written.
                    __insertionAdapterOfUser_1.insert(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final User[] t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Runs the update once per element and drops the count of changed rows. A User
                    // with no stored row changes nothing and raises no error.
                    __updateAdapterOfUser.handleMultiple(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final User[] t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Deletes each element by its key in one transaction; an element with no
                    // stored row is passed over.
                    __deletionAdapterOfUser.handleMultiple(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteUser(final int id, final int accountId,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement. It is bound before the
                // transaction starts and given back in the finally after endTransaction, so a
                // later call can reuse it even after a failure.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
                _stmt.bindLong(1, id);
                _stmt.bindLong(2, accountId);
                __db.beginTransaction();
                try {
                    // The affected row count is dropped. When no row has this userId and accountId
                    // pair, nothing happens.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteUser.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same acquire, run and release order as deleteUser, with nothing to bind.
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

    // Returns null when no row has this id.
    @Override
    public Object findUser(final int id, final Continuation<? super User> continuation) {
        final String _sql = "SELECT * FROM User WHERE userPrimaryId = ?";
        // Acquired and bound on the calling thread; the callable releases it after reading.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        // Runs outside a transaction, like queryUsers. It keeps its own callable only to reduce
        // the list to a single User.
        return CoroutinesRoom.execute(__db, false, new Callable<User>() {
            @Override
            public User call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final List<User> _rows = readUsers(_cursor);
                    // readUsers reads every matching row, and only the first is returned.
                    return _rows.isEmpty() ? null : _rows.get(0);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object allUsers(final Continuation<? super List<User>> continuation) {
        final String _sql = "SELECT * FROM User";
        // The query has no parameters, so the pool is asked for zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return queryUsers(_statement, continuation);
    }

    @Override
    public Object getUserByAccountName(final String accountName,
            final Continuation<? super List<User>> continuation) {
        // LIMIT 1 keeps the returned list to zero or one User.
        final String _sql = "SELECT * FROM User WHERE accountName = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // In SQL a comparison with NULL is never true, so a null accountName matches no row and
        // yields an empty list.
        if (accountName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, accountName);
        }
        return queryUsers(_statement, continuation);
    }
}
