package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.view.base.Presenter;

/**
 * Base for a thumbnail item. It keeps the image and text views and the presenter their clicks go
 * to.
 */
public abstract class PraisePopupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final AppCompatTextView thumbText;

  /**
   * Read only when a click arrives, so changing it needs no view update.
   */
  @Bindable
  public Presenter mPresenter;

  public PraisePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView thumbLabel, AppCompatImageView thumbImage, AppCompatTextView thumbText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbImage = thumbImage;
    this.thumbText = thumbText;
  }
}
