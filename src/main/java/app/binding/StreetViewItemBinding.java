/*
 * Base binding that holds the StreetView whose title and poster StreetViewItemBindingImpl shows.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StreetViewItemBinding extends ViewDataBinding {

  @androidx.databinding.Bindable
  public com.elrodex.common.model.resp.StreetView streetView;

  public StreetViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
