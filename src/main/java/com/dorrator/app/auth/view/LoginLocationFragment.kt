/*
 * Shows a location picker in which four toggle buttons behave as a single-choice group, and Next
 * forwards the chosen location code to the login destination in a navigation bundle. Each toggle's
 * listener records its code and calls setChecked, which unchecks the other three while
 * programmaticClickChange is true, so their listeners skip the change and the recorded location
 * survives. Unchecking the active toggle by hand clears the location, after which Next only shows
 * a toast. A sign-up button opens a web view destination instead, and pausing releases the
 * background video player.
 */
package com.dorrator.app.auth.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.databinding.FragmentLoginLocationBinding

class LoginLocationFragment : Fragment() {
    /**
     * Assigned in onCreateView; touching it earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentLoginLocationBinding
    /**
     * Null means no toggle is selected; otherwise it holds the code of the last toggle the user
     * checked.
     */
    private var location: String? = null
    // Set while other toggles are unchecked in code so their listeners ignore the change
    private var programmaticClickChange = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_login_location, container, false
        )

        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNext.setOnClickListener {
            if (location == null) {
                Toast.makeText(requireContext(), "Please select a location", Toast.LENGTH_SHORT)
                        .show()
            } else {
                // The selected code travels under the key "location" to the loginFragment
                // destination.
                findNavController().navigate(
                    R.id.loginFragment,
                    bundleOf(
                        "location" to location
                    )
                )
            }
        }

        binding.btnLoc1.setOnCheckedChangeListener { _, isChecked ->
            if (!programmaticClickChange) {
                // Example: with btnLoc1 checked, tapping it again unchecks it and sets location to
                // null; tapping btnLoc2 instead sets "ca" and the unchecking of btnLoc1 inside
                // setChecked is ignored.
                if (!isChecked) location = null
                else {
                    location = "us"
                    setChecked(1)
                }
            }
        }
        binding.btnLoc2.setOnCheckedChangeListener { _, isChecked ->
            if (!programmaticClickChange) {
                if (!isChecked) location = null
                else {
                    location = "ca"
                    setChecked(2)
                }
            }
        }
        binding.btnLoc3.setOnCheckedChangeListener { _, isChecked ->
            if (!programmaticClickChange) {
                if (!isChecked) location = null
                else {
                    location = "digital"
                    setChecked(3)
                }
            }
        }
        binding.btnLoc4.setOnCheckedChangeListener { _, isChecked ->
            if (!programmaticClickChange) {
                if (!isChecked) location = null
                else {
                    location = "digital"
                    setChecked(4)
                }
            }
        }

        binding.signUp.setOnClickListener {
            navigateToWebView()
        }

    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including when navigating to the login or sign-up screens.
        binding.backgroundVideoView.destroyMediaPlayer()
    }

    /**
     * Index n refers to btnLocn; any value outside 1 to 4 changes nothing.
     */
    private fun setChecked(index: Int) {
        when (index) {
            1 -> {
                // The flag must be set before the unchecks and cleared right after: otherwise the
                // unchecked toggles would set location to null, and a flag left true would make
                // every later user tap ignored.
                programmaticClickChange = true
                binding.btnLoc2.isChecked = false
                binding.btnLoc3.isChecked = false
                binding.btnLoc4.isChecked = false
                programmaticClickChange = false
            }
            2 -> {
                programmaticClickChange = true
                binding.btnLoc1.isChecked = false
                binding.btnLoc3.isChecked = false
                binding.btnLoc4.isChecked = false
                programmaticClickChange = false
            }
            3 -> {
                programmaticClickChange = true
                binding.btnLoc1.isChecked = false
                binding.btnLoc2.isChecked = false
                binding.btnLoc4.isChecked = false
                programmaticClickChange = false
            }
            4 -> {
                programmaticClickChange = true
                binding.btnLoc1.isChecked = false
                binding.btnLoc2.isChecked = false
                binding.btnLoc3.isChecked = false
                programmaticClickChange = false
            }
        }
    }
    /**
     * The web view destination receives its address under the EXTRA_URL key.
     */
    private fun navigateToWebView() {
        findNavController().navigate(
            R.id.action_loginLocationFragment_webview,
            bundleOf("EXTRA_URL" to "https://signup-site.example/")
        )
    }
}
