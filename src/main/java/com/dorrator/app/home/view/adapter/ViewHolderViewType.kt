/*
 * Gives each kind of home row a fixed integer code and turns a code back into its kind, so a row
 * kind can be stored or passed around as a plain Int.
 */
package com.dorrator.app.home.view.adapter

/**
 * The codes skip 2 to 8, so value and ordinal differ past VIEW_FILTERS: FEATURED_PRODUCTS has
 * ordinal 3 but value 10.
 */
enum class ViewHolderViewType(val value: Int) {
    HIDE(0),
    VIEW_FILTERS(1),
    REGISTERED_LIVE_STREAMS(9),
    FEATURED_PRODUCTS(10),
    FEATURED_MEDIA(11),
    POPULAR_PRODUCTS(12),
    POPULAR_MEDIA(13),
    RECENTLY_ADDED_PRODUCTS(14),
    RECENTLY_ADDED_MEDIA(15),
    RECENTLY_VIEWED(16),
    MY_CONTENT(17),
    FAVORITES(18),
    BASED_ON_FAVORITES(19),
    OFFLINE_MEDIA(20),
    PLAYLISTS(21),
    MATCHING_MEDIA(22),
    MATCHING_PRODUCTS(23),
    MATCHING_PLAYLISTS(24),
    ;

    companion object {
        /**
         * Reverses value; 0, the unassigned 2 to 8 and any other unknown Int all give HIDE, so
         * getType(5) and getType(HIDE.value) both return HIDE.
         */
        fun getType(value: Int): ViewHolderViewType {
            return when(value) {
                1 -> VIEW_FILTERS
                9 -> REGISTERED_LIVE_STREAMS
                10 -> FEATURED_PRODUCTS
                11 -> FEATURED_MEDIA
                12 -> POPULAR_PRODUCTS
                13 -> POPULAR_MEDIA
                14 -> RECENTLY_ADDED_PRODUCTS
                15 -> RECENTLY_ADDED_MEDIA
                16 -> RECENTLY_VIEWED
                17 -> MY_CONTENT
                18 -> FAVORITES
                19 -> BASED_ON_FAVORITES
                20 -> OFFLINE_MEDIA
                21 -> PLAYLISTS
                22 -> MATCHING_MEDIA
                23 -> MATCHING_PRODUCTS
                24 -> MATCHING_PLAYLISTS
                else -> HIDE
            }
        }
    }
}
