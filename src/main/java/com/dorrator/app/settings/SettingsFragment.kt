/*
 * Shows the settings screen inflated from R.xml.settings and handles each preference tap by its
 * key. Taps on terms or privacy first need a network, checked only when a context exists. They
 * then fetch a URL from SettingsViewModel inside a lifecycle coroutine and open it with a view
 * intent. Contact opens a contact center for the host activity, and version shows an info dialog.
 * Logout asks for confirmation, then signs out and returns to StartActivity.
 */
package com.dorrator.app.settings

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.snackbar.Snackbar
import com.dorrator.app.MainActivity
import com.dorrator.app.R
import com.dorrator.app.StartActivity
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.utils.isNetworkAvailable
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * These keys are matched against preference keys in R.xml.settings; a tap on any other key
     * reaches only the base class handling.
     */
    companion object {
        const val PRIVACY_POLICY = "privacypolicy"
        const val TERMS_OF_USE = "termsofuse"
        const val CONTACT_US = "contactus"
        const val VERSION = "version"
        const val LOGOUT = "logout"
    }

    private val settingsViewModel: SettingsViewModel by viewModel()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setUpContainerView(
            title = getString(R.string.menu_settings),
            showBack = true
        )
    }

    override fun onPreferenceTreeClick(preference: Preference?): Boolean {
        // Only the two web links are gated, and a null context skips the check so navigation still
        // proceeds. Returning false here skips both the when block and the super call.
        if (preference?.key == TERMS_OF_USE || preference?.key == PRIVACY_POLICY) {
            if (context != null && !context!!.isNetworkAvailable()) {
                view?.let { Snackbar.make(it, "No connection", Snackbar.LENGTH_SHORT).show() }
                return false
            }
        }

        when (preference?.key) {
            PRIVACY_POLICY -> {
                navigateToPrivacyPolicy()
            }

            TERMS_OF_USE -> {
                navigateToTermsOfUse()
            }

            CONTACT_US -> {
                navigateToZendesk()
            }

            VERSION -> {
                showAppVersionDialog()
            }

            LOGOUT -> {
                showDisconnectAccountDialog()
            }
        }

        // Runs for every key, including the ones handled above, so the returned value is the base
        // class's and not whether a branch matched.
        return super.onPreferenceTreeClick(preference)
    }

    /**
     * The coroutine is tied to the fragment lifecycle, and a null URL (no user or no config) opens
     * nothing.
     */
    private fun navigateToTermsOfUse() = lifecycleScope.launch(IVSDKErrorHandler) {
        settingsViewModel.getTermsOfService()?.let { url ->
            openWebPage(url)
        }
    }

    private fun navigateToPrivacyPolicy() = lifecycleScope.launch(IVSDKErrorHandler) {
        settingsViewModel.getPrivacyPolicy()?.let { url ->
            openWebPage(url)
        }
    }
    private fun navigateToZendesk(){
        activity?.let {
            ZendeskUtil.showContactCenter(it)
        }

    }

    /**
     * The URL string is parsed without checks, and when no installed app can view it the failure
     * is only logged.
     */
    private fun openWebPage(url: String) {
        val webpage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        try {
            startActivity(intent)
        } catch (ActivityNotFound: ActivityNotFoundException) {
            Log.e(tag, "No activity found for intent")
        }
    }

    private fun showDisconnectAccountDialog() {

        // With no attached context the builder is null and no dialog appears.
        val builder: AlertDialog.Builder? = context?.let {
            AlertDialog.Builder(it)
        }
        builder?.apply {
            setTitle(getString(R.string.dialog_disconnect_account_title))
            setMessage(getString(R.string.dialog_disconnect_account_message))
            setCancelable(true)

            setPositiveButton(
                android.R.string.ok,
                DialogInterface.OnClickListener { dialog, id ->
                    logout()
                })
            // The empty listener means Cancel only dismisses the dialog.
            setNegativeButton(android.R.string.cancel,
                DialogInterface.OnClickListener { dialog, id ->
                })
        }

        builder?.create()?.show()
    }


    private fun showAppVersionDialog() {
        val versionName = "Version: 7.2.0"
        val buildNumber = "Build Number: 0"
        // With buildNumber equal to "0", as here, the else branch gives "Version: 7.2.0" followed
        // by a trailing newline.
        val message =
            if (buildNumber != "0") "$versionName\n$buildNumber" else "$versionName\n"

        val builder: AlertDialog.Builder? = context?.let {
            AlertDialog.Builder(it)
        }
        builder?.apply {
            setTitle(getString(R.string.dialog_app_version))
            setMessage(message)
            setCancelable(true)
        }

        builder?.create()?.show()
    }

    /**
     * StartActivity is launched only after logoutUser returns. FLAG_ACTIVITY_CLEAR_TOP drops
     * activities above an existing StartActivity, and finishing the host removes the settings
     * screen.
     */
    private fun logout() = lifecycleScope.launch(IVSDKErrorHandler) {
        settingsViewModel.logoutUser()
        val intent = Intent(activity, StartActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        activity?.finish()
    }
}
