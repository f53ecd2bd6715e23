/*
 * Base for view models that start coroutines. launch wraps viewModelScope.launch, so each job is
 * tied to the model's lifetime and by default gets the main dispatcher plus the SDK error handler.
 */
package com.dorrator.app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrator.sdk.IVSDKErrorHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    /**
     * Coroutines started through launch run on the main thread by default, with IVSDKErrorHandler
     * added to the context.
     */
    protected val coroutineContext: CoroutineContext = Dispatchers.Main + IVSDKErrorHandler

    /**
     * Jobs run in viewModelScope, so they are cancelled when the view model is cleared.
     */
    fun launch(
        context: CoroutineContext = coroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // A context passed by the caller replaces the default, so it drops IVSDKErrorHandler
        // unless the caller adds it back.
        return viewModelScope.launch(context, block = block)
    }
}
