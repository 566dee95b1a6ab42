// Stand-in for Android-PickerView's OptionsPickerView: inflates the layout handed to the builder,
// finds its wheels by the ids options1..options3, shows it at the bottom of the activity's content
// over a dimmed backdrop, and reports the wheel positions through OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> {
    private final OnOptionsSelectListener listener;
    private final ViewGroup parent;
    private final FrameLayout rootView;
    private final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(Context context, int layoutRes, CustomListener customListener,
                             OnOptionsSelectListener listener, boolean outSideCancelable) {
        this.listener = listener;
        parent = ((Activity) context).findViewById(android.R.id.content);
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        if (outSideCancelable) rootView.setOnClickListener(v -> dismiss());
        View content = LayoutInflater.from(context).inflate(layoutRes, rootView, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = Gravity.BOTTOM;
        content.setClickable(true);
        rootView.addView(content);
        for (int i = 0; i < 3; i++) {
            int id = context.getResources().getIdentifier("options" + (i + 1), "id", context.getPackageName());
            wheels[i] = id == 0 ? null : content.findViewById(id);
        }
        if (customListener != null) customListener.customLayout(content);
    }

    /** One list: the first wheel shows it, the other wheels are hidden. */
    public void setPicker(List<T> optionsItems) {
        wheels[0].setItems(optionsItems);
        for (int i = 1; i < 3; i++) if (wheels[i] != null) wheels[i].setVisibility(View.GONE);
    }

    public void setSelectOptions(int option1) {
        wheels[0].setCurrentItem(option1);
    }

    public void returnData() {
        if (listener != null) listener.onOptionsSelect(position(0), position(1), position(2), null);
    }

    private int position(int i) {
        return wheels[i] != null && wheels[i].getVisibility() == View.VISIBLE ? wheels[i].getCurrentItem() : 0;
    }

    public void show() {
        if (!isShowing()) parent.addView(rootView, new FrameLayout.LayoutParams(-1, -1));
    }

    public void dismiss() {
        parent.removeView(rootView);
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /** No dialog: the picker lives in the activity's content view. */
    public Dialog getDialog() {
        return null;
    }
}
