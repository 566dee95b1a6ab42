// Stand-in for update_app: a horizontal progress bar with its percentage drawn at the reached end.
package com.vector.update_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {
    private final Paint reached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreached = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    private int max = 100;

    public NumberProgressBar(Context context) { this(context, null); }

    /**
     * Only super gets attrs here, so colors, widths and text size stay fixed; the library's bar
     * reads them from styled attributes.
     */
    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        reached.setColor(0xFF3498DB);
        reached.setStrokeWidth(2 * dp);
        unreached.setColor(0xFFCCCCCC);
        unreached.setStrokeWidth(2 * dp);
        text.setColor(0xFF3498DB);
        text.setTextSize(12 * dp);
    }

    public int getProgress() { return progress; }

    /**
     * Out-of-range values are clamped here; the library's bar ignores them and keeps its progress.
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getMax() { return max; }

    public void setMax(int max) {
        if (max > 0) this.max = max;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (text.getTextSize() * 1.6f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String label = (progress * 100 / max) + "%";
        float labelW = text.measureText(label), gap = text.getTextSize() / 3;
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight(), y = getHeight() / 2f;
        float end = left + (right - left - labelW - 2 * gap) * progress / max;
        if (end > left) canvas.drawLine(left, y, end, y, reached);
        canvas.drawText(label, end + gap, y - (text.descent() + text.ascent()) / 2, text);
        if (end + labelW + 2 * gap < right) canvas.drawLine(end + labelW + 2 * gap, y, right, y, unreached);
    }
}
