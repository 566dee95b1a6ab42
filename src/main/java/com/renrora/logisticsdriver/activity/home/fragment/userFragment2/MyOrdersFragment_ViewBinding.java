/*
 * Looks up MyOrdersFragment's empty-state layout, refresh layout and RecyclerView in the
 * fragment's view tree and clears those three fields in unbind. It attaches no listeners, so
 * unbind has nothing else to remove.
 */
package com.renrora.logisticsdriver.activity.home.fragment.userFragment2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MyOrdersFragment_ViewBinding implements Unbinder {
  private MyOrdersFragment target;

  @UiThread
  public MyOrdersFragment_ViewBinding(MyOrdersFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing from source or belongs to
    // another view type.
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyOrdersFragment target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLayout = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
