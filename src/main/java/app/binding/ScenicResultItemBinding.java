package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.model.resp.ScenicSearch;

/**
 * Base that holds the bound ScenicSearch. ScenicResultItemBindingImpl applies its name to a text view.
 */
public abstract class ScenicResultItemBinding extends ViewDataBinding {

    @Bindable
    public ScenicSearch scenicSearch;

    public ScenicResultItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
