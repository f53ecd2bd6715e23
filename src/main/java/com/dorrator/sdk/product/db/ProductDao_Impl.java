/*
 * Implements ProductDao over a RoomDatabase, storing full Product rows in the Product table and
 * five ordered id lists in FeaturedProduct, RecentlyAddedProduct, PopularProduct, FavoriteProduct
 * and RecommendedProduct. The constructor prepares every statement once: insertion adapters, a
 * delete adapter, an update adapter and shared single-purpose statements. Most suspend write
 * methods run one of them in its own transaction through CoroutinesRoom.execute. Reads turn each
 * cursor row back into a Product, and one ProductTypeConverter rebuilds favoriteInfo, images and
 * media from the strings it wrote. The five list readers join a list table to Product, order by
 * that table's sort column, and return LiveData that re-queries whenever either table changes.
 */
package com.dorrator.sdk.product.db;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrator.sdk.base.entity.ApiSource;
import com.dorrator.sdk.base.entity.FavoriteInfo;
import com.dorrator.sdk.media.entity.Media;
import com.dorrator.sdk.product.entity.BannerImage;
import com.dorrator.sdk.product.entity.Product;
import com.dorrator.sdk.product.entity.ProductTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The adapter fields below use raw types although each one is built for a single entity class, so
 * unchecked warnings are silenced here. Each field must only be given the entity type its bind
 * method casts to, or the cast fails at run time.
 */
@SuppressWarnings("unchecked")
public final class ProductDao_Impl implements ProductDao {
  /**
   * The one database that every adapter and statement is bound to; it also provides the
   * transactions, the invalidation tracker behind the LiveData queries and the executors
   * CoroutinesRoom uses.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full 29-column Product row with INSERT OR REPLACE and backs both insert overloads.
   * When a stored row clashes on a unique key, that row is removed and the new values are written
   * in its place. Old and new contents are not merged, so local columns such as favorite, media
   * and isOffline take whatever the passed object holds.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProduct;

  /**
   * Same column list and binding as the replace adapter, but with OR IGNORE. It is used only by
   * insertIfDoesntExist, so a clashing row is skipped and the stored one is left untouched.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProduct_1;

  /**
   * This adapter and the next four each write (id, sort) pairs into one list table with INSERT OR
   * REPLACE. The join queries below match id against Product.productId and order by sort, so sort
   * is the position of the product in that list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFeaturedProduct;

  private final EntityInsertionAdapter __insertionAdapterOfRecentlyAddedProduct;

  private final EntityInsertionAdapter __insertionAdapterOfPopularProduct;

  private final EntityInsertionAdapter __insertionAdapterOfFavoriteProduct;

  private final EntityInsertionAdapter __insertionAdapterOfRecommendedProduct;

  /**
   * Matches rows by productId alone, so the other fields of a passed Product play no part. An
   * object that carries only the right id removes the stored row.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProduct;

  /**
   * Rewrites every Product column of the row whose productId matches. It binds productId twice:
   * once as a column value and once for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProduct;

  /**
   * Shared statements are compiled once and lent out through acquire and release. This one and the
   * next four each empty a whole list table, since their DELETE has no WHERE clause.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFeaturedProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentlyAddedProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeletePopularProducts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecommendedProduct;

  /**
   * Replaces only the media column of one product. It goes through the same converter as full
   * inserts, so the stored text stays in the format the read paths parse.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProductMedia;

  /**
   * Sets isOffline of one product to 1 or 0, leaving every other column alone.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetProductOfflineMode;

  /**
   * Has no placeholders and clears isOffline on every product row at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetAllProductsOfflineOff;

  /**
   * Changes only the favorite column of one product. The FavoriteProduct list table is a separate
   * store and this statement does not touch it.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  /**
   * One converter instance serves every bind and every read, so the text written for favoriteInfo,
   * images and media is parsed back by its matching method. Rows written before any change to
   * these formats will later reach the changed parsing methods unchanged.
   */
  private final ProductTypeConverter __productTypeConverter = new ProductTypeConverter();

  /**
   * Builds the SQL objects only; each statement is compiled when first acquired, not here. All of
   * them hold __db, so they must not outlive this DAO's database.
   */
  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The query's column list and the bind indices below must stay in step: index 1 is accountId
    // and index 29 is slug, in the order the query names them. Adding a Product field means
    // editing this adapter, the OR IGNORE adapter, the update adapter and every cursor read
    // further down.
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // 29 columns and 29 placeholders. On a key clash, OR REPLACE deletes the stored row and
        // writes this one instead of failing the insert.
        return "INSERT OR REPLACE INTO `Product`(`accountId`,`company`,`productId`,`disableStreaming`,`disableDownloads`,`autoPlayNext`,`autoPlayDelay`,`downloadAsBundle`,`title`,`key`,`favorite`,`favoriteInfo`,`description`,`longDescription`,`status`,`shareUrl`,`createdAt`,`mediaCount`,`mediaDuration`,`datePurchased`,`startDate`,`endDate`,`hasAccess`,`srcSystem`,`images`,`resourceUrl`,`media`,`isOffline`,`slug`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Each nullable column is bound as SQL NULL when its getter returns null. A replaced row
        // therefore loses a stored value whenever the new object has null there, because nothing
        // falls back to the old contents.
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAccountId());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompany());
        }
        // productId has no null check here, and the read paths use a primitive long for it, so
        // every stored row carries a concrete id. The delete and update statements also find rows
        // by this id.
        stmt.bindLong(3, value.getProductId());
        final Integer _tmp;
        // Nullable Booleans go through Integer so three states survive: true binds 1, false binds
        // 0 and null binds NULL. On the way back the readers map any non-zero value to true and
        // NULL to null.
        _tmp = value.getDisableStreaming() == null ? null : (value.getDisableStreaming() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getDisableDownloads() == null ? null : (value.getDisableDownloads() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.getAutoPlayNext() == null ? null : (value.getAutoPlayNext() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        // autoPlayDelay keeps null as NULL rather than collapsing it to 0, so "no delay set" and a
        // zero delay stay distinct.
        if (value.getAutoPlayDelay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAutoPlayDelay());
        }
        final Integer _tmp_3;
        _tmp_3 = value.getDownloadAsBundle() == null ? null : (value.getDownloadAsBundle() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKey());
        }
        final Integer _tmp_4;
        // favorite uses the same three-state mapping as the other flags; setFavorite later writes
        // only 1 or 0 into this column.
        _tmp_4 = value.getFavorite() == null ? null : (value.getFavorite() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        final String _tmp_5;
        // favoriteInfo is stored as text built by the converter. A null result from the converter
        // becomes SQL NULL, and the read side hands whatever text it finds back to
        // fromStringToFavoriteInfo.
        _tmp_5 = __productTypeConverter.fromFavoriteInfoToString(value.getFavoriteInfo());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLongDescription());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatus());
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getShareUrl());
        }
        // createdAt, startDate and endDate are bound as integers, while datePurchased further down
        // is bound as a string. The read paths keep the same split, so the two kinds of date are
        // stored differently.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCreatedAt());
        }
        // mediaCount is bound with no null check, and the readers take it as a plain int, so the
        // column always holds a number, possibly 0. updateProductMedia changes media without
        // touching this count.
        stmt.bindLong(18, value.getMediaCount());
        if (value.getMediaDuration() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getMediaDuration());
        }
        if (value.getDatePurchased() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDatePurchased());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getEndDate());
        }
        final Integer _tmp_6;
        // hasAccess follows the 1, 0 or NULL mapping like the other nullable flags.
        _tmp_6 = value.getHasAccess() == null ? null : (value.getHasAccess() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_6);
        }
        if (value.getSrcSystem() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSrcSystem());
        }
        final String _tmp_7;
        // The images value (a BannerImage) is flattened to a single string by the converter; its
        // format is whatever fromBannerImageToString produces.
        _tmp_7 = __productTypeConverter.fromBannerImageToString(value.getImages());
        if (_tmp_7 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_7);
        }
        if (value.getResourceUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getResourceUrl());
        }
        final String _tmp_8;
        // The media list is stored as one text column through fromMediaListToString.
        // updateProductMedia writes the same column through the same method, so both write paths
        // produce one format.
        _tmp_8 = __productTypeConverter.fromMediaListToString(value.getMedia());
        if (_tmp_8 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_8);
        }
        final int _tmp_9;
        // isOffline is a plain boolean, so it is always written as 1 or 0, never NULL. A replacing
        // insert overwrites a stored offline flag with the object's value, which is why
        // insertIfDoesntExist exists for keeping local state.
        _tmp_9 = value.isOffline() ? 1 : 0;
        stmt.bindLong(28, _tmp_9);
        // slug is the last of the 29 positions; a new column added after it would take position
        // 30.
        if (value.getSlug() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSlug());
        }
      }
    };
    // Binding identical to the replace adapter; only the conflict clause differs. When columns
    // change, both bodies must be edited the same way or one of them will bind values to the wrong
    // columns.
    this.__insertionAdapterOfProduct_1 = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE: a row that clashes on a unique key is dropped without an error, and the
        // stored row keeps all of its columns. Non-clashing rows in the same batch are still
        // inserted.
        return "INSERT OR IGNORE INTO `Product`(`accountId`,`company`,`productId`,`disableStreaming`,`disableDownloads`,`autoPlayNext`,`autoPlayDelay`,`downloadAsBundle`,`title`,`key`,`favorite`,`favoriteInfo`,`description`,`longDescription`,`status`,`shareUrl`,`createdAt`,`mediaCount`,`mediaDuration`,`datePurchased`,`startDate`,`endDate`,`hasAccess`,`srcSystem`,`images`,`resourceUrl`,`media`,`isOffline`,`slug`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAccountId());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompany());
        }
        // Position 3 is productId, the value that decides whether this row clashes with a stored
        // one and is therefore ignored.
        stmt.bindLong(3, value.getProductId());
        final Integer _tmp;
        _tmp = value.getDisableStreaming() == null ? null : (value.getDisableStreaming() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getDisableDownloads() == null ? null : (value.getDisableDownloads() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.getAutoPlayNext() == null ? null : (value.getAutoPlayNext() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getAutoPlayDelay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAutoPlayDelay());
        }
        final Integer _tmp_3;
        _tmp_3 = value.getDownloadAsBundle() == null ? null : (value.getDownloadAsBundle() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKey());
        }
        final Integer _tmp_4;
        _tmp_4 = value.getFavorite() == null ? null : (value.getFavorite() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __productTypeConverter.fromFavoriteInfoToString(value.getFavoriteInfo());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLongDescription());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatus());
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getShareUrl());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCreatedAt());
        }
        stmt.bindLong(18, value.getMediaCount());
        if (value.getMediaDuration() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getMediaDuration());
        }
        if (value.getDatePurchased() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDatePurchased());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getEndDate());
        }
        final Integer _tmp_6;
        _tmp_6 = value.getHasAccess() == null ? null : (value.getHasAccess() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_6);
        }
        if (value.getSrcSystem() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSrcSystem());
        }
        final String _tmp_7;
        _tmp_7 = __productTypeConverter.fromBannerImageToString(value.getImages());
        if (_tmp_7 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_7);
        }
        if (value.getResourceUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getResourceUrl());
        }
        final String _tmp_8;
        _tmp_8 = __productTypeConverter.fromMediaListToString(value.getMedia());
        if (_tmp_8 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_8);
        }
        final int _tmp_9;
        // As in the replace adapter, isOffline is written as 1 or 0; it only lands in the table
        // when no stored row clashes.
        _tmp_9 = value.isOffline() ? 1 : 0;
        stmt.bindLong(28, _tmp_9);
        if (value.getSlug() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSlug());
        }
      }
    };
    // Each FeaturedProduct becomes one (id, sort) row. Both values are bound without null checks,
    // so the object's getters must always supply them.
    this.__insertionAdapterOfFeaturedProduct = new EntityInsertionAdapter<FeaturedProduct>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a list entry be written again with a new sort value instead of failing
        // on a clash.
        return "INSERT OR REPLACE INTO `FeaturedProduct`(`id`,`sort`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeaturedProduct value) {
        // id is matched against Product.productId by allFeaturedProducts. An id with no Product
        // row can be stored here, but the inner join never returns it.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSort());
      }
    };
    // Same shape as the featured adapter, for the RecentlyAddedProduct table read by
    // allRecentlyAddedProducts.
    this.__insertionAdapterOfRecentlyAddedProduct = new EntityInsertionAdapter<RecentlyAddedProduct>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RecentlyAddedProduct`(`id`,`sort`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentlyAddedProduct value) {
        // sort decides the order in which allRecentlyAddedProducts returns products: the lowest
        // value comes first.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSort());
      }
    };
    // (id, sort) rows for the PopularProduct table; OR REPLACE makes writing the same entry twice
    // harmless.
    this.__insertionAdapterOfPopularProduct = new EntityInsertionAdapter<PopularProduct>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PopularProduct`(`id`,`sort`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopularProduct value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSort());
      }
    };
    // (id, sort) rows for the FavoriteProduct table. This table is maintained apart from
    // Product.favorite, which setFavorite changes.
    this.__insertionAdapterOfFavoriteProduct = new EntityInsertionAdapter<FavoriteProduct>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FavoriteProduct`(`id`,`sort`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteProduct value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSort());
      }
    };
    // (id, sort) rows for the RecommendedProduct table, read back in sort order by
    // allRecommendedProducts.
    this.__insertionAdapterOfRecommendedProduct = new EntityInsertionAdapter<RecommendedProduct>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `RecommendedProduct`(`id`,`sort`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecommendedProduct value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSort());
      }
    };
    // Only productId is bound, so removal depends on that id alone; the list tables are not
    // touched by this adapter.
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // A productId with no stored row deletes nothing and raises no error.
        return "DELETE FROM `Product` WHERE `productId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        stmt.bindLong(1, value.getProductId());
      }
    };
    // Rewrites every column of the matching row. Unlike the replace adapter, it never inserts: an
    // object whose productId is not stored changes nothing.
    this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint failure aborts this statement with an exception. The callers run
        // it inside a transaction that is then never marked successful, so the earlier rows of the
        // batch are undone too.
        return "UPDATE OR ABORT `Product` SET `accountId` = ?,`company` = ?,`productId` = ?,`disableStreaming` = ?,`disableDownloads` = ?,`autoPlayNext` = ?,`autoPlayDelay` = ?,`downloadAsBundle` = ?,`title` = ?,`key` = ?,`favorite` = ?,`favoriteInfo` = ?,`description` = ?,`longDescription` = ?,`status` = ?,`shareUrl` = ?,`createdAt` = ?,`mediaCount` = ?,`mediaDuration` = ?,`datePurchased` = ?,`startDate` = ?,`endDate` = ?,`hasAccess` = ?,`srcSystem` = ?,`images` = ?,`resourceUrl` = ?,`media` = ?,`isOffline` = ?,`slug` = ? WHERE `productId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Positions 1 to 29 mirror the insert adapters exactly, so the same per-column null
        // handling applies to updates.
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getAccountId());
        }
        if (value.getCompany() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompany());
        }
        // Position 3 sets productId to the same value the WHERE clause matches at position 30, so
        // an update never moves a row to another id.
        stmt.bindLong(3, value.getProductId());
        final Integer _tmp;
        _tmp = value.getDisableStreaming() == null ? null : (value.getDisableStreaming() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.getDisableDownloads() == null ? null : (value.getDisableDownloads() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.getAutoPlayNext() == null ? null : (value.getAutoPlayNext() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        if (value.getAutoPlayDelay() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAutoPlayDelay());
        }
        final Integer _tmp_3;
        _tmp_3 = value.getDownloadAsBundle() == null ? null : (value.getDownloadAsBundle() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitle());
        }
        if (value.getKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getKey());
        }
        final Integer _tmp_4;
        _tmp_4 = value.getFavorite() == null ? null : (value.getFavorite() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __productTypeConverter.fromFavoriteInfoToString(value.getFavoriteInfo());
        if (_tmp_5 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_5);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLongDescription());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStatus());
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getShareUrl());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCreatedAt());
        }
        stmt.bindLong(18, value.getMediaCount());
        if (value.getMediaDuration() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getMediaDuration());
        }
        if (value.getDatePurchased() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDatePurchased());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getEndDate());
        }
        final Integer _tmp_6;
        _tmp_6 = value.getHasAccess() == null ? null : (value.getHasAccess() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_6);
        }
        if (value.getSrcSystem() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSrcSystem());
        }
        final String _tmp_7;
        _tmp_7 = __productTypeConverter.fromBannerImageToString(value.getImages());
        if (_tmp_7 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_7);
        }
        if (value.getResourceUrl() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getResourceUrl());
        }
        final String _tmp_8;
        _tmp_8 = __productTypeConverter.fromMediaListToString(value.getMedia());
        if (_tmp_8 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_8);
        }
        final int _tmp_9;
        _tmp_9 = value.isOffline() ? 1 : 0;
        // As with inserts, isOffline is always rewritten from the object. A full update therefore
        // overrides any flag set earlier by setProductOfflineMode.
        stmt.bindLong(28, _tmp_9);
        if (value.getSlug() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSlug());
        }
        // Position 30 fills the WHERE placeholder with the object's productId; it is the only
        // extra binding beyond the 29 columns.
        stmt.bindLong(30, value.getProductId());
      }
    };
    // Empties FeaturedProduct entirely. Product rows stay, so the products remain reachable
    // through allProducts and findProductById.
    this.__preparedStmtOfDeleteFeaturedProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every list entry goes, whatever its id or sort.
        final String _query = "Delete FROM FeaturedProduct";
        return _query;
      }
    };
    // Clears the RecentlyAddedProduct list in one statement, without touching Product rows.
    this.__preparedStmtOfDeleteRecentlyAddedProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM RecentlyAddedProduct";
        return _query;
      }
    };
    // Clears the PopularProduct list; it needs no bindings, so acquire and execute are enough.
    this.__preparedStmtOfDeletePopularProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM PopularProduct";
        return _query;
      }
    };
    // Clears the FavoriteProduct list. Product.favorite flags are not changed by this statement.
    this.__preparedStmtOfDeleteFavoriteProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM FavoriteProduct";
        return _query;
      }
    };
    // Clears the RecommendedProduct list, leaving the Product rows it pointed at in place.
    this.__preparedStmtOfDeleteRecommendedProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM RecommendedProduct";
        return _query;
      }
    };
    // Two placeholders: media first, then productId, which is the order updateProductMedia binds
    // them.
    this.__preparedStmtOfUpdateProductMedia = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE product SET media = ? WHERE productId = ?";
        return _query;
      }
    };
    // Placeholder 1 takes 1 or 0 and placeholder 2 the product id.
    this.__preparedStmtOfSetProductOfflineMode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE product set isOffline = ? WHERE productId = ?";
        return _query;
      }
    };
    // The literal 0 is written to every row; the statement has nothing to bind.
    this.__preparedStmtOfSetAllProductsOfflineOff = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE product set isOffline = 0";
        return _query;
      }
    };
    // Placeholder 1 is the favorite value as 1 or 0, and placeholder 2 the product id.
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE product SET favorite = ? WHERE productId = ?";
        return _query;
      }
    };
  }

  /**
   * CoroutinesRoom.execute is called with inTransaction true, and the callable also opens its own
   * transaction. setTransactionSuccessful is reached only if the insert returns, so an exception
   * leaves endTransaction to roll the write back.
   */
  @Override
  public Object insert(final Product t, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Goes through the OR REPLACE adapter, so an existing row with this key is replaced in
          // full rather than kept.
          __insertionAdapterOfProduct.insert(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Every element is written inside one transaction, so a failure on any element leaves none of
   * them stored. An empty list writes nothing, yet still opens and commits an empty transaction.
   */
  @Override
  public Object insert(final List<? extends Product> t, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProduct.insert(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Uses the OR IGNORE adapter. For a list with ids 1 and 2 where 2 is already stored, row 1 is
   * added and row 2 keeps its stored columns, including isOffline and favorite, with no error.
   */
  @Override
  public Object insertIfDoesntExist(final List<? extends Product> t, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProduct_1.insert(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Only inserts or replaces entries. Entries already in FeaturedProduct but absent from the list
   * stay, so rebuilding the list means calling deleteFeaturedProduct first. No Product rows change
   * here.
   */
  @Override
  public Object updateFeaturedProducts(final List<FeaturedProduct> products,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is bound and executed in turn; an entry whose id matches no product is
          // stored anyway and is simply not returned by the join.
          __insertionAdapterOfFeaturedProduct.insert(products);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Adds or replaces RecentlyAddedProduct entries without clearing old ones; pairing it with
   * deleteRecentlyAddedProduct gives a full replacement of the list.
   */
  @Override
  public Object updateRecentlyAddedProducts(final List<RecentlyAddedProduct> products,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentlyAddedProduct.insert(products);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes PopularProduct entries in one transaction; if one insert fails, none of the batch
   * remains.
   */
  @Override
  public Object updatePopularProducts(final List<PopularProduct> products,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPopularProduct.insert(products);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes FavoriteProduct entries only. The favorite column of the matching Product rows is left
   * as stored, since setFavorite is the method that changes it.
   */
  @Override
  public Object updateFavoriteProducts(final List<FavoriteProduct> products,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavoriteProduct.insert(products);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Writes RecommendedProduct entries; leftover entries from an earlier list stay until
   * deleteRecommendedProduct clears the table.
   */
  @Override
  public Object updateRecommendedProducts(final List<RecommendedProduct> products,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecommendedProduct.insert(products);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * handleMultiple binds each element's productId and runs the DELETE once per element, all within
   * one transaction. Ids with no stored row are skipped silently, and an empty array deletes
   * nothing.
   */
  @Override
  public Object delete(final Product[] t, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfProduct.handleMultiple(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Each element updates at most the row with its productId; an element with no stored row changes
   * nothing and raises no error. An aborting constraint failure on any element also undoes the
   * rows updated before it.
   */
  @Override
  public Object update(final Product[] t, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfProduct.handleMultiple(t);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Runs the default body that ProductDao declares for updateProducts inside
   * RoomDatabaseKt.withTransaction. This instance is passed in, so the DAO calls that body makes
   * come back into these methods and run in the same transaction. If the body throws, all of its
   * writes roll back together.
   */
  @Override
  public Object updateProducts(final ApiSource apiSource, final List<Product> products,
      Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> transactionContinuation) {
        // The transaction's own continuation is passed rather than the outer one, so the body
        // resumes inside the transaction's coroutine context.
        return ProductDao.DefaultImpls.updateProducts(ProductDao_Impl.this, apiSource, products, transactionContinuation);
      }
    }, continuation);
  }

  /**
   * Acquires the shared statement before beginning the transaction and releases it in finally
   * after endTransaction, so the compiled statement goes back for reuse even when the delete
   * throws.
   */
  @Override
  public Object deleteFeaturedProduct(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFeaturedProduct.acquire();
        __db.beginTransaction();
        try {
          // The count of removed rows returned by executeUpdateDelete is discarded; emptying a
          // table that is already empty is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFeaturedProduct.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Same acquire, transaction and release pattern as deleteFeaturedProduct, applied to
   * RecentlyAddedProduct.
   */
  @Override
  public Object deleteRecentlyAddedProduct(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentlyAddedProduct.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction is ended before the statement is released, so a statement still tied
          // to an open transaction is never handed to another caller.
          __db.endTransaction();
          __preparedStmtOfDeleteRecentlyAddedProduct.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Clears PopularProduct. Observers of allPopularProducts are notified through the invalidation
   * tracker and get an empty list.
   */
  @Override
  public Object deletePopularProducts(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePopularProducts.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePopularProducts.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Clears FavoriteProduct only; each product's favorite column keeps its value.
   */
  @Override
  public Object deleteFavoriteProduct(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoriteProduct.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFavoriteProduct.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Clears RecommendedProduct, following the same pattern as the other list deletes.
   */
  @Override
  public Object deleteRecommendedProduct(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecommendedProduct.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRecommendedProduct.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Arguments are bound before the transaction starts. They are final values captured by the
   * callable, so the bound values cannot change between binding and execution.
   */
  @Override
  public Object updateProductMedia(final Long productId, final List<Media> media,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProductMedia.acquire();
        // Position 1 is media and position 2 is productId, matching the placeholder order of the
        // prepared UPDATE.
        int _argIndex = 1;
        final String _tmp;
        // The list goes through the same converter method the full-row adapters use, so a later
        // read parses it like any other stored media value.
        _tmp = __productTypeConverter.fromMediaListToString(media);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        // A null productId binds NULL, and productId = NULL is never true in SQL, so the call
        // changes no row instead of failing.
        if (productId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, productId);
        }
        __db.beginTransaction();
        try {
          // Only media changes; mediaCount, mediaDuration and every other column keep their stored
          // values, so they are not recomputed from the new list.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateProductMedia.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Example: setProductOfflineMode(42, true) binds 1 then 42 and sets isOffline to 1 on row 42; an
   * id with no stored row changes nothing.
   */
  @Override
  public Object setProductOfflineMode(final long productId, final boolean offline,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetProductOfflineMode.acquire();
        int _argIndex = 1;
        final int _tmp;
        // The boolean becomes exactly 1 or 0, which matters because allOfflineProducts selects
        // only rows where isOffline equals 1.
        _tmp = offline ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, productId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetProductOfflineMode.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Resets the flag on every stored product in one statement. Afterwards allOfflineProducts
   * returns an empty list until setProductOfflineMode sets some flags back.
   */
  @Override
  public Object setAllProductsOfflineOff(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllProductsOfflineOff.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetAllProductsOfflineOff.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Changes only the favorite column. The FavoriteProduct list is separate, so this call alone
   * neither adds a product to nor removes one from allFavoriteProducts.
   */
  @Override
  public Object setFavorite(final long productId, final boolean favorite,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
        int _argIndex = 1;
        final int _tmp;
        // true binds 1 and false binds 0; this path never stores NULL, although full inserts can.
        _tmp = favorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, productId);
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
   * The query is acquired once and reused every time the LiveData re-runs the callable. That is
   * why it is released in finalize, when the callable is collected, rather than after each run.
   */
  @Override
  public LiveData<List<Product>> allFeaturedProducts() {
    // Inner join ordered by the list's sort. Example: entries (id 7, sort 0), (id 3, sort 1) and
    // (id 9, sort 2) with no Product 9 yield products 7 then 3, and the entry for 9 is dropped.
    final String _sql = "SELECT * FROM Product a INNER JOIN FeaturedProduct b ON a.productId = b.id ORDER by b.sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes both Product and FeaturedProduct, so editing any product or the list itself
    // triggers a new query. inTransaction is false, so each run is a plain read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Product","FeaturedProduct"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        // The cursor is opened and read entirely inside the callable, then closed in finally
        // before the list is returned.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name on each run, so the column order of SELECT *
          // does not matter; a missing column throws. The joined table adds id and sort, names
          // Product does not use, so each lookup finds the Product column.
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
          // The list is presized to the cursor's row count; an empty join yields an empty list,
          // never null.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
            final Integer _tmpAccountId;
            // Nullable numeric columns check isNull first, because getInt alone cannot report
            // NULL; a NULL accountId becomes null.
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
            final String _tmpCompany;
            // Text columns are read with getString directly, without a separate isNull check.
            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            final long _tmpProductId;
            // productId is read as a primitive long, matching the non-null binding on the write
            // side.
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
            final Boolean _tmpDisableStreaming;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDisableStreaming)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDisableStreaming);
            }
            // Converts the stored integer back to a three-state Boolean: NULL gives null, 0 gives
            // false, and any other value, for example 2, gives true.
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
            final FavoriteInfo _tmpFavoriteInfo;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfFavoriteInfo);
            // favoriteInfo is rebuilt by the converter from the stored text; how it handles null
            // or unparsable text is up to the converter.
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
            final int _tmpMediaCount;
            // mediaCount is read without an isNull check, matching the write side, which always
            // binds a number.
            _tmpMediaCount = _cursor.getInt(_cursorIndexOfMediaCount);
            final Integer _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getInt(_cursorIndexOfMediaDuration);
            }
            final String _tmpDatePurchased;
            // datePurchased comes back as a string, while startDate and endDate below come back as
            // nullable longs.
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
            final BannerImage _tmpImages;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfImages);
            // images is parsed back into a BannerImage by the converter, the inverse of
            // fromBannerImageToString on the write side.
            _tmpImages = __productTypeConverter.fromStringToBannerImage(_tmp_7);
            final String _tmpResourceUrl;
            _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
            final List<Media> _tmpMedia;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfMedia);
            // media is parsed back into a list of Media; an edit made by updateProductMedia shows
            // up here on the next run.
            _tmpMedia = __productTypeConverter.fromStringToMediaList(_tmp_8);
            final boolean _tmpIsOffline;
            final int _tmp_9;
            // isOffline is read as a plain int and compared with 0, with no null check, since
            // writes never store NULL in it.
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_9 != 0;
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            // The constructor arguments follow the column order. Swapping two arguments of the
            // same type still compiles but silently exchanges fields, so this call must be edited
            // together with the constructor.
            _item = new Product(_tmpAccountId,_tmpCompany,_tmpProductId,_tmpDisableStreaming,_tmpDisableDownloads,_tmpAutoPlayNext,_tmpAutoPlayDelay,_tmpDownloadAsBundle,_tmpTitle,_tmpKey,_tmpFavorite,_tmpFavoriteInfo,_tmpDescription,_tmpLongDescription,_tmpStatus,_tmpShareUrl,_tmpCreatedAt,_tmpMediaCount,_tmpMediaDuration,_tmpDatePurchased,_tmpStartDate,_tmpEndDate,_tmpHasAccess,_tmpSrcSystem,_tmpImages,_tmpResourceUrl,_tmpMedia,_tmpIsOffline,_tmpSlug);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a conversion throws; the query object stays held for
          // the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool once the callable is garbage collected; until
        // then each re-run reuses the same statement.
        _statement.release();
      }
    });
  }

  /**
   * LiveData of products in the RecentlyAddedProduct list. The query object lives as long as the
   * callable, as with allFeaturedProducts.
   */
  @Override
  public LiveData<List<Product>> allRecentlyAddedProducts() {
    // Entries without a matching Product row are left out by the inner join; the rest come back in
    // ascending sort order.
    final String _sql = "SELECT * FROM Product a INNER JOIN RecentlyAddedProduct b ON a.productId = b.id ORDER by b.sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to Product or RecentlyAddedProduct, including a list delete, makes the LiveData
    // re-run this callable and post a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Product","RecentlyAddedProduct"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Name-based lookups work on the join because RecentlyAddedProduct contributes only id
          // and sort, which clash with no Product column.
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
          // Sized from the cursor; when either table is empty the result is an empty list.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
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
            final Boolean _tmpDisableStreaming;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDisableStreaming)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDisableStreaming);
            }
            // Same mapping as elsewhere: NULL gives null, 0 gives false and any other value gives
            // true.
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
            final FavoriteInfo _tmpFavoriteInfo;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfFavoriteInfo);
            // favoriteInfo text goes back through the shared converter, so the list readers and
            // the single-product readers see identical objects.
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
            final int _tmpMediaCount;
            _tmpMediaCount = _cursor.getInt(_cursorIndexOfMediaCount);
            final Integer _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getInt(_cursorIndexOfMediaDuration);
            }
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
            final BannerImage _tmpImages;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = __productTypeConverter.fromStringToBannerImage(_tmp_7);
            final String _tmpResourceUrl;
            _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
            final List<Media> _tmpMedia;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfMedia);
            _tmpMedia = __productTypeConverter.fromStringToMediaList(_tmp_8);
            final boolean _tmpIsOffline;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsOffline);
            // Any non-zero stored isOffline reads as true here, while allOfflineProducts matches
            // only the exact value 1.
            _tmpIsOffline = _tmp_9 != 0;
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            // Row values are passed to Product in column order, and items keep the sort order of
            // the query.
            _item = new Product(_tmpAccountId,_tmpCompany,_tmpProductId,_tmpDisableStreaming,_tmpDisableDownloads,_tmpAutoPlayNext,_tmpAutoPlayDelay,_tmpDownloadAsBundle,_tmpTitle,_tmpKey,_tmpFavorite,_tmpFavoriteInfo,_tmpDescription,_tmpLongDescription,_tmpStatus,_tmpShareUrl,_tmpCreatedAt,_tmpMediaCount,_tmpMediaDuration,_tmpDatePurchased,_tmpStartDate,_tmpEndDate,_tmpHasAccess,_tmpSrcSystem,_tmpImages,_tmpResourceUrl,_tmpMedia,_tmpIsOffline,_tmpSlug);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path; the statement is left for finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when the callable is collected, not after each run.
        _statement.release();
      }
    });
  }

  /**
   * LiveData of products in the PopularProduct list, re-queried when either table changes.
   */
  @Override
  public LiveData<List<Product>> allPopularProducts() {
    // Example: PopularProduct rows (id 5, sort 2) and (id 8, sort 1) with both products stored
    // yield product 8 first, then 5.
    final String _sql = "SELECT * FROM Product a INNER JOIN PopularProduct b ON a.productId = b.id ORDER by b.sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are named so that clearing the list and rewriting products each produce a fresh
    // emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Product","PopularProduct"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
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
          // An empty list is emitted when PopularProduct is empty or none of its ids match stored
          // products.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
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
            final FavoriteInfo _tmpFavoriteInfo;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfFavoriteInfo);
            // Each row's favoriteInfo is parsed independently, so one row's text has no effect on
            // another.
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
            final int _tmpMediaCount;
            _tmpMediaCount = _cursor.getInt(_cursorIndexOfMediaCount);
            final Integer _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getInt(_cursorIndexOfMediaDuration);
            }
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
            final BannerImage _tmpImages;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = __productTypeConverter.fromStringToBannerImage(_tmp_7);
            final String _tmpResourceUrl;
            _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
            final List<Media> _tmpMedia;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfMedia);
            // The media text is parsed for every row returned, so a large media column makes each
            // re-run of this query costlier.
            _tmpMedia = __productTypeConverter.fromStringToMediaList(_tmp_8);
            final boolean _tmpIsOffline;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsOffline);
            // Non-zero means offline; setProductOfflineMode and full writes only ever store 1 or
            // 0.
            _tmpIsOffline = _tmp_9 != 0;
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            _item = new Product(_tmpAccountId,_tmpCompany,_tmpProductId,_tmpDisableStreaming,_tmpDisableDownloads,_tmpAutoPlayNext,_tmpAutoPlayDelay,_tmpDownloadAsBundle,_tmpTitle,_tmpKey,_tmpFavorite,_tmpFavoriteInfo,_tmpDescription,_tmpLongDescription,_tmpStatus,_tmpShareUrl,_tmpCreatedAt,_tmpMediaCount,_tmpMediaDuration,_tmpDatePurchased,_tmpStartDate,_tmpEndDate,_tmpHasAccess,_tmpSrcSystem,_tmpImages,_tmpResourceUrl,_tmpMedia,_tmpIsOffline,_tmpSlug);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing happens in finally, so a throwing converter does not leak the cursor.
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
   * LiveData of products in the FavoriteProduct list. Membership here comes only from
   * FavoriteProduct rows, not from the favorite column.
   */
  @Override
  public LiveData<List<Product>> allFavoriteProducts() {
    // Example: a product with favorite = 1 but no FavoriteProduct entry is not returned, while an
    // entry whose product has favorite = 0 is.
    final String _sql = "SELECT * FROM Product a INNER JOIN FavoriteProduct b ON a.productId = b.id ORDER by b.sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // setFavorite writes to Product, which this query observes, so such a call triggers a re-run
    // even though the membership stays the same.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Product","FavoriteProduct"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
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
          // The list capacity comes from the cursor's row count, which equals the number of
          // matched entries.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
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
            // The favorite column is read with the same three-state mapping, so products in this
            // list may still carry false or null here.
            _tmpFavorite = _tmp_4 == null ? null : _tmp_4 != 0;
            final FavoriteInfo _tmpFavoriteInfo;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfFavoriteInfo);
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
            final int _tmpMediaCount;
            _tmpMediaCount = _cursor.getInt(_cursorIndexOfMediaCount);
            final Integer _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getInt(_cursorIndexOfMediaDuration);
            }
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
            final BannerImage _tmpImages;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = __productTypeConverter.fromStringToBannerImage(_tmp_7);
            final String _tmpResourceUrl;
            _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
            final List<Media> _tmpMedia;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfMedia);
            _tmpMedia = __productTypeConverter.fromStringToMediaList(_tmp_8);
            final boolean _tmpIsOffline;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_9 != 0;
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            // Column order and constructor order must match exactly; the FavoriteProduct columns
            // id and sort are not passed on.
            _item = new Product(_tmpAccountId,_tmpCompany,_tmpProductId,_tmpDisableStreaming,_tmpDisableDownloads,_tmpAutoPlayNext,_tmpAutoPlayDelay,_tmpDownloadAsBundle,_tmpTitle,_tmpKey,_tmpFavorite,_tmpFavoriteInfo,_tmpDescription,_tmpLongDescription,_tmpStatus,_tmpShareUrl,_tmpCreatedAt,_tmpMediaCount,_tmpMediaDuration,_tmpDatePurchased,_tmpStartDate,_tmpEndDate,_tmpHasAccess,_tmpSrcSystem,_tmpImages,_tmpResourceUrl,_tmpMedia,_tmpIsOffline,_tmpSlug);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is released here; the query object waits for finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Pool release for the statement, run when the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * LiveData of products in the RecommendedProduct list, built the same way as the other four list
   * readers.
   */
  @Override
  public LiveData<List<Product>> allRecommendedProducts() {
    // Inner join ordered by sort; entries whose ids are not stored in Product are not returned.
    final String _sql = "SELECT * FROM Product a INNER JOIN RecommendedProduct b ON a.productId = b.id ORDER by b.sort";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Invalidation on either table triggers a new run and a new emission.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Product","RecommendedProduct"}, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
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
          // Presized result list; no rows gives an empty list.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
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
            final FavoriteInfo _tmpFavoriteInfo;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfFavoriteInfo);
            // Converter parse of favoriteInfo, as in every other reader.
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
            final int _tmpMediaCount;
            _tmpMediaCount = _cursor.getInt(_cursorIndexOfMediaCount);
            final Integer _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getInt(_cursorIndexOfMediaDuration);
            }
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
            final BannerImage _tmpImages;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = __productTypeConverter.fromStringToBannerImage(_tmp_7);
            final String _tmpResourceUrl;
            _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
            final List<Media> _tmpMedia;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfMedia);
            _tmpMedia = __productTypeConverter.fromStringToMediaList(_tmp_8);
            final boolean _tmpIsOffline;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsOffline);
            // 0 gives false and any other value gives true for isOffline.
            _tmpIsOffline = _tmp_9 != 0;
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            // The same 29 values in the same order as every other reader.
            _item = new Product(_tmpAccountId,_tmpCompany,_tmpProductId,_tmpDisableStreaming,_tmpDisableDownloads,_tmpAutoPlayNext,_tmpAutoPlayDelay,_tmpDownloadAsBundle,_tmpTitle,_tmpKey,_tmpFavorite,_tmpFavoriteInfo,_tmpDescription,_tmpLongDescription,_tmpStatus,_tmpShareUrl,_tmpCreatedAt,_tmpMediaCount,_tmpMediaDuration,_tmpDatePurchased,_tmpStartDate,_tmpEndDate,_tmpHasAccess,_tmpSrcSystem,_tmpImages,_tmpResourceUrl,_tmpMedia,_tmpIsOffline,_tmpSlug);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally keeps a failed conversion from holding the cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool when the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * One-shot read of every product, run on Room's query executor because inTransaction is false.
   * Nothing observes later changes, so callers get a snapshot.
   */
  @Override
  public Object allProducts(Continuation<? super List<Product>> continuation) {
    // Table names are case-insensitive in SQLite, so PRODUCT reads the Product table. With no
    // ORDER BY, the row order is not fixed.
    final String _sql = "SELECT * FROM PRODUCT";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        // Each call acquires its own query, so concurrent calls do not share a statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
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
          // An empty table gives an empty list, never null.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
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
            // Favorite is read with the three-state mapping; rows written by setFavorite hold only
            // 1 or 0.
            _tmpFavorite = _tmp_4 == null ? null : _tmp_4 != 0;
            final FavoriteInfo _tmpFavoriteInfo;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfFavoriteInfo);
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
            final int _tmpMediaCount;
            _tmpMediaCount = _cursor.getInt(_cursorIndexOfMediaCount);
            final Integer _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getInt(_cursorIndexOfMediaDuration);
            }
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
            final BannerImage _tmpImages;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = __productTypeConverter.fromStringToBannerImage(_tmp_7);
            final String _tmpResourceUrl;
            _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
            final List<Media> _tmpMedia;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfMedia);
            _tmpMedia = __productTypeConverter.fromStringToMediaList(_tmp_8);
            final boolean _tmpIsOffline;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsOffline);
            // Offline state as written by the insert, update and offline-mode methods.
            _tmpIsOffline = _tmp_9 != 0;
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            // Each row becomes a new Product built in column order.
            _item = new Product(_tmpAccountId,_tmpCompany,_tmpProductId,_tmpDisableStreaming,_tmpDisableDownloads,_tmpAutoPlayNext,_tmpAutoPlayDelay,_tmpDownloadAsBundle,_tmpTitle,_tmpKey,_tmpFavorite,_tmpFavoriteInfo,_tmpDescription,_tmpLongDescription,_tmpStatus,_tmpShareUrl,_tmpCreatedAt,_tmpMediaCount,_tmpMediaDuration,_tmpDatePurchased,_tmpStartDate,_tmpEndDate,_tmpHasAccess,_tmpSrcSystem,_tmpImages,_tmpResourceUrl,_tmpMedia,_tmpIsOffline,_tmpSlug);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the LiveData readers, this query runs once, so it is released right after the
          // cursor closes.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * LiveData of one product. The query is bound once here, so the LiveData always follows the
   * productId given at creation.
   */
  @Override
  public LiveData<Product> findProductByIdAsLiveData(final Long productId) {
    final String _sql = "SELECT * FROM product WHERE productId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the LiveData emits null.
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, productId);
    }
    // Only the product table is observed: any write to it, even to another product, re-runs the
    // query and posts the current value again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"product"}, false, new Callable<Product>() {
      @Override
      public Product call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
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
          final Product _result;
          // Only the first row is read; productId selects at most one row when it is the key, as
          // the delete and update statements treat it.
          if(_cursor.moveToFirst()) {
            final Integer _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            }
            final String _tmpCompany;
            _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
            final long _tmpProductId;
            // The stored productId is read back and equals the bound id whenever a row matched.
            _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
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
            final FavoriteInfo _tmpFavoriteInfo;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfFavoriteInfo);
            // favoriteInfo is parsed by the shared converter, as in the list readers.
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
            final int _tmpMediaCount;
            _tmpMediaCount = _cursor.getInt(_cursorIndexOfMediaCount);
            final Integer _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getInt(_cursorIndexOfMediaDuration);
            }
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
            final BannerImage _tmpImages;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = __productTypeConverter.fromStringToBannerImage(_tmp_7);
            final String _tmpResourceUrl;
            _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
            final List<Media> _tmpMedia;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfMedia);
            _tmpMedia = __productTypeConverter.fromStringToMediaList(_tmp_8);
            final boolean _tmpIsOffline;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsOffline);
            // Any non-zero value counts as offline.
            _tmpIsOffline = _tmp_9 != 0;
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            // Builds the single result from the first row's columns in constructor order.
            _result = new Product(_tmpAccountId,_tmpCompany,_tmpProductId,_tmpDisableStreaming,_tmpDisableDownloads,_tmpAutoPlayNext,_tmpAutoPlayDelay,_tmpDownloadAsBundle,_tmpTitle,_tmpKey,_tmpFavorite,_tmpFavoriteInfo,_tmpDescription,_tmpLongDescription,_tmpStatus,_tmpShareUrl,_tmpCreatedAt,_tmpMediaCount,_tmpMediaDuration,_tmpDatePurchased,_tmpStartDate,_tmpEndDate,_tmpHasAccess,_tmpSrcSystem,_tmpImages,_tmpResourceUrl,_tmpMedia,_tmpIsOffline,_tmpSlug);
          } else {
            // No matching row yields null instead of an exception, so observers must handle a null
            // value, for example after the product is deleted.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is kept for re-runs and released only when the callable is
        // collected.
        _statement.release();
      }
    });
  }

  /**
   * Suspend lookup of one product, run once on the query executor. It returns the Product or null.
   */
  @Override
  public Object findProductById(final Long productId, Continuation<? super Product> continuation) {
    final String _sql = "SELECT * FROM product WHERE productId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null id, NULL is bound, so the query finds nothing and the call returns null.
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, productId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Product>() {
      @Override
      public Product call() throws Exception {
        // A single query run; the cursor holds zero or one row for a key lookup.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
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
          final Product _result;
          // Reads the first row only, and its column values are converted exactly as in the other
          // readers.
          if(_cursor.moveToFirst()) {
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
            final FavoriteInfo _tmpFavoriteInfo;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfFavoriteInfo);
            // favoriteInfo is rebuilt from stored text by the shared converter.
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
            final int _tmpMediaCount;
            _tmpMediaCount = _cursor.getInt(_cursorIndexOfMediaCount);
            final Integer _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getInt(_cursorIndexOfMediaDuration);
            }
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
            final BannerImage _tmpImages;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = __productTypeConverter.fromStringToBannerImage(_tmp_7);
            final String _tmpResourceUrl;
            _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
            final List<Media> _tmpMedia;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfMedia);
            _tmpMedia = __productTypeConverter.fromStringToMediaList(_tmp_8);
            final boolean _tmpIsOffline;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsOffline);
            // The stored 1 or 0 becomes true or false.
            _tmpIsOffline = _tmp_9 != 0;
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            // Constructor arguments follow the same 29-column order used by every reader.
            _result = new Product(_tmpAccountId,_tmpCompany,_tmpProductId,_tmpDisableStreaming,_tmpDisableDownloads,_tmpAutoPlayNext,_tmpAutoPlayDelay,_tmpDownloadAsBundle,_tmpTitle,_tmpKey,_tmpFavorite,_tmpFavoriteInfo,_tmpDescription,_tmpLongDescription,_tmpStatus,_tmpShareUrl,_tmpCreatedAt,_tmpMediaCount,_tmpMediaDuration,_tmpDatePurchased,_tmpStartDate,_tmpEndDate,_tmpHasAccess,_tmpSrcSystem,_tmpImages,_tmpResourceUrl,_tmpMedia,_tmpIsOffline,_tmpSlug);
          } else {
            // A missing product gives null rather than throwing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Cursor and statement are both released after this single run.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Snapshot of products flagged offline, read once on the query executor.
   */
  @Override
  public Object allOfflineProducts(Continuation<? super List<Product>> continuation) {
    // Matches only the exact value 1. setProductOfflineMode and the full-row writes store 1 or 0,
    // so every row they flag offline qualifies.
    final String _sql = "SELECT * FROM product WHERE isOffline = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Product>>() {
      @Override
      public List<Product> call() throws Exception {
        // The query has no bound arguments; it is run once and released in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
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
          // No offline rows gives an empty list; setAllProductsOfflineOff leads to that result.
          final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Product _item;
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
            final FavoriteInfo _tmpFavoriteInfo;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfFavoriteInfo);
            // Each offline product keeps its favoriteInfo, parsed through the shared converter.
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
            final int _tmpMediaCount;
            _tmpMediaCount = _cursor.getInt(_cursorIndexOfMediaCount);
            final Integer _tmpMediaDuration;
            if (_cursor.isNull(_cursorIndexOfMediaDuration)) {
              _tmpMediaDuration = null;
            } else {
              _tmpMediaDuration = _cursor.getInt(_cursorIndexOfMediaDuration);
            }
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
            final BannerImage _tmpImages;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = __productTypeConverter.fromStringToBannerImage(_tmp_7);
            final String _tmpResourceUrl;
            _tmpResourceUrl = _cursor.getString(_cursorIndexOfResourceUrl);
            final List<Media> _tmpMedia;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfMedia);
            // media is rebuilt for each offline product, including edits made through
            // updateProductMedia.
            _tmpMedia = __productTypeConverter.fromStringToMediaList(_tmp_8);
            final boolean _tmpIsOffline;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsOffline);
            // Always true for rows this query returns, since it selects isOffline = 1.
            _tmpIsOffline = _tmp_9 != 0;
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            // The Product is built from its 29 columns in the shared column order.
            _item = new Product(_tmpAccountId,_tmpCompany,_tmpProductId,_tmpDisableStreaming,_tmpDisableDownloads,_tmpAutoPlayNext,_tmpAutoPlayDelay,_tmpDownloadAsBundle,_tmpTitle,_tmpKey,_tmpFavorite,_tmpFavoriteInfo,_tmpDescription,_tmpLongDescription,_tmpStatus,_tmpShareUrl,_tmpCreatedAt,_tmpMediaCount,_tmpMediaDuration,_tmpDatePurchased,_tmpStartDate,_tmpEndDate,_tmpHasAccess,_tmpSrcSystem,_tmpImages,_tmpResourceUrl,_tmpMedia,_tmpIsOffline,_tmpSlug);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The one-shot statement is released together with the cursor.
          _statement.release();
        }
      }
    }, continuation);
  }
}
