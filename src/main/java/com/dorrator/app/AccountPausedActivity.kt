/*
 * Shows the paused-subscription screen, whose single button sends the user to the subscription
 * page in an external app. The address is built from the scheme and host of the privacy-policy URL
 * that SettingsViewModel supplies, with "/accounts/subscriptions" appended. Once that page has
 * opened, the user is logged out and the screen closes.
 */
package com.dorrator.app

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dorrator.app.databinding.ActivityPauseSubscriptionBinding
import com.dorrator.app.settings.SettingsViewModel
import com.dorrator.sdk.IVAuthenticator
import com.dorrator.sdk.IVSDKErrorHandler
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountPausedActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPauseSubscriptionBinding
    private val settingsViewModel by viewModel<SettingsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPauseSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnNext.setOnClickListener {
            navigateToManageSubscription()
        }
    }

    private fun navigateToManageSubscription() = lifecycleScope.launch(IVSDKErrorHandler) {
        val reggie =
            Regex("^(?:https?:\\/\\/)?(?:[^@\\/\\n]+@)?(?:www\\.)?([^:\\/?\\n]+)")
        val formattedPrivacyPolicy = settingsViewModel.getPrivacyPolicy()!!
        val finalUpgradeUrl = reggie.find(formattedPrivacyPolicy)?.value
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(finalUpgradeUrl + "/accounts/subscriptions"))
        // Logout runs only after startActivity succeeds. If no app can open the link, the
        // coroutine returns early, so the user stays signed in on this screen.
        try {
            startActivity(intent)
            IVAuthenticator.logoutUser()
        } catch (e: ActivityNotFoundException) {
            Log.e("AccountPausedActivity", "No activity found for intent")
            return@launch
        }
        try {
            finish()
        } catch (e: ActivityNotFoundException) {
            Log.e("AccountPausedActivity", "No activity found for intent")
        }
    }
}
