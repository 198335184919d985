/*
 * Abstract binding base that holds the price text view, set once in the constructor, and a public
 * bindable vipPkg field that a subclass binding assigns.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VipPkgBaseBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceText;

  @androidx.databinding.Bindable
  public com.elrodex.common.model.data.VipPkg vipPkg;

  public VipPkgBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
  }

}
