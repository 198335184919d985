/*
 * Binds a Region's name into one text view. setVariable stores the region, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and writes
 * the name.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrodex.common.model.resp.Region;

public class RegionBinding extends AbstractRegionBinding {

    @NonNull public final androidx.appcompat.widget.AppCompatTextView nameView;
    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * replaces them with 0x2.
     */
    public long dirtyFlags = -1L;

    public RegionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.nameView = ((androidx.appcompat.widget.AppCompatTextView) bindings[0]);
        this.nameView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((dirtyFlags != 0L)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full refresh and bit 0x1 a new region. executeBindings tests both
            // with mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // 局部变量是否影响了UI, 并标记[]
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is nothing to react
        // to.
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
        Region region = this.mRegion;
        String regionName = null;

        // A null region leaves the name null, so the text view is cleared instead of keeping the
        // old name.
        if ((dirtyFlags & 0x3L) != 0 && region != null) {
            regionName = region.getName();
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, regionName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean handled;
        // Any other variable id returns false, so the caller knows it was not handled here.
        if (10 == variableId) {
            this.mRegion = ((Region) obj);
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

}
