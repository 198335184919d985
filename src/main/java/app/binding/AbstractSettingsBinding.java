package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.common.view.base.Presenter;

/**
 * Base for the settings layout: the title text, the list and the included page title bar binding.
 * Subclasses must keep the title bar in step with this binding.
 */
public abstract class AbstractSettingsBinding extends ViewDataBinding {
  
  public AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, RecyclerView recyclerView,
      PageTitleBarBaseBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageTitleBarBaseBinding titleBar;

  @Bindable
  public Presenter mPresenter;
}
