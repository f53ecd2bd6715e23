/*
 * Holds the products for one home row; the row counts as displayable only when the list is
 * non-empty.
 */
package com.dorrator.app.home.view.adapter

import com.dorrator.sdk.product.entity.Product

data class ListRowSectionProduct(
    var products: List<Product>,
    var viewType: ViewHolderViewType
) : ListRowSection(viewType) {
    override fun shouldDisplay(): Boolean {
        return products.isNotEmpty()
    }
}
