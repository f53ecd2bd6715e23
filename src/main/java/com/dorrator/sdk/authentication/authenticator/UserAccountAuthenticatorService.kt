/*
 * Hands the system the Koin-injected authenticator's binder when the account framework binds;
 * injection resolves lazily on first access.
 */
package com.dorrator.sdk.authentication.authenticator

import android.app.Service
import android.content.Intent
import android.os.IBinder
import org.koin.android.ext.android.inject

class UserAccountAuthenticatorService : Service() {
  private val userAccountAuthenticator by inject<UserAccountAuthenticator>()

  override fun onBind(intent: Intent): IBinder {
    // this service is driven by accountManager
    return userAccountAuthenticator.iBinder
  }

}
