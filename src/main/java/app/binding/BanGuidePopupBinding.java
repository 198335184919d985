package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the ban guide popup. It holds the buy and icon views, assigned once in the
 * constructor.
 */
public abstract class BanGuidePopupBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView buyText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;

  /**
   * Set this through setVariable so a rebind is requested. Clicks read the field only when they
   * happen.
   */
  @androidx.databinding.Bindable
  public com.elrodex.common.view.base.Presenter presenter;

  public BanGuidePopupBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView buyText, androidx.appcompat.widget.AppCompatImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyText = buyText;
    this.iconView = iconView;
  }

}
