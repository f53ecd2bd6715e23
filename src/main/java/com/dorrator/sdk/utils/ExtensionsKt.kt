/*
 * Small extension helpers used across the SDK, each acting only on its receiver with no shared
 * state. Retrofit responses become an Error or an IVResult wrapper. SwitchCompat toggles take
 * their checked state and label from a single Download or a GroupDownloadStatus. Category trees
 * are read safely when children or content are null, and categorized items are split by their
 * itemType string into media or product lists.
 */
@file:JvmName("ExtensionsKt")

package com.dorrator.sdk.utils

import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.sdk.IVResult
import com.dorrator.sdk.IVResultStatus
import com.dorrator.sdk.R
import com.dorrator.sdk.category.Caterizable
import com.dorrator.sdk.category.Category
import com.dorrator.sdk.download.Download
import com.dorrator.sdk.download.DownloadStatus
import com.dorrator.sdk.download.GroupDownloadStatus
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product
import retrofit2.Response
import kotlin.math.roundToInt

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val activeNetworkInfo = connectivityManager!!.activeNetworkInfo
    // Reports false when there is no active network, as well as when one exists but is not
    // connected.
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}

/**
 * The error of a failed response; null when the response was successful.
 */
val <T> Response<T>.error: Error?
    @JvmName("errorOrNull") get() = if (isSuccessful) null else getError()

/**
 * The message always holds all three parts; with no error body the template prints "null", e.g.
 * "HTTP Response Code: 404 - Message: Not Found - Error Body: null".
 */
fun <T>Response<T>.getError(): Error = Error("HTTP Response Code: ${code()} - Message: ${message()} - Error Body: ${errorBody()?.string()}")

fun SwitchCompat.updateDownloadView(download: Download?) {
    if (download == null) this.resetDownloadView()
    else {
        val state = download.state
        val progress = download.progress

        // Any state other than UNAVAILABLE turns the switch on, so an in-progress download already
        // shows as checked.
        this.isChecked = state != DownloadStatus.UNAVAILABLE
        val text =
            when (state) {
                DownloadStatus.UNAVAILABLE -> "Download"
                // Progress is rounded to a whole percent, e.g. 42.6 shows as "43% Downloaded".
                DownloadStatus.DOWNLOADING -> "${progress.roundToInt()}% Downloaded"
                DownloadStatus.DOWNLOADED -> "Offline Mode"
            }

        this.text = text
    }
}

fun SwitchCompat.resetDownloadView() {
    this.isChecked = false
    this.text = "Download"
}

fun SwitchCompat.updateDownloadView(downloadStatus: GroupDownloadStatus) {
    val status = downloadStatus.status

    this.isChecked = status != DownloadStatus.UNAVAILABLE
    val text =
        when (status) {
            DownloadStatus.UNAVAILABLE -> "Download"
            // Shows items finished out of the group total, e.g. "3/10 Downloaded".
            DownloadStatus.DOWNLOADING -> "${downloadStatus.currentDownloaded}/${downloadStatus.total} Downloaded"
            DownloadStatus.DOWNLOADED -> "Offline Mode"
        }

    this.text = text
}

/**
 * Changes only the label and leaves the checked state as it is.
 */
fun SwitchCompat.updateDownloadText(downloadStatus: GroupDownloadStatus) {
    val status = downloadStatus.status

    this.text =
        when (status) {
            DownloadStatus.UNAVAILABLE -> "Download"
            DownloadStatus.DOWNLOADING -> "${downloadStatus.currentDownloaded}/${downloadStatus.total} Downloaded"
            DownloadStatus.DOWNLOADED -> "Offline Mode"
        }
}

fun RecyclerView.addLineDivider(context: Context?) {
    // A null context adds nothing.
    context?.let {
        DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
            .also {
                val drawable = ContextCompat.getDrawable(context, R.drawable.horizontal_list_divider_colored)
                // The decoration is added only when the drawable resolves, so a missing drawable
                // leaves the list without a divider.
                drawable?.let { d ->
                    it.setDrawable(d)
                    addItemDecoration(it)
                }
            }
    }
}

fun <T>Response<T>.toIVResult(): IVResult<T> {
    // The status follows isSuccessful, and body() is passed through as is, so it may be null.
    return IVResult(body(), if (isSuccessful) IVResultStatus.SUCCESSFUL else IVResultStatus.ERROR, getError())
}

fun Category.hasSubCategories(): Boolean = !children.isNullOrEmpty()

fun Category.getSubCategories(): List<Category> = children ?: listOf()

fun Category.getContent(): List<Caterizable> = categorized?.items ?: listOf()

/**
 * Matches the exact lowercase itemType, so items that are neither "media" nor "product" are
 * dropped by both filters.
 */
fun List<Caterizable>.filterToMediaOnly(): List<Media> = this.filter { it.itemType == "media" }.map { it.getMediaItem() }

fun List<Caterizable>.filterToProductOnly(): List<Product> = this.filter { it.itemType == "product" }.map { it.getProductItem() }
