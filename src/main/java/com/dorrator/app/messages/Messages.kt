package com.dorrator.app.messages

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.dorrator.app.R
import androidx.preference.PreferenceManager

object Messages {

    fun start(context: Context) {
        val resources = context.resources

        // A failed token fetch is dropped without a retry. The token is stored under the key read
        // from resources, the same key onNewToken writes.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) {
                return@addOnCompleteListener
            }

            val currentToken = it.result

            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(resources.getString(R.string.iv_fcm_token), currentToken)
                .apply()
        }
    }
}
