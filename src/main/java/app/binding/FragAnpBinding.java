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
 * Base for the permission panel. It keeps three texts and the action list; the action and top
 * layouts passed in are not stored.
 */
public abstract class FragAnpBinding extends ViewDataBinding {
  @NonNull
  public final TextView disagreeText;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final RecyclerView actionList;

  /**
   * Bindable presenter for the page; no setter for it is declared here.
   */
  @Bindable
  public Presenter mPresenter;

  public FragAnpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionLayout, TextView disagreeText, TextView agreeText, TextView detailText,
      LinearLayoutCompat topLayout, RecyclerView actionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disagreeText = disagreeText;
    this.agreeText = agreeText;
    this.detailText = detailText;
    this.actionList = actionList;
  }
}
