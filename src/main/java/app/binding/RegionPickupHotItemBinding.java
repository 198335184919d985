/*
 * Abstract binding for one hot-city item. It holds a bindable HotCity for a subclass to bind and
 * exposes no view fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.Bindable;

import com.elrodex.common.model.resp.HotCity;

public abstract class RegionPickupHotItemBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public HotCity city;

    public RegionPickupHotItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
