/*
 * Helpers for media files: one maps a URI or extension to an ExoPlayer content type, and the other
 * opens a URL in another app with a MIME type guessed from the file name or URL. openDocument
 * matches extensions by substring in a fixed order. It falls back to a type-less view intent when
 * no extension matches or no app handles the typed one.
 */
package com.dorrator.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.util.Util;

public class MediaUtils {
    private static int inferContentType(Uri uri, String defaultExtension) {
        String fileName;
        // With an extension given, builds the name ".ext" so Util.inferContentType sees only that
        // extension; otherwise it judges the URI's last path segment.
        if (!TextUtils.isEmpty(defaultExtension)) {
            fileName = "." + defaultExtension;
        } else {
            fileName = uri.getLastPathSegment();
        }
        return Util.inferContentType(fileName);
    }

    public static void openDocument(Context context, String url, String fileName) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Uri path = Uri.parse(url);

        String urlToCheck;

        // A given file name is checked in preference to the URL, whose last part may carry no
        // extension; both are lower-cased so ".PDF" matches.
        if (!TextUtils.isEmpty(fileName)) {
            urlToCheck = fileName.toLowerCase();
        } else {
            urlToCheck = url.toLowerCase();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Checks run in this order and match anywhere in the string, so the first hit wins; for
        // "notes.txt.zip" the zip test comes before the txt test and yields application/zip.
        // Several extensions share one type, so .mp3 gets audio/x-wav and .png gets image/jpeg.
        if (urlToCheck.contains(".doc") || urlToCheck.contains(".docx")) {
            // Word document
            intent.setDataAndType(path, "application/msword");
        } else if (urlToCheck.contains(".pdf")) {
            // PDF file
            intent.setDataAndType(path, "application/pdf");
        } else if (urlToCheck.contains(".ppt") || urlToCheck.contains(".pptx")) {
            // Powerpoint file
            intent.setDataAndType(path, "application/vnd.ms-powerpoint");
        } else if (urlToCheck.contains(".xls") || urlToCheck.contains(".xlsx")) {
            // Excel file
            intent.setDataAndType(path, "application/vnd.ms-excel");
        } else if (urlToCheck.contains(".zip") || urlToCheck.contains(".rar")) {
            // ZIP or RAR archive
            intent.setDataAndType(path, urlToCheck.contains(".zip")
                    ? "application/zip" : "application/x-rar-compressed");
        } else if (urlToCheck.contains(".rtf")) {
            // RTF file
            intent.setDataAndType(path, "application/rtf");
        } else if (urlToCheck.contains(".wav") || urlToCheck.contains(".mp3")) {
            // WAV audio file
            intent.setDataAndType(path, "audio/x-wav");
        } else if (urlToCheck.contains(".gif")) {
            // GIF file
            intent.setDataAndType(path, "image/gif");
        } else if (urlToCheck.contains(".jpg") || urlToCheck.contains(".jpeg")
                || urlToCheck.contains(".png")) {
            // JPG file
            intent.setDataAndType(path, "image/jpeg");
        } else if (urlToCheck.contains(".txt")) {
            // Text file
            intent.setDataAndType(path, "text/plain");
        } else if (urlToCheck.contains(".3gp") || urlToCheck.contains(".mpg")
                || urlToCheck.contains(".mpeg") || urlToCheck.contains(".mpe")
                || urlToCheck.contains(".mp4") || urlToCheck.contains(".avi")) {
            // Video files
            intent.setDataAndType(path, "video/*");
        } else {
            // With no known extension only the data is set, leaving the system to resolve the
            // type.
            intent.setData(path);
        }

        // Needed because startActivity from a non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the typed intent, retries with only the URI, without a type or
            // the new-task flag.
            Intent openBrowserIntent = new Intent(Intent.ACTION_VIEW);
            openBrowserIntent.setData(path);
            context.startActivity(openBrowserIntent);
        }
    }
}
