/*
 * Stores, changes and reads batch records in the RoomBatch table, mapping each RoomBatch field to
 * a column and back. The constructor builds three statement adapters (insert, delete by key,
 * update by key) on the given database. Each write method runs its adapter inside a transaction,
 * and each read runs its query inside a transaction and copies cursor rows into new RoomBatch
 * objects. The order of the bind calls must follow the order of the placeholders in each SQL
 * string, because values are bound by position.
 */
package com.novoda.downloadmanager;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class RoomBatchDao_Impl implements RoomBatchDao {
  /**
   * All statements, queries and transactions go through this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRoomBatch;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRoomBatch;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRoomBatch;

  public RoomBatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomBatch = new EntityInsertionAdapter<RoomBatch>(__db) {
      @Override
      public String createQuery() {
        // If a row with the same batch_id already exists, it is replaced instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `RoomBatch`(`batch_id`,`batch_title`,`batch_status`,`batch_downloaded_date_time_in_millis`,`notification_seen`,`storage_root`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomBatch value) {
        // Every String field is checked first because bindString does not take null, so a null
        // field is stored as SQL NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.status == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.status);
        }
        stmt.bindLong(4, value.downloadedDateTimeInMillis);
        final int _tmp;
        // The boolean is stored as 1 or 0. The loaders read any nonzero value back as true.
        _tmp = value.notificationSeen ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.storageRoot == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.storageRoot);
        }
      }
    };
    this.__deletionAdapterOfRoomBatch = new EntityDeletionOrUpdateAdapter<RoomBatch>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound, so the entity's other fields have no effect on which row
        // is deleted.
        return "DELETE FROM `RoomBatch` WHERE `batch_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomBatch value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__updateAdapterOfRoomBatch = new EntityDeletionOrUpdateAdapter<RoomBatch>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 carry the new values and placeholder 7 carries the key used to find
        // the row.
        return "UPDATE OR REPLACE `RoomBatch` SET `batch_id` = ?,`batch_title` = ?,`batch_status` = ?,`batch_downloaded_date_time_in_millis` = ?,`notification_seen` = ?,`storage_root` = ? WHERE `batch_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomBatch value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.status == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.status);
        }
        stmt.bindLong(4, value.downloadedDateTimeInMillis);
        final int _tmp;
        _tmp = value.notificationSeen ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.storageRoot == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.storageRoot);
        }
        // The same id fills both SET batch_id and WHERE, so an update never changes a row's key.
        // An entity with no matching row leaves the table unchanged.
        if (value.id == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.id);
        }
      }
    };
  }

  @Override
  public void insert(RoomBatch roomBatch) {
    // setTransactionSuccessful is reached only if the insert does not throw. Otherwise
    // endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomBatch.insert(roomBatch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RoomBatch... roomBatches) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the statement once per entity in the same transaction, so either every
      // deletion commits or none does. An empty array runs no statements.
      __deletionAdapterOfRoomBatch.handleMultiple(roomBatches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(RoomBatch... roomBatches) {
    __db.beginTransaction();
    try {
      __updateAdapterOfRoomBatch.handleMultiple(roomBatches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RoomBatch> loadAll() {
    final String _sql = "SELECT * FROM RoomBatch";
    // Takes a pooled query object with zero arguments, which is returned to the pool in the inner
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        // Column indexes are looked up once by name and then reused for every row.
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("batch_id");
        final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("batch_title");
        final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("batch_status");
        final int _cursorIndexOfDownloadedDateTimeInMillis = _cursor.getColumnIndexOrThrow("batch_downloaded_date_time_in_millis");
        final int _cursorIndexOfNotificationSeen = _cursor.getColumnIndexOrThrow("notification_seen");
        final int _cursorIndexOfStorageRoot = _cursor.getColumnIndexOrThrow("storage_root");
        // Sized to the row count. An empty table gives an empty list, not null.
        final List<RoomBatch> _result = new ArrayList<RoomBatch>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final RoomBatch _item;
          _item = new RoomBatch();
          _item.id = _cursor.getString(_cursorIndexOfId);
          _item.title = _cursor.getString(_cursorIndexOfTitle);
          _item.status = _cursor.getString(_cursorIndexOfStatus);
          _item.downloadedDateTimeInMillis = _cursor.getLong(_cursorIndexOfDownloadedDateTimeInMillis);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfNotificationSeen);
          _item.notificationSeen = _tmp != 0;
          _item.storageRoot = _cursor.getString(_cursorIndexOfStorageRoot);
          _result.add(_item);
        }
        // Marked successful before returning, so endTransaction commits rather than rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RoomBatch load(final String id) {
    final String _sql = "SELECT * FROM RoomBatch WHERE RoomBatch.batch_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. Since batch_id = NULL is never true in SQL, no row matches and
    // the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("batch_id");
        final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("batch_title");
        final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("batch_status");
        final int _cursorIndexOfDownloadedDateTimeInMillis = _cursor.getColumnIndexOrThrow("batch_downloaded_date_time_in_millis");
        final int _cursorIndexOfNotificationSeen = _cursor.getColumnIndexOrThrow("notification_seen");
        final int _cursorIndexOfStorageRoot = _cursor.getColumnIndexOrThrow("storage_root");
        final RoomBatch _result;
        // Only the first row is read. Because batch_id is the primary key, at most one row can
        // match.
        if(_cursor.moveToFirst()) {
          _result = new RoomBatch();
          _result.id = _cursor.getString(_cursorIndexOfId);
          _result.title = _cursor.getString(_cursorIndexOfTitle);
          _result.status = _cursor.getString(_cursorIndexOfStatus);
          _result.downloadedDateTimeInMillis = _cursor.getLong(_cursorIndexOfDownloadedDateTimeInMillis);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfNotificationSeen);
          _result.notificationSeen = _tmp != 0;
          _result.storageRoot = _cursor.getString(_cursorIndexOfStorageRoot);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
