/*
 * Base binding for the street view ban popup. It keeps the text and image views handed in by the
 * constructor, fixed once set, plus a bindable presenter that starts as null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.view.base.Presenter;

public abstract class BanStreetviewPopupBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final AppCompatImageView imageView;
    @Bindable
    public Presenter presenter;

    public BanStreetviewPopupBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView textView,
                                 AppCompatImageView imageView) {
        // The local field count goes straight to ViewDataBinding, which sizes its observed field
        // slots by it.
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.imageView = imageView;
    }
}
