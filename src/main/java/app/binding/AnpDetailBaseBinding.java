package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the detail binding. It holds the reject, detail and confirm views, assigned once in the
 * constructor.
 */
public abstract class AnpDetailBaseBinding extends ViewDataBinding {

  @NonNull
  public final TextView rejectText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView detailText;

  @NonNull
  public final TextView confirmText;

  /**
   * Set this through setVariable so a rebind is requested. Clicks read the field only when they
   * happen.
   */
  @androidx.databinding.Bindable
  public com.elrodex.common.view.base.Presenter presenter;

  public AnpDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView rejectText, androidx.appcompat.widget.AppCompatTextView detailText, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rejectText = rejectText;
    this.detailText = detailText;
    this.confirmText = confirmText;
  }

}
