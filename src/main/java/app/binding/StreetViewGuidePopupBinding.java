package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.view.base.Presenter;

/**
 * Base for a layout with one clickable text view. StreetViewGuidePopupBindingImpl forwards its clicks to
 * presenter.
 */
public abstract class StreetViewGuidePopupBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textView;

    @Bindable
    public Presenter presenter;

    public StreetViewGuidePopupBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView textView) {

        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
