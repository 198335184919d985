/*
 * Binds a StreetView to a row that shows its poster and title. setVariable stores the item and
 * sets bit 1, and invalidateAll sets bit 2. executeBindings copies and clears these bits under
 * synchronized(this) before it pushes the values into the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.elrodex.common.model.resp.StreetView;
import com.elrodex.common.view.widgets.DataBindingUtils;

public class StreetViewItemBindingImpl extends StreetViewItemBinding {

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Every bit is set at first; the constructor's invalidateAll then narrows it to 2.
     */
    public long mDirtyFlags = -1L;

    public StreetViewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private StreetViewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // bindings holds the three views that mapBindings found; their tags are cleared once the
        // views are kept in fields.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.makeramen.roundedimageview.RoundedImageView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView)bindings[2];
        this.mboundView2.setTag(null);
        // Lets the binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that writes them.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        StreetView currentStreetView;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read after the lock is released. A StreetView set after this line is bound on the next
        // pass, because setVariable sets bit 1 again.
        currentStreetView = this.streetView;
        String poster = null;
        String title = null;
        long streetViewDirty = dirtyFlags & 3L;
        if (streetViewDirty != 0L) {
            // With a null StreetView, poster and title stay null, and those nulls are still passed
            // to loadImage and setText.
            if (currentStreetView != null) {
                title = currentStreetView.getTitle();
                poster = currentStreetView.getPoster();
            }
        }

        // Mask 3 is nonzero for flags 1, 2 or 3, so either a new item or a full invalidation
        // rebinds both views.
        if (streetViewDirty != 0L) {
            DataBindingUtils.loadImage(this.mboundView1, poster);
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean handled = true;

        // Only variable id 13 is accepted; other ids leave the item unchanged and return false.
        if (13 == variableId) {
            this.streetView = (com.elrodex.common.model.resp.StreetView)object;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(13);
            this.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes a local field count of 0.
        return false;
    }

}
