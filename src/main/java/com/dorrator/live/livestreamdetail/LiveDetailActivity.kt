/*
 * Shows one live class, picked by the id in the launching Intent, by loading it from
 * LiveRepository and filling the layout's views. Start it through startActivity, which sets the
 * extra that onCreate reads.
 */
package com.dorrator.live.livestreamdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dorrator.live.R
import com.dorrator.live.utils.DateFormat
import com.dorrator.live.utils.format
import com.dorrator.live.utils.setImage
import com.dorrator.live.utils.toLiveStreamDetail
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.live.repository.LiveRepository
import java.util.Date
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * One live class: title, tutor, time, description and image.
 */
class LiveDetailActivity : AppCompatActivity() {

    private val liveRepository: LiveRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_detail)
        // Without the extra the id is 0, and that id is still requested.
        val id = intent.getLongExtra(EXTRA_ID, 0L)
        // The fetch runs in lifecycleScope and stops when the activity is destroyed; a null at
        // data, media or the converted detail leaves the views as the layout drew them.
        lifecycleScope.launch(IVSDKErrorHandler) {
            liveRepository.getLiveStreamById(id).data?.media?.toLiveStreamDetail()?.let { detail ->
                findViewById<TextView>(R.id.title).text = detail.title
                findViewById<TextView>(R.id.tutor).text = detail.tutorName
                // startDate goes through Date(Long), so it is read as milliseconds since the
                // epoch.
                findViewById<TextView>(R.id.time).text = Date(detail.startDate).format(DateFormat.FULL_DATE_INFO)
                findViewById<TextView>(R.id.description).text = detail.description
                setImage(findViewById<ImageView>(R.id.image), detail.thumbnailUrl)
            }
        }
    }

    companion object {
        private const val EXTRA_ID = "live_stream_id"

        fun startActivity(context: Context, id: Long) {
            context.startActivity(Intent(context, LiveDetailActivity::class.java).putExtra(EXTRA_ID, id))
        }
    }
}
