/*
 * Binds one VIP package row: a description, a list price, an actual price and a
 * purchase-percentage line. setVariable stores the package and marks bit 0. Whenever that bit or a
 * full rebind is pending, executeBindings reads the package's integer fields, turns them into
 * display strings and writes all four text views.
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

import com.elrodex.common.model.data.VipPkg;

public class VipPkgItemBinding extends VipPkgBaseBinding {

    // bit 0: vipPkg changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final AppCompatTextView descText;
    @NonNull
    public final AppCompatTextView actualPriceText;
    @NonNull
    public final AppCompatTextView payPercentText;

    public VipPkgItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private VipPkgItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the list-price view held by the base class. Slots 0, 1, 2 and 4 are the
        // container, description, actual price and percentage views.
        super(bindingComponent, root, 0, (AppCompatTextView)bindings[3]);
        this.container = (LinearLayoutCompat)bindings[0];
        this.container.setTag(null);
        this.descText = (AppCompatTextView)bindings[1];
        this.descText.setTag(null);
        this.actualPriceText = (AppCompatTextView)bindings[2];
        this.actualPriceText.setTag(null);
        this.payPercentText = (AppCompatTextView)bindings[4];
        this.payPercentText.setTag(null);
        this.priceText.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            this.dirtyFlags = 2L;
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
        VipPkg data = this.vipPkg;
        String actualPriceString = null;
        String priceString = null;
        String payPercentString = null;
        String descString = null;
        int price = 0;
        int payPercentage = 0;
        int actualPrice = 0;
        // With a null package the ints stay 0, so the row still shows ¥0元, ¥0 and 0%用户购买, and the
        // description is set to null.
        if((saveFlags & 3L) != 0L) {
            if(data != null) {
                price = data.getPrice();
                payPercentage = data.getPayPercentage();
                actualPrice = data.getActualPrice();
                descString = data.getDesc();
            }

            // prices are stored in cents
            int price2Display = price / 100;
            // %% yields a literal percent sign, so a percentage of 35 becomes 35%用户购买.
            payPercentString = String.format("%d%%用户购买", payPercentage);
            int actualPrice2Display = actualPrice / 100;
            // Integer division drops the remainder: a price of 1999 shows as ¥19元, and an actual
            // price of 990 shows as ¥9.
            priceString = String.format("¥%d元", price2Display);
            actualPriceString = String.format("¥%d", actualPrice2Display);
        }

        if((saveFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.descText, descString);
            this.actualPriceText.setText(actualPriceString);
            TextViewBindingAdapter.setText(this.payPercentText, payPercentString);
            this.priceText.setText(priceString);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 8 is accepted, and the same id is reported through notifyPropertyChanged before
        // the rebind request.
        if(8 == variableId) {
            this.vipPkg = (VipPkg)variable;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(8);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the package object set no
        // dirty bit. Only setVariable or invalidateAll lead to a rewrite.
        return false;
    }
}
