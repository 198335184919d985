package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.model.resp.Scenic;
import com.elrodex.common.view.widgets.SquareImageView;

/**
 * Base for a scenic card: grade, name and square image views plus the bindable scenic item. The
 * views are fixed at construction, while the item can change.
 */
public abstract class RegionScenicItemBinding extends ViewDataBinding {
  
  public RegionScenicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView gradeView, AppCompatTextView nameView, SquareImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradeView = gradeView;
    this.nameView = nameView;
    this.imageView = imageView;
  }

  @NonNull
  public final AppCompatTextView gradeView;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final SquareImageView imageView;

  @Bindable
  public Scenic scenic;
}
