package com.dorrator.app.home.view.adapter

/**
 * Whether a home item is a product or media
 */
enum class HomeItemType(val value: Int) {
    /**
     * value is kept explicit, separate from the declaration order.
     */
    PRODUCT(0),
    MEDIA(1);
}
