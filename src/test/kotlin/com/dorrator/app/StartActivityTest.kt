/*
 * Walks the launcher flow screen by screen. start builds StartActivity, waitForScreen polls until
 * both the destination and a known view exist, and toLogin chains the splash, the location choice
 * and the login screen. Helpers fill the login form by view id on the current screen and read the
 * next started intent without taking it from the queue, so a test can wait on it and then assert
 * on it. Signing in through TestBackend before start changes where the splash leads.
 */
package com.dorrator.app

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.appcompat.widget.Toolbar
import com.dorrator.app.auth.viewmodel.LoginViewState
import com.dorrator.app.web.WebViewFragment
import com.dorrator.sdk.TestBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** From the launcher activity against the API stand-in: splash, location, login and the main shell. */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest : AppTestBase() {
    private fun start(): AppCompatActivity = Robolectric.buildActivity(StartActivity::class.java).setup().get()

    private fun destination(activity: AppCompatActivity) = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /**
     * Looks views up on the current nav screen rather than the whole activity, so an id used on
     * two screens finds the one now shown. It fails if no screen is showing.
     */
    private fun <T : View> AppCompatActivity.view(id: Int): T = screen(this)!!.requireView().findViewById(id)

    /** Waits until the graph shows [destinationId] with its view, which holds [viewId], created. */
    private fun waitForScreen(activity: AppCompatActivity, destinationId: Int, viewId: Int) = waitUntil {
        // Checking the destination alone is not enough, because the fragment's view is created
        // after the graph moves.
        destination(activity) == destinationId && screen(activity)?.view?.findViewById<View>(viewId) != null
    }

    /** Splash, then the location screen, then the login screen for the first location. */
    private fun toLogin(): AppCompatActivity {
        val activity = start()
        waitForScreen(activity, R.id.loginLocationFragment, R.id.btn_loc1)
        // The first location is chosen before Next is pressed.
        activity.view<View>(R.id.btn_loc1).performClick()
        activity.view<View>(R.id.btn_next).performClick()
        waitForScreen(activity, R.id.loginFragment, R.id.text_username)
        return activity
    }

    private fun enterEmail(activity: AppCompatActivity, email: String) {
        activity.view<EditText>(R.id.text_username).setText(email)
        // Next checks the address: a bad format or an unknown account puts an error on the field
        // instead of showing the password step.
        activity.view<View>(R.id.btn_next).performClick()
    }

    private fun passwordStep(activity: AppCompatActivity) =
        activity.view<View>(R.id.layout_account_password).visibility == View.VISIBLE

    private fun logIn(activity: AppCompatActivity, secret: String) {
        activity.view<EditText>(R.id.text_password).setText(secret)
        activity.view<View>(R.id.btn_login).performClick()
    }

    /**
     * Peeks without removing, so repeated calls during a wait see the same intent.
     */
    private fun startedActivity(activity: AppCompatActivity): Intent? = shadowOf(activity).peekNextStartedActivity()

    @Test
    fun paidUserLogsInWithPasswordAndLandsOnTheMainShell() {
        val activity = toLogin()
        enterEmail(activity, "ada@example.com")
        waitUntil { passwordStep(activity) }
        logIn(activity, "secret-ada")
        // A successful login starts MainActivity rather than moving within StartActivity's graph.
        waitUntil { startedActivity(activity) != null }
        val intent = startedActivity(activity)!!
        assertEquals(MainActivity::class.java.name, intent.component?.className)

        val main = launchMain(intent)
        // The bottom menu is filled after launch, so the test waits for at least three tabs before
        // reading them.
        waitUntil { main.findViewById<BottomNavigationView>(R.id.bottomNavView).menu.size() >= 3 }
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavView).menu
        assertEquals(R.id.homeFragment, tabs.getItem(0).itemId)
        assertNotNull(main.findViewById<Toolbar>(R.id.toolbar))
        assertEquals(R.id.homeFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun paidUserLogsInWithPinAfterAWrongOne() {
        val activity = toLogin()
        enterEmail(activity, "ada@example.com")
        waitUntil { passwordStep(activity) }
        // The switch turns the password form into the PIN form. Its label then offers the password
        // form, which is how the wait knows the switch happened.
        val switch = activity.view<TextView>(R.id.text_switch_login_type)
        switch.performClick()
        waitUntil { switch.text == activity.getString(R.string.activity_login_label_login_with_password) }
        // This PIN is expected to be refused with an error dialog.
        logIn(activity, "2906")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the PIN form stays after the error
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing != true }
        assertEquals(activity.getString(R.string.activity_login_label_login_with_password), switch.text)
        // The second PIN is expected to be accepted and to start MainActivity.
        logIn(activity, "4711")
        waitUntil { startedActivity(activity) != null }
        assertEquals(MainActivity::class.java.name, startedActivity(activity)!!.component?.className)
    }

    @Test
    fun locationScreenOpensTheSignUpPage() {
        val activity = start()
        waitForScreen(activity, R.id.loginLocationFragment, R.id.btn_loc1)
        activity.view<View>(R.id.sign_up).performClick()
        waitUntil { screen(activity) is WebViewFragment }
        val web = screen(activity) as WebViewFragment
        // Only the https scheme is checked, not the page address.
        assertTrue(web.requireArguments().getString(WebViewFragment.EXTRA_URL)!!.startsWith("https://"))
    }

    @Test
    fun loginErrorsShowTheirMessages() {
        val activity = toLogin()
        val email = activity.view<EditText>(R.id.text_username)

        enterEmail(activity, "not-an-email")
        // Each form error sets its LoginViewState message on the field itself, and the message is
        // compared as text.
        waitUntil { email.error?.toString() == LoginViewState.Error.INVALID_USERNAME.message }

        enterEmail(activity, "nobody@example.com")
        // A well-formed address with no account gives a different message on the same field.
        waitUntil { email.error?.toString() == LoginViewState.Error.ACCOUNT_DOES_NOT_EXIST.message }

        enterEmail(activity, "ada@example.com")
        waitUntil { passwordStep(activity) }
        // An empty password is rejected on the password field, not with a dialog.
        logIn(activity, "")
        val password = activity.view<EditText>(R.id.text_password)
        waitUntil { password.error?.toString() == LoginViewState.Error.INVALID_PASSWORD.message }

        logIn(activity, "wrong-password")
        // A wrong password, unlike the form errors, comes back as a dialog with the credentials
        // message.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals(LoginViewState.Error.INVALID_CREDENTIALS.message, message.text.toString())
    }

    @Test
    fun forgotPasswordSendsTheRequest() {
        val activity = toLogin()
        enterEmail(activity, "ada@example.com")
        waitUntil { passwordStep(activity) }
        activity.view<View>(R.id.text_forgot_password).performClick()
        // The reset form is filled with the address entered earlier.
        assertEquals("ada@example.com", activity.view<TextView>(R.id.text_forgot_password_username).text.toString())
        activity.view<Button>(R.id.btn_reset_password).performClick()
        // the screen goes back to the password step once the stand-in has answered
        waitUntil { passwordStep(activity) }
    }

    @Test
    fun signedInUserGoesFromSplashStraightToTheMainShell() {
        // Signing in before the activity is built makes the splash skip the location and login
        // screens.
        assertTrue(TestBackend.signIn("ada@example.com", "secret-ada"))
        val activity = start()
        waitUntil { startedActivity(activity) != null }
        assertEquals(MainActivity::class.java.name, startedActivity(activity)!!.component?.className)
    }

    @Test
    fun unpaidUserIsSentToTheAccountPausedScreen() {
        assertTrue(TestBackend.signIn("grace@example.com", "secret-grace", accountId = 5151))
        // With this account signed in, MainActivity itself is expected to start
        // AccountPausedActivity.
        val main = launchMain(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(AccountPausedActivity::class.java.name, shadowOf(main).peekNextStartedActivity()!!.component?.className)
    }
}
