// Stand-in for the bottom pop menu: a DialogFragment at the bottom of the screen listing the added
// items as TextViews built in code, plus a cancel row; a click on an item closes the menu and reports
// the item's TextView and position to the listener.
package sakura.bottommenulibrary.bottompopfragmentmenu;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class BottomMenuFragment extends DialogFragment {
    public interface OnItemClickListener {
        void onItemClick(TextView textView, int position);
    }

    private final List<MenuItem> items = new ArrayList<>();
    private FragmentActivity activity;
    private OnItemClickListener listener;

    public BottomMenuFragment() {
    }

    public BottomMenuFragment(FragmentActivity activity) {
        this.activity = activity;
    }

    public BottomMenuFragment addMenuItems(MenuItem item) {
        items.add(item);
        return this;
    }

    public BottomMenuFragment setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        show(activity.getSupportFragmentManager(), "BottomMenuFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFEEEEEE);
        int rowHeight = (int) (50 * getResources().getDisplayMetrics().density);
        for (int i = 0; i <= items.size(); i++) {
            final int position = i;
            final TextView row = new TextView(inflater.getContext());
            row.setText(i < items.size() ? items.get(i).getText() : "取消");
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            row.setTextColor(0xFF333333);
            row.setBackgroundColor(Color.WHITE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight);
            lp.topMargin = i == 0 ? 0 : i < items.size() ? 1 : rowHeight / 6;
            row.setOnClickListener(v -> {
                dismiss();
                if (position < items.size() && listener != null) listener.onItemClick(row, position);
            });
            list.addView(row, lp);
        }
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
