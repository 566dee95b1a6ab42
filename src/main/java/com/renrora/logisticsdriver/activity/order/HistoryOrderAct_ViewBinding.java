/*
 * Binds the views of HistoryOrderAct through ButterKnife and unbinds them again. The constructor
 * fills the activity's fields for the back and delete images, the search EditText, a
 * SmartRefreshLayout, a RecyclerView and a no-data layout. It routes both image clicks to
 * target.onViewClicked and search edits to target.onViewTextChanged. The views with listeners and
 * the text watcher are stored here, so unbind can detach exactly the objects it attached.
 */
package com.renrora.logisticsdriver.activity.order;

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

public final class HistoryOrderAct_ViewBinding implements Unbinder {
  private HistoryOrderAct target;

  private View backImgView;

  private View searchAddressEdtView;

  /**
   * The same instance that was added must be passed to removeTextChangedListener, so it is kept
   * for unbind.
   */
  private TextWatcher searchAddressEdtTextWatcher;

  private View deleteImgView;

  /**
   * Searches from the window's decor view, so setContentView must come first.
   */
  @UiThread
  public HistoryOrderAct_ViewBinding(HistoryOrderAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryOrderAct_ViewBinding(final HistoryOrderAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_address_edt, "field 'searchAddressEdt' and method 'onViewTextChanged'");
    target.searchAddressEdt = Utils.castView(view, R.id.search_address_edt, "field 'searchAddressEdt'", EditText.class);
    searchAddressEdtView = view;
    // Only onTextChanged is forwarded, with Android's (text, start, before, count) arguments.
    // Typing "c" after "ab" gives ("abc", 2, 0, 1). The other two callbacks are deliberately
    // empty.
    searchAddressEdtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onViewTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchAddressEdtTextWatcher);
    // The delete image shares onViewClicked with the back image, and the handler tells them apart
    // by the view passed in.
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'deleteImg' and method 'onViewClicked'");
    target.deleteImg = Utils.castView(view, R.id.delete_img, "field 'deleteImg'", ImageView.class);
    deleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryOrderAct target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.searchAddressEdt = null;
    target.deleteImg = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.noDataLayout = null;

    // The watcher is removed before searchAddressEdtTextWatcher is nulled, since removal needs
    // that instance. Nulling it first would leave the activity's handler attached.
    backImgView.setOnClickListener(null);
    backImgView = null;
    ((TextView) searchAddressEdtView).removeTextChangedListener(searchAddressEdtTextWatcher);
    searchAddressEdtTextWatcher = null;
    searchAddressEdtView = null;
    deleteImgView.setOnClickListener(null);
    deleteImgView = null;
  }
}
