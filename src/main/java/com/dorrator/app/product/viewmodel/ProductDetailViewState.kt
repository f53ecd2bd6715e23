/*
 * Carries the product detail screen's data as one mutable snapshot: the product, its list rows and
 * its group download status, with status naming the kind of update that produced it.
 */
package com.dorrator.app.product.viewmodel

import com.dorrator.app.product.view.ProductDetailListItem
import com.dorrator.sdk.download.GroupDownloadStatus
import com.dorrator.sdk.product.entity.Product

data class ProductDetailViewState(var product: Product? = null,
                                  var productDetailListItems: List<ProductDetailListItem>? = null,
                                  var downloadStatus: GroupDownloadStatus? = null,
                                  var status: State) {
    enum class State {
        LOADING,
        PRODUCT_RECEIVED,
        SHOW_ITEMS,
        UPDATE_DOWNLOAD_STATUS
    }
}
