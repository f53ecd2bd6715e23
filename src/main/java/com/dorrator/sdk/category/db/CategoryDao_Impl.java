/*
 * Reads and writes Category rows for CategoryDao through Room. The four statement adapters built
 * in the constructor share bindCategory for the eight columns, and every query shares
 * readCategories to turn cursor rows back into Category objects. The type converters turn the
 * image, the categorized response and the children to and from text. Writes run through
 * CoroutinesRoom.execute inside an explicit transaction, so a call commits either all of its rows
 * or none. Reads come in two forms: suspend calls that run once and release their statement, and
 * LiveData that reruns its query whenever the Category table changes while it is observed.
 */
package com.dorrator.sdk.category.db;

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
import com.dorrator.sdk.category.Category;
import com.dorrator.sdk.category.CategoryTypeConverter;
import com.dorrator.sdk.category.api.model.CategorizedResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for Category rows. The image, the categorized response and the children are stored
 * as JSON text; a null value is stored as NULL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
    private final RoomDatabase __db;

    // INSERT OR REPLACE: a row that breaks a uniqueness rule replaces the row it clashes with.
    private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

    // INSERT OR IGNORE: such a row is skipped without error while the rest still go in;
    // insertIfDoesntExist uses it.
    private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory_1;

    // Deletes by id only; the other fields of the passed Category are not read.
    private final EntityDeletionOrUpdateAdapter<Category> __deletionAdapterOfCategory;

    // Rewrites every column of the row whose id equals the object's id; with OR ABORT, a
    // constraint failure undoes that statement and throws.
    private final EntityDeletionOrUpdateAdapter<Category> __updateAdapterOfCategory;

    // One converter of each kind serves every bind and read of this DAO.
    private final BaseTypeConverter __baseTypeConverter = new BaseTypeConverter();

    private final CategoryTypeConverter __categoryTypeConverter = new CategoryTypeConverter();

    public CategoryDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
            @Override
            public String createQuery() {
                // The columns are listed in the order bindCategory fills them, so parameter n is
                // the n-th column here, counting from 1.
                return "INSERT OR REPLACE INTO `Category`(`id`,`name`,`path`,`description`,`image`,`resourceUrl`,`categorized`,`children`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Category value) {
                bindCategory(stmt, value);
            }
        };
        this.__insertionAdapterOfCategory_1 = new EntityInsertionAdapter<Category>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `Category`(`id`,`name`,`path`,`description`,`image`,`resourceUrl`,`categorized`,`children`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Category value) {
                bindCategory(stmt, value);
            }
        };
        this.__deletionAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Category` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Category value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `Category` SET `id` = ?,`name` = ?,`path` = ?,`description` = ?,`image` = ?,`resourceUrl` = ?,`categorized` = ?,`children` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Category value) {
                bindCategory(stmt, value);
                // Parameter 9 is the WHERE id that follows the eight SET columns, so the row keeps
                // the id it is found by.
                stmt.bindLong(9, value.getId());
            }
        };
    }

    // Binds the eight columns in table order; shared by both inserts and the update.
    private void bindCategory(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getName());
        }
        if (value.getPath() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getPath());
        }
        if (value.getDescription() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getDescription());
        }
        // The null test comes first, so the converters only ever see a value; a converter that
        // returns null still ends as NULL in column 5.
        final String _tmp = value.getImage() == null ? null : __baseTypeConverter.fromImageToString(value.getImage());
        if (_tmp == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, _tmp);
        }
        if (value.getResourceUrl() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getResourceUrl());
        }
        final String _tmp_1 = value.getCategorized() == null ? null : __categoryTypeConverter.fromCRtoString(value.getCategorized());
        if (_tmp_1 == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = value.getChildren() == null ? null : __categoryTypeConverter.fromCategoryList(value.getChildren());
        if (_tmp_2 == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, _tmp_2);
        }
    }

    // Reads every row of the cursor; column positions are looked up by name once.
    private List<Category> readCategories(Cursor _cursor) {
        // getColumnIndexOrThrow throws if the result lacks a column, so every query passed here
        // must select all eight.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
        final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceUrl");
        final int _cursorIndexOfCategorized = CursorUtil.getColumnIndexOrThrow(_cursor, "categorized");
        final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
        // Presized to the row count. moveToNext starts from before the first row, so a fresh
        // cursor yields every row and an empty one yields an empty list.
        final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
        while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmp = _cursor.getString(_cursorIndexOfImage);
            // A NULL column reads back as null and skips the converter, mirroring bindCategory.
            final Image _tmpImage = _tmp == null ? null : __baseTypeConverter.fromStringToImage(_tmp);
            final String _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
            final String _tmp_1 = _cursor.getString(_cursorIndexOfCategorized);
            final CategorizedResponse _tmpCategorized = _tmp_1 == null ? null : __categoryTypeConverter.fromStringToCR(_tmp_1);
            final String _tmp_2 = _cursor.getString(_cursorIndexOfChildren);
            final List<Category> _tmpChildren = _tmp_2 == null ? null : __categoryTypeConverter.fromStringToCategoryList(_tmp_2);
            // Values go to the constructor in column order; children are rebuilt from their stored
            // text, not looked up as rows.
            _result.add(new Category(_tmpId, _tmpName, _tmpPath, _tmpDescription, _tmpImage, _tmpResourceUrl, _tmpCategorized, _tmpChildren));
        }
        return _result;
    }

    @Override
    public Object insert(final Category t, final Continuation<? super Unit> continuation) {
        // The true flag runs the callable as a transaction on Room's transaction dispatcher and
        // suspends the caller until it finishes.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful before endTransaction commits; if the insert throws,
                // finally ends the transaction unmarked and the write is rolled back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCategory.insert(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final List<? extends Category> t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The whole list goes in one transaction, so one failing row rolls back the
                    // rows before it; an empty list commits with no change.
                    __insertionAdapterOfCategory.insert(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertIfDoesntExist(final List<? extends Category> t,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Example: for a list of two where the first clashes with a stored row, only
                    // the second is written and the call still succeeds.
                    __insertionAdapterOfCategory_1.insert(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final Category[] t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple runs the update once per element; an id with no row changes
                    // nothing and raises no error.
                    __updateAdapterOfCategory.handleMultiple(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final Category[] t, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Delete also runs once per element: ids already gone are no-ops, and an empty
                    // array commits an empty transaction.
                    __deletionAdapterOfCategory.handleMultiple(t);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<Category>> allAsLiveData() {
        // SQLite sorts NULL names first in ascending order.
        final String _sql = "SELECT * FROM Category ORDER BY name";
        // The statement is taken from Room's pool and kept for the life of the LiveData, since the
        // query reruns on each change; finalize returns it when the callable is collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches only the Category table; false runs each query outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Category"}, false, new Callable<List<Category>>() {
            @Override
            public List<Category> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    return readCategories(_cursor);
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
    public Object all(final Continuation<? super List<Category>> continuation) {
        // Returns an empty list, not null, when the table is empty.
        final String _sql = "SELECT * FROM Category ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false makes this a plain read that is not wrapped in a transaction.
        return CoroutinesRoom.execute(__db, false, new Callable<List<Category>>() {
            @Override
            public List<Category> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    return readCategories(_cursor);
                } finally {
                    _cursor.close();
                    // Released in finally because this query runs exactly once.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findById(final int id, final Continuation<? super Category> continuation) {
        // LIMIT 1 means at most one row reaches readCategories.
        final String _sql = "SELECT * FROM Category WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The int id is widened to long for binding.
        _statement.bindLong(1, id);
        return CoroutinesRoom.execute(__db, false, new Callable<Category>() {
            @Override
            public Category call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final List<Category> _rows = readCategories(_cursor);
                    // An empty result returns null to the suspend caller.
                    return _rows.isEmpty() ? null : _rows.get(0);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<Category> findByIdAsLiveData(final long id) {
        final String _sql = "SELECT * FROM Category WHERE id = ? LIMIT 1";
        // The statement stays bound to this id for every rerun.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        // Any change to the table reruns the query, even a change to another row, and a deleted
        // row makes the LiveData emit null.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Category"}, false, new Callable<Category>() {
            @Override
            public Category call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final List<Category> _rows = readCategories(_cursor);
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
}
