/*
 * Binds a letter-header row. The constructor maps two slots, the layout root and the title view,
 * tags the root and schedules a first pass. setVariable with id 3 stores the title and sets bit 1.
 * executeBindings copies mTitle into the title view whenever bit 1 or bit 2 is pending.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RegionPickupLetterItemBindingImpl extends RegionPickupLetterItemBinding  {

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 2 before any pass runs.
     */
    public long dirtyFlags = -1L;

    public RegionPickupLetterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        this.rootLayout = ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleView = ((androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((this.dirtyFlags != 0L)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // 局部变量是否影响了UI, 并标记[]
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // 真实界面更新
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.mTitle;

        // Mask 3 covers both a new title (bit 1) and a full invalidation (bit 2). A null title is
        // still passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean handled;
        // Only id 3 is recognised. The argument is cast to String, so an argument that is not a
        // String throws ClassCastException.
        if (3 == variableId) {
            this.mTitle = ((java.lang.String) obj);
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
