package com.dorrator.sdk.authentication

/**
 * Enum class for what type of authentication the API supports
 * */
enum class AuthenticationType {
  /**
   * PASSWORD and PIN are the only supported sign-in modes.
   */
  PASSWORD,
  PIN
}
