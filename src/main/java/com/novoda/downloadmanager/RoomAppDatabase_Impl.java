/*
 * Creates and opens the SQLite database behind two tables, batches and the files that belong to
 * each batch, and hands out one data-access object per table. createOpenHelper wires a delegate
 * into Room's open helper that creates the schema, turns on foreign keys on each open, and checks
 * the live schema after a migration before passing the configuration to the helper factory. The
 * invalidation tracker watches both tables, so observers hear about writes to either one.
 * clearAllTables empties both tables inside one transaction. The DAO getters each build their
 * object lazily, once, and share it across threads.
 */
package com.novoda.downloadmanager;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class RoomAppDatabase_Impl extends RoomAppDatabase {
  /**
   * Volatile so that the double-checked lazy creation in roomBatchDao publishes a fully built
   * object to other threads; it stays null until the first call.
   */
  private volatile RoomBatchDao _roomBatchDao;

  private volatile RoomFileDao _roomFileDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version given to the delegate. The first hash string equals the
    // identity_hash that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomBatch` (`batch_id` TEXT NOT NULL, `batch_title` TEXT, `batch_status` TEXT, `batch_downloaded_date_time_in_millis` INTEGER NOT NULL, `notification_seen` INTEGER NOT NULL, `storage_root` TEXT, PRIMARY KEY(`batch_id`))");
        // validateMigration expects an index with this exact name on batch_id, so renaming it here
        // also means changing that check.
        _db.execSQL("CREATE  INDEX `index_RoomBatch_batch_id` ON `RoomBatch` (`batch_id`)");
        // Because the key is the pair (file_id, batch_id), the same file_id can appear under
        // different batches. Deleting a batch cascades to its files, but only while foreign keys
        // are on, which onOpen sets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomFile` (`file_id` TEXT NOT NULL, `batch_id` TEXT NOT NULL, `file_path` TEXT, `total_size` INTEGER NOT NULL, `url` TEXT, PRIMARY KEY(`file_id`, `batch_id`), FOREIGN KEY(`batch_id`) REFERENCES `RoomBatch`(`batch_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_RoomFile_batch_id` ON `RoomFile` (`batch_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 and INSERT OR REPLACE keep a single row holding the identity hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"95ffbd76d610ab0a35aab06a7f4dc4bc\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RoomBatch`");
        _db.execSQL("DROP TABLE IF EXISTS `RoomFile`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered. Otherwise each one runs in list
        // order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the tracker and callbacks run, so they see the open
        // connection.
        mDatabase = _db;
        // SQLite leaves foreign keys off for each new connection. Without this line the ON DELETE
        // CASCADE from RoomFile to RoomBatch would not fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Builds the expected schema and compares it with what TableInfo.read finds. Any difference
      // in columns, types, nullability, key position, foreign keys or indices throws, and the
      // message includes both descriptions.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRoomBatch = new HashMap<String, TableInfo.Column>(6);
        // The last argument is the column's position in the primary key, with 0 meaning the column
        // is not part of the key.
        _columnsRoomBatch.put("batch_id", new TableInfo.Column("batch_id", "TEXT", true, 1));
        _columnsRoomBatch.put("batch_title", new TableInfo.Column("batch_title", "TEXT", false, 0));
        _columnsRoomBatch.put("batch_status", new TableInfo.Column("batch_status", "TEXT", false, 0));
        _columnsRoomBatch.put("batch_downloaded_date_time_in_millis", new TableInfo.Column("batch_downloaded_date_time_in_millis", "INTEGER", true, 0));
        _columnsRoomBatch.put("notification_seen", new TableInfo.Column("notification_seen", "INTEGER", true, 0));
        _columnsRoomBatch.put("storage_root", new TableInfo.Column("storage_root", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomBatch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomBatch = new HashSet<TableInfo.Index>(1);
        _indicesRoomBatch.add(new TableInfo.Index("index_RoomBatch_batch_id", false, Arrays.asList("batch_id")));
        final TableInfo _infoRoomBatch = new TableInfo("RoomBatch", _columnsRoomBatch, _foreignKeysRoomBatch, _indicesRoomBatch);
        final TableInfo _existingRoomBatch = TableInfo.read(_db, "RoomBatch");
        if (! _infoRoomBatch.equals(_existingRoomBatch)) {
          throw new IllegalStateException("Migration didn't properly handle RoomBatch(com.novoda.downloadmanager.RoomBatch).\n"
                  + " Expected:\n" + _infoRoomBatch + "\n"
                  + " Found:\n" + _existingRoomBatch);
        }
        final HashMap<String, TableInfo.Column> _columnsRoomFile = new HashMap<String, TableInfo.Column>(5);
        _columnsRoomFile.put("file_id", new TableInfo.Column("file_id", "TEXT", true, 1));
        // Position 2 matches batch_id's second place in PRIMARY KEY(file_id, batch_id).
        _columnsRoomFile.put("batch_id", new TableInfo.Column("batch_id", "TEXT", true, 2));
        _columnsRoomFile.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
        _columnsRoomFile.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0));
        _columnsRoomFile.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomFile = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the delete action, the update action, the local
        // columns and the referenced columns. They must match the CREATE statement exactly.
        _foreignKeysRoomFile.add(new TableInfo.ForeignKey("RoomBatch", "CASCADE", "NO ACTION",Arrays.asList("batch_id"),Arrays.asList("batch_id")));
        final HashSet<TableInfo.Index> _indicesRoomFile = new HashSet<TableInfo.Index>(1);
        _indicesRoomFile.add(new TableInfo.Index("index_RoomFile_batch_id", false, Arrays.asList("batch_id")));
        final TableInfo _infoRoomFile = new TableInfo("RoomFile", _columnsRoomFile, _foreignKeysRoomFile, _indicesRoomFile);
        final TableInfo _existingRoomFile = TableInfo.read(_db, "RoomFile");
        if (! _infoRoomFile.equals(_existingRoomFile)) {
          throw new IllegalStateException("Migration didn't properly handle RoomFile(com.novoda.downloadmanager.RoomFile).\n"
                  + " Expected:\n" + _infoRoomFile + "\n"
                  + " Found:\n" + _existingRoomFile);
        }
      }
    }, "95ffbd76d610ab0a35aab06a7f4dc4bc", "72a0f2ab42361319002b1abcc4952be1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only these two table names are watched for changes.
    return new InvalidationTracker(this, "RoomBatch","RoomFile");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Defers foreign-key checks to commit, when both tables are already empty, so the delete
        // order cannot cause a violation partway through.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `RoomBatch`");
      _db.execSQL("DELETE FROM `RoomFile`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws, so the transaction always ends and older builds get foreign
      // keys back on.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Copies the write-ahead log into the main file. The cursor is closed at once because only
      // the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  RoomBatchDao roomBatchDao() {
    if (_roomBatchDao != null) {
      return _roomBatchDao;
    } else {
      synchronized(this) {
        // Checks again under the lock, because another thread may have created the DAO between the
        // unlocked check and taking the lock.
        if(_roomBatchDao == null) {
          _roomBatchDao = new RoomBatchDao_Impl(this);
        }
        return _roomBatchDao;
      }
    }
  }

  @Override
  RoomFileDao roomFileDao() {
    if (_roomFileDao != null) {
      return _roomFileDao;
    } else {
      synchronized(this) {
        if(_roomFileDao == null) {
          _roomFileDao = new RoomFileDao_Impl(this);
        }
        return _roomFileDao;
      }
    }
  }
}
