package com.dorrator.sdk

/**
 * Environment to use in IVSDK.init()
 */
enum class Environment {
    /** Production environment */
    PROD,

    /** Staging environment */
    STAGING
}
