package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the membership binding. It holds the icon, confirm and date views. The joinMemberTitle
 * argument is passed in but not stored here.
 */
public abstract class JoinSuccessPopupBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView confirmText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dateText;

  /**
   * Set this through setVariable so a rebind is requested. Clicks read the field only when they
   * happen.
   */
  @androidx.databinding.Bindable
  public com.elrodex.common.view.base.Presenter presenter;

  public JoinSuccessPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView joinMemberTitle, androidx.appcompat.widget.AppCompatImageView iconView, androidx.appcompat.widget.AppCompatTextView confirmText, androidx.appcompat.widget.AppCompatTextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.confirmText = confirmText;
    this.dateText = dateText;
  }

}
