package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the detail binding. It holds the name, detail and price views, assigned once in the
 * constructor.
 */
public abstract class AnpDetailBaseBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView detailText;

  @NonNull
  public final TextView priceText;

  /**
   * Set this through setVariable so a rebind is requested. Clicks read the field only when they
   * happen.
   */
  @androidx.databinding.Bindable
  public com.elrodex.common.view.base.Presenter presenter;

  public AnpDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, androidx.appcompat.widget.AppCompatTextView detailText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.detailText = detailText;
    this.priceText = priceText;
  }

}
