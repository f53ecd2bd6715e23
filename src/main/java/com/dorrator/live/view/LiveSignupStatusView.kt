/*
 * Button that shows a live session's sign-up state: each Status entry bundles a label, a text
 * colour and a background, and setStatus applies all three at once, disabling the button for FULL
 * and ENDED.
 */
package com.dorrator.live.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.dorrator.live.R

class LiveSignupStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        // Every new instance shows REGISTERED until a caller sets another status.
        setStatus(Status.REGISTERED)
    }

    fun setStatus(status: Status) {
        setTextColor(ContextCompat.getColor(context, status.textColorId))
        setBackgroundResource(status.background)
        isEnabled = status != Status.FULL && status != Status.ENDED
        setText(context.getString(status.textId))
        // Reapplied on each call, so the label is upper-cased whichever status is shown.
        isAllCaps = true
    }

    enum class Status(val textId: Int, val textColorId: Int, val background: Int) {
        SIGN_ME_UP(R.string.sign_me_up, R.color.colorText, R.drawable.live_sign_me_up_background),
        FULL(R.string.full, R.color.colorWhite, R.drawable.live_inactive_background),
        ENDED(R.string.ended, R.color.colorWhite, R.drawable.live_inactive_background),
        REGISTERED(R.string.youre_in, R.color.colorWhite, R.drawable.live_active_background)
    }

}
