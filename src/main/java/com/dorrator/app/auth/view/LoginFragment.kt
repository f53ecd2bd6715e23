/*
 * Runs a login screen that asks for a username first, then a password or a PIN, offers a
 * forgot-password form, and opens MainActivity once login succeeds. Button clicks pass the typed
 * text to LoginViewModel. The fragment then watches the view model's state and shows or hides
 * layouts to match each status. onViewCreated sets up the listeners and the observer, onResume
 * starts the background video and applies the location argument, and onPause releases the video
 * player. The binding's isLoading flag is set to true before each request and set back to false by
 * each method that shows a form.
 */
package com.dorrator.app.auth.view

import android.content.Intent
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dorrator.app.MainActivity
import com.dorrator.app.R
import com.dorrator.app.auth.viewmodel.LoginViewModel
import com.dorrator.app.auth.viewmodel.LoginViewState
import com.dorrator.app.databinding.FragmentLoginBinding
import com.dorrator.app.settings.ZendeskUtil
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.authentication.AuthenticationType
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : Fragment() {

    companion object {
        private val TAG = LoginFragment::class.java.simpleName

        /**
         * Key names for extras and arguments that callers use when they start or configure this
         * screen.
         */
        const val EXTRA_ACCOUNT = "extra_account"
        const val EXTRA_ACTION = "extra_action"
        const val ACTION_CREATE = "action_create"
        const val ACTION_UPDATE_EXPIRED_TOKEN = "action_update_expired_token"

        val REQUEST_CODE = 9999
        private val KEY_AUTH_IS_FIRST_ATTEMPT_TAG = "KEY_AUTH_IS_FIRST_ATTEMPT"
        /**
         * Argument key read in onResume. The values "digital", "us" and "ca" each choose a
         * description string.
         */
        const val ARG_LOCATION = "location"
    }

    /**
     * Assigned in onCreateView. Every later callback uses it, so it must never be read before the
     * view exists.
     */
    private lateinit var binding: FragmentLoginBinding

    // Using Koin to get ViewModel
    private val loginViewModel: LoginViewModel by viewModel()

    /**
     * Read again from the arguments on each resume and passed on to the view model.
     */
    private var location: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without attaching it to the container, because the fragment
        // manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_login, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.iconHelp.setOnClickListener {
            navigateToZendesk()
        }

        binding.btnNext.setOnClickListener {
            // fetchClientAccount makes its request in a coroutine of its own, which also runs under
            // IVSDKErrorHandler, so a failed request does not crash the click. The account is
            // fetched only after the username passes validation.
            lifecycleScope.launch(IVSDKErrorHandler) {
                val username = binding.textUsername.text.toString()

                if (loginViewModel.validateUsername(username)) {
                    loginViewModel.fetchClientAccount(this@LoginFragment, username)
                }
            }
        }

        binding.textForgotPassword.setOnClickListener {
            showForgotPassword()
        }

        // The loading state is shown right away, before the view model reports anything. The same
        // field holds either the password or the PIN, depending on the current login type.
        binding.btnLogin.setOnClickListener {
            showLoading()
            loginViewModel.login(binding.textPassword.text.toString())
        }

        binding.textBack.setOnClickListener {
            // Asks the view model to go back to an earlier step. The visible layout only changes
            // when the observer gets the new state.
            loginViewModel.resetView()
        }

        // The observer is registered after the listeners, using viewLifecycleOwner, so updates
        // stop when the view is destroyed.
        setUpObservers()
    }

    override fun onResume() {
        super.onResume()
        // getIdentifier returns 0 when no raw resource has that name. In that case the video view
        // is hidden and nothing is played.
        val videoResIdOne = resources.getIdentifier("login_video",
            "raw", activity?.packageName)
        if (videoResIdOne == 0) {
            binding.backgroundVideoView.visibility = View.GONE
        } else {
            binding.backgroundVideoView.setVideoResId(videoResIdOne)
            binding.backgroundVideoView.visibility = View.VISIBLE
            // The player is started on every resume because onPause destroys it. Pausing and
            // resuming therefore builds a new player each time.
            binding.backgroundVideoView.startMediaPlayer()
        }

        // the location argument selects the description shown on the login screen
        location = arguments?.getString(ARG_LOCATION)
        // The view model receives the location even when it is null or not recognised.
        loginViewModel.setLocation(location)
        // Any other value, including null, leaves the description view as it already is.
        when (location) {
            "digital" -> {
                binding.location.text = resources.getString(R.string.login_description_crunch_live)
                binding.location.visibility = View.VISIBLE
            }
            "us" -> {
                binding.location.text = resources.getString(R.string.login_description_crunch_us)
                binding.location.visibility = View.VISIBLE
            }
            "ca" -> {
                binding.location.text = resources.getString(R.string.login_description_crunch_ca)
                binding.location.visibility = View.VISIBLE
            }
        }
    }

    private fun navigateToZendesk() {
        // If the fragment has no context, or ZendeskUtil returns no intent, the help button does
        // nothing.
        val helpCenterIntent = context?.let { ZendeskUtil.getHelpCenterIntent(it) }
        if (helpCenterIntent != null) {
            activity?.startActivity(helpCenterIntent)
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases the player that onResume started, so no video keeps playing while the screen is
        // hidden.
        binding.backgroundVideoView.destroyMediaPlayer()
    }

    /**
     * Setup for ViewModel observers
     */
    private fun setUpObservers() {
        loginViewModel.state.observe(viewLifecycleOwner) { state: LoginViewState? ->
            if (state != null) {
                // A state whose status is null is ignored.
                state.status?.let { status: LoginViewState.Status ->
                    when (status) {
                        LoginViewState.Status.LOADING -> showLoading()
                        // An ERROR state must carry a non-null error, because the !! throws when
                        // it does not.
                        LoginViewState.Status.ERROR -> showError(state.error!!)
                        // AUTHENTICATED leaves this screen and finishes the activity. Any status
                        // not listed here changes nothing.
                        LoginViewState.Status.AUTHENTICATED -> navigateToHome()
                        LoginViewState.Status.ENTER_USERNAME -> showEnterUsername()
                        LoginViewState.Status.ENTER_PASSWORD -> showEnterPassword()
                        LoginViewState.Status.ENTER_PIN -> showEnterPin()
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * This is internal, not private, so other code in the module can turn on the loading
     * indicator.
     */
    internal fun showLoading() {
        binding.isLoading = true
    }

    /**
     * Method to handle error which was thrown by ViewModel class.
     */
    private fun showError(error: LoginViewState.Error) {
        // Errors that concern the whole request open a dialog. Errors that concern one field are
        // shown inline on that field.
        when (error) {
            LoginViewState.Error.INVALID_CREDENTIALS,
            LoginViewState.Error.RESET_PASSWORD_ERROR,
            LoginViewState.Error.NO_CONNECTION -> {
                showDialog(error)
            }
            LoginViewState.Error.INVALID_USERNAME -> {
                binding.textUsername.error = error.message
            }
            LoginViewState.Error.INVALID_PASSWORD -> {
                binding.textPassword.error = error.message
            }
            // This shares the username field's error slot with INVALID_USERNAME, so both appear in
            // the same place.
            LoginViewState.Error.ACCOUNT_DOES_NOT_EXIST -> {
                binding.textUsername.error = error.message
            }
            else -> {}
        }
    }

    /**
     * The dialog uses the error's own title and message. It is shown with requireContext, which
     * throws if the fragment is detached.
     */
    private fun showDialog(error: LoginViewState.Error) {
        AlertDialog.Builder(requireContext())
                .setTitle(error.title)
                .setMessage(error.message)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    loginViewModel.clearError()
                    // Every dialog error returns to the entry form of the current login type when
                    // dismissed, including NO_CONNECTION, after the error is cleared in the view
                    // model.
                    if (loginViewModel.authenticationType == AuthenticationType.PIN) showEnterPin() else showEnterPassword()
                }
                .show()
    }

    /**
     * Method for user interface to show corresponding views for enter username case.
     */
    private fun showEnterUsername() {
        // Hides the password form and the forgot-password form, and re-enables the Next button at
        // full opacity.
        binding.layoutAccountName.visibility = View.VISIBLE
        binding.layoutAccountPassword.visibility = View.GONE
        binding.forgotPasswordLayout.visibility = View.GONE
        binding.textWelcome.visibility = View.VISIBLE
        binding.btnNext.alpha = 1.0f
        binding.btnNext.isEnabled = true
        binding.isLoading = false
    }

    /**
     * Method for user interface to show corresponding views for enter password case.
     */
    internal fun showEnterPassword() {
        binding.isLoading = false
        binding.layoutAccountName.visibility = View.GONE
        binding.layoutAccountPassword.visibility = View.VISIBLE
        binding.forgotPasswordLayout.visibility = View.GONE
        binding.textSwitchLoginType.text = getString(R.string.activity_login_label_login_with_pin)
        binding.textWelcome.visibility = View.VISIBLE
        binding.textPassword.setHint(R.string.activity_login_label_password)
        // This is a text password type, while showEnterPin uses a number type. The same field
        // serves both modes.
        binding.textPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.textPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.textForgotPassword.visibility = View.VISIBLE
        binding.textForgotPassword.text = getString(R.string.activity_login_text_forgot_password)
        // The field is cleared on every switch, so text typed for one mode does not carry over to
        // the other.
        binding.textPassword.setText("")

        // The switch listener is replaced each time a form is shown. Here, pressing it asks the
        // view model for PIN login, and showEnterPin sets it back to password.
        binding.textSwitchLoginType.setOnClickListener {
            loginViewModel.changeLoginType(AuthenticationType.PIN)
        }
    }

    /**
     * Method for user interface to show corresponding views for enter PIN case.
     */
    private fun showEnterPin() {
        binding.isLoading = false
        binding.layoutAccountName.visibility = View.GONE
        binding.layoutAccountPassword.visibility = View.VISIBLE
        binding.forgotPasswordLayout.visibility = View.GONE
        // The switch label offers the other mode: it reads "password" while PIN entry is on
        // screen.
        binding.textSwitchLoginType.text = getString(R.string.activity_login_label_login_with_password)
        binding.forgotPasswordLayout.visibility = View.GONE
        binding.textWelcome.visibility = View.VISIBLE
        binding.textPassword.setHint(R.string.activity_login_label_pin)
        binding.textPassword.inputType = InputType.TYPE_CLASS_NUMBER
        binding.textPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        // The forgot-password link is hidden in PIN mode. It is available only from the password
        // form.
        binding.textForgotPassword.visibility = View.GONE
        binding.textPassword.setText("")

        binding.textSwitchLoginType.setOnClickListener {
            loginViewModel.changeLoginType(AuthenticationType.PASSWORD)
        }
    }

    /**
     * Method for user interface to show corresponding views for forgot password case.
     */
    private fun showForgotPassword() {
        // Turns the loading state off and hides the welcome text and both entry forms, so only the
        // reset form remains.
        binding.isLoading = false
        binding.textWelcome.visibility = View.GONE
        binding.layoutAccountName.visibility = View.GONE
        binding.layoutAccountPassword.visibility = View.GONE
        binding.forgotPasswordLayout.visibility = View.VISIBLE
        // Shows the username held in the current state value. If there is no state yet, the text
        // is set to null and appears empty.
        binding.textForgotPasswordUsername.text = loginViewModel.state.value?.username
        binding.btnResetPassword.setOnClickListener {
            showLoading()
            // When the view model runs this callback, the password form is shown again and the
            // loading state is cleared.
            loginViewModel.resetPassword {
                showEnterPassword()
            }
        }
    }

    /**
     * Opens the main screen once the account was authenticated successfully.
     */
    private fun navigateToHome() {
        // Does nothing if the fragment is no longer attached to an activity.
        val activity = activity ?: return
        // When the launching intent has no such extra, the value is -1. When the intent itself is
        // missing, the value is null.
        val mediaId = activity.intent?.getLongExtra("mediaId", -1)
        val productId = activity.intent?.getLongExtra("product_id", -1)

        val intent = Intent(activity, MainActivity::class.java).apply {
            putExtra("mediaId", mediaId)
            putExtra("product_id", productId)
        }
        activity.startActivity(intent)
        // The login activity is finished, so pressing back from the main screen does not return to
        // it.
        activity.finish()
    }
}
