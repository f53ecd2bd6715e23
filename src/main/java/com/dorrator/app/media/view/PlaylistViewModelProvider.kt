/*
 * Packages a Koin lookup of the playlist view model as a no-argument function, forwarding the
 * optional qualifier and parameters.
 */
package com.dorrator.app.media.view

import androidx.lifecycle.ViewModelStoreOwner

import com.dorrator.app.playlist.viewmodel.PlaylistViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlaylistViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<PlaylistViewModel> {

    /**
     * Lookups go through the owner's view model store, so every call returns the same instance.
     */
    override fun invoke() = owner.getViewModel<PlaylistViewModel>(qualifier, parameters)

}
