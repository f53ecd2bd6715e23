package com.dorrator.sdk.config

import com.google.gson.annotations.SerializedName

/**
 * The app configuration that the API sends with the user ("app_config", and "config" inside the
 * user): theme, links and whether categories are shown.
 */
data class Config(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("base_theme")
    var baseTheme: String? = null,
    @SerializedName("primary_color")
    var primaryColor: String? = null,
    @SerializedName("secondary_color")
    var secondaryColor: String? = null,
    @SerializedName("header_image")
    var headerImage: String? = null,
    @SerializedName("display_categories")
    var displayCategories: Boolean? = null,
    @SerializedName("privacy_policy")
    var privacyPolicy: String? = null,
    @SerializedName("terms_of_service")
    var termsOfService: String? = null,
    @SerializedName("logo")
    var logo: String? = null
)
