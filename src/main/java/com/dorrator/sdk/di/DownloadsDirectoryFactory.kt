/*
 * Names the folder used for downloaded media: a `downloads` subfolder inside the app's private
 * files directory.
 */
package com.dorrator.sdk.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.io.File

internal object DownloadsDirectoryFactory : (Scope, DefinitionParameters) -> File {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): File {
        // Constructing a `File` only names the path and does not create the folder on disk.
        return File(scope.androidApplication().filesDir, "downloads")
    }
}
