/*
 * Connects HomeUserAct's fields to views in its window and routes taps on the user-center icon and
 * the address layout to onViewClicked. The constructor must run after the layout is set, since
 * every lookup is required and fails otherwise. unbind must then be called once, to null the
 * fields and detach the two click listeners through the views kept here.
 */
package com.renrora.logisticsdriver.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.renrora.logisticsdriver.R;

public final class HomeUserAct_ViewBinding implements Unbinder {
  private HomeUserAct target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View goUserCenterView;

  private View selectAddressLayoutView;

  @UiThread
  public HomeUserAct_ViewBinding(HomeUserAct target) {
    // Searches the activity window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeUserAct_ViewBinding(final HomeUserAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go_user_center, "field 'goUserCenter' and method 'onViewClicked'");
    target.goUserCenter = Utils.castView(view, R.id.go_user_center, "field 'goUserCenter'", ImageView.class);
    goUserCenterView = view;
    // DebouncingOnClickListener drops a further click that arrives before the re-enable it posts
    // to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views call the same onViewClicked with the clicked view, so the activity must tell
        // them apart, e.g. by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_address_layout, "field 'selectAddressLayout' and method 'onViewClicked'");
    target.selectAddressLayout = Utils.castView(view, R.id.select_address_layout, "field 'selectAddressLayout'", LinearLayout.class);
    selectAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.selectedCityTv = Utils.findRequiredViewAsType(source, R.id.selected_city_tv, "field 'selectedCityTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    HomeUserAct target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goUserCenter = null;
    target.selectAddressLayout = null;
    target.tabLayout = null;
    target.selectedCityTv = null;
    target.viewPager = null;
    target.drawerLayout = null;
    target.navigationView = null;

    goUserCenterView.setOnClickListener(null);
    goUserCenterView = null;
    selectAddressLayoutView.setOnClickListener(null);
    selectAddressLayoutView = null;
  }
}
