package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.common.view.base.Presenter;

/**
 * Base for the profile page. It keeps three texts and the action list; the root and action bar
 * layouts passed in are not stored.
 */
public abstract class FragAnpBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final RecyclerView actionList;

  /**
   * Bindable presenter for the page; no setter for it is declared here.
   */
  @Bindable
  public Presenter mPresenter;

  public FragAnpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleText, TextView subtitleText, TextView actionText,
      LinearLayoutCompat actionBarLayout, RecyclerView actionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.actionList = actionList;
  }
}
