/*
 * Stores and reads RoomFile rows through a Room database. insert writes one row with a prepared
 * INSERT OR REPLACE statement. The two load methods run a SELECT, walk the Cursor and copy each
 * row's five columns into a new RoomFile. All three share the same RoomDatabase and wrap their
 * work in a transaction that is ended in a finally block, so an exception ends it without it being
 * marked successful.
 */
package com.novoda.downloadmanager;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class RoomFileDao_Impl implements RoomFileDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call, so the SQL and its binding code
   * are not rebuilt per row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRoomFile;

  public RoomFileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomFile = new EntityInsertionAdapter<RoomFile>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that hits a uniqueness conflict replace the existing row instead
        // of making the insert fail.
        return "INSERT OR REPLACE INTO `RoomFile`(`file_id`,`batch_id`,`file_path`,`total_size`,`url`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomFile value) {
        // Each String field is null-checked and bound with bindNull when missing, so it is stored
        // as SQL NULL. Placeholders 1 to 5 follow the column order of the INSERT above.
        if (value.fileId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.fileId);
        }
        if (value.batchId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.batchId);
        }
        if (value.path == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.path);
        }
        // totalSize is a primitive long, so it needs no null check.
        stmt.bindLong(4, value.totalSize);
        if (value.url == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.url);
        }
      }
    };
  }

  @Override
  public void insert(RoomFile file) {
    // setTransactionSuccessful is reached only if the adapter's insert does not throw.
    // endTransaction in the finally block then commits or, after an exception, discards the write.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomFile.insert(file);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RoomFile> loadAllFilesFor(String batchId) {
    final String _sql = "SELECT * FROM RoomFile WHERE RoomFile.batch_id = ?";
    // The argument count of 1 matches the single placeholder. The acquired statement is handed
    // back with release in the inner finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null batchId binds NULL, and since batch_id = NULL is never true in SQL, the query then
    // returns an empty list.
    if (batchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batchId);
    }
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
        // throws if a column is absent from the result.
        final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
        final int _cursorIndexOfBatchId = _cursor.getColumnIndexOrThrow("batch_id");
        final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("file_path");
        final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("total_size");
        final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
        // The list is presized to the row count. No rows gives an empty list, never null.
        final List<RoomFile> _result = new ArrayList<RoomFile>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final RoomFile _item;
          _item = new RoomFile();
          final String _tmpFileId;
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
          _item.fileId = _tmpFileId;
          final String _tmpBatchId;
          _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
          _item.batchId = _tmpBatchId;
          final String _tmpPath;
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
          _item.path = _tmpPath;
          final long _tmpTotalSize;
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
          _item.totalSize = _tmpTotalSize;
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          _item.url = _tmpUrl;
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released before the outer finally block ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RoomFile> loadAllFiles() {
    final String _sql = "SELECT * FROM RoomFile";
    // An argument count of 0 matches a query with no placeholders. The rest mirrors
    // loadAllFilesFor without the batch filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        final int _cursorIndexOfFileId = _cursor.getColumnIndexOrThrow("file_id");
        final int _cursorIndexOfBatchId = _cursor.getColumnIndexOrThrow("batch_id");
        final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("file_path");
        final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("total_size");
        final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
        final List<RoomFile> _result = new ArrayList<RoomFile>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final RoomFile _item;
          _item = new RoomFile();
          final String _tmpFileId;
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
          _item.fileId = _tmpFileId;
          final String _tmpBatchId;
          _tmpBatchId = _cursor.getString(_cursorIndexOfBatchId);
          _item.batchId = _tmpBatchId;
          final String _tmpPath;
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
          _item.path = _tmpPath;
          final long _tmpTotalSize;
          _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
          _item.totalSize = _tmpTotalSize;
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          _item.url = _tmpUrl;
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ending the transaction here also runs when mapping a row throws, so an exception never
      // leaves the transaction open.
      __db.endTransaction();
    }
  }
}
