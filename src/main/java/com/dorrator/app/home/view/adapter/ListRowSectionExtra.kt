/*
 * Data-free section that always displays, used for the filter row.
 */
package com.dorrator.app.home.view.adapter

data class ListRowSectionExtra(var viewType: ViewHolderViewType) : ListRowSection(viewType) {
    override fun shouldDisplay() = true
}
