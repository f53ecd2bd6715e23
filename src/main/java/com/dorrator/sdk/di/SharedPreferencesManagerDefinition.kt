/*
 * Creates a SharedPreferencesManager around the application's default SharedPreferences, which
 * PreferenceManager obtains from the Android Application held by the Koin scope.
 */
package com.dorrator.sdk.di

import android.preference.PreferenceManager
import com.dorrator.sdk.utils.SharedPreferencesManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Definition for SharedPreferencesManager with Application
 */
internal object SharedPreferencesManagerDefinition : Function2<Scope, DefinitionParameters, SharedPreferencesManager> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferencesManager {
        val context = scope.androidApplication()
        // The default preferences are package-wide, so every manager built here reads and writes
        // the same store.
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return SharedPreferencesManager(sharedPreferences)
    }

}
