/*
 * Declares the views and bindable variables of the region pickup screen for a concrete binding to
 * fill in. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding, then stores the four references it receives; the presenter and view model
 * fields start null and change only by assignment. Subclasses define what each view model setter
 * updates.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroren.pano3d.ui.MainViewModel;
import com.dorroren.pano3d.ui.scenic.RegionPickupViewModel;
import com.elrodex.common.view.base.Presenter;

/**
 * Base for the region pickup page: the included title bar, the search bar and the left and
 * right lists, plus a presenter and a view model.
 */
public abstract class ActRegionPickupBinding extends ViewDataBinding {
  /**
   * A binding rather than a view, so the subclass can pass variables into the included title bar.
   */
  @NonNull
  public final PageTitleBarBaseBinding pageTitleBar;

  @NonNull
  public final LinearLayoutCompat searchBar;

  @NonNull
  public final RecyclerView leftList;

  @NonNull
  public final RecyclerView rightList;

  @Bindable
  public Presenter mPresenter;

  @Bindable
  public RegionPickupViewModel mRegionViewModel;

  public ActRegionPickupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageTitleBarBaseBinding pageTitleBar, LinearLayoutCompat searchBar, RecyclerView leftList,
      RecyclerView rightList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageTitleBar = pageTitleBar;
    this.searchBar = searchBar;
    this.leftList = leftList;
    this.rightList = rightList;
  }

  /**
   * Abstract, so the concrete binding decides what setting a region view model stores and updates.
   */
  public abstract void setRegionPickupViewModel(@Nullable RegionPickupViewModel regionViewModel);

  /**
   * No MainViewModel field is declared here, so any storage for it belongs to the subclass.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);
}
