package com.dorrator.sdk

/**
 * Result object returned by the SDK
 */
data class IVResult<T>(val data: T? = null,
                       val status: IVResultStatus,
                       val error: Error? = null) {

    /** @return true if the operation was successful, false otherwise  */
    val isSuccessful: Boolean
        get() = status == IVResultStatus.SUCCESSFUL
}
