@file:JvmName("LiveDaySelectorKt")

package com.dorrator.live.view

import android.content.res.TypedArray

// Reads an enum attribute stored as its ordinal, falling back to the given default when unset
inline fun < reified T : Enum<T> > TypedArray.getEnum(index: Int, default: T) =
    getInt(index, -1).let {
        // An ordinal outside the enum's range throws instead of using the default.
        if (it >= 0) enumValues<T>()[it] else default
    }
