package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the logout popup. It holds the icon and confirm views, assigned once in the
 * constructor.
 */
public abstract class LogoutPopupBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView confirmText;

  /**
   * Set this through setVariable so a rebind is requested. Clicks read the field only when they
   * happen.
   */
  @androidx.databinding.Bindable
  public com.elrodex.common.view.base.Presenter presenter;

  public LogoutPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView iconView, androidx.appcompat.widget.AppCompatTextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.confirmText = confirmText;
  }

}
