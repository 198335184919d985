/*
 * Base splash binding that keeps the frame container handed over by the generated subclass, which
 * finds it in the layout through mapBindings.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes the frame layout passed in at construction.
 */
public abstract class ActSplashBinding extends ViewDataBinding {
  
  public ActSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout anpContainer,
      AppCompatTextView textView) {
    // The splash subclass passes 0 here because its layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.anpContainer = anpContainer;
  }

  @NonNull
  public final FrameLayout anpContainer;
}
