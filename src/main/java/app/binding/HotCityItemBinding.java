/*
 * Binds one HotCity to a single text view by showing the city's name. Changes are tracked in a
 * dirty-flag word: invalidateAll sets it to 2 and setVariable adds bit 1, and each then requests a
 * rebind. executeBindings later takes a snapshot of the flags, clears them under the lock, and
 * writes the text only when either bit was set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.elrodex.common.model.resp.HotCity;

public class HotCityItemBinding extends HotCityBinding {

    @NonNull
    public final AppCompatTextView nameView;

    public long dirtyFlags = -1L;

    public HotCityItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is mapped, and slot 0 becomes nameView in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private HotCityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameView = (AppCompatTextView) bindings[0];
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 2, so the first executeBindings pass sets the text even if
        // no city was ever supplied.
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
        if (10 == variableId) {
            this.hotCity = (HotCity) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(10);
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

        final String cityName;

        // Mask 3 covers both bits: after invalidateAll alone the flags are 2, and 2 & 3 = 2, so a
        // null city still writes null into the text.
        if ((dirtyFlags & 3L) != 0) {
            final HotCity hotCity = this.hotCity;
            cityName = hotCity != null ? hotCity.getName() : null;
        } else {
            cityName = null;
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, cityName);
        }
    }
}
