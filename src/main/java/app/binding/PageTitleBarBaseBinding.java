package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.view.base.Presenter;

public abstract class PageTitleBarBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView textView;
    @Bindable
    public Presenter presenter;

    public PageTitleBarBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView,
                                   AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * Abstract so a parent layout that includes the title bar can pass its presenter down through
     * this base type, as BrowserBinding and ActAbroadRegionScenicBindingImpl do.
     */
    public abstract void setPresenter(@Nullable Presenter presenter);
}
