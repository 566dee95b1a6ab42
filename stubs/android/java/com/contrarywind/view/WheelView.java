// Stand-in for Android-PickerView's WheelView: a vertical wheel of text rows drawn in code
// (IPickerViewData.getPickerViewText() or toString()); drag or fling to turn it, tap a row above or
// below the centre to jump there; the centre row is the current item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Keeps one pixel offset clamped to 0..(n-1)*rowHeight. Drags move it, and flings and releases
 * snap it to a row, while getCurrentItem rounds the offset (or a fling's end) to the nearest row;
 * an empty list still reports row 0.
 */
public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector detector;
    private final int rowHeight;
    private List<?> items = Collections.emptyList();
    /** Scroll position in px; item i sits at the centre when offset == i * rowHeight. */
    private int offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = (int) (44 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        scroller = new Scroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                setOffset(offset + (int) dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                scroller.fling(0, offset, 0, (int) -vy, 0, 0, 0, maxOffset());
                scroller.setFinalY(Math.round(scroller.getFinalY() / (float) rowHeight) * rowHeight);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap 140 px below the centre with rowHeight 132 (44 dp at density 3) gives
                // round(140/132) = 1, so the next row; within half a row of the centre it stays
                // put.
                setCurrentItem(getCurrentItem() + Math.round((e.getY() - getHeight() / 2f) / rowHeight));
                return true;
            }
        });
    }

    public void setItems(List<?> items) {
        this.items = items;
        setOffset(offset);
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        setOffset(index * rowHeight);
    }

    /** The row the wheel shows at its centre, or settles on when it is still moving. */
    public int getCurrentItem() {
        int y = scroller.isFinished() ? offset : scroller.getFinalY();
        return Math.max(0, Math.min(items.size() - 1, Math.round(y / (float) rowHeight)));
    }

    private int maxOffset() {
        return Math.max(0, (items.size() - 1) * rowHeight);
    }

    private void setOffset(int y) {
        offset = Math.max(0, Math.min(maxOffset(), y));
        invalidate();
    }

    private void smoothTo(int index) {
        index = Math.max(0, Math.min(items.size() - 1, index));
        scroller.startScroll(0, offset, 0, index * rowHeight - offset, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            setOffset(scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        detector.onTouchEvent(e);
        int action = e.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            smoothTo(getCurrentItem());
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize(rowHeight * VISIBLE_ROWS, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getHeight() / 2f;
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(0, centre - rowHeight / 2f, getWidth(), centre - rowHeight / 2f, paint);
        canvas.drawLine(0, centre + rowHeight / 2f, getWidth(), centre + rowHeight / 2f, paint);
        int current = Math.round(offset / (float) rowHeight);
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            float y = centre + i * rowHeight - offset;
            if (y < -rowHeight || y > getHeight() + rowHeight) continue;
            Object item = items.get(i);
            paint.setColor(i == current ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item), getWidth() / 2f, y + baseline, paint);
        }
    }
}
