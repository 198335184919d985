/*
 * Declares the views and bindable presenter of the region scenic screen for a concrete binding to
 * fill in. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view reference it is given. Subclasses supply bindViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the region scenic screen. It holds the title and search views, the included title
 * bar, and the tab and pager views, each assigned once.
 */
public abstract class ActAbroadRegionScenicBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * Held as a binding rather than a view, so a subclass can pass variables down to the included
   * title bar and run its bindings.
   */
  @androidx.annotation.NonNull
  public final app.binding.PageTitleBarBaseBinding titleBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView searchText;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Not final and not set by the constructor, so it stays null until assigned.
   */
  @androidx.databinding.Bindable
  public com.elrodex.common.view.base.Presenter presenter;

  public ActAbroadRegionScenicBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView titleText, app.binding.PageTitleBarBaseBinding titleBar, androidx.appcompat.widget.AppCompatTextView searchText, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.titleBar = titleBar;
    this.searchText = searchText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void bindViewModel(@androidx.annotation.Nullable com.dorroren.pano3d.ui.scenic.RegionScenicListViewModel item);
}
