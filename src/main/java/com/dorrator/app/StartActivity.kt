/*
 * Inflates the sign-in layout through its generated binding and makes the binding's root the
 * content view; the binding is lateinit and is assigned once in onCreate.
 */
package com.dorrator.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorrator.app.databinding.ActivityLoginBinding

/**
 * Launcher activity. Its layout hosts the sign-in navigation graph, which starts at the splash
 * screen; the screens of that graph finish this activity once MainActivity is started.
 */
class StartActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding before this line throws, because a lateinit property has no value until
        // it is assigned.
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
