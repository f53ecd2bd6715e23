/*
 * Tells the adapter whether a row is a section title or a filter card.
 */
package com.dorrator.app.filter.viewmodel

enum class FilterType {
    TITLE,
    FILTER
}
