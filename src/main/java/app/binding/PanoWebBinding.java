/*
 * Binds a page layout with a web view, a title and a clickable image, and forwards image clicks to
 * the current presenter. The constructor captures the views from the bindings array, builds one
 * click listener with this binding as its callback, and calls invalidateAll. The next
 * executeBindings then attaches that listener to the image. setVariable stores a presenter and
 * marks bit 1, while handleClick reads the presenter field at click time, so swapping presenters
 * needs no reattachment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.BindingClickListener;
import com.dorroren.pano3d.R;
import com.elrodex.common.view.base.Presenter;

public class PanoWebBinding extends WebPageBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 and 3 go to the web view and the title. Slot 1, cast to the image view, is not
        // listed here, and slot 0 is the root.
        sViewsWithIds.put(R.id.pano_web_view, 2);
        sViewsWithIds.put(R.id.page_title, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final View.OnClickListener clickListener;

    public long dirtyFlags = -1L;

    public PanoWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, PanoWebBinding.sViewsWithIds));
    }

    private PanoWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (WebView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created once here with source id 1 and then reused; handleClick ignores the id.
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            this.presenter = (Presenter) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only bit 2, set by invalidateAll, attaches the listener. A presenter change sets bit 1
        // alone, so 1 & 2 = 0 and the listener is left as it is.
        if ((dirtyFlags & 2L) != 0) {
            this.imageView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        Presenter presenter = this.presenter;

        // With no presenter set, clicks are ignored.
        if (presenter != null) {
            presenter.onClick(view);
        }
    }
}
