/*
 * Binds a ScenicSearch to a row by writing its name into nameView. setVariable stores the item and
 * sets dirty bit 1, and invalidateAll sets bit 2; both request a rebind. executeBindings reads and
 * clears these bits under the same synchronized(this) lock before it touches the view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.elrodex.common.model.resp.ScenicSearch;

public class ScenicResultItemBindingImpl extends ScenicResultItemBinding {

    @NonNull
    public final LinearLayoutCompat containerLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameView;

    /**
     * Every bit is set at first; the constructor's invalidateAll then narrows it to 2.
     */
    public long dirtyFlags = -1L;

    public ScenicResultItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ScenicResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // bindings holds the views that mapBindings found; their tags are cleared once the views
        // are kept in fields.
        this.containerLayout = (LinearLayoutCompat) bindings[0];
        this.containerLayout.setTag(null);
        this.nameView = (AppCompatTextView) bindings[1];
        this.nameView.setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until executeBindings clears the flags.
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
        // No observable fields are tracked, since the constructor passes a local field count of 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id leaves the state untouched and returns
        // false.
        if (12 == variableId) {
            this.scenicSearch = (ScenicSearch) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(12);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change made while binding sets them
        // again for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final String scenicName;

        // Mask 3 covers both bits: the flags are 1 after setVariable and 2 after invalidateAll,
        // and either way the name is read again. A null ScenicSearch gives a null name, which is
        // still passed on.
        if ((dirtyFlags & 3L) != 0) {
            final ScenicSearch scenicSearch = this.scenicSearch;
            scenicName = scenicSearch != null ? scenicSearch.getName() : null;
        } else {
            scenicName = null;
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, scenicName);
        }
    }
}
