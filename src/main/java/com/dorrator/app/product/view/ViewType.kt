/*
 * Maps row types to integer codes and back. getViewType(1) gives PRODUCT_MEDIA_ITEM, and any code
 * other than 0 or 1 gives UNKNOWN.
 */
package com.dorrator.app.product.view

enum class ViewType(val value: Int) {
    PRODUCT_DETAIL(0),
    PRODUCT_MEDIA_ITEM(1),
    UNKNOWN(-1);

    companion object {
        fun getViewType(value: Int): ViewType{
            return when(value){
                0 -> PRODUCT_DETAIL
                1 -> PRODUCT_MEDIA_ITEM
                else -> UNKNOWN
            }
        }
    }
}
