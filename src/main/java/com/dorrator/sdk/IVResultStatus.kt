package com.dorrator.sdk

/**
 * Statuses used in IVResult
 */
enum class IVResultStatus {
    /**
     * IVResult.isSuccessful is true only for SUCCESSFUL.
     */
    SUCCESSFUL, ERROR
}
