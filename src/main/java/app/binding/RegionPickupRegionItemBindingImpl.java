/*
 * Binds a region row whose root is itself the text view: mapBindings returns one slot, and that
 * slot becomes textView. The constructor invalidates, so the first pass writes mText. Each later
 * setVariable call with id 5 sets bit 1 and requests another pass, which writes the text again.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RegionPickupRegionItemBindingImpl extends RegionPickupRegionItemBinding {

    @NonNull public final androidx.appcompat.widget.AppCompatTextView textView;
    /**
     * Bit 1 is a text change and bit 2 a full invalidation. The value -1 means pending until the
     * constructor sets it to 2.
     */
    public long dirtyFlags = -1L;

    public RegionPickupRegionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.textView = ((androidx.appcompat.widget.AppCompatTextView) bindings[0]);
        this.textView.setTag(null);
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
            dirtyFlags = 0x2L;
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
        String text = this.mText;

        // Either bit triggers the write, so an invalidation with an unchanged mText still applies
        // the text again.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean handled;
        // Handles id 5 only; any other id returns false.
        if (5 == variableId) {
            this.mText = ((String) obj);
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

}
