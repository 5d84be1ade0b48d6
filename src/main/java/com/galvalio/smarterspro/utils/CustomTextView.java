/*
 * TextView that can draw an outline around its glyphs. init reads the stroke attributes from XML
 * and hands them to setStroke. onDraw then paints the text twice: filled first, then stroked in
 * the stroke colour on top. No outline is drawn until a stroke colour is set.
 */
package com.galvalio.smarterspro.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvalio.smarterspro.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint("AppCompatCustomView")
public final class CustomTextView extends TextView {

    private float strokeWidth;
    private float strokeMiter;
    private Paint.Join strokeJoin;
    /**
     * Null means no outline; boxing lets absence be told apart from any colour value.
     */
    private Integer strokeColor;

    public CustomTextView(Context context) {
        super(context);
        init(null);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTextView);

            // The other stroke attributes are read only when strokeColor is present. Width
            // defaults to 1 px, miter to 10, and join to 0, the miter join.
            if (ta.hasValue(R.styleable.CustomTextView_strokeColor)) {
                float strokeWidth = ta.getDimensionPixelSize(R.styleable.CustomTextView_strokeWidth, 1);
                int strokeColor = ta.getColor(R.styleable.CustomTextView_strokeColor, Color.BLACK);
                float strokeMiter = ta.getDimensionPixelSize(R.styleable.CustomTextView_strokeMiter, 10);

                int strokeJoinStyle = ta.getInt(R.styleable.CustomTextView_strokeJoinStyle, 0);
                Paint.Join strokeJoin = null;
                // A join value outside 0 to 2 leaves the join null, and onDraw then keeps the
                // paint's current join.
                switch (strokeJoinStyle) {
                    case 0:
                        strokeJoin = Paint.Join.MITER;
                        break;
                    case 1:
                        strokeJoin = Paint.Join.BEVEL;
                        break;
                    case 2:
                        strokeJoin = Paint.Join.ROUND;
                        break;
                }

                setStroke(strokeWidth, strokeColor, strokeJoin, strokeMiter);
            }
            // Recycling returns the array to the pool, so it must not be used afterwards.
            ta.recycle();
        }
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);

        int textColor = getCurrentTextColor();

        // Draw the outline over the already drawn fill, then restore the text color
        if (strokeColor != null) {
            // getPaint returns the view's own paint. Its style is set back to FILL below;
            // otherwise the next first pass would draw only outlines.
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            if (strokeJoin != null)
                paint.setStrokeJoin(strokeJoin);
            paint.setStrokeMiter(strokeMiter);

            setTextColor(strokeColor);

            paint.setStrokeWidth(strokeWidth);

            super.onDraw(canvas);

            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColor);
        }
    }

    /**
     * Only stores the values and does not redraw, so the outline appears at the next draw.
     */
    public void setStroke(float width, int color, @Nullable Paint.Join join, float miter) {
        strokeWidth = width;
        strokeColor = color;
        strokeJoin = join;
        strokeMiter = miter;
    }
}
