/*
 * Holds the login screen's state as one mutable data class: the entered username, password and
 * pin, the chosen client account, a Status step, an optional Error and a location. Every field is
 * nullable and defaults to null.
 */
package com.dorrator.app.auth.viewmodel

import com.dorrator.sdk.clientaccount.entity.ClientAccount

data class LoginViewState(
    var username: String? = null,
    var password: String? = null,
    var pin: String? = null,
    var selectedClientAccount: ClientAccount? = null,
    var status: Status? = null,
    var error: Error? = null,
    var location: String? = null
) {
    /**
     * Mixes progress results such as LOADING or AUTHENTICATED with input steps such as
     * ENTER_PASSWORD or ENTER_PIN, so each state holds exactly one current step.
     */
    enum class Status {
        LOADING,
        ERROR,
        AUTHENTICATED,
        NOT_AUTHENTICATED,
        ENTER_USERNAME,
        CLIENT_ACCOUNT_FETCHED,
        RESET_PASSWORD_SELECTED,
        RESET_PASSWORD_SUCCESS,
        ENTER_PASSWORD,
        ENTER_PIN
    }

    /**
     * Each case carries its own user-facing title and message, ready for display without a
     * separate lookup.
     */
    enum class Error(val title: String, val message: String) {
        ACCOUNT_DOES_NOT_EXIST(
            "Invalid Email",
            "The email address you entered does not exist."
        ),
        INVALID_CREDENTIALS(
            "Error logging in",
            "Username or password are incorrect. Please try again."
        ),
        NO_CONNECTION(
            "No Internet Connection",
            "Please check your internet connection and try again."
        ),
        INVALID_USERNAME("", "Account email must be a valid email address."),
        INVALID_PASSWORD("", "Password must not be empty."),
        RESET_PASSWORD_ERROR(
            "Error resetting password",
            "Could not reset your password, please check your internet connection and try again."
        ),
        UNKNOWN("Error", "Please try again.")
    }
}
