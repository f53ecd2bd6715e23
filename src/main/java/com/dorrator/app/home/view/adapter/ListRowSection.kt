/*
 * Base section keyed by row type that, unless overridden, reports itself hidden.
 */
package com.dorrator.app.home.view.adapter

open class ListRowSection(var type: ViewHolderViewType) {
    open fun shouldDisplay() = false
}
