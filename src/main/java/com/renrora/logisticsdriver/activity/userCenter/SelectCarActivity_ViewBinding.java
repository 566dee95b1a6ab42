/*
 * Binds the car-selection screen: back button, a RecyclerView, an empty-state layout and a commit
 * button, all stored in the activity's fields. Taps on the back and commit buttons go, debounced,
 * to the one onViewClicked handler, which must tell them apart by view id. The list and
 * empty-state views are only located here, with no listeners. unbind reverses the setup exactly
 * once.
 */
package com.renrora.logisticsdriver.activity.userCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;

public final class SelectCarActivity_ViewBinding implements Unbinder {
  private SelectCarActivity target;

  private View backImgClickView;
  private View commitClickView;

  @UiThread
  public SelectCarActivity_ViewBinding(SelectCarActivity target) {
    // Starts the search at the decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCarActivity_ViewBinding(final SelectCarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgClickView = view;
    // The debouncing listener suppresses a second tap delivered before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView is located and type-checked only. Its adapter and layout manager are not
    // touched here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // noDataLayout must be a LinearLayout in the layout, or the cast check throws
    // IllegalStateException.
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCarActivity target = this.target;
    // Throws on a repeated unbind because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.recyclerView = null;
    target.noDataLayout = null;
    target.commitTv = null;

    // Detaching both listeners releases the activity they captured, so the views no longer keep it
    // alive.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
