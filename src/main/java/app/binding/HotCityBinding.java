/*
 * Abstract data-binding base holding a bindable HotCity, which a concrete subclass reads on rebind
 * to fill its text view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.model.resp.HotCity;

public abstract class HotCityBinding extends ViewDataBinding {

    @Bindable
    public HotCity hotCity;

    public HotCityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
