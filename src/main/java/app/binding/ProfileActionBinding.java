/*
 * Abstract data-binding base holding a bindable ProfileAction; its constructor passes the
 * component, root view and local field count straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.model.data.ProfileAction;

public abstract class ProfileActionBinding extends ViewDataBinding {
  @Bindable
  public ProfileAction mProfileAction;

  public ProfileActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
