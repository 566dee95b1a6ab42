// Stand-in for ImagePreview: the preview screen, built in code. A black pager of the images (loaded
// through ZoomMediaLoader), an "n/m" indicator for IndicatorType.Number, and a tap closes it when
// single fling is on.
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends Activity {
    static final String EXTRA_IMAGES = "preview_images", EXTRA_INDEX = "preview_index",
            EXTRA_SINGLE_FLING = "preview_single_fling", EXTRA_TYPE = "preview_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<IThumbViewInfo> images = getIntent().getParcelableArrayListExtra(EXTRA_IMAGES);
        final List<IThumbViewInfo> list = images != null ? images : new ArrayList<>();
        final boolean tapCloses = getIntent().getBooleanExtra(EXTRA_SINGLE_FLING, false);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        indicator.setVisibility(GPreviewBuilder.IndicatorType.Number.name().equals(getIntent().getStringExtra(EXTRA_TYPE)) ? View.VISIBLE : View.GONE);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return list.size(); }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(GPreviewActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                if (tapCloses) iv.setOnClickListener(v -> finish());
                ZoomMediaLoader.getInstance().getLoader().displayImage(GPreviewActivity.this, list.get(position).getUrl(), iv);
                container.addView(iv);
                return iv;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) { indicator.setText((position + 1) + "/" + list.size()); }
        });
        int index = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_INDEX, 0), list.size() - 1));
        pager.setCurrentItem(index);
        indicator.setText((index + 1) + "/" + list.size());
        root.addView(pager);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        ((FrameLayout.LayoutParams) indicator.getLayoutParams()).topMargin = 48;
        setContentView(root);
    }
}
