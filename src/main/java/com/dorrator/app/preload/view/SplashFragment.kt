/*
 * Shows a splash screen with a background video while the login view model checks whether a user
 * is signed in, then routes on the result. onViewCreated registers its observer before calling
 * checkIsUserLoggedIn. On AUTHENTICATED it replaces the activity with MainActivity. On
 * NOT_AUTHENTICATED it moves within the navigation graph to a login destination chosen by a
 * boolean resource. The video starts in onResume and is torn down in onPause and onDestroy.
 */
package com.dorrator.app.preload.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dorrator.app.MainActivity
import com.dorrator.app.R
import com.dorrator.app.auth.viewmodel.LoginViewModel
import com.dorrator.app.auth.viewmodel.LoginViewState
import com.dorrator.app.databinding.FragmentSplashBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : Fragment() {

    private var binding: FragmentSplashBinding? = null

    private val loginViewModel: LoginViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_splash, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties the observer to the current view, so a
        // recreated view does not add another one; any other status is ignored.
        loginViewModel.state.observe(viewLifecycleOwner, Observer { state ->

            when (state?.status) {
                LoginViewState.Status.AUTHENTICATED -> navigateToHome()
                LoginViewState.Status.NOT_AUTHENTICATED -> navigateToAuthentication()
                else -> {}
            }

        })

        // The check runs only after the observer exists, so the status it produces reaches
        // navigateToHome or navigateToAuthentication.
        loginViewModel.checkIsUserLoggedIn()

    }

    private fun navigateToHome() {
        loginViewModel.resetState()

        activity?.apply {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            // Finishing the hosting activity removes the splash from the back stack, so Back from
            // MainActivity does not return here.
            finish()
        }
    }

    private fun navigateToAuthentication() {
        val isLocationActive = resources.getBoolean(R.bool.feature_location_login_enabled)

        if (isLocationActive)
            findNavController().navigate(R.id.loginLocationFragment)
        else
            findNavController().navigate(R.id.loginFragment)
    }

    private fun showSplashVideo() {
        binding?.backgroundVideoView?.startMediaPlayer()
        // The raw resource is looked up by name at runtime; getIdentifier returns 0 when no such
        // resource exists.
        val id = resources.getIdentifier("login_video", "raw", activity?.packageName)
        binding?.backgroundVideoView?.setVideoResId(id)
    }

    private fun stopSplashVideo() {
        binding?.backgroundVideoView?.destroyMediaPlayer()
    }

    override fun onResume() {
        super.onResume()
        showSplashVideo()
    }

    override fun onPause() {
        super.onPause()
        // Each pause destroys the player, and the next onResume starts it again through
        // showSplashVideo.
        stopSplashVideo()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopSplashVideo()
    }


}
