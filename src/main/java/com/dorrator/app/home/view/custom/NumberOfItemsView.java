/*
 * A TextView that writes an item count as its text and paints a black rounded rectangle behind it.
 * All three constructors end in init, which reads the same dimensions as NewCardFlagView. Both
 * badges therefore share corner radius, text size and padding, and changing one dimension changes
 * both.
 */
package com.dorrator.app.home.view.custom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.dorrator.app.R;

/**
 * Badge on a product card with the number of media items, such as "3 Items", white on a rounded
 * black background.
 */
public class NumberOfItemsView extends TextView {
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mCornerRadius = 0f;

    private int mNumberOfItems = 0;

    public NumberOfItemsView(Context context) {
        this(context, null);
    }

    public NumberOfItemsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberOfItemsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init runs after TextView has applied the layout attributes, so size, colour, padding and
        // line count from a layout are replaced.
        init();
    }

    private void init() {
        Resources resources = getContext().getResources();

        mCornerRadius = resources.getDimension(R.dimen.view_new_flag_corner_radius);
        mBackgroundPaint.setColor(Color.BLACK);

        float textSize = resources.getDimension(R.dimen.view_new_flag_text_size);
        // At density 2, a 24 px dimension passes 12 sp, which is 24 px again at font scale 1.0 and
        // 31.2 px at 1.3.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize / resources.getDisplayMetrics().density);
        setTextColor(Color.WHITE);
        setMaxLines(1);

        int padding = resources.getDimensionPixelSize(R.dimen.view_new_flag_padding);
        setPadding(padding, padding, padding, padding);
    }

    public int getNumberOfItems() {
        // Returns the last count given to setNumberOfItems, not a value read back from the text.
        return mNumberOfItems;
    }

    /**
     * Uses the same label as Product.numberOfMediaItems: any count up to 1 is singular, so 0 gives
     * "0 Item" and 3 gives "3 Items".
     */
    public void setNumberOfItems(int numberOfItems) {
        mNumberOfItems = numberOfItems;
        setText(numberOfItems + " " + (numberOfItems > 1 ? "Items" : "Item"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rectF = new RectF(0f, 0f, getWidth(), getHeight());
        // The background is drawn before super.onDraw so the text paints on top of it.
        canvas.drawRoundRect(rectF, mCornerRadius, mCornerRadius, mBackgroundPaint);
        super.onDraw(canvas);
    }
}
