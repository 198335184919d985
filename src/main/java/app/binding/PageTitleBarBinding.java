/*
 * Binds the page title bar: an image view that acts as the click target and a title text view. The
 * constructor wraps this object in a BindingClickListener, and the first executeBindings attaches
 * it to the image view. Clicks then arrive in handleClick, which forwards them to the presenter
 * setPresenter last stored, whether a parent binding or setVariable supplied it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorroren.pano3d.R;
import com.elrodex.common.view.base.Presenter;

import callback.BindingClickListener;

public class PageTitleBarBinding extends PageTitleBarBaseBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray viewsWithIds;
    // bit 0: presenter changed, bit 2: full rebind requested
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;

    public PageTitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private PageTitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built once per binding. Source id 1 is passed along, but handleClick does not look at
        // it.
        this.clickListener = new BindingClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long saveFlags;
        synchronized(this) {
            saveFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the full-rebind bit attaches the listener. A presenter change (bit 0) needs no view
        // update, because handleClick reads the field at click time. With flags 1, 1 & 4 = 0 and
        // nothing is written, yet the next click still reaches the new presenter.
        if((saveFlags & 4L) != 0L) {
            this.imageView.setOnClickListener(this.clickListener);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 goes through setPresenter, so both ways of setting the presenter set the same bit.
        // Ids other than 9 and 14 return false.
        if(9 == variableId) {
            this.setPresenter((Presenter)variable);
        } else if(14 == variableId) {
            String pageTitle = (String)variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable Presenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields are registered (count 0), so every change report returns
        // false.
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        Presenter presenter = this.presenter;
        boolean hasPresenter = presenter != null;
        // With no presenter the click is dropped.
        if(hasPresenter) {
            presenter.onClick(view);
        }

    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.page_title, 2);
    }
}
