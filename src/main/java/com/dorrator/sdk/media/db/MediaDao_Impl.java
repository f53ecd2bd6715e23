/*
 * Maps Media to its 30-column table and maintains the list tables of ids and sort values, using
 * Room adapters and shared statements that the constructor builds once and every call reuses.
 * Every write runs through CoroutinesRoom.execute inside a transaction, so a throw rolls the whole
 * call back. Reads come in two forms: one-shot suspending reads that release their query after one
 * run, and LiveData reads that keep their query and re-run it whenever a watched table changes.
 * __bindMedia and __readMediaList are the only mapping between a Media and its columns, so a
 * column change must touch both and every SQL column list. Structured fields are stored as text
 * through the converter instances held as fields.
 */
package com.dorrator.sdk.media.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrator.sdk.base.database.BaseTypeConverter;
import com.dorrator.sdk.base.entity.Image;
import com.dorrator.sdk.download.Download;
import com.dorrator.sdk.download.DownloadTypeConverter;
import com.dorrator.sdk.media.entity.AssociatedMedia;
import com.dorrator.sdk.media.entity.AssociatedProduct;
import com.dorrator.sdk.media.entity.LiveStreamData;
import com.dorrator.sdk.media.entity.Media;
import com.dorrator.sdk.media.entity.MediaInstance;
import com.dorrator.sdk.media.entity.MediaStreamInfo;
import com.dorrator.sdk.media.entity.MediaTypeConverter;
import com.dorrator.sdk.media.entity.MediaViewingInfo;
import com.dorrator.sdk.product.entity.ProductTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room data access for media and the seven ordered lists that point at them (featured, popular,
 * recently added, recently viewed, favorite, recommended, viewing history). Each list table holds
 * only an id and a sort value; Media rows are joined in when the list is read. Where the DAO asks
 * for newest first, rows are ordered by resourceId descending.
 */
@SuppressWarnings("unchecked")
public final class MediaDao_Impl implements MediaDao {
  /**
   * Every adapter, shared statement and query in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Both insert overloads use this replacing adapter. A row with the same resourceId is rewritten
   * in full, so a null field in the new object, such as download, overwrites the stored value with
   * NULL.
   */
  private final EntityInsertionAdapter<Media> __insertionAdapterOfMedia;

  /**
   * insertIfDoesntExist uses this ignoring adapter. A resourceId that is already stored keeps its
   * whole row, including favorite and download.
   */
  private final EntityInsertionAdapter<Media> __insertionAdapterOfMedia_1;

  /**
   * Writes one (id, sort) row per list entry and replaces on conflict; the six list adapters below
   * follow the same pattern for their own tables.
   */
  private final EntityInsertionAdapter<FeaturedMedia> __insertionAdapterOfFeaturedMedia;

  private final EntityInsertionAdapter<PopularMedia> __insertionAdapterOfPopularMedia;

  private final EntityInsertionAdapter<RecentlyAddedMedia> __insertionAdapterOfRecentlyAddedMedia;

  private final EntityInsertionAdapter<RecentlyViewedMedia> __insertionAdapterOfRecentlyViewedMedia;

  private final EntityInsertionAdapter<FavoriteMedia> __insertionAdapterOfFavoriteMedia;

  private final EntityInsertionAdapter<RecommendedMedia> __insertionAdapterOfRecommendedMedia;

  private final EntityInsertionAdapter<ViewingHistoryMedia> __insertionAdapterOfViewingHistoryMedia;

  /**
   * Deletes by resourceId alone and touches no list-table row.
   */
  private final EntityDeletionOrUpdateAdapter<Media> __deletionAdapterOfMedia;

  /**
   * Rewrites all 30 columns of the row that has the object's resourceId.
   */
  private final EntityDeletionOrUpdateAdapter<Media> __updateAdapterOfMedia;

  /**
   * There is one whole-table DELETE per list table, each run by the matching delete*Media method;
   * none of them removes Media rows.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFeaturedMedia;

  private final SharedSQLiteStatement __preparedStmtOfDeletePopularMedia;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentlyAddedMedia;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentlyViewedMedia;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteMedia;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecommendedMedia;

  private final SharedSQLiteStatement __preparedStmtOfDeleteViewingHistoryMedia;

  /**
   * Updates only the favorite column; the FavoriteMedia list table is not touched.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  /**
   * Writes isOffline and download in a single statement, so the two columns change together.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMediaDownload;

  /**
   * Replaces only viewingInfo and leaves every other column as stored.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMediaViewingInfo;

  /**
   * The converters turn structured fields into text and back; each instance serves every bind and
   * read in this DAO.
   */
  private final MediaTypeConverter __mediaTypeConverter = new MediaTypeConverter();

  private final BaseTypeConverter __baseTypeConverter = new BaseTypeConverter();

  private final DownloadTypeConverter __downloadTypeConverter = new DownloadTypeConverter();

  private final ProductTypeConverter __productTypeConverter = new ProductTypeConverter();

  /**
   * Only builds adapter and statement objects; no SQL runs until a method is called.
   */
  public MediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMedia = new EntityInsertionAdapter<Media>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions used in __bindMedia; e.g. coverArt is the
        // 15th column, so it binds at 15.
        return "INSERT OR REPLACE INTO `Media`(`resourceId`,`type`,`itemType`,`title`,`favorite`,`recentlyViewed`,`description`,`shareUrl`,`downloadUrl`,`extension`,`duration`,`createdAt`,`startDate`,`endDate`,`coverArt`,`viewingInfo`,`instances`,`resourceUrl`,`streamInfo`,`isOffline`,`download`,`relatedMedia`,`live`,`registrationId`,`registrationCount`,`svodCount`,`participatingCount`,`associatedMedia`,`associatedProducts`,`liveStreamData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Media value) {
        __bindMedia(stmt, value);
      }
    };
    this.__insertionAdapterOfMedia_1 = new EntityInsertionAdapter<Media>(__db) {
      @Override
      public String createQuery() {
        // Same column list as the replacing insert, so __bindMedia serves both adapters unchanged.
        return "INSERT OR IGNORE INTO `Media`(`resourceId`,`type`,`itemType`,`title`,`favorite`,`recentlyViewed`,`description`,`shareUrl`,`downloadUrl`,`extension`,`duration`,`createdAt`,`startDate`,`endDate`,`coverArt`,`viewingInfo`,`instances`,`resourceUrl`,`streamInfo`,`isOffline`,`download`,`relatedMedia`,`live`,`registrationId`,`registrationCount`,`svodCount`,`participatingCount`,`associatedMedia`,`associatedProducts`,`liveStreamData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Media value) {
        __bindMedia(stmt, value);
      }
    };
    this.__insertionAdapterOfFeaturedMedia = new EntityInsertionAdapter<FeaturedMedia>(__db) {
      @Override
      public String createQuery() {
        // sort is the value every list read orders by; id is joined to Media.resourceId when the
        // list is read.
        return "INSERT OR REPLACE INTO `FeaturedMedia`(`id`,`sort`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeaturedMedia value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSort());
      }
    };
    this.__insertionAdapterOfPopularMedia = new EntityInsertionAdapter<PopularMedia>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PopularMedia`(`id`,`sort`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopularMedia value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSort());
      }
    };
    this.__insertionAdapterOfRecentlyAddedMedia = new EntityInsertionAdapter<RecentlyAddedMedia>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RecentlyAddedMedia`(`id`,`sort`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentlyAddedMedia value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSort());
      }
    };
    this.__insertionAdapterOfRecentlyViewedMedia = new EntityInsertionAdapter<RecentlyViewedMedia>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RecentlyViewedMedia`(`id`,`sort`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentlyViewedMedia value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSort());
      }
    };
    this.__insertionAdapterOfFavoriteMedia = new EntityInsertionAdapter<FavoriteMedia>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FavoriteMedia`(`id`,`sort`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteMedia value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSort());
      }
    };
    this.__insertionAdapterOfRecommendedMedia = new EntityInsertionAdapter<RecommendedMedia>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RecommendedMedia`(`id`,`sort`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendedMedia value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSort());
      }
    };
    this.__insertionAdapterOfViewingHistoryMedia = new EntityInsertionAdapter<ViewingHistoryMedia>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ViewingHistoryMedia`(`id`,`sort`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewingHistoryMedia value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSort());
      }
    };
    this.__deletionAdapterOfMedia = new EntityDeletionOrUpdateAdapter<Media>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Media` WHERE `resourceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Media value) {
        stmt.bindLong(1, value.getResourceId());
      }
    };
    this.__updateAdapterOfMedia = new EntityDeletionOrUpdateAdapter<Media>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw, which skips setTransactionSuccessful in
        // update() and rolls back every element of that call.
        return "UPDATE OR ABORT `Media` SET `resourceId` = ?,`type` = ?,`itemType` = ?,`title` = ?,`favorite` = ?,`recentlyViewed` = ?,`description` = ?,`shareUrl` = ?,`downloadUrl` = ?,`extension` = ?,`duration` = ?,`createdAt` = ?,`startDate` = ?,`endDate` = ?,`coverArt` = ?,`viewingInfo` = ?,`instances` = ?,`resourceUrl` = ?,`streamInfo` = ?,`isOffline` = ?,`download` = ?,`relatedMedia` = ?,`live` = ?,`registrationId` = ?,`registrationCount` = ?,`svodCount` = ?,`participatingCount` = ?,`associatedMedia` = ?,`associatedProducts` = ?,`liveStreamData` = ? WHERE `resourceId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Media value) {
        __bindMedia(stmt, value);
        // The 31st argument is the WHERE key and repeats resourceId from position 1.
        stmt.bindLong(31, value.getResourceId());
      }
    };
    this.__preparedStmtOfDeleteFeaturedMedia = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties this list table only; the Media rows its entries pointed at stay.
        final String _query = "DELETE FROM FeaturedMedia";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePopularMedia = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PopularMedia";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecentlyAddedMedia = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecentlyAddedMedia";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecentlyViewedMedia = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecentlyViewedMedia";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFavoriteMedia = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FavoriteMedia";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecommendedMedia = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecommendedMedia";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteViewingHistoryMedia = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ViewingHistoryMedia";
        return _query;
      }
    };
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // favorite binds at position 1 as 1 or 0, and the resourceId binds at position 2.
        final String _query = "UPDATE Media SET favorite = ? WHERE resourceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMediaDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Arguments in order: isOffline as 1 or 0, download as converter text, then the
        // resourceId.
        final String _query = "UPDATE Media SET isOffline = ?, download = ? WHERE resourceId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMediaViewingInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // viewingInfo takes the same converter text as column 16 in __bindMedia.
        final String _query = "UPDATE Media SET viewingInfo = ? WHERE resourceId = ?";
        return _query;
      }
    };
  }

  /**
   * Binds the 30 Media columns in table order; shared by both insert adapters and the update
   * adapter.
   */
  private void __bindMedia(SupportSQLiteStatement stmt, Media value) {
    // resourceId is a primitive long, so it is never NULL; it is also the key that the update and
    // delete adapters match on.
    stmt.bindLong(1, value.getResourceId());
    if (value.getType() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getType());
    }
    if (value.getItemType() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getItemType());
    }
    if (value.getTitle() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getTitle());
    }
    final Integer _tmp;
    // Each nullable Boolean keeps three states: true binds 1, false binds 0 and null binds NULL.
    // __readMediaList reverses this mapping.
    _tmp = value.getFavorite() == null ? null : (value.getFavorite() ? 1 : 0);
    if (_tmp == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, _tmp);
    }
    final Integer _tmp_1;
    _tmp_1 = value.getRecentlyViewed() == null ? null : (value.getRecentlyViewed() ? 1 : 0);
    if (_tmp_1 == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, _tmp_1);
    }
    if (value.getDescription() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getDescription());
    }
    if (value.getShareUrl() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getShareUrl());
    }
    if (value.getDownloadUrl() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getDownloadUrl());
    }
    if (value.getExtension() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getExtension());
    }
    // Nullable numbers bind NULL when absent, so a missing duration reads back as null rather than
    // 0.
    if (value.getDuration() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindLong(11, value.getDuration());
    }
    // createdAt, startDate and endDate are nullable longs stored as plain integers, with no
    // conversion in this class.
    if (value.getCreatedAt() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindLong(12, value.getCreatedAt());
    }
    if (value.getStartDate() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindLong(13, value.getStartDate());
    }
    if (value.getEndDate() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindLong(14, value.getEndDate());
    }
    final String _tmp_2;
    // The converter is called even when coverArt is null. Whatever text it returns is stored, and
    // a null result binds NULL.
    _tmp_2 = __baseTypeConverter.fromImageToString(value.getCoverArt());
    if (_tmp_2 == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, _tmp_2);
    }
    final String _tmp_3;
    // Viewing info, instances, stream info, download and the associated lists below are each
    // stored as a single text column produced by their converter.
    _tmp_3 = __mediaTypeConverter.fromMediaViewingInfoToString(value.getViewingInfo());
    if (_tmp_3 == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, _tmp_3);
    }
    final String _tmp_4;
    _tmp_4 = __mediaTypeConverter.fromMediaInstanceList(value.getInstances());
    if (_tmp_4 == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, _tmp_4);
    }
    if (value.getResourceUrl() == null) {
      stmt.bindNull(18);
    } else {
      stmt.bindString(18, value.getResourceUrl());
    }
    final String _tmp_5;
    _tmp_5 = __mediaTypeConverter.fromMediaStreamInfoToString(value.getStreamInfo());
    if (_tmp_5 == null) {
      stmt.bindNull(19);
    } else {
      stmt.bindString(19, _tmp_5);
    }
    final Integer _tmp_6;
    // isOffline uses the same 1/0/NULL scheme; the offline queries match only 1.
    _tmp_6 = value.isOffline() == null ? null : (value.isOffline() ? 1 : 0);
    if (_tmp_6 == null) {
      stmt.bindNull(20);
    } else {
      stmt.bindLong(20, _tmp_6);
    }
    final String _tmp_7;
    // updateMediaDownload writes this column through the same converter, so both paths store the
    // same text for the same Download.
    _tmp_7 = __downloadTypeConverter.fromDownloadToString(value.getDownload());
    if (_tmp_7 == null) {
      stmt.bindNull(21);
    } else {
      stmt.bindString(21, _tmp_7);
    }
    final String _tmp_8;
    // A null list is stored as NULL, since the list reader does not accept a null result.
    _tmp_8 = value.getRelatedMedia() == null ? null : __productTypeConverter.fromMediaListToString(value.getRelatedMedia());
    if (_tmp_8 == null) {
      stmt.bindNull(22);
    } else {
      stmt.bindString(22, _tmp_8);
    }
    final int _tmp_9;
    // live is a primitive boolean, so column 23 always holds 0 or 1 and never NULL.
    _tmp_9 = value.getLive() ? 1 : 0;
    stmt.bindLong(23, _tmp_9);
    // Positions 24 to 27 hold nullable longs and bind NULL when the value is absent.
    if (value.getRegistrationId() == null) {
      stmt.bindNull(24);
    } else {
      stmt.bindLong(24, value.getRegistrationId());
    }
    if (value.getRegistrationCount() == null) {
      stmt.bindNull(25);
    } else {
      stmt.bindLong(25, value.getRegistrationCount());
    }
    if (value.getSvodCount() == null) {
      stmt.bindNull(26);
    } else {
      stmt.bindLong(26, value.getSvodCount());
    }
    if (value.getParticipatingCount() == null) {
      stmt.bindNull(27);
    } else {
      stmt.bindLong(27, value.getParticipatingCount());
    }
    final String _tmp_10;
    _tmp_10 = __mediaTypeConverter.fromAssociatedMediaList(value.getAssociatedMedia());
    if (_tmp_10 == null) {
      stmt.bindNull(28);
    } else {
      stmt.bindString(28, _tmp_10);
    }
    final String _tmp_11;
    _tmp_11 = __mediaTypeConverter.fromAssociatedProductList(value.getAssociatedProducts());
    if (_tmp_11 == null) {
      stmt.bindNull(29);
    } else {
      stmt.bindString(29, _tmp_11);
    }
    final String _tmp_12;
    // This is the last column, at position 30; the update adapter then binds the key at 31.
    _tmp_12 = __mediaTypeConverter.fromLiveStreamDataToString(value.getLiveStreamData());
    if (_tmp_12 == null) {
      stmt.bindNull(30);
    } else {
      stmt.bindString(30, _tmp_12);
    }
  }

  /**
   * Reads every row of the cursor into Media. Columns are located by name, so the id and sort
   * columns that the list joins add are ignored.
   */
  private List<Media> __readMediaList(Cursor _cursor) {
    // Each lookup throws if the column is missing, so every query passed in here must select the
    // full set of Media columns.
    final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "itemType");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
    final int _cursorIndexOfRecentlyViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyViewed");
    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
    final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
    final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
    final int _cursorIndexOfCoverArt = CursorUtil.getColumnIndexOrThrow(_cursor, "coverArt");
    final int _cursorIndexOfViewingInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "viewingInfo");
    final int _cursorIndexOfInstances = CursorUtil.getColumnIndexOrThrow(_cursor, "instances");
    final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceUrl");
    final int _cursorIndexOfStreamInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "streamInfo");
    final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
    final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "download");
    final int _cursorIndexOfRelatedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedMedia");
    final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
    final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
    final int _cursorIndexOfRegistrationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationCount");
    final int _cursorIndexOfSvodCount = CursorUtil.getColumnIndexOrThrow(_cursor, "svodCount");
    final int _cursorIndexOfParticipatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "participatingCount");
    final int _cursorIndexOfAssociatedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "associatedMedia");
    final int _cursorIndexOfAssociatedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "associatedProducts");
    final int _cursorIndexOfLiveStreamData = CursorUtil.getColumnIndexOrThrow(_cursor, "liveStreamData");
    // The list is sized to the row count; no rows give an empty list, never null.
    final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
    // Rows are added in cursor order, so the query's ORDER BY decides the order of the list.
    while(_cursor.moveToNext()) {
      final Media _item;
      final long _tmpResourceId;
      _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
      final String _tmpType;
      _tmpType = _cursor.getString(_cursorIndexOfType);
      final String _tmpItemType;
      _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
      final String _tmpTitle;
      _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
      final Boolean _tmpFavorite;
      final Integer _tmp;
      // isNull is checked first because getInt returns a primitive and has no null; e.g. NULL
      // gives null, 0 gives false and 1 gives true.
      if (_cursor.isNull(_cursorIndexOfFavorite)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
      }
      _tmpFavorite = _tmp == null ? null : _tmp != 0;
      final Boolean _tmpRecentlyViewed;
      final Integer _tmp_1;
      if (_cursor.isNull(_cursorIndexOfRecentlyViewed)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getInt(_cursorIndexOfRecentlyViewed);
      }
      _tmpRecentlyViewed = _tmp_1 == null ? null : _tmp_1 != 0;
      final String _tmpDescription;
      _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
      final String _tmpShareUrl;
      _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
      final String _tmpDownloadUrl;
      _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
      final String _tmpExtension;
      _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
      final Integer _tmpDuration;
      // Each nullable number is read only after an isNull check, so NULL stays null instead of
      // turning into 0.
      if (_cursor.isNull(_cursorIndexOfDuration)) {
        _tmpDuration = null;
      } else {
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
      }
      final Long _tmpCreatedAt;
      if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
        _tmpCreatedAt = null;
      } else {
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
      }
      final Long _tmpStartDate;
      if (_cursor.isNull(_cursorIndexOfStartDate)) {
        _tmpStartDate = null;
      } else {
        _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
      }
      final Long _tmpEndDate;
      if (_cursor.isNull(_cursorIndexOfEndDate)) {
        _tmpEndDate = null;
      } else {
        _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
      }
      final Image _tmpCoverArt;
      final String _tmp_2;
      _tmp_2 = _cursor.getString(_cursorIndexOfCoverArt);
      // The column text, which may be null, goes to the converter without a check, as on the write
      // side, where null values also pass through.
      _tmpCoverArt = __baseTypeConverter.fromStringToImage(_tmp_2);
      final MediaViewingInfo _tmpViewingInfo;
      final String _tmp_3;
      _tmp_3 = _cursor.getString(_cursorIndexOfViewingInfo);
      _tmpViewingInfo = __mediaTypeConverter.fromStringToMediaViewingInfo(_tmp_3);
      final List<MediaInstance> _tmpInstances;
      final String _tmp_4;
      _tmp_4 = _cursor.getString(_cursorIndexOfInstances);
      _tmpInstances = __mediaTypeConverter.fromStringToMediaInstanceList(_tmp_4);
      final String _tmpResourceUrl;
      _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
      final MediaStreamInfo _tmpStreamInfo;
      final String _tmp_5;
      _tmp_5 = _cursor.getString(_cursorIndexOfStreamInfo);
      _tmpStreamInfo = __mediaTypeConverter.fromStringToMediaStreamInfo(_tmp_5);
      final Boolean _tmpIsOffline;
      final Integer _tmp_6;
      if (_cursor.isNull(_cursorIndexOfIsOffline)) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsOffline);
      }
      _tmpIsOffline = _tmp_6 == null ? null : _tmp_6 != 0;
      final Download _tmpDownload;
      final String _tmp_7;
      _tmp_7 = _cursor.getString(_cursorIndexOfDownload);
      // The download text is decoded by the same converter that updateMediaDownload and
      // __bindMedia use to write it.
      _tmpDownload = __downloadTypeConverter.fromStringToDownload(_tmp_7);
      final List<Media> _tmpRelatedMedia;
      final String _tmp_8;
      _tmp_8 = _cursor.getString(_cursorIndexOfRelatedMedia);
      // The list is decoded only when its text is present, mirroring __bindMedia, which stores a
      // null list as NULL.
      _tmpRelatedMedia = _tmp_8 == null ? null : __productTypeConverter.fromStringToMediaList(_tmp_8);
      final boolean _tmpLive;
      final int _tmp_9;
      // Read without a null check, since the write side always stores 0 or 1; any non-zero value
      // gives true.
      _tmp_9 = _cursor.getInt(_cursorIndexOfLive);
      _tmpLive = _tmp_9 != 0;
      final Long _tmpRegistrationId;
      if (_cursor.isNull(_cursorIndexOfRegistrationId)) {
        _tmpRegistrationId = null;
      } else {
        _tmpRegistrationId = _cursor.getLong(_cursorIndexOfRegistrationId);
      }
      final Long _tmpRegistrationCount;
      if (_cursor.isNull(_cursorIndexOfRegistrationCount)) {
        _tmpRegistrationCount = null;
      } else {
        _tmpRegistrationCount = _cursor.getLong(_cursorIndexOfRegistrationCount);
      }
      final Long _tmpSvodCount;
      if (_cursor.isNull(_cursorIndexOfSvodCount)) {
        _tmpSvodCount = null;
      } else {
        _tmpSvodCount = _cursor.getLong(_cursorIndexOfSvodCount);
      }
      final Long _tmpParticipatingCount;
      if (_cursor.isNull(_cursorIndexOfParticipatingCount)) {
        _tmpParticipatingCount = null;
      } else {
        _tmpParticipatingCount = _cursor.getLong(_cursorIndexOfParticipatingCount);
      }
      final List<AssociatedMedia> _tmpAssociatedMedia;
      final String _tmp_10;
      _tmp_10 = _cursor.getString(_cursorIndexOfAssociatedMedia);
      _tmpAssociatedMedia = __mediaTypeConverter.fromStringToAssociatedMediaList(_tmp_10);
      final List<AssociatedProduct> _tmpAssociatedProducts;
      final String _tmp_11;
      _tmp_11 = _cursor.getString(_cursorIndexOfAssociatedProducts);
      _tmpAssociatedProducts = __mediaTypeConverter.fromStringToAssociatedProductList(_tmp_11);
      final LiveStreamData _tmpLiveStreamData;
      final String _tmp_12;
      _tmp_12 = _cursor.getString(_cursorIndexOfLiveStreamData);
      _tmpLiveStreamData = __mediaTypeConverter.fromStringToLiveStreamData(_tmp_12);
      // The arguments follow the table's column order, which must also be the order of Media's
      // constructor parameters.
      _item = new Media(_tmpResourceId,_tmpType,_tmpItemType,_tmpTitle,_tmpFavorite,_tmpRecentlyViewed,_tmpDescription,_tmpShareUrl,_tmpDownloadUrl,_tmpExtension,_tmpDuration,_tmpCreatedAt,_tmpStartDate,_tmpEndDate,_tmpCoverArt,_tmpViewingInfo,_tmpInstances,_tmpResourceUrl,_tmpStreamInfo,_tmpIsOffline,_tmpDownload,_tmpRelatedMedia,_tmpLive,_tmpRegistrationId,_tmpRegistrationCount,_tmpSvodCount,_tmpParticipatingCount,_tmpAssociatedMedia,_tmpAssociatedProducts,_tmpLiveStreamData);
      _result.add(_item);
    }
    return _result;
  }

  /**
   * Every LiveData read goes through this method. tableNames lists the tables whose changes re-run
   * the query, so a join names both Media and its list table.
   */
  private LiveData<List<Media>> __queryMediaListAsLiveData(final RoomSQLiteQuery _statement,
      String[] tableNames) {
    // Room runs the query only while the LiveData is observed; the false flag runs it outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(tableNames, false, new Callable<List<Media>>() {
      @Override
      public List<Media> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          return __readMediaList(_cursor);
        } finally {
          // Only the cursor is closed here; the statement stays for later re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to Room's pool only when this callable is finalized, because the
        // LiveData may re-run it until then.
        _statement.release();
      }
    });
  }

  /**
   * Every one-shot list read goes through this method: it runs once on Room's executor and resumes
   * the caller with the list.
   */
  private Object __queryMediaList(final RoomSQLiteQuery _statement,
      Continuation<? super List<Media>> continuation) {
    return CoroutinesRoom.execute(__db, false, new Callable<List<Media>>() {
      @Override
      public List<Media> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // One-shot and LiveData reads share __readMediaList, so both build identical Media
          // objects from the same rows.
          return __readMediaList(_cursor);
        } finally {
          _cursor.close();
          // Released in finally, after the cursor, because the query will not run again.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Builds "prefix (?,?,...) suffix" with one placeholder per id and binds each id in order.
   */
  private static RoomSQLiteQuery __acquireWithIds(String prefix, List<Long> ids, String suffix) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(prefix);
    _stringBuilder.append("(");
    // E.g. the prefix ending in IN, ids [7, 3] and the suffix ORDER BY resourceId DESC give IN
    // (?,?) ORDER BY resourceId DESC, with 7 bound at 1 and 3 at 2. An empty list gives IN () with
    // no arguments, which SQLite treats as matching no row.
    final int _inputSize = ids.size();
    // appendPlaceholders writes one question mark per id, separated by commas; e.g. a count of 3
    // gives ?,?,?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(suffix);
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count because both come from the same size.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null id binds NULL, which equals no resourceId. In a NOT IN list it makes the test
      // unknown for every row, so that query returns no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return _statement;
  }

  /**
   * Writes a single row with replace semantics in its own transaction; a failure writes nothing.
   */
  @Override
  public Object insert(final Media t, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMedia.insert(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * All rows are written in one transaction, so one failure rolls back the whole list.
   */
  @Override
  public Object insert(final List<? extends Media> t, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMedia.insert(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertIfDoesntExist(final List<? extends Media> t, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Stored resourceIds keep their rows and only new ids are added; e.g. with ids 4 and 5
          // given and 4 already stored, only 5 is written.
          __insertionAdapterOfMedia_1.insert(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Media[] t, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs one DELETE per element, matched by resourceId; an id with no row is skipped
          // without error.
          __deletionAdapterOfMedia.handleMultiple(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Media[] t, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs one UPDATE per element; an element whose resourceId is not stored changes nothing
          // and is not inserted.
          __updateAdapterOfMedia.handleMultiple(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Only inserts or replaces entries: entries already in FeaturedMedia that are absent from this
   * list remain, so replacing the whole list needs deleteFeaturedMedia first. The other
   * update*Media methods work the same way on their own tables.
   */
  @Override
  public Object updateFeaturedMedia(final List<FeaturedMedia> featuredMedia,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFeaturedMedia.insert(featuredMedia);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Like updateFeaturedMedia, this only inserts or replaces, here in PopularMedia.
   */
  @Override
  public Object updatePopularMedia(final List<PopularMedia> popularMedia,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPopularMedia.insert(popularMedia);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Like updateFeaturedMedia, this only inserts or replaces, here in RecentlyAddedMedia.
   */
  @Override
  public Object updateRecentlyAddedMedia(final List<RecentlyAddedMedia> recentlyAddedMedia,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentlyAddedMedia.insert(recentlyAddedMedia);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Like updateFeaturedMedia, this only inserts or replaces, here in RecentlyViewedMedia.
   */
  @Override
  public Object updateRecentlyViewedMedia(final List<RecentlyViewedMedia> recentlyViewedMedia,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentlyViewedMedia.insert(recentlyViewedMedia);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes FavoriteMedia list entries only; the favorite column of Media is changed separately,
   * through setFavorite.
   */
  @Override
  public Object updateFavoriteMedia(final List<FavoriteMedia> media,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavoriteMedia.insert(media);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Like updateFeaturedMedia, this only inserts or replaces, here in RecommendedMedia.
   */
  @Override
  public Object updateRecommendedMedia(final List<RecommendedMedia> media,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecommendedMedia.insert(media);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Like updateFeaturedMedia, this only inserts or replaces, here in ViewingHistoryMedia.
   */
  @Override
  public Object updateViewingHistoryMedia(final List<ViewingHistoryMedia> viewingHistoryMedia,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfViewingHistoryMedia.insert(viewingHistoryMedia);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Clears FeaturedMedia only and leaves Media rows in place; the other delete*Media methods
   * follow the same steps for their own tables.
   */
  @Override
  public Object deleteFeaturedMedia(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the finally
        // after it ends, so it returns for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFeaturedMedia.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFeaturedMedia.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deletePopularMedia(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePopularMedia.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePopularMedia.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteRecentlyAddedMedia(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentlyAddedMedia.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRecentlyAddedMedia.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteRecentlyViewedMedia(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentlyViewedMedia.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRecentlyViewedMedia.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteFavoriteMedia(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoriteMedia.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFavoriteMedia.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteRecommendedMedia(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecommendedMedia.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRecommendedMedia.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteViewingHistoryMedia(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteViewingHistoryMedia.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteViewingHistoryMedia.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * An id with no Media row updates nothing and raises no error; only the favorite column changes.
   */
  @Override
  public Object setFavorite(final long id, final boolean favorite,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The arguments are bound before the transaction opens, and the shared statement holds
        // them until it is released.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = favorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // If the update throws, the transaction rolls back and the finally still releases the
        // statement.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetFavorite.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Both values are written by one UPDATE, so no reader sees isOffline changed without the
   * matching download.
   */
  @Override
  public Object updateMediaDownload(final long id, final Download download, final boolean isOffline,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMediaDownload.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = isOffline ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final String _tmp_1;
        // Converted the same way as column 21 in __bindMedia; a null result binds NULL.
        _tmp_1 = __downloadTypeConverter.fromDownloadToString(download);
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp_1);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMediaDownload.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Changes only viewingInfo; an id with no row changes nothing.
   */
  @Override
  public Object updateMediaViewingInfo(final long id, final MediaViewingInfo viewingInfo,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMediaViewingInfo.acquire();
        int _argIndex = 1;
        final String _tmp;
        // The same converter writes column 16 in __bindMedia, so the text here matches a full
        // insert's text.
        _tmp = __mediaTypeConverter.fromMediaViewingInfoToString(viewingInfo);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMediaViewingInfo.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns the newest first by resourceId, e.g. ids 4, 12 and 9 come out as 12, 9, 4, and re-runs
   * on any change to Media.
   */
  @Override
  public LiveData<List<Media>> allMediaAsLiveData() {
    final String _sql = "SELECT * FROM Media ORDER BY resourceId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryMediaListAsLiveData(_statement, new String[]{"Media"});
  }

  /**
   * One-shot form of allMediaAsLiveData, with the same order.
   */
  @Override
  public Object allMedia(Continuation<? super List<Media>> continuation) {
    final String _sql = "SELECT * FROM Media ORDER BY resourceId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryMediaList(_statement, continuation);
  }

  @Override
  public LiveData<List<Media>> allFeaturedMedia() {
    // List ids with no matching Media row are dropped by the inner join.
    final String _sql = "SELECT * FROM Media a INNER JOIN FeaturedMedia b ON a.resourceId = b.id ORDER BY b.sort";
    // E.g. list rows (id 5, sort 2), (8, 0) and (3, 1) give the Media rows in the order 8, 3, 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches both tables, so a change to either a Media row or the list re-runs the join.
    return __queryMediaListAsLiveData(_statement, new String[]{"Media","FeaturedMedia"});
  }

  @Override
  public LiveData<List<Media>> allPopularMedia() {
    // Uses the same join and order as allFeaturedMedia, over PopularMedia.
    final String _sql = "SELECT * FROM Media a INNER JOIN PopularMedia b ON a.resourceId = b.id ORDER BY b.sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryMediaListAsLiveData(_statement, new String[]{"Media","PopularMedia"});
  }

  @Override
  public LiveData<List<Media>> allRecentlyAddedMedia() {
    // Uses the same join and order as allFeaturedMedia, over RecentlyAddedMedia.
    final String _sql = "SELECT * FROM Media a INNER JOIN RecentlyAddedMedia b ON a.resourceId = b.id ORDER BY b.sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryMediaListAsLiveData(_statement, new String[]{"Media","RecentlyAddedMedia"});
  }

  @Override
  public LiveData<List<Media>> allRecentlyViewedMedia() {
    // Uses the same join and order as allFeaturedMedia, over RecentlyViewedMedia.
    final String _sql = "SELECT * FROM Media a INNER JOIN RecentlyViewedMedia b ON a.resourceId = b.id ORDER BY b.sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryMediaListAsLiveData(_statement, new String[]{"Media","RecentlyViewedMedia"});
  }

  @Override
  public LiveData<List<Media>> allFavoriteMediaAsLiveData() {
    // Ordered by FavoriteMedia.sort; the favorite column of Media plays no part in this join.
    final String _sql = "SELECT * FROM Media a INNER JOIN FavoriteMedia b ON a.resourceId = b.id ORDER BY b.sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryMediaListAsLiveData(_statement, new String[]{"Media","FavoriteMedia"});
  }

  /**
   * One-shot form of allFavoriteMediaAsLiveData, with the same join and order.
   */
  @Override
  public Object allFavoriteMedia(Continuation<? super List<Media>> continuation) {
    final String _sql = "SELECT * FROM Media a INNER JOIN FavoriteMedia b ON a.resourceId = b.id ORDER BY b.sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryMediaList(_statement, continuation);
  }

  @Override
  public LiveData<List<Media>> allRecommendedMedia() {
    // Uses the same join and order as allFeaturedMedia, over RecommendedMedia.
    final String _sql = "SELECT * FROM Media a INNER JOIN RecommendedMedia b ON a.resourceId = b.id ORDER BY b.sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryMediaListAsLiveData(_statement, new String[]{"Media","RecommendedMedia"});
  }

  @Override
  public LiveData<List<Media>> allViewingHistoryMedia() {
    // Uses the same join and order as allFeaturedMedia, over ViewingHistoryMedia.
    final String _sql = "SELECT * FROM Media a INNER JOIN ViewingHistoryMedia b ON a.resourceId = b.id ORDER BY b.sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryMediaListAsLiveData(_statement, new String[]{"Media","ViewingHistoryMedia"});
  }

  /**
   * A null id binds NULL, and resourceId = NULL matches no row, so the LiveData emits null; an
   * unknown id also gives null.
   */
  @Override
  public LiveData<Media> findMediaById(final Long id) {
    final String _sql = "SELECT * FROM Media WHERE resourceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Media"}, false, new Callable<Media>() {
      @Override
      public Media call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<Media> _rows = __readMediaList(_cursor);
          // Only the first row is used, and no rows gives null.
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

  /**
   * One-shot form of findMediaById: the statement is released after its single run, and the caller
   * resumes with null when no row matches.
   */
  @Override
  public Object findMedia(final Long id, Continuation<? super Media> continuation) {
    final String _sql = "SELECT * FROM Media WHERE resourceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Media>() {
      @Override
      public Media call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final List<Media> _rows = __readMediaList(_cursor);
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getMediaForIds(final List<Long> resourceIds,
      Continuation<? super List<Media>> continuation) {
    // The result is newest first, not in the order of resourceIds, and ids with no row are
    // skipped; e.g. [3, 9, 50] with 50 missing gives 9, 3.
    final RoomSQLiteQuery _statement = __acquireWithIds("SELECT * FROM Media WHERE resourceId IN ", resourceIds, " ORDER BY resourceId DESC");
    return __queryMediaList(_statement, continuation);
  }

  @Override
  public LiveData<List<Media>> getMediaForIdsAsLiveData(final List<Long> resourceIds) {
    final RoomSQLiteQuery _statement = __acquireWithIds("SELECT * FROM Media WHERE resourceId IN ", resourceIds, " ORDER BY resourceId DESC");
    // The ids are bound once, here; observing a different set of ids needs a new call. The query
    // re-runs on any change to Media.
    return __queryMediaListAsLiveData(_statement, new String[]{"Media"});
  }

  @Override
  public Object getOtherMedia(final List<Long> resourceIds,
      Continuation<? super List<Media>> continuation) {
    // Returns every stored Media whose resourceId is not in the list, newest first; an empty list
    // returns all rows.
    final RoomSQLiteQuery _statement = __acquireWithIds("SELECT * FROM Media WHERE resourceId NOT IN ", resourceIds, " ORDER BY resourceId DESC");
    return __queryMediaList(_statement, continuation);
  }

  @Override
  public LiveData<List<Media>> getOfflineMediaAsLiveData() {
    // Only rows storing 1 match; rows where isOffline is NULL or 0 are left out.
    final String _sql = "SELECT * FROM Media WHERE isOffline = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryMediaListAsLiveData(_statement, new String[]{"Media"});
  }

  @Override
  public Object getOfflineMedia(Continuation<? super List<Media>> continuation) {
    // Uses the same filter as getOfflineMediaAsLiveData, but ordered newest first.
    final String _sql = "SELECT * FROM Media WHERE isOffline = 1 ORDER BY resourceId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryMediaList(_statement, continuation);
  }

  /**
   * Wraps the interface's default implementation in withTransaction, so the stored row is read and
   * rewritten in one transaction and a download state written meanwhile is not lost.
   */
  @Override
  public Object insertMedia(final Media media, Continuation<? super Unit> continuation) {
    // withTransaction suspends until the transaction commits, or rolls back and rethrows if the
    // block fails.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> transactionContinuation) {
        // The interface's default body receives this DAO, so the reads and writes it makes run
        // through the methods above on the transaction's continuation.
        return MediaDao.DefaultImpls.insertMedia(MediaDao_Impl.this, media, transactionContinuation);
      }
    }, continuation);
  }
}
