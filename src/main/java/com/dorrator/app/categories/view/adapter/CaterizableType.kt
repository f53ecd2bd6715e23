/*
 * Row kinds for CaterizableAdapter, whose integers serve as RecyclerView view types.
 */
package com.dorrator.app.categories.view.adapter

enum class CaterizableType(val value: Int) {
    PRODUCT(0),
    MEDIA(1)
}
