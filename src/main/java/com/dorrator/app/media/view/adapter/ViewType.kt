package com.dorrator.app.media.view.adapter

enum class ViewType (val value: Int) {
    DETAIL(0),
    RELATED_CONTENT_TITLE(1),
    RELATED_ITEM(2),
    LOADING(3),
    UNKNOWN(-1);

    companion object {
        /**
         * Maps a stored int code back to its kind. For example, 2 gives RELATED_ITEM, and any code
         * not listed, such as 7, gives UNKNOWN.
         */
        fun getViewType(v: Int): ViewType {
            return when(v) {
                DETAIL.value -> DETAIL
                RELATED_CONTENT_TITLE.value -> RELATED_CONTENT_TITLE
                RELATED_ITEM.value -> RELATED_ITEM
                LOADING.value -> LOADING
                else -> UNKNOWN
            }
        }
    }
}
