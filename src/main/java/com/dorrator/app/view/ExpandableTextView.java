/*
 * A TextView that switches its line limit between a collapsed value and Integer.MAX_VALUE on each
 * click, with an ellipsis where the text is cut. setDescription stores the raw string and sets a
 * copy whose links are LinkSpans. onTouchEvent intercepts the finger-up on one of them, so that
 * tap runs the span rather than the click listener. LinkSpan reads the callback only when clicked,
 * so the callback may be set before or after the description.
 */
package com.dorrator.app.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Description text shown collapsed to a few lines; a tap expands it and the next tap collapses it
 * again. Web addresses in a description set through setDescription become links, and a tap on a
 * link goes to the UrlClickCallback instead of toggling the text.
 */
public class ExpandableTextView extends TextView {
    private static final int DEFAULT_COLLAPSED_MAX_LINES = 3;

    private String mDescription = "";

    private int mCollapsedMaxLines;

    /**
     * Starts false to match the collapsed limit set in init. Only toggle changes it, and always
     * together with the limit.
     */
    private boolean mExpanded = false;

    private UrlClickCallback mUrlClickCallback;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // An android:maxLines from the layout sets the collapsed height; without one it is 3
        // lines.
        int maxLines = getMaxLines();
        mCollapsedMaxLines = (maxLines > 0 && maxLines != Integer.MAX_VALUE) ? maxLines : DEFAULT_COLLAPSED_MAX_LINES;

        setMaxLines(mCollapsedMaxLines);
        setEllipsize(TextUtils.TruncateAt.END);

        // Setting a listener also makes the view clickable, so TextView turns a plain tap into
        // performClick and so into toggle.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    /**
     * Never null: it is "" until a description is set, and a null description is stored as "".
     */
    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description == null ? "" : description;

        SpannableString text = new SpannableString(mDescription);
        Linkify.addLinks(text, Linkify.WEB_URLS);

        // Linkify's spans would open a browser themselves; each is swapped for a LinkSpan over the
        // same range, which reports to the callback.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            // The range is read before removal, since a removed span no longer has one.
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new LinkSpan(span.getURL()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Only the text changes. The line limit and mExpanded stay as they are, so a new
        // description keeps the current expanded state.
        setText(text);
    }

    public void setUrlClickCallback(UrlClickCallback urlClickCallback) {
        this.mUrlClickCallback = urlClickCallback;
    }

    private void toggle() {
        mExpanded = !mExpanded;
        // For example, with a collapse of 3 lines, a 10-line description shows 3 lines, then all
        // 10, then 3 again.
        setMaxLines(mExpanded ? Integer.MAX_VALUE : mCollapsedMaxLines);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up is checked, so earlier events still reach TextView and the link fires
        // where the finger is lifted.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            LinkSpan link = findLinkAt(event.getX(), event.getY());

            if (link != null) {
                // The press is cancelled, so the tap on the link is not also taken as a click that
                // toggles the text.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();

                link.onClick(this);
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Returns the link under the given point of this view, or null when the point is past the end
     * of its line or on plain text.
     */
    private LinkSpan findLinkAt(float x, float y) {
        CharSequence text = getText();
        Layout layout = getLayout();

        // A string set with setText has no spans, and getLayout is null before the first layout
        // pass.
        if (!(text instanceof Spanned) || layout == null) {
            return null;
        }

        // Subtracting the padding and adding the scroll moves the point from view coordinates to
        // layout coordinates. For example, a tap at x 50 with 16 px left padding and no scroll is
        // at layout x 34.
        int px = (int) x - getTotalPaddingLeft() + getScrollX();
        int py = (int) y - getTotalPaddingTop() + getScrollY();

        int line = layout.getLineForVertical(py);

        // getOffsetForHorizontal gives the nearest character even past the end of the text.
        // Without this check, a tap in blank space after a link would open it.
        if (px < layout.getLineLeft(line) || px > layout.getLineRight(line)) {
            return null;
        }

        int offset = layout.getOffsetForHorizontal(line, px);
        LinkSpan[] links = ((Spanned) text).getSpans(offset, offset, LinkSpan.class);

        return links.length > 0 ? links[0] : null;
    }

    /**
     * A link in the description. A click reports its address to the callback; without a callback
     * it does nothing.
     */
    private class LinkSpan extends URLSpan {
        LinkSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            if (mUrlClickCallback != null) {
                mUrlClickCallback.onUrlClicked(getURL());
            }
        }
    }

    public interface UrlClickCallback {
        void onUrlClicked(String url);
    }
}
