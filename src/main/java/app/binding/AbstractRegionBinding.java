/*
 * Abstract data-binding base for a layout bound to one Region. Subclasses read the bindable
 * mRegion field when they refresh their views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.model.resp.Region;

public abstract class AbstractRegionBinding extends ViewDataBinding {
  
  public AbstractRegionBinding(Object _bindingComponent, View _root, int _localFieldCount
       ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  public Region mRegion;
}
