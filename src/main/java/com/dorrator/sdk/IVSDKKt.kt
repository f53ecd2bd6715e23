/*
 * Coroutine exception handler that logs uncaught failures under the SDK tag and forwards them to
 * IVSDK.errorLiveData.
 */
@file:JvmName("IVSDKKt")

package com.dorrator.sdk

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler

val IVSDKErrorHandler = CoroutineExceptionHandler { _, exception ->
    Log.e(IVSDK.TAG, exception.message, exception)
    IVSDK.errorLiveData.postValue(exception)
}
