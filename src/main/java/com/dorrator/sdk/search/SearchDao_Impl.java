/*
 * Answers text searches over stored media, products and playlists for Kotlin coroutine callers.
 * Each of the three methods binds the search string twice into a query that joins a content table
 * with a companion table and keeps rows whose title or description contains the string. It then
 * hands a Callable to CoroutinesRoom.execute, which suspends the caller while Room runs it. The
 * Callable walks the cursor, turns integer flags into booleans and stored text into objects
 * through the shared converter fields, and builds one entity per row. Each method acquires its own
 * pooled statement, and the Callable releases it when it finishes.
 */
package com.dorrator.sdk.search;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorrator.sdk.base.database.BaseTypeConverter;
import com.dorrator.sdk.base.entity.FavoriteInfo;
import com.dorrator.sdk.base.entity.Image;
import com.dorrator.sdk.download.Download;
import com.dorrator.sdk.download.DownloadTypeConverter;
import com.dorrator.sdk.download.StreamResolution;
import com.dorrator.sdk.media.entity.AssociatedMedia;
import com.dorrator.sdk.media.entity.AssociatedProduct;
import com.dorrator.sdk.media.entity.LiveStreamData;
import com.dorrator.sdk.media.entity.Media;
import com.dorrator.sdk.media.entity.MediaInstance;
import com.dorrator.sdk.media.entity.MediaStreamInfo;
import com.dorrator.sdk.media.entity.MediaTypeConverter;
import com.dorrator.sdk.media.entity.MediaViewingInfo;
import com.dorrator.sdk.playlist.Playlist;
import com.dorrator.sdk.playlist.PlaylistItems;
import com.dorrator.sdk.playlist.PlaylistTypeConverter;
import com.dorrator.sdk.product.entity.BannerImage;
import com.dorrator.sdk.product.entity.Product;
import com.dorrator.sdk.product.entity.ProductTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Holds no per-search state beyond the shared database and converters; bound arguments and cursors
 * live inside each call, so two searches on one instance never share a statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDao_Impl implements SearchDao {
  // Database every search reads from; DBUtil.query opens cursors on it and CoroutinesRoom.execute
  // uses it to choose where the Callables run.
  private final RoomDatabase __db;

  // Rebuilds the coverArt text of a media row as an Image; one instance serves every row of every
  // search.
  private final BaseTypeConverter __baseTypeConverter = new BaseTypeConverter();

  // Rebuilds the media-only text columns: viewingInfo, instances, streamInfo, associatedMedia,
  // associatedProducts and liveStreamData.
  private final MediaTypeConverter __mediaTypeConverter = new MediaTypeConverter();

  // Used for two tables: it rebuilds the download column of media rows and the resolution column
  // of playlist rows, so a change here affects both searches.
  private final DownloadTypeConverter __downloadTypeConverter = new DownloadTypeConverter();

  // Rebuilds favoriteInfo and images for products, and its media-list conversion is also used for
  // the relatedMedia column of media rows, so both searches depend on fromStringToMediaList.
  private final ProductTypeConverter __productTypeConverter = new ProductTypeConverter();

  // Rebuilds the mediaIds and items columns of playlist rows.
  private final PlaylistTypeConverter __playlistTypeConverter = new PlaylistTypeConverter();

  // Only the database comes from outside; the converter fields are ready as soon as the instance
  // is built.
  public SearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns the media whose mediafts title or description contains search. For example, search
  // "run" keeps a row titled "Morning Run Tips", because SQLite LIKE ignores ASCII letter case by
  // default. The return type is Object because p1 makes this a suspend call: it returns either the
  // list or Kotlin's suspension marker, with the list delivered later.
  @Override
  public Object findMediaMatchingSearch(final String search,
      Continuation<? super List<Media>> p1) {
    // The join keeps only media rows that have a mediafts row with the same resourceId. Since
    // SQLite table names ignore case, mediafts and mediaFts name the same table. SELECT * returns
    // the columns of both tables, which is why resourceId, title and description are looked up
    // twice below.
    final String _sql = "\n"
            + "        SELECT * FROM media JOIN mediafts ON media.resourceId == mediafts.resourceId \n"
            + "            WHERE mediafts.title LIKE '%' || ? || '%'\n"
            + "            OR mediaFts.description LIKE '%' || ? || '%'\n"
            + "            ";
    // Takes a pooled statement sized for the two placeholders. It is released in the Callable's
    // finally block, not here, because the Callable binds its query later.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same string is bound to both placeholders, first for the title test and then for the
    // description test; an unbound placeholder would be NULL, and that test could never match.
    int _argIndex = 1;
    // A null search is bound as SQL NULL, which makes '%' || NULL || '%' NULL, so both LIKE tests
    // are NULL and the search returns an empty list.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // The whole result is read inside the Callable, so the cursor is opened, walked and closed
    // where CoroutinesRoom runs it, not on the caller's thread.
    final Callable<List<Media>> _callable = new Callable<List<Media>>() {
      @Override
      public List<Media> call() throws Exception {
        // The false asks DBUtil not to copy the cursor into memory, so rows are read straight from
        // the cursor the query returns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Each lookup throws IllegalArgumentException when the name is missing from the result.
          // Renaming a column in media or mediafts without updating these names therefore fails on
          // the first search instead of reading the wrong column.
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
          // These names repeat columns already looked up, because the join returns resourceId,
          // title and description from both tables.
          final int _cursorIndexOfResourceId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // Sized from the row count so the list never grows during the loop; no matches give an
          // empty list, never null.
          final List<Media> _result = new ArrayList<Media>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and returns
          // false after the last one.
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
            // Favorite is stored as an integer but kept three-valued: NULL stays null, 0 gives
            // false and any other value, such as 1 or 5, gives true. recentlyViewed and isOffline
            // below follow the same steps.
            final Boolean _tmpFavorite;
            final Integer _tmp;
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
            // Nullable numbers are checked with isNull first, because getInt and getLong return 0
            // for NULL and a missing duration would otherwise look like a stored 0.
            final Integer _tmpDuration;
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
            // Structured values are stored as text and rebuilt by a converter. getString returns
            // null for a NULL column, and what the converter does with null is up to the
            // converter.
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCoverArt);
            final Image _tmpCoverArt;
            _tmpCoverArt = __baseTypeConverter.fromStringToImage(_tmp_2);
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfViewingInfo);
            final MediaViewingInfo _tmpViewingInfo;
            _tmpViewingInfo = __mediaTypeConverter.fromStringToMediaViewingInfo(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfInstances);
            final List<MediaInstance> _tmpInstances;
            _tmpInstances = __mediaTypeConverter.fromStringToMediaInstanceList(_tmp_4);
            final String _tmpResourceUrl;
            _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfStreamInfo);
            final MediaStreamInfo _tmpStreamInfo;
            _tmpStreamInfo = __mediaTypeConverter.fromStringToMediaStreamInfo(_tmp_5);
            final Boolean _tmpIsOffline;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsOffline)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsOffline);
            }
            _tmpIsOffline = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfDownload);
            final Download _tmpDownload;
            _tmpDownload = __downloadTypeConverter.fromStringToDownload(_tmp_7);
            final String _tmp_8;
            // relatedMedia goes through the product converter's media-list conversion, the same
            // one used for a product's media column.
            _tmp_8 = _cursor.getString(_cursorIndexOfRelatedMedia);
            final List<Media> _tmpRelatedMedia;
            _tmpRelatedMedia = __productTypeConverter.fromStringToMediaList(_tmp_8);
            // live is a primitive boolean read without an isNull check, so a NULL reads as 0 and
            // becomes false, unlike the Boolean flags above, which keep null.
            final boolean _tmpLive;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfLive);
            _tmpLive = _tmp_9 != 0;
            // The registration and count fields stay null when the column is NULL, so callers can
            // tell a missing count from a count of 0.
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
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfAssociatedMedia);
            final List<AssociatedMedia> _tmpAssociatedMedia;
            _tmpAssociatedMedia = __mediaTypeConverter.fromStringToAssociatedMediaList(_tmp_10);
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfAssociatedProducts);
            final List<AssociatedProduct> _tmpAssociatedProducts;
            _tmpAssociatedProducts = __mediaTypeConverter.fromStringToAssociatedProductList(_tmp_11);
            final String _tmp_12;
            _tmp_12 = _cursor.getString(_cursorIndexOfLiveStreamData);
            final LiveStreamData _tmpLiveStreamData;
            _tmpLiveStreamData = __mediaTypeConverter.fromStringToLiveStreamData(_tmp_12);
            final long _tmpResourceId_1;
            _tmpResourceId_1 = _cursor.getLong(_cursorIndexOfResourceId_1);
            final String _tmpTitle_1;
            _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
            final String _tmpDescription_1;
            _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1);
            // Values are passed by position in the Media constructor's parameter order.
            // Neighbouring parameters of one type, such as createdAt, startDate and endDate, would
            // swap silently if the constructor were reordered.
            _item = new Media(_tmpResourceId,_tmpType,_tmpItemType,_tmpTitle,_tmpFavorite,_tmpRecentlyViewed,_tmpDescription,_tmpShareUrl,_tmpDownloadUrl,_tmpExtension,_tmpDuration,_tmpCreatedAt,_tmpStartDate,_tmpEndDate,_tmpCoverArt,_tmpViewingInfo,_tmpInstances,_tmpResourceUrl,_tmpStreamInfo,_tmpIsOffline,_tmpDownload,_tmpRelatedMedia,_tmpLive,_tmpRegistrationId,_tmpRegistrationCount,_tmpSvodCount,_tmpParticipatingCount,_tmpAssociatedMedia,_tmpAssociatedProducts,_tmpLiveStreamData);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs after a normal return and after any exception from a lookup or converter. It
          // closes the cursor and returns the statement to the pool, after which the statement
          // must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    };
    // The false runs the query without opening a transaction. The caller's coroutine resumes with
    // the list, or with whatever exception the Callable threw.
    return CoroutinesRoom.execute(__db, false, _callable, p1);
  }

  // Returns the products whose productFts title or description contains search, by the same steps
  // as the media search; a null search matches nothing, and letter case is ignored for ASCII, as
  // there.
  @Override
  public Object findProductsMatchingSearch(final String search,
      Continuation<? super List<Product>> p1) {
    // Joined on productId, keeping only products with a companion row. productfts and productFts
    // name one table because SQLite ignores case in table names.
    final String _sql = "\n"
            + "        SELECT * FROM product JOIN productfts ON product.productId == productFts.productId \n"
            + "            WHERE productFts.title LIKE '%' || ? || '%' \n"
            + "            OR productFts.description LIKE '%' || ? || '%'\n"
            + "            ";
    // Pooled statement for the two placeholders, released by the Callable when it finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Binds the same value for the title test and the description test; null becomes SQL NULL and
    // yields no rows.
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Reads and closes the cursor inside the Callable, so the work runs where CoroutinesRoom
    // places it.
    final Callable<List<Product>> _callable = new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        // No in-memory copy is requested; rows are read straight from the query's cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // A missing column name makes the lookup throw, so a schema change to product or
          // productFts shows up at the first search.
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfDisableStreaming = CursorUtil.getColumnIndexOrThrow(_cursor, "disableStreaming");
          final int _cursorIndexOfDisableDownloads = CursorUtil.getColumnIndexOrThrow(_cursor, "disableDownloads");
          final int _cursorIndexOfAutoPlayNext = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPlayNext");
          final int _cursorIndexOfAutoPlayDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "autoPlayDelay");
          final int _cursorIndexOfDownloadAsBundle = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadAsBundle");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfFavoriteInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteInfo");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLongDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "longDescription");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shareUrl");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfMediaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaCount");
          final int _cursorIndexOfMediaDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaDuration");
          final int _cursorIndexOfDatePurchased = CursorUtil.getColumnIndexOrThrow(_cursor, "datePurchased");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfHasAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAccess");
          final int _cursorIndexOfSrcSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "srcSystem");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfResourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceUrl");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          // Repeated names come from the companion table's columns, which SELECT * adds to the
          // row.
          final int _cursorIndexOfProductId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // Pre-sized from the row count; an empty match gives an empty list.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
            // accountId is an Integer, so a NULL column stays null instead of reading as 0.
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
            final String _tmpCompany;
            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            final long _tmpProductId;
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            // The disable and autoplay flags keep three values: NULL gives null, 0 gives false and
            // any other integer gives true.
            final Boolean _tmpDisableStreaming;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDisableStreaming)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDisableStreaming);
            }
            _tmpDisableStreaming = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpDisableDownloads;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDisableDownloads)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfDisableDownloads);
            }
            _tmpDisableDownloads = _tmp_1 == null ? null : _tmp_1 != 0;
            final Boolean _tmpAutoPlayNext;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAutoPlayNext)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfAutoPlayNext);
            }
            _tmpAutoPlayNext = _tmp_2 == null ? null : _tmp_2 != 0;
            // autoPlayDelay stays null when unset, which is distinct from a stored delay of 0.
            final Integer _tmpAutoPlayDelay;
            if (_cursor.isNull(_cursorIndexOfAutoPlayDelay)) {
              _tmpAutoPlayDelay = null;
            } else {
              _tmpAutoPlayDelay = _cursor.getInt(_cursorIndexOfAutoPlayDelay);
            }
            final Boolean _tmpDownloadAsBundle;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDownloadAsBundle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfDownloadAsBundle);
            }
            _tmpDownloadAsBundle = _tmp_3 == null ? null : _tmp_3 != 0;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final Boolean _tmpFavorite;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfFavorite)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
            }
            _tmpFavorite = _tmp_4 == null ? null : _tmp_4 != 0;
            // favoriteInfo is stored as text and rebuilt by the product converter.
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfFavoriteInfo);
            final FavoriteInfo _tmpFavoriteInfo;
            _tmpFavoriteInfo = __productTypeConverter.fromStringToFavoriteInfo(_tmp_5);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLongDescription;
            _tmpLongDescription = _cursor.getString(_cursorIndexOfLongDescription);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpShareUrl;
            _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            final Long _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // mediaCount is a primitive int read without an isNull check, so a NULL count reads as
            // 0.
            final int _tmpMediaCount;
            _tmpMediaCount = _cursor.getInt(_cursorIndexOfMediaCount);
            final Integer _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getInt(_cursorIndexOfMediaDuration);
            }
            // datePurchased stays text, while createdAt, startDate and endDate are read as
            // nullable Long values.
            final String _tmpDatePurchased;
            _tmpDatePurchased = _cursor.getString(_cursorIndexOfDatePurchased);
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
            // hasAccess is three-valued like the other Boolean flags: a NULL column gives null,
            // not false.
            final Boolean _tmpHasAccess;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfHasAccess)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasAccess);
            }
            _tmpHasAccess = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpSrcSystem;
            _tmpSrcSystem = _cursor.getString(_cursorIndexOfSrcSystem);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfImages);
            // The images column is rebuilt as one BannerImage object, not as a list.
            final BannerImage _tmpImages;
            _tmpImages = __productTypeConverter.fromStringToBannerImage(_tmp_7);
            final String _tmpResourceUrl;
            _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfMedia);
            // The same media-list conversion also fills relatedMedia in the media search.
            final List<Media> _tmpMedia;
            _tmpMedia = __productTypeConverter.fromStringToMediaList(_tmp_8);
            // Unlike isOffline in the media search, this one is a primitive boolean, so NULL reads
            // as 0 and gives false rather than null.
            final boolean _tmpIsOffline;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_9 != 0;
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final long _tmpProductId_1;
            _tmpProductId_1 = _cursor.getLong(_cursorIndexOfProductId_1);
            final String _tmpTitle_1;
            _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
            final String _tmpDescription_1;
            _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1);
            // Values are passed in the Product constructor's parameter order, matched by position.
            _item = new Product(_tmpAccountId,_tmpCompany,_tmpProductId,_tmpDisableStreaming,_tmpDisableDownloads,_tmpAutoPlayNext,_tmpAutoPlayDelay,_tmpDownloadAsBundle,_tmpTitle,_tmpKey,_tmpFavorite,_tmpFavoriteInfo,_tmpDescription,_tmpLongDescription,_tmpStatus,_tmpShareUrl,_tmpCreatedAt,_tmpMediaCount,_tmpMediaDuration,_tmpDatePurchased,_tmpStartDate,_tmpEndDate,_tmpHasAccess,_tmpSrcSystem,_tmpImages,_tmpResourceUrl,_tmpMedia,_tmpIsOffline,_tmpSlug);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and releases the statement on success and on failure alike; the
          // statement is not reused afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    };
    // Runs outside a transaction and resumes the caller with the product list, or with the
    // Callable's exception.
    return CoroutinesRoom.execute(__db, false, _callable, p1);
  }

  // Returns the playlists whose playlistFts title or description contains search, using the same
  // binding, null handling and case rules as the two searches above.
  @Override
  public Object findPlaylistsMatchingSearch(final String search,
      Continuation<? super List<Playlist>> p1) {
    // The join key here is id, so each playlist appears only if a playlistFts row has the same id.
    final String _sql = "\n"
            + "        SELECT * FROM playlist JOIN playlistFts ON playlist.id == playlistFts.id \n"
            + "            WHERE playlistFts.title LIKE '%' || ? || '%' \n"
            + "            OR playlistFts.description LIKE '%' || ? || '%'\n"
            + "            ";
    // Pooled statement with two placeholders, released in the Callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // One search value fills both placeholders; a null search makes both tests NULL, giving an
    // empty result.
    int _argIndex = 1;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // Builds the list inside the Callable, so the cursor is used only where CoroutinesRoom runs
    // it.
    final Callable<List<Playlist>> _callable = new Callable<List<Playlist>>() {
      @Override
      public List<Playlist> call() throws Exception {
        // No copy of the cursor is requested; rows are read from it directly.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Any column missing from the joined result makes the lookup throw before a row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfArchivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "archivedAt");
          final int _cursorIndexOfMediaIds = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaIds");
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
          final int _cursorIndexOfIsOfflineMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isOfflineMode");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          // Repeats id, title and description because the join returns them from both playlist
          // tables.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // Pre-sized from the row count; no matches give an empty list.
          final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Playlist _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            // archivedAt is kept as text and passed on unparsed.
            final String _tmpArchivedAt;
            _tmpArchivedAt = _cursor.getString(_cursorIndexOfArchivedAt);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMediaIds);
            final List<Long> _tmpMediaIds;
            // The id list is stored as one text value and split back into Long ids by the playlist
            // converter.
            _tmpMediaIds = __playlistTypeConverter.fromStringToMediaIds(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfItems);
            final PlaylistItems _tmpItems;
            // The items column is rebuilt as one PlaylistItems object by the same converter.
            _tmpItems = __playlistTypeConverter.fromStringToPlaylistItems(_tmp_1);
            // isOfflineMode is a primitive boolean, so a NULL column reads as 0 and gives false.
            final boolean _tmpIsOfflineMode;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOfflineMode);
            _tmpIsOfflineMode = _tmp_2 != 0;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfResolution);
            final StreamResolution _tmpResolution;
            // Resolution text is turned into a StreamResolution by the download converter, the
            // same converter that handles the media download column.
            _tmpResolution = __downloadTypeConverter.getResolution(_tmp_3);
            final long _tmpId_1;
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
            final String _tmpTitle_1;
            _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
            final String _tmpDescription_1;
            _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1);
            // Values are passed in the Playlist constructor's parameter order, matched by
            // position.
            _item = new Playlist(_tmpId,_tmpTitle,_tmpImageUrl,_tmpDescription,_tmpArchivedAt,_tmpMediaIds,_tmpItems,_tmpIsOfflineMode,_tmpResolution);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the statement to the pool whether the loop finished or
          // threw.
          _cursor.close();
          _statement.release();
        }
      }
    };
    // Runs outside a transaction; the caller resumes with the playlist list, or with the exception
    // the Callable raised.
    return CoroutinesRoom.execute(__db, false, _callable, p1);
  }
}
