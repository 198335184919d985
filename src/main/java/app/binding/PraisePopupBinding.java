package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.view.base.Presenter;

/**
 * Base for the praise popup. It keeps the close and confirm views and the presenter their clicks go
 * to.
 */
public abstract class PraisePopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView confirmText;

  /**
   * Read only when a click arrives, so changing it needs no view update.
   */
  @Bindable
  public Presenter mPresenter;

  public PraisePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView thumbLabel, AppCompatImageView closeImage, AppCompatTextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.confirmText = confirmText;
  }
}
