/*
 * Defines the concrete SQLite schema behind CoreDatabase and hands out its data-access objects.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates 22 ordinary tables plus three FTS4
 * indexes, which triggers keep in step with Media, Product and Playlist. The same delegate drops
 * everything for a destructive reset and checks, after a migration, that each table matches the
 * expected layout. createInvalidationTracker lists the same 25 tables so observers hear of
 * changes, and clearAllTables empties them in one transaction before compacting the file. Each DAO
 * accessor builds its implementation on first call and then keeps returning that one instance,
 * created with this database.
 */
package com.dorrator.sdk.base.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dorrator.sdk.category.db.CategoryDao;
import com.dorrator.sdk.category.db.CategoryDao_Impl;
import com.dorrator.sdk.clientaccount.db.ClientAccountDao;
import com.dorrator.sdk.clientaccount.db.ClientAccountDao_Impl;
import com.dorrator.sdk.download.DownloadDao;
import com.dorrator.sdk.download.DownloadDao_Impl;
import com.dorrator.sdk.event.db.IVEventDao;
import com.dorrator.sdk.event.db.IVEventDao_Impl;
import com.dorrator.sdk.favorites.db.FavoriteDao;
import com.dorrator.sdk.favorites.db.FavoriteDao_Impl;
import com.dorrator.sdk.filters.db.FilterDao;
import com.dorrator.sdk.filters.db.FilterDao_Impl;
import com.dorrator.sdk.media.db.MediaDao;
import com.dorrator.sdk.media.db.MediaDao_Impl;
import com.dorrator.sdk.playlist.dao.PlaylistDao;
import com.dorrator.sdk.playlist.dao.PlaylistDao_Impl;
import com.dorrator.sdk.product.db.ProductDao;
import com.dorrator.sdk.product.db.ProductDao_Impl;
import com.dorrator.sdk.search.SearchDao;
import com.dorrator.sdk.search.SearchDao_Impl;
import com.dorrator.sdk.user.db.UserDao;
import com.dorrator.sdk.user.db.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The class is final, and its DAO accessors all lock on the same instance, so this object is both
 * the database handle and the monitor for lazy DAO creation.
 */
@SuppressWarnings("ALL")
public final class CoreDatabase_Impl extends CoreDatabase {
  /**
   * Cache for clientAccountDao(); null until the first call. It is volatile so that a thread
   * reading it outside the lock sees a fully constructed object, never a half-built one.
   */
  private volatile ClientAccountDao _clientAccountDao;

  /**
   * Cache for userDao(); same volatile, create-once rule as the other DAO fields.
   */
  private volatile UserDao _userDao;

  /**
   * Cache for mediaDao(); written once under the lock and read without it afterwards.
   */
  private volatile MediaDao _mediaDao;

  /**
   * Cache for productDao(); written once under the lock and read without it afterwards.
   */
  private volatile ProductDao _productDao;

  /**
   * Cache for favoriteDao(); written once under the lock and read without it afterwards.
   */
  private volatile FavoriteDao _favoriteDao;

  /**
   * Cache for downloadDao(); written once under the lock and read without it afterwards.
   */
  private volatile DownloadDao _downloadDao;

  /**
   * Cache for categoryDao(); written once under the lock and read without it afterwards.
   */
  private volatile CategoryDao _categoryDao;

  /**
   * Cache for playlistDao(); written once under the lock and read without it afterwards.
   */
  private volatile PlaylistDao _playlistDao;

  /**
   * Cache for filterDao(); written once under the lock and read without it afterwards.
   */
  private volatile FilterDao _filterDao;

  /**
   * Cache for searchDao(); written once under the lock and read without it afterwards.
   */
  private volatile SearchDao _searchDao;

  /**
   * Cache for ivEventDao(); written once under the lock and read without it afterwards.
   */
  private volatile IVEventDao _iVEventDao;

  /**
   * Builds the open callback first and then passes it, together with the context and database
   * name, to the configured factory. Every create, migrate and open step for the file runs through
   * the callback assembled here, so schema changes must be reflected in all of its methods at
   * once.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 12 passed to the delegate is the schema version; RoomOpenHelper compares it with the
    // version stored in the file to decide whether to create, migrate or just open. The two hash
    // strings after the delegate are the identity hashes it compares with room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      // Runs on a brand-new file, or after dropAllTables during a destructive reset. IF NOT EXISTS
      // makes each statement harmless when the object is already there. Content tables come before
      // their FTS tables, and both come before the triggers, because CREATE TRIGGER fails on a
      // table that does not exist yet.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is an ordinary INTEGER key without AUTOINCREMENT, so the caller supplies it. Under
        // SQLite's default conflict rule, inserting an id that is already present fails instead of
        // adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClientAccount` (`id` INTEGER NOT NULL, `name` TEXT, `logo` TEXT, PRIMARY KEY(`id`))");
        // userPrimaryId uses AUTOINCREMENT, so SQLite assigns it and never reuses the value of a
        // deleted row. userId, id and accountId are separate nullable columns. Apart from the key,
        // only driftOffset and config are NOT NULL, so a new row must at least supply those two.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userPrimaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `driftOffset` INTEGER NOT NULL, `products` TEXT, `subscriptions` TEXT, `config` TEXT NOT NULL, `userId` INTEGER, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `company` TEXT, `accountId` INTEGER, `accountName` TEXT, `disabled` INTEGER, `disableStreaming` INTEGER, `disableDownloads` INTEGER, `isTvod` INTEGER, `isSvod` INTEGER, `id` INTEGER, `baseTheme` TEXT, `primaryColor` TEXT, `secondaryColor` TEXT, `headerImage` TEXT, `displayCategories` INTEGER, `privacyPolicy` TEXT, `termsOfService` TEXT, `logo` TEXT)");
        // resourceId is the single INTEGER primary key, which SQLite treats as an alias for rowid.
        // As a result, the docid the mediaFts triggers store for a Media row equals its
        // resourceId. Apart from the key, live is the only NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Media` (`resourceId` INTEGER NOT NULL, `type` TEXT, `itemType` TEXT, `title` TEXT, `favorite` INTEGER, `recentlyViewed` INTEGER, `description` TEXT, `shareUrl` TEXT, `downloadUrl` TEXT, `extension` TEXT, `duration` INTEGER, `createdAt` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `coverArt` TEXT, `viewingInfo` TEXT, `instances` TEXT, `resourceUrl` TEXT, `streamInfo` TEXT, `isOffline` INTEGER, `download` TEXT, `relatedMedia` TEXT, `live` INTEGER NOT NULL, `registrationId` INTEGER, `registrationCount` INTEGER, `svodCount` INTEGER, `participatingCount` INTEGER, `associatedMedia` TEXT, `associatedProducts` TEXT, `liveStreamData` TEXT, PRIMARY KEY(`resourceId`))");
        // FeaturedMedia and the six tables after it have the same shape: a unique id and a NOT
        // NULL sort integer. Because id is the primary key, an id can appear at most once per
        // table; writing id 9 a second time conflicts instead of adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FeaturedMedia` (`id` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PopularMedia` (`id` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentlyViewedMedia` (`id` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentlyAddedMedia` (`id` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ViewingHistoryMedia` (`id` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteMedia` (`id` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendedMedia` (`id` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // id is an INTEGER PRIMARY KEY but may be null. Inserting a row with a null id therefore
        // makes SQLite assign the next rowid, for example 6 when the largest existing id is 5.
        // Every other column is nullable, so an event can be stored with only some fields filled.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IVEvent` (`id` INTEGER, `type` TEXT, `occurredAt` INTEGER, `userId` INTEGER, `driftOffset` INTEGER, `accountId` INTEGER, `productId` INTEGER, `resourceId` INTEGER, `offline` INTEGER, `deliveryType` TEXT, `mediaResolution` TEXT, `mediaFormat` TEXT, `mediaType` TEXT, `mediaLength` INTEGER, `segment` TEXT, PRIMARY KEY(`id`))");
        // productId is the key even though it is the third column; key position does not depend on
        // column order. mediaCount and isOffline are the only other NOT NULL columns, so inserts
        // must supply both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`accountId` INTEGER, `company` TEXT, `productId` INTEGER NOT NULL, `disableStreaming` INTEGER, `disableDownloads` INTEGER, `autoPlayNext` INTEGER, `autoPlayDelay` INTEGER, `downloadAsBundle` INTEGER, `title` TEXT, `key` TEXT, `favorite` INTEGER, `favoriteInfo` TEXT, `description` TEXT, `longDescription` TEXT, `status` TEXT, `shareUrl` TEXT, `createdAt` INTEGER, `mediaCount` INTEGER NOT NULL, `mediaDuration` INTEGER, `datePurchased` TEXT, `startDate` INTEGER, `endDate` INTEGER, `hasAccess` INTEGER, `srcSystem` TEXT, `images` TEXT, `resourceUrl` TEXT, `media` TEXT, `isOffline` INTEGER NOT NULL, `slug` TEXT, PRIMARY KEY(`productId`))");
        // FeaturedProduct and the four tables after it repeat the id/sort shape of the media
        // lists, keyed by id, one row per id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FeaturedProduct` (`id` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PopularProduct` (`id` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentlyAddedProduct` (`id` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteProduct` (`id` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendedProduct` (`id` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Composite key (resourceId, productId), both NOT NULL. The rows (5, 7) and (5, 8) can
        // coexist, but a second (5, 7) collides with the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Favorite` (`resourceId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `itemType` TEXT, `isRecommended` INTEGER, PRIMARY KEY(`resourceId`, `productId`))");
        // The key is id, declared after state and progress. state, progress (stored as REAL),
        // sourceUrl and path must all be present, while resolution may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Download` (`state` INTEGER NOT NULL, `progress` REAL NOT NULL, `id` INTEGER NOT NULL, `sourceUrl` TEXT NOT NULL, `path` TEXT NOT NULL, `resolution` TEXT, PRIMARY KEY(`id`))");
        // Only id is required. children and categorized are plain TEXT columns, and no foreign key
        // ties Category rows to each other, so SQLite enforces no consistency between them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `name` TEXT, `path` TEXT, `description` TEXT, `image` TEXT, `resourceUrl` TEXT, `categorized` TEXT, `children` TEXT, PRIMARY KEY(`id`))");
        // isOfflineMode is the only NOT NULL column besides id. title and description are also
        // indexed into playlistFts by the triggers further down.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Playlist` (`id` INTEGER NOT NULL, `title` TEXT, `imageUrl` TEXT, `description` TEXT, `archivedAt` TEXT, `mediaIds` TEXT, `items` TEXT, `isOfflineMode` INTEGER NOT NULL, `resolution` TEXT, PRIMARY KEY(`id`))");
        // Besides id, name, path and sortOrder are NOT NULL; isSelected is a nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Filter` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `image` TEXT, `filters` TEXT, `sortOrder` INTEGER NOT NULL, `isSelected` INTEGER, PRIMARY KEY(`id`))");
        // External-content FTS4 table: content=`Media` means the index reads column values from
        // Media by rowid instead of keeping its own copy. It stays correct only while the four
        // triggers below mirror every insert, update and delete on Media into it.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `mediaFts` USING FTS4(`resourceId` INTEGER NOT NULL, `title` TEXT, `description` TEXT, content=`Media`)");
        // Before a Media row is updated, its old index entry (docid = old rowid) is removed; the
        // AFTER UPDATE trigger then adds the new values. For example, retitling resourceId 3
        // deletes docid 3 and reinserts docid 3 with the new title, so the old title no longer
        // matches a search.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_mediaFts_BEFORE_UPDATE BEFORE UPDATE ON `Media` BEGIN DELETE FROM `mediaFts` WHERE `docid`=OLD.`rowid`; END");
        // The index entry is removed before the delete, while the old values can still be read
        // from Media. Removing it afterwards would leave FTS4 no source row from which to read the
        // terms it has to remove.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_mediaFts_BEFORE_DELETE BEFORE DELETE ON `Media` BEGIN DELETE FROM `mediaFts` WHERE `docid`=OLD.`rowid`; END");
        // Re-adds the updated row under the same docid, taking the values from NEW so the index
        // matches what was just written.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_mediaFts_AFTER_UPDATE AFTER UPDATE ON `Media` BEGIN INSERT INTO `mediaFts`(`docid`, `resourceId`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`resourceId`, NEW.`title`, NEW.`description`); END");
        // Indexes each Media row right after it is inserted. Rows written while these triggers are
        // absent, between onPreMigrate and onPostMigrate, are not indexed by this path.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_mediaFts_AFTER_INSERT AFTER INSERT ON `Media` BEGIN INSERT INTO `mediaFts`(`docid`, `resourceId`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`resourceId`, NEW.`title`, NEW.`description`); END");
        // Same external-content scheme for Product. productId is Product's single INTEGER key, so
        // it aliases the rowid that becomes the docid.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `productFts` USING FTS4(`productId` INTEGER NOT NULL, `title` TEXT, `description` TEXT, content=`Product`)");
        // Same four-trigger cycle as for Media: the old entry is removed before an update or
        // delete, and a new entry is added after an update or insert.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_productFts_BEFORE_UPDATE BEFORE UPDATE ON `Product` BEGIN DELETE FROM `productFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_productFts_BEFORE_DELETE BEFORE DELETE ON `Product` BEGIN DELETE FROM `productFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_productFts_AFTER_UPDATE AFTER UPDATE ON `Product` BEGIN INSERT INTO `productFts`(`docid`, `productId`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`productId`, NEW.`title`, NEW.`description`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_productFts_AFTER_INSERT AFTER INSERT ON `Product` BEGIN INSERT INTO `productFts`(`docid`, `productId`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`productId`, NEW.`title`, NEW.`description`); END");
        // Same scheme for Playlist, whose single INTEGER key id aliases the rowid used as docid.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `playlistFts` USING FTS4(`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, content=`Playlist`)");
        // Same four-trigger cycle as for Media and Product, applied to Playlist rows.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_playlistFts_BEFORE_UPDATE BEFORE UPDATE ON `Playlist` BEGIN DELETE FROM `playlistFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_playlistFts_BEFORE_DELETE BEFORE DELETE ON `Playlist` BEGIN DELETE FROM `playlistFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_playlistFts_AFTER_UPDATE AFTER UPDATE ON `Playlist` BEGIN INSERT INTO `playlistFts`(`docid`, `id`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`description`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_playlistFts_AFTER_INSERT AFTER INSERT ON `Playlist` BEGIN INSERT INTO `playlistFts`(`docid`, `id`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`description`); END");
        // Holds the identity hash that RoomOpenHelper checks on each later open. dropAllTables
        // does not remove this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on key 42 keeps exactly one row, so running creation again overwrites
        // the hash instead of adding a second row. The value must equal the identity hash given to
        // RoomOpenHelper, or later opens treat the stored schema as different.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '83423d7394f0db4003d508a7ab68f621')");
      }

      // Used when RoomOpenHelper resets the file instead of migrating it, with createAllTables
      // rebuilding everything afterwards. Triggers are not dropped one by one, because SQLite
      // removes a table's triggers together with the table.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets this run on a file where only some of the tables exist, such as one
        // created with a different schema.
        _db.execSQL("DROP TABLE IF EXISTS `ClientAccount`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Media`");
        _db.execSQL("DROP TABLE IF EXISTS `FeaturedMedia`");
        _db.execSQL("DROP TABLE IF EXISTS `PopularMedia`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentlyViewedMedia`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentlyAddedMedia`");
        _db.execSQL("DROP TABLE IF EXISTS `ViewingHistoryMedia`");
        _db.execSQL("DROP TABLE IF EXISTS `FavoriteMedia`");
        _db.execSQL("DROP TABLE IF EXISTS `RecommendedMedia`");
        _db.execSQL("DROP TABLE IF EXISTS `IVEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `Product`");
        _db.execSQL("DROP TABLE IF EXISTS `FeaturedProduct`");
        _db.execSQL("DROP TABLE IF EXISTS `PopularProduct`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentlyAddedProduct`");
        _db.execSQL("DROP TABLE IF EXISTS `FavoriteProduct`");
        _db.execSQL("DROP TABLE IF EXISTS `RecommendedProduct`");
        _db.execSQL("DROP TABLE IF EXISTS `Favorite`");
        _db.execSQL("DROP TABLE IF EXISTS `Download`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `Playlist`");
        _db.execSQL("DROP TABLE IF EXISTS `Filter`");
        // The FTS tables are dropped too; dropping an FTS4 virtual table also removes the storage
        // tables SQLite keeps behind it.
        _db.execSQL("DROP TABLE IF EXISTS `mediaFts`");
        _db.execSQL("DROP TABLE IF EXISTS `productFts`");
        _db.execSQL("DROP TABLE IF EXISTS `playlistFts`");
      }

      // Called on a brand-new file after the tables are created. It only forwards to the
      // registered callbacks, in list order, and does no schema work of its own.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, and then the loop is skipped. The
        // list size is read once, before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after creation or migration has finished successfully.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection before anything else, so the invalidation tracker and the
        // callbacks below work against this open database.
        mDatabase = _db;
        // Prepares the tracker's bookkeeping on this connection before any user callback runs, so
        // work started from a callback already takes part in change notification.
        internalInitInvalidationTracker(_db);
        // Callbacks run only after the tracker is ready; the null check is the same as in
        // onCreate.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before the migration steps. It removes the FTS sync triggers so that statements
      // copying or rebuilding Media, Product or Playlist during a migration do not fire against
      // FTS tables that may be missing or changing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // One call removes the content-sync triggers of all three FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Re-creates the twelve sync triggers once the migrations have run. The statements must stay
      // identical to those in createAllTables, so that a migrated file and a freshly created file
      // end up with the same triggers.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps this harmless when a migration has already recreated a trigger
        // itself.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_mediaFts_BEFORE_UPDATE BEFORE UPDATE ON `Media` BEGIN DELETE FROM `mediaFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_mediaFts_BEFORE_DELETE BEFORE DELETE ON `Media` BEGIN DELETE FROM `mediaFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_mediaFts_AFTER_UPDATE AFTER UPDATE ON `Media` BEGIN INSERT INTO `mediaFts`(`docid`, `resourceId`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`resourceId`, NEW.`title`, NEW.`description`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_mediaFts_AFTER_INSERT AFTER INSERT ON `Media` BEGIN INSERT INTO `mediaFts`(`docid`, `resourceId`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`resourceId`, NEW.`title`, NEW.`description`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_productFts_BEFORE_UPDATE BEFORE UPDATE ON `Product` BEGIN DELETE FROM `productFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_productFts_BEFORE_DELETE BEFORE DELETE ON `Product` BEGIN DELETE FROM `productFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_productFts_AFTER_UPDATE AFTER UPDATE ON `Product` BEGIN INSERT INTO `productFts`(`docid`, `productId`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`productId`, NEW.`title`, NEW.`description`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_productFts_AFTER_INSERT AFTER INSERT ON `Product` BEGIN INSERT INTO `productFts`(`docid`, `productId`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`productId`, NEW.`title`, NEW.`description`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_playlistFts_BEFORE_UPDATE BEFORE UPDATE ON `Playlist` BEGIN DELETE FROM `playlistFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_playlistFts_BEFORE_DELETE BEFORE DELETE ON `Playlist` BEGIN DELETE FROM `playlistFts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_playlistFts_AFTER_UPDATE AFTER UPDATE ON `Playlist` BEGIN INSERT INTO `playlistFts`(`docid`, `id`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`description`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_playlistFts_AFTER_INSERT AFTER INSERT ON `Playlist` BEGIN INSERT INTO `playlistFts`(`docid`, `id`, `title`, `description`) VALUES (NEW.`rowid`, NEW.`id`, NEW.`title`, NEW.`description`); END");
      }

      // Runs after migrations have been applied. For each table it builds the expected TableInfo
      // and compares it with the layout read from the file. It throws on the first mismatch, so a
      // wrong migration fails while the file is being opened instead of surfacing later as broken
      // reads.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes (name, type, notNull, primaryKeyPosition). Here id is NOT NULL at key
        // position 1, and name and logo are nullable and outside the key (position 0).
        final HashMap<String, TableInfo.Column> _columnsClientAccount = new HashMap<String, TableInfo.Column>(3);
        _columnsClientAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsClientAccount.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsClientAccount.put("logo", new TableInfo.Column("logo", "TEXT", false, 0));
        // Empty expected sets mean no foreign keys or indices. An index added by a migration would
        // appear on the side read from the file and fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysClientAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClientAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClientAccount = new TableInfo("ClientAccount", _columnsClientAccount, _foreignKeysClientAccount, _indicesClientAccount);
        // Reads the live table's columns, foreign keys and indices from the file. A missing table
        // comes back without columns, so the comparison below fails.
        final TableInfo _existingClientAccount = TableInfo.read(_db, "ClientAccount");
        // Columns are compared as a map keyed by name, so their order on disk does not matter, but
        // type, nullability and key position must all match.
        if (!_infoClientAccount.equals(_existingClientAccount)) {
          // The message prints both layouts, which shows which column or key differs.
          throw new IllegalStateException("Migration didn't properly handle ClientAccount(com.dorrator.sdk.clientaccount.entity.ClientAccount).\n"
                  + " Expected:\n" + _infoClientAccount + "\n"
                  + " Found:\n" + _existingClientAccount);
        }
        // 26 entries, one per column created above. userPrimaryId is key position 1, and only
        // driftOffset and config are also expected to be NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(26);
        _columnsUser.put("userPrimaryId", new TableInfo.Column("userPrimaryId", "INTEGER", true, 1));
        _columnsUser.put("driftOffset", new TableInfo.Column("driftOffset", "INTEGER", true, 0));
        _columnsUser.put("products", new TableInfo.Column("products", "TEXT", false, 0));
        _columnsUser.put("subscriptions", new TableInfo.Column("subscriptions", "TEXT", false, 0));
        _columnsUser.put("config", new TableInfo.Column("config", "TEXT", true, 0));
        _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUser.put("company", new TableInfo.Column("company", "TEXT", false, 0));
        _columnsUser.put("accountId", new TableInfo.Column("accountId", "INTEGER", false, 0));
        _columnsUser.put("accountName", new TableInfo.Column("accountName", "TEXT", false, 0));
        _columnsUser.put("disabled", new TableInfo.Column("disabled", "INTEGER", false, 0));
        _columnsUser.put("disableStreaming", new TableInfo.Column("disableStreaming", "INTEGER", false, 0));
        _columnsUser.put("disableDownloads", new TableInfo.Column("disableDownloads", "INTEGER", false, 0));
        _columnsUser.put("isTvod", new TableInfo.Column("isTvod", "INTEGER", false, 0));
        _columnsUser.put("isSvod", new TableInfo.Column("isSvod", "INTEGER", false, 0));
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsUser.put("baseTheme", new TableInfo.Column("baseTheme", "TEXT", false, 0));
        _columnsUser.put("primaryColor", new TableInfo.Column("primaryColor", "TEXT", false, 0));
        _columnsUser.put("secondaryColor", new TableInfo.Column("secondaryColor", "TEXT", false, 0));
        _columnsUser.put("headerImage", new TableInfo.Column("headerImage", "TEXT", false, 0));
        _columnsUser.put("displayCategories", new TableInfo.Column("displayCategories", "INTEGER", false, 0));
        _columnsUser.put("privacyPolicy", new TableInfo.Column("privacyPolicy", "TEXT", false, 0));
        _columnsUser.put("termsOfService", new TableInfo.Column("termsOfService", "TEXT", false, 0));
        _columnsUser.put("logo", new TableInfo.Column("logo", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        // Same read-and-compare step as for ClientAccount; any difference in the 26 columns aborts
        // the open here.
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (!_infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle User(com.dorrator.sdk.user.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // 30 entries. resourceId is at key position 1, and live is the only other NOT NULL column.
        // Because SQLite rejects ALTER TABLE ADD COLUMN with NOT NULL and no default, a migration
        // that adds live must give it a default.
        final HashMap<String, TableInfo.Column> _columnsMedia = new HashMap<String, TableInfo.Column>(30);
        _columnsMedia.put("resourceId", new TableInfo.Column("resourceId", "INTEGER", true, 1));
        _columnsMedia.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsMedia.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0));
        _columnsMedia.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMedia.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0));
        _columnsMedia.put("recentlyViewed", new TableInfo.Column("recentlyViewed", "INTEGER", false, 0));
        _columnsMedia.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsMedia.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", false, 0));
        _columnsMedia.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0));
        _columnsMedia.put("extension", new TableInfo.Column("extension", "TEXT", false, 0));
        _columnsMedia.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        _columnsMedia.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsMedia.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0));
        _columnsMedia.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0));
        _columnsMedia.put("coverArt", new TableInfo.Column("coverArt", "TEXT", false, 0));
        _columnsMedia.put("viewingInfo", new TableInfo.Column("viewingInfo", "TEXT", false, 0));
        _columnsMedia.put("instances", new TableInfo.Column("instances", "TEXT", false, 0));
        _columnsMedia.put("resourceUrl", new TableInfo.Column("resourceUrl", "TEXT", false, 0));
        _columnsMedia.put("streamInfo", new TableInfo.Column("streamInfo", "TEXT", false, 0));
        _columnsMedia.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", false, 0));
        _columnsMedia.put("download", new TableInfo.Column("download", "TEXT", false, 0));
        _columnsMedia.put("relatedMedia", new TableInfo.Column("relatedMedia", "TEXT", false, 0));
        _columnsMedia.put("live", new TableInfo.Column("live", "INTEGER", true, 0));
        _columnsMedia.put("registrationId", new TableInfo.Column("registrationId", "INTEGER", false, 0));
        _columnsMedia.put("registrationCount", new TableInfo.Column("registrationCount", "INTEGER", false, 0));
        _columnsMedia.put("svodCount", new TableInfo.Column("svodCount", "INTEGER", false, 0));
        _columnsMedia.put("participatingCount", new TableInfo.Column("participatingCount", "INTEGER", false, 0));
        _columnsMedia.put("associatedMedia", new TableInfo.Column("associatedMedia", "TEXT", false, 0));
        _columnsMedia.put("associatedProducts", new TableInfo.Column("associatedProducts", "TEXT", false, 0));
        _columnsMedia.put("liveStreamData", new TableInfo.Column("liveStreamData", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedia = new TableInfo("Media", _columnsMedia, _foreignKeysMedia, _indicesMedia);
        // Checked before the FTS tables further down, so a broken Media table is reported first
        // even if mediaFts is also wrong.
        final TableInfo _existingMedia = TableInfo.read(_db, "Media");
        if (!_infoMedia.equals(_existingMedia)) {
          throw new IllegalStateException("Migration didn't properly handle Media(com.dorrator.sdk.media.entity.Media).\n"
                  + " Expected:\n" + _infoMedia + "\n"
                  + " Found:\n" + _existingMedia);
        }
        // Same check for each two-column media list table: id at key position 1, sort NOT NULL. It
        // repeats for PopularMedia, RecentlyViewedMedia, RecentlyAddedMedia, ViewingHistoryMedia,
        // FavoriteMedia and RecommendedMedia.
        final HashMap<String, TableInfo.Column> _columnsFeaturedMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsFeaturedMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFeaturedMedia.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeaturedMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeaturedMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeaturedMedia = new TableInfo("FeaturedMedia", _columnsFeaturedMedia, _foreignKeysFeaturedMedia, _indicesFeaturedMedia);
        final TableInfo _existingFeaturedMedia = TableInfo.read(_db, "FeaturedMedia");
        if (!_infoFeaturedMedia.equals(_existingFeaturedMedia)) {
          throw new IllegalStateException("Migration didn't properly handle FeaturedMedia(com.dorrator.sdk.media.db.FeaturedMedia).\n"
                  + " Expected:\n" + _infoFeaturedMedia + "\n"
                  + " Found:\n" + _existingFeaturedMedia);
        }
        final HashMap<String, TableInfo.Column> _columnsPopularMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsPopularMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPopularMedia.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularMedia = new TableInfo("PopularMedia", _columnsPopularMedia, _foreignKeysPopularMedia, _indicesPopularMedia);
        final TableInfo _existingPopularMedia = TableInfo.read(_db, "PopularMedia");
        if (!_infoPopularMedia.equals(_existingPopularMedia)) {
          throw new IllegalStateException("Migration didn't properly handle PopularMedia(com.dorrator.sdk.media.db.PopularMedia).\n"
                  + " Expected:\n" + _infoPopularMedia + "\n"
                  + " Found:\n" + _existingPopularMedia);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentlyViewedMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentlyViewedMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRecentlyViewedMedia.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyViewedMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentlyViewedMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentlyViewedMedia = new TableInfo("RecentlyViewedMedia", _columnsRecentlyViewedMedia, _foreignKeysRecentlyViewedMedia, _indicesRecentlyViewedMedia);
        final TableInfo _existingRecentlyViewedMedia = TableInfo.read(_db, "RecentlyViewedMedia");
        if (!_infoRecentlyViewedMedia.equals(_existingRecentlyViewedMedia)) {
          throw new IllegalStateException("Migration didn't properly handle RecentlyViewedMedia(com.dorrator.sdk.media.db.RecentlyViewedMedia).\n"
                  + " Expected:\n" + _infoRecentlyViewedMedia + "\n"
                  + " Found:\n" + _existingRecentlyViewedMedia);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentlyAddedMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentlyAddedMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRecentlyAddedMedia.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyAddedMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentlyAddedMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentlyAddedMedia = new TableInfo("RecentlyAddedMedia", _columnsRecentlyAddedMedia, _foreignKeysRecentlyAddedMedia, _indicesRecentlyAddedMedia);
        final TableInfo _existingRecentlyAddedMedia = TableInfo.read(_db, "RecentlyAddedMedia");
        if (!_infoRecentlyAddedMedia.equals(_existingRecentlyAddedMedia)) {
          throw new IllegalStateException("Migration didn't properly handle RecentlyAddedMedia(com.dorrator.sdk.media.db.RecentlyAddedMedia).\n"
                  + " Expected:\n" + _infoRecentlyAddedMedia + "\n"
                  + " Found:\n" + _existingRecentlyAddedMedia);
        }
        final HashMap<String, TableInfo.Column> _columnsViewingHistoryMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsViewingHistoryMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsViewingHistoryMedia.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysViewingHistoryMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesViewingHistoryMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoViewingHistoryMedia = new TableInfo("ViewingHistoryMedia", _columnsViewingHistoryMedia, _foreignKeysViewingHistoryMedia, _indicesViewingHistoryMedia);
        final TableInfo _existingViewingHistoryMedia = TableInfo.read(_db, "ViewingHistoryMedia");
        if (!_infoViewingHistoryMedia.equals(_existingViewingHistoryMedia)) {
          throw new IllegalStateException("Migration didn't properly handle ViewingHistoryMedia(com.dorrator.sdk.media.db.ViewingHistoryMedia).\n"
                  + " Expected:\n" + _infoViewingHistoryMedia + "\n"
                  + " Found:\n" + _existingViewingHistoryMedia);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsFavoriteMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFavoriteMedia.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteMedia = new TableInfo("FavoriteMedia", _columnsFavoriteMedia, _foreignKeysFavoriteMedia, _indicesFavoriteMedia);
        final TableInfo _existingFavoriteMedia = TableInfo.read(_db, "FavoriteMedia");
        if (!_infoFavoriteMedia.equals(_existingFavoriteMedia)) {
          throw new IllegalStateException("Migration didn't properly handle FavoriteMedia(com.dorrator.sdk.media.db.FavoriteMedia).\n"
                  + " Expected:\n" + _infoFavoriteMedia + "\n"
                  + " Found:\n" + _existingFavoriteMedia);
        }
        final HashMap<String, TableInfo.Column> _columnsRecommendedMedia = new HashMap<String, TableInfo.Column>(2);
        _columnsRecommendedMedia.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRecommendedMedia.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendedMedia = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecommendedMedia = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecommendedMedia = new TableInfo("RecommendedMedia", _columnsRecommendedMedia, _foreignKeysRecommendedMedia, _indicesRecommendedMedia);
        final TableInfo _existingRecommendedMedia = TableInfo.read(_db, "RecommendedMedia");
        if (!_infoRecommendedMedia.equals(_existingRecommendedMedia)) {
          throw new IllegalStateException("Migration didn't properly handle RecommendedMedia(com.dorrator.sdk.media.db.RecommendedMedia).\n"
                  + " Expected:\n" + _infoRecommendedMedia + "\n"
                  + " Found:\n" + _existingRecommendedMedia);
        }
        // id is at key position 1 but with notNull false, matching the nullable INTEGER PRIMARY
        // KEY created above. This is the only table here whose key is expected to be nullable.
        final HashMap<String, TableInfo.Column> _columnsIVEvent = new HashMap<String, TableInfo.Column>(15);
        _columnsIVEvent.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsIVEvent.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsIVEvent.put("occurredAt", new TableInfo.Column("occurredAt", "INTEGER", false, 0));
        _columnsIVEvent.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0));
        _columnsIVEvent.put("driftOffset", new TableInfo.Column("driftOffset", "INTEGER", false, 0));
        _columnsIVEvent.put("accountId", new TableInfo.Column("accountId", "INTEGER", false, 0));
        _columnsIVEvent.put("productId", new TableInfo.Column("productId", "INTEGER", false, 0));
        _columnsIVEvent.put("resourceId", new TableInfo.Column("resourceId", "INTEGER", false, 0));
        _columnsIVEvent.put("offline", new TableInfo.Column("offline", "INTEGER", false, 0));
        _columnsIVEvent.put("deliveryType", new TableInfo.Column("deliveryType", "TEXT", false, 0));
        _columnsIVEvent.put("mediaResolution", new TableInfo.Column("mediaResolution", "TEXT", false, 0));
        _columnsIVEvent.put("mediaFormat", new TableInfo.Column("mediaFormat", "TEXT", false, 0));
        _columnsIVEvent.put("mediaType", new TableInfo.Column("mediaType", "TEXT", false, 0));
        _columnsIVEvent.put("mediaLength", new TableInfo.Column("mediaLength", "INTEGER", false, 0));
        _columnsIVEvent.put("segment", new TableInfo.Column("segment", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIVEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIVEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIVEvent = new TableInfo("IVEvent", _columnsIVEvent, _foreignKeysIVEvent, _indicesIVEvent);
        final TableInfo _existingIVEvent = TableInfo.read(_db, "IVEvent");
        if (!_infoIVEvent.equals(_existingIVEvent)) {
          throw new IllegalStateException("Migration didn't properly handle IVEvent(com.dorrator.sdk.event.entity.IVEvent).\n"
                  + " Expected:\n" + _infoIVEvent + "\n"
                  + " Found:\n" + _existingIVEvent);
        }
        // 29 entries. productId is listed third yet carries key position 1. mediaCount and
        // isOffline are the only other columns expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(29);
        _columnsProduct.put("accountId", new TableInfo.Column("accountId", "INTEGER", false, 0));
        _columnsProduct.put("company", new TableInfo.Column("company", "TEXT", false, 0));
        _columnsProduct.put("productId", new TableInfo.Column("productId", "INTEGER", true, 1));
        _columnsProduct.put("disableStreaming", new TableInfo.Column("disableStreaming", "INTEGER", false, 0));
        _columnsProduct.put("disableDownloads", new TableInfo.Column("disableDownloads", "INTEGER", false, 0));
        _columnsProduct.put("autoPlayNext", new TableInfo.Column("autoPlayNext", "INTEGER", false, 0));
        _columnsProduct.put("autoPlayDelay", new TableInfo.Column("autoPlayDelay", "INTEGER", false, 0));
        _columnsProduct.put("downloadAsBundle", new TableInfo.Column("downloadAsBundle", "INTEGER", false, 0));
        _columnsProduct.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsProduct.put("key", new TableInfo.Column("key", "TEXT", false, 0));
        _columnsProduct.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0));
        _columnsProduct.put("favoriteInfo", new TableInfo.Column("favoriteInfo", "TEXT", false, 0));
        _columnsProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsProduct.put("longDescription", new TableInfo.Column("longDescription", "TEXT", false, 0));
        _columnsProduct.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsProduct.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", false, 0));
        _columnsProduct.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsProduct.put("mediaCount", new TableInfo.Column("mediaCount", "INTEGER", true, 0));
        _columnsProduct.put("mediaDuration", new TableInfo.Column("mediaDuration", "INTEGER", false, 0));
        _columnsProduct.put("datePurchased", new TableInfo.Column("datePurchased", "TEXT", false, 0));
        _columnsProduct.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0));
        _columnsProduct.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0));
        _columnsProduct.put("hasAccess", new TableInfo.Column("hasAccess", "INTEGER", false, 0));
        _columnsProduct.put("srcSystem", new TableInfo.Column("srcSystem", "TEXT", false, 0));
        _columnsProduct.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        _columnsProduct.put("resourceUrl", new TableInfo.Column("resourceUrl", "TEXT", false, 0));
        _columnsProduct.put("media", new TableInfo.Column("media", "TEXT", false, 0));
        _columnsProduct.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", true, 0));
        _columnsProduct.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "Product");
        if (!_infoProduct.equals(_existingProduct)) {
          throw new IllegalStateException("Migration didn't properly handle Product(com.dorrator.sdk.product.entity.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // Same id/sort check for each product list table: FeaturedProduct, then PopularProduct,
        // RecentlyAddedProduct, FavoriteProduct and RecommendedProduct.
        final HashMap<String, TableInfo.Column> _columnsFeaturedProduct = new HashMap<String, TableInfo.Column>(2);
        _columnsFeaturedProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFeaturedProduct.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeaturedProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeaturedProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeaturedProduct = new TableInfo("FeaturedProduct", _columnsFeaturedProduct, _foreignKeysFeaturedProduct, _indicesFeaturedProduct);
        final TableInfo _existingFeaturedProduct = TableInfo.read(_db, "FeaturedProduct");
        if (!_infoFeaturedProduct.equals(_existingFeaturedProduct)) {
          throw new IllegalStateException("Migration didn't properly handle FeaturedProduct(com.dorrator.sdk.product.db.FeaturedProduct).\n"
                  + " Expected:\n" + _infoFeaturedProduct + "\n"
                  + " Found:\n" + _existingFeaturedProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsPopularProduct = new HashMap<String, TableInfo.Column>(2);
        _columnsPopularProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPopularProduct.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPopularProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPopularProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPopularProduct = new TableInfo("PopularProduct", _columnsPopularProduct, _foreignKeysPopularProduct, _indicesPopularProduct);
        final TableInfo _existingPopularProduct = TableInfo.read(_db, "PopularProduct");
        if (!_infoPopularProduct.equals(_existingPopularProduct)) {
          throw new IllegalStateException("Migration didn't properly handle PopularProduct(com.dorrator.sdk.product.db.PopularProduct).\n"
                  + " Expected:\n" + _infoPopularProduct + "\n"
                  + " Found:\n" + _existingPopularProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentlyAddedProduct = new HashMap<String, TableInfo.Column>(2);
        _columnsRecentlyAddedProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRecentlyAddedProduct.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyAddedProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentlyAddedProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentlyAddedProduct = new TableInfo("RecentlyAddedProduct", _columnsRecentlyAddedProduct, _foreignKeysRecentlyAddedProduct, _indicesRecentlyAddedProduct);
        final TableInfo _existingRecentlyAddedProduct = TableInfo.read(_db, "RecentlyAddedProduct");
        if (!_infoRecentlyAddedProduct.equals(_existingRecentlyAddedProduct)) {
          throw new IllegalStateException("Migration didn't properly handle RecentlyAddedProduct(com.dorrator.sdk.product.db.RecentlyAddedProduct).\n"
                  + " Expected:\n" + _infoRecentlyAddedProduct + "\n"
                  + " Found:\n" + _existingRecentlyAddedProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteProduct = new HashMap<String, TableInfo.Column>(2);
        _columnsFavoriteProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFavoriteProduct.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteProduct = new TableInfo("FavoriteProduct", _columnsFavoriteProduct, _foreignKeysFavoriteProduct, _indicesFavoriteProduct);
        final TableInfo _existingFavoriteProduct = TableInfo.read(_db, "FavoriteProduct");
        if (!_infoFavoriteProduct.equals(_existingFavoriteProduct)) {
          throw new IllegalStateException("Migration didn't properly handle FavoriteProduct(com.dorrator.sdk.product.db.FavoriteProduct).\n"
                  + " Expected:\n" + _infoFavoriteProduct + "\n"
                  + " Found:\n" + _existingFavoriteProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsRecommendedProduct = new HashMap<String, TableInfo.Column>(2);
        _columnsRecommendedProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRecommendedProduct.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecommendedProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecommendedProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecommendedProduct = new TableInfo("RecommendedProduct", _columnsRecommendedProduct, _foreignKeysRecommendedProduct, _indicesRecommendedProduct);
        final TableInfo _existingRecommendedProduct = TableInfo.read(_db, "RecommendedProduct");
        if (!_infoRecommendedProduct.equals(_existingRecommendedProduct)) {
          throw new IllegalStateException("Migration didn't properly handle RecommendedProduct(com.dorrator.sdk.product.db.RecommendedProduct).\n"
                  + " Expected:\n" + _infoRecommendedProduct + "\n"
                  + " Found:\n" + _existingRecommendedProduct);
        }
        // Key positions 1 and 2 describe the composite key in the order (resourceId, productId). A
        // table declared with the two columns in the opposite key order would not match.
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(4);
        _columnsFavorite.put("resourceId", new TableInfo.Column("resourceId", "INTEGER", true, 1));
        _columnsFavorite.put("productId", new TableInfo.Column("productId", "INTEGER", true, 2));
        _columnsFavorite.put("itemType", new TableInfo.Column("itemType", "TEXT", false, 0));
        _columnsFavorite.put("isRecommended", new TableInfo.Column("isRecommended", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorite = new TableInfo("Favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final TableInfo _existingFavorite = TableInfo.read(_db, "Favorite");
        if (!_infoFavorite.equals(_existingFavorite)) {
          throw new IllegalStateException("Migration didn't properly handle Favorite(com.dorrator.sdk.favorites.entity.Favorite).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        // progress is expected with type REAL. The five NOT NULL columns are state, progress, id,
        // sourceUrl and path, and only resolution may be null.
        final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(6);
        _columnsDownload.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        _columnsDownload.put("progress", new TableInfo.Column("progress", "REAL", true, 0));
        _columnsDownload.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDownload.put("sourceUrl", new TableInfo.Column("sourceUrl", "TEXT", true, 0));
        _columnsDownload.put("path", new TableInfo.Column("path", "TEXT", true, 0));
        _columnsDownload.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownload = new TableInfo("Download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
        final TableInfo _existingDownload = TableInfo.read(_db, "Download");
        if (!_infoDownload.equals(_existingDownload)) {
          throw new IllegalStateException("Migration didn't properly handle Download(com.dorrator.sdk.download.Download).\n"
                  + " Expected:\n" + _infoDownload + "\n"
                  + " Found:\n" + _existingDownload);
        }
        // Eight columns, with only id required; all other Category fields are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(8);
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCategory.put("path", new TableInfo.Column("path", "TEXT", false, 0));
        _columnsCategory.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsCategory.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsCategory.put("resourceUrl", new TableInfo.Column("resourceUrl", "TEXT", false, 0));
        _columnsCategory.put("categorized", new TableInfo.Column("categorized", "TEXT", false, 0));
        _columnsCategory.put("children", new TableInfo.Column("children", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (!_infoCategory.equals(_existingCategory)) {
          throw new IllegalStateException("Migration didn't properly handle Category(com.dorrator.sdk.category.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // Nine columns. isOfflineMode is the only NOT NULL column besides the id key.
        final HashMap<String, TableInfo.Column> _columnsPlaylist = new HashMap<String, TableInfo.Column>(9);
        _columnsPlaylist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPlaylist.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsPlaylist.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsPlaylist.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsPlaylist.put("archivedAt", new TableInfo.Column("archivedAt", "TEXT", false, 0));
        _columnsPlaylist.put("mediaIds", new TableInfo.Column("mediaIds", "TEXT", false, 0));
        _columnsPlaylist.put("items", new TableInfo.Column("items", "TEXT", false, 0));
        _columnsPlaylist.put("isOfflineMode", new TableInfo.Column("isOfflineMode", "INTEGER", true, 0));
        _columnsPlaylist.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylist = new TableInfo("Playlist", _columnsPlaylist, _foreignKeysPlaylist, _indicesPlaylist);
        final TableInfo _existingPlaylist = TableInfo.read(_db, "Playlist");
        if (!_infoPlaylist.equals(_existingPlaylist)) {
          throw new IllegalStateException("Migration didn't properly handle Playlist(com.dorrator.sdk.playlist.Playlist).\n"
                  + " Expected:\n" + _infoPlaylist + "\n"
                  + " Found:\n" + _existingPlaylist);
        }
        // Seven columns. name, path and sortOrder must be NOT NULL in addition to the id key.
        final HashMap<String, TableInfo.Column> _columnsFilter = new HashMap<String, TableInfo.Column>(7);
        _columnsFilter.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFilter.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsFilter.put("path", new TableInfo.Column("path", "TEXT", true, 0));
        _columnsFilter.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsFilter.put("filters", new TableInfo.Column("filters", "TEXT", false, 0));
        _columnsFilter.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        _columnsFilter.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilter = new TableInfo("Filter", _columnsFilter, _foreignKeysFilter, _indicesFilter);
        final TableInfo _existingFilter = TableInfo.read(_db, "Filter");
        if (!_infoFilter.equals(_existingFilter)) {
          throw new IllegalStateException("Migration didn't properly handle Filter(com.dorrator.sdk.filters.entity.Filter).\n"
                  + " Expected:\n" + _infoFilter + "\n"
                  + " Found:\n" + _existingFilter);
        }
        // FTS tables are checked with FtsTableInfo: the column names as a set, plus options taken
        // from the CREATE statement such as content=`Media`. Pointing mediaFts at another content
        // table therefore fails even when the columns are the same.
        final HashSet<String> _columnsMediaFts = new HashSet<String>(3);
        _columnsMediaFts.add("resourceId");
        _columnsMediaFts.add("title");
        _columnsMediaFts.add("description");
        final FtsTableInfo _infoMediaFts = new FtsTableInfo("mediaFts", _columnsMediaFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `mediaFts` USING FTS4(`resourceId` INTEGER NOT NULL, `title` TEXT, `description` TEXT, content=`Media`)");
        // Reads the column names and the stored CREATE statement from the file so both sides can
        // be compared the same way.
        final FtsTableInfo _existingMediaFts = FtsTableInfo.read(_db, "mediaFts");
        if (!_infoMediaFts.equals(_existingMediaFts)) {
          throw new IllegalStateException("Migration didn't properly handle mediaFts(com.dorrator.sdk.search.MediaFts).\n"
                  + " Expected:\n" + _infoMediaFts + "\n"
                  + " Found:\n" + _existingMediaFts);
        }
        // Same check for productFts: columns productId, title and description, with Product as the
        // content table.
        final HashSet<String> _columnsProductFts = new HashSet<String>(3);
        _columnsProductFts.add("productId");
        _columnsProductFts.add("title");
        _columnsProductFts.add("description");
        final FtsTableInfo _infoProductFts = new FtsTableInfo("productFts", _columnsProductFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `productFts` USING FTS4(`productId` INTEGER NOT NULL, `title` TEXT, `description` TEXT, content=`Product`)");
        final FtsTableInfo _existingProductFts = FtsTableInfo.read(_db, "productFts");
        if (!_infoProductFts.equals(_existingProductFts)) {
          throw new IllegalStateException("Migration didn't properly handle productFts(com.dorrator.sdk.search.ProductFts).\n"
                  + " Expected:\n" + _infoProductFts + "\n"
                  + " Found:\n" + _existingProductFts);
        }
        // Same check for playlistFts: columns id, title and description, with Playlist as the
        // content table.
        final HashSet<String> _columnsPlaylistFts = new HashSet<String>(3);
        _columnsPlaylistFts.add("id");
        _columnsPlaylistFts.add("title");
        _columnsPlaylistFts.add("description");
        final FtsTableInfo _infoPlaylistFts = new FtsTableInfo("playlistFts", _columnsPlaylistFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `playlistFts` USING FTS4(`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, content=`Playlist`)");
        final FtsTableInfo _existingPlaylistFts = FtsTableInfo.read(_db, "playlistFts");
        if (!_infoPlaylistFts.equals(_existingPlaylistFts)) {
          throw new IllegalStateException("Migration didn't properly handle playlistFts(com.dorrator.sdk.search.PlaylistFts).\n"
                  + " Expected:\n" + _infoPlaylistFts + "\n"
                  + " Found:\n" + _existingPlaylistFts);
        }
      }
    }, "83423d7394f0db4003d508a7ab68f621", "5f63ec95f883e58c97ae051150ff23be");
    // The helper configuration carries the context, the database name and the callback built
    // above; SupportSQLiteOpenHelper treats a null name as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the SQLite implementation is chosen
    // there; this method only returns what the factory creates.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table whose changes should reach observers, plus how the FTS tables relate to
   * their content tables.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Maps each FTS table to its content table, so an observer of mediaFts is tracked through
    // changes to Media; the same holds for productFts and playlistFts.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(3);
    _shadowTablesMap.put("mediaFts", "Media");
    _shadowTablesMap.put("productFts", "Product");
    _shadowTablesMap.put("playlistFts", "Playlist");
    // The schema declares no views, so the view-to-tables map is empty.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All 25 tables are named. A table left out here would never produce invalidation
    // notifications for its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ClientAccount","User","Media","FeaturedMedia","PopularMedia","RecentlyViewedMedia","RecentlyAddedMedia","ViewingHistoryMedia","FavoriteMedia","RecommendedMedia","IVEvent","Product","FeaturedProduct","PopularProduct","RecentlyAddedProduct","FavoriteProduct","RecommendedProduct","Favorite","Download","Category","Playlist","Filter","mediaFts","productFts","playlistFts");
  }

  /**
   * Empties every table inside one transaction, then checkpoints the WAL and vacuums to shrink the
   * file. The schema, the triggers and room_master_table are left in place.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless main-thread queries were allowed when the
    // database was built, because the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    // The writable connection runs the raw statements, and the checkpoint and VACUUM after the
    // transaction.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Using the RoomDatabase transaction methods instead of _db lets the invalidation tracker
      // sync before the work and notify observers once the transaction ends.
      super.beginTransaction();
      // Deleting Media, Product and Playlist rows fires their BEFORE DELETE triggers, so most FTS
      // entries are already gone before the explicit FTS deletes below.
      _db.execSQL("DELETE FROM `ClientAccount`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Media`");
      _db.execSQL("DELETE FROM `FeaturedMedia`");
      _db.execSQL("DELETE FROM `PopularMedia`");
      _db.execSQL("DELETE FROM `RecentlyViewedMedia`");
      _db.execSQL("DELETE FROM `RecentlyAddedMedia`");
      _db.execSQL("DELETE FROM `ViewingHistoryMedia`");
      _db.execSQL("DELETE FROM `FavoriteMedia`");
      _db.execSQL("DELETE FROM `RecommendedMedia`");
      _db.execSQL("DELETE FROM `IVEvent`");
      _db.execSQL("DELETE FROM `Product`");
      _db.execSQL("DELETE FROM `FeaturedProduct`");
      _db.execSQL("DELETE FROM `PopularProduct`");
      _db.execSQL("DELETE FROM `RecentlyAddedProduct`");
      _db.execSQL("DELETE FROM `FavoriteProduct`");
      _db.execSQL("DELETE FROM `RecommendedProduct`");
      _db.execSQL("DELETE FROM `Favorite`");
      _db.execSQL("DELETE FROM `Download`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `Playlist`");
      _db.execSQL("DELETE FROM `Filter`");
      // Removes any FTS entries left after the content-table deletes, so no index rows remain for
      // documents that no longer exist.
      _db.execSQL("DELETE FROM `mediaFts`");
      _db.execSQL("DELETE FROM `productFts`");
      _db.execSQL("DELETE FROM `playlistFts`");
      // Reached only if every delete succeeded. If any delete throws, endTransaction rolls all of
      // them back and the exception propagates once the finally block has run.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction is always closed before the cleanup
      // below.
      super.endTransaction();
      // A FULL checkpoint copies the WAL contents into the main file before VACUUM rebuilds it.
      // The returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had opened an outer transaction, _db
      // is still in it after endTransaction, and the vacuum is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the pages freed by the deletes. It also runs after a
        // failed, rolled-back clear, when it frees little.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: after the first call, the unlocked read returns the cached
   * instance, and the lock guards only creation so two threads never build two instances.
   */
  @Override
  public ClientAccountDao clientAccountDao() {
    // Fast path: once the field is set, no lock is taken.
    if (_clientAccountDao != null) {
      return _clientAccountDao;
    } else {
      // Every accessor locks on this same database object. First creations of different DAOs wait
      // on each other, but later calls never lock.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the instance while
        // this one was waiting.
        if(_clientAccountDao == null) {
          // Each DAO receives this database, which it uses for its queries and transactions.
          _clientAccountDao = new ClientAccountDao_Impl(this);
        }
        return _clientAccountDao;
      }
    }
  }

  /**
   * Same double-checked creation as clientAccountDao, caching a UserDao_Impl in _userDao.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same double-checked creation, caching a MediaDao_Impl in _mediaDao.
   */
  @Override
  public MediaDao mediaDao() {
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new MediaDao_Impl(this);
        }
        return _mediaDao;
      }
    }
  }

  /**
   * Same double-checked creation, caching a ProductDao_Impl in _productDao.
   */
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  /**
   * Same double-checked creation, caching a FavoriteDao_Impl in _favoriteDao.
   */
  @Override
  public FavoriteDao favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  /**
   * Same double-checked creation, caching a DownloadDao_Impl in _downloadDao.
   */
  @Override
  public DownloadDao downloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  /**
   * Same double-checked creation, caching a CategoryDao_Impl in _categoryDao.
   */
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * Same double-checked creation, caching a PlaylistDao_Impl in _playlistDao.
   */
  @Override
  public PlaylistDao playlistDao() {
    if (_playlistDao != null) {
      return _playlistDao;
    } else {
      synchronized(this) {
        if(_playlistDao == null) {
          _playlistDao = new PlaylistDao_Impl(this);
        }
        return _playlistDao;
      }
    }
  }

  /**
   * Same double-checked creation, caching a FilterDao_Impl in _filterDao.
   */
  @Override
  public FilterDao filterDao() {
    if (_filterDao != null) {
      return _filterDao;
    } else {
      synchronized(this) {
        if(_filterDao == null) {
          _filterDao = new FilterDao_Impl(this);
        }
        return _filterDao;
      }
    }
  }

  /**
   * Same double-checked creation, caching a SearchDao_Impl in _searchDao.
   */
  @Override
  public SearchDao searchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }

  /**
   * Same double-checked creation, caching an IVEventDao_Impl in _iVEventDao; the accessor is
   * spelled ivEventDao while the field is _iVEventDao.
   */
  @Override
  public IVEventDao ivEventDao() {
    if (_iVEventDao != null) {
      return _iVEventDao;
    } else {
      // Same shared lock as the other accessors, so creating this DAO can briefly wait on the
      // first creation of any other DAO.
      synchronized(this) {
        if(_iVEventDao == null) {
          _iVEventDao = new IVEventDao_Impl(this);
        }
        return _iVEventDao;
      }
    }
  }
}
