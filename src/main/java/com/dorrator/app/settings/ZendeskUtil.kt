/*
 * Builds an Intent that opens the help center, filtered by labels read from a string-array
 * resource, with tags attached to any request started from it. showContactCenter just launches
 * that Intent. getHelpCenterIntent combines a label config and a tag config, and getTags supplies
 * the tags.
 */
package com.dorrator.app.settings

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import com.dorrator.app.R

import java.util.Arrays

import zendesk.commonui.UiConfig
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.HelpCenterUiConfig
import zendesk.support.request.RequestUiConfig

object ZendeskUtil {
    private fun getTags(context: Context): List<String> {
        // Keeps the bare "Game:" prefix if the version lookup fails, so the list still has four
        // tags; versionName "1.4" gives "Game:1.4", and a null versionName gives "Game:null".
        var appVersion = "Game:"
        try {
            appVersion = "Game:" + context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove tags.
        return Arrays.asList("Android", "SDK:" + "3.0.2", appVersion, "APP:meltMethod")
    }

    fun showContactCenter(context: Context) {
        context.startActivity(getHelpCenterIntent(context))
    }

    fun getHelpCenterIntent(context: Context): Intent {
        //get the labels to query the HelpCenter against
        val zendeskLabels = context.resources.getStringArray(R.array.zendesk_labels)
        // The same label array is spread both into this UI config and into the activity builder
        // below.
        val helpCenterUiConfig: UiConfig = HelpCenterUiConfig.Builder()
            .withLabelNames(*zendeskLabels)
            .config()
        //get the tags to apply to the ticket
        val requestUiConfig: UiConfig = RequestUiConfig.Builder()
            .withTags(getTags(context))
            .config()
        return HelpCenterActivity.builder()
            .withLabelNames(*zendeskLabels)
            .intent(context, helpCenterUiConfig, requestUiConfig)
    }

}
