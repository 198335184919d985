package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.common.view.base.Presenter;

/**
 * Base for the settings layout: the logout text, the list and the included page title bar binding.
 * Subclasses must keep the title bar in step with this binding.
 */
public abstract class AbstractSettingsBinding extends ViewDataBinding {
  
  public AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView logoutView, RecyclerView recyclerView,
      PageTitleBarBaseBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutView = logoutView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public final AppCompatTextView logoutView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PageTitleBarBaseBinding titleBar;

  @Bindable
  public Presenter mPresenter;
}
