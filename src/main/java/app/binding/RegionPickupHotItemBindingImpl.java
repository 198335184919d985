/*
 * Binds a hot-city row whose whole layout is a single text view, and that text follows the city
 * variable. setVariable stores the city and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings updates the text when either bit is set, reading the name from the current city.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.elrodex.common.model.resp.HotCity;

public class RegionPickupHotItemBindingImpl extends RegionPickupHotItemBinding {

    @NonNull
    public final AppCompatTextView cityName;
    /**
     * The value is -1 until the constructor's invalidateAll sets it to 2, so the first pass always
     * fills the text.
     */
    public long dirtyFlags = -1;

    public RegionPickupHotItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, null, null));
    }

    private RegionPickupHotItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.cityName = (AppCompatTextView) bindings[0];
        this.cityName.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HotCity city0 = this.city;
        String cityCityName0 = null;
        // Mask 3 combines the city-change bit and the full-invalidation bit. For example, flags of
        // 1 after setVariable or 2 after invalidateAll both give a nonzero result here.
        long cityDirtyFlags = dirtyFlags & 3;
        if (cityDirtyFlags != 0) {
            // A null city passes null to setText, which replaces any earlier name.
            if (city0 != null) {
                cityCityName0 = city0.getName();
            }
        }
        if (cityDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.cityName, cityCityName0);
        }
    }

    /**
     * Variable id 2 is the city; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean handled;
        switch (variableId) {
            case 2:
                this.city = (HotCity) object;
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                this.notifyPropertyChanged(2);
                this.requestRebind();
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
