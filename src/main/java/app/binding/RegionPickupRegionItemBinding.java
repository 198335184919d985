/*
 * Base for a region row; it declares only the bindable mText, which the subclass shows in its
 * single text view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RegionPickupRegionItemBinding extends ViewDataBinding {
  
  public RegionPickupRegionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
       ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  public String mText;
}
