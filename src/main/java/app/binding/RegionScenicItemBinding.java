package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.model.resp.Scenic;
import com.elrodex.common.view.widgets.SquareImageView;

/**
 * Base for a scenic card: name, subtitle and square image views plus the bindable scenic item. The
 * views are fixed at construction, while the item can change.
 */
public abstract class RegionScenicItemBinding extends ViewDataBinding {
  
  public RegionScenicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameView, AppCompatTextView subtitleView, SquareImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
  }

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final SquareImageView imageView;

  @Bindable
  public Scenic scenic;
}
