/*
 * Connects a popup's image and text views to one presenter. The constructor takes the three views
 * mapBindings found, clears their lookup tags, builds one listener per view and calls
 * invalidateAll, so the first executeBindings pass attaches both listeners. setVariable stores the
 * presenter and sets bit 0 under the same lock, and handleClick reads the presenter when a click
 * arrives. Every flag read and write runs synchronized on this binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.elrodex.common.view.base.Presenter;

import callback.BindingClickListener;

/**
 * Binding with an image and a text that both forward clicks to the same presenter.
 */
public class BanStreetviewPopupBindingImpl extends BanStreetviewPopupBinding implements BindingClickListener.ClickCallback {

    // bit 0: presenter changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @Nullable
    public final View.OnClickListener imageClickListener;
    @Nullable
    public final View.OnClickListener textClickListener;

    public BanStreetviewPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root layout, 1 image, 2 text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private BanStreetviewPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, since onFieldChange never tracks any; bindings[2] goes in as
        // the text view and bindings[1] as the image.
        super(bindingComponent, root, 0, (AppCompatTextView)bindings[2], (AppCompatImageView)bindings[1]);
        this.textView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayoutCompat)bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets the library return this instance when asked for
        // the view's binding.
        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 tell image and text clicks apart in the callback.
        this.imageClickListener = new BindingClickListener(this, 1);
        this.textClickListener = new BindingClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Assigning 2 replaces any pending bit 0, so a presenter change waiting at that moment is
     * covered by the full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long saveFlags;
        // Snapshotting and clearing under the lock keeps flags set during the pass for the next
        // one.
        synchronized(this) {
            saveFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only a full rebind (bit 1) attaches the listeners. A presenter change needs no view
        // work, because clicks read the presenter when they happen.
        if((saveFlags & 2L) != 0L) {
            this.textView.setOnClickListener(this.textClickListener);
            this.imageView.setOnClickListener(this.imageClickListener);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 maps to the presenter; any other id returns false and leaves the
        // flags unchanged.
        if(9 == variableId) {
            this.presenter = (Presenter)variable;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(9);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is registered, so no change is ever reported.
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // An id other than 1 or 2 falls through both cases and does nothing.
        switch(sourceId) {
            case 1:
                // A null presenter makes the click a no-op.
                Presenter imagePresenter = this.presenter;
                boolean hasImagePresenter = imagePresenter != null;
                if(hasImagePresenter) {
                    imagePresenter.onClick(view);
                }
                break;
            case 2:
                Presenter textPresenter = this.presenter;
                boolean hasTextPresenter = textPresenter != null;
                if(hasTextPresenter) {
                    textPresenter.onClick(view);
                }
        }

    }
}
