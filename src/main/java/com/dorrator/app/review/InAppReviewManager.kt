/*
 * Asks the user for a store rating at most once every three days. The SharedPreferences file
 * "InAppReview" holds both an action counter and the time the prompt was last shown.
 * incrementUserActionCount cycles the stored count and publishes it through userActionCount.
 * showDialog offers to open the store page; on refusal, it shows a second prompt that can open an
 * email chooser for feedback.
 */
package com.dorrator.app.review

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import com.dorrator.app.R
import java.util.Date

object InAppReviewManager {

	/**
	 * Posted from incrementUserActionCount; it holds no value until that runs once.
	 */
	val userActionCount = MutableLiveData<Int>()

	fun incrementUserActionCount(context: Context) {
		val sharedPreferences: SharedPreferences
		val currentCount: Int
		var updateCount: Int

		sharedPreferences = context.getSharedPreferences("InAppReview", Context.MODE_PRIVATE)

		currentCount = sharedPreferences.getInt("Count", 0)
		updateCount = currentCount + 1
		// The count runs from 1 to 10 and then wraps: a stored 10 becomes 11, which resets to 0.
		if (updateCount > 10) {
			updateCount = 0
		}

		val editor = sharedPreferences.edit()
		editor.putInt("Count", updateCount)

		editor.apply()

		// postValue lets this be called off the main thread; observers get the new count on the
		// main thread.
		userActionCount.postValue(updateCount)

	}

	fun showDialog(context: Context) {
		val sharedPreferences: SharedPreferences
		val lastReviewDateMilis: Long
		val currentDateMilis: Long

		sharedPreferences = context.getSharedPreferences("InAppReview", Context.MODE_PRIVATE)

		lastReviewDateMilis = sharedPreferences.getLong("LastReview", 0L)

		currentDateMilis = Date().time

		// show again after three days
		val daydiff = (currentDateMilis - lastReviewDateMilis) / (1000L * 60 * 60 * 24)

		// A stored 0 means the prompt was never shown. Whole days come from integer division, so
		// 2.9 days gives 2 and no prompt.
		if (lastReviewDateMilis == 0L || daydiff >= 3) {

			val builder = AlertDialog.Builder(context)

			builder.setTitle("Rate " + context.getString(R.string.app_name))
			builder.setMessage(R.string.dialog_thank_you_for_using_app)

			builder.setPositiveButton("Rate " + context.getString(R.string.app_name), DialogInterface.OnClickListener { dialog, which ->
				dialog.dismiss()
				openMarketingUrl(context)

			})

			builder.setNegativeButton("No, Thanks", DialogInterface.OnClickListener { dialog, which ->
				dialog.dismiss()
				// Refusing leads to a second prompt rather than ending the flow.
				showHowCanWeImproveDialog(context)
			})

			builder.create().show()

			// The time is saved when the prompt is shown, whichever button is pressed later, or if
			// it is dismissed.
			val editor = sharedPreferences.edit()
			editor.putLong("LastReview", currentDateMilis)
			editor.apply()

		}
	}

	private fun showHowCanWeImproveDialog(context: Context) {

		val builder = AlertDialog.Builder(context)
		builder.setMessage(R.string.dialog_let_us_know_how_we_can_improve)

		builder.setPositiveButton("Sure", DialogInterface.OnClickListener { dialog, which ->
			dialog.dismiss()
			openEmail(context)
		})

		builder.setNegativeButton("No, Thanks.", DialogInterface.OnClickListener { dialog, which ->
			dialog?.dismiss()
		})

		builder.create().show()

	}

	private fun openEmail(context: Context) {

		val appName: String = context.getString(R.string.app_name)
		val emailIntent = Intent(Intent.ACTION_SEND)
		// The subject carries the app name, the device's Android release and a fixed bracketed
		// tag.
		val subject = "App Feedback - " +
		              "[" + appName + "] - " +
		              "[Android " + Build.VERSION.RELEASE + "] - " +
		              "[7.2.0]"

		emailIntent.type = "message/rfc822"
		emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
		emailIntent.putExtra(Intent.EXTRA_TEXT, "")
		emailIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
		emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
		emailIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)

		context.startActivity(Intent.createChooser(emailIntent, "User Feedback"))
	}

	private fun openMarketingUrl(context: Context) {
		val uri = Uri.parse("market://details?id=" + context.packageName)
		val gotoMarket = Intent(Intent.ACTION_VIEW, uri)
		gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
		gotoMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
		gotoMarket.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
		// If no app handles the market scheme, the same details page is opened over the web
		// instead.
		try {
			context.startActivity(gotoMarket)
		}
		catch (e: ActivityNotFoundException) {
			val intent = Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName))
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
			intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
			context.startActivity(intent)
		}
	}

}
