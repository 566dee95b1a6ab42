/*
 * Binds OrderFragment's search box, clear icon, list, empty-state layout and refresh layout to the
 * fragment's view tree. Edits to the search box reach onViewTextChanged through a TextWatcher
 * whose other two callbacks do nothing, and taps on the clear icon reach onViewClicked. unbind
 * must be called once; it nulls the fields, removes the watcher and the click listener, and drops
 * its own references.
 */
package com.renrora.logisticsdriver.activity.home.fragment.userFragment1;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrora.logisticsdriver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  private View searchEdtView;

  /**
   * Kept so unbind can pass the same instance to removeTextChangedListener; a new watcher would
   * not match and would not be removed.
   */
  private TextWatcher searchEdtTextWatcher;

  private View deleteEdtImgView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_edt, "field 'searchEdt' and method 'onViewTextChanged'");
    target.searchEdt = Utils.castView(view, R.id.search_edt, "field 'searchEdt'", EditText.class);
    searchEdtView = view;
    searchEdtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Called on every edit with the whole new text, e.g. typing "a" after "bo" gives p0 "boa",
        // p1 2, p2 0, p3 1 (start, replaced count, inserted count).
        target.onViewTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchEdtTextWatcher);
    view = Utils.findRequiredView(source, R.id.delete_edt_img, "field 'deleteEdtImg' and method 'onViewClicked'");
    target.deleteEdtImg = Utils.castView(view, R.id.delete_edt_img, "field 'deleteEdtImg'", ImageView.class);
    deleteEdtImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    // SmartRefreshLayout comes from the refresh library, so refresh_layout must be of that type or
    // the lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEdt = null;
    target.deleteEdtImg = null;
    target.recyclerView = null;
    target.noDataLayout = null;
    target.refreshLayout = null;

    ((TextView) searchEdtView).removeTextChangedListener(searchEdtTextWatcher);
    searchEdtTextWatcher = null;
    searchEdtView = null;
    // The clear icon's listener is removed through deleteEdtImgView because target.deleteEdtImg is
    // already null.
    deleteEdtImgView.setOnClickListener(null);
    deleteEdtImgView = null;
  }
}
