package app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.model.resp.ScenicSearch;

/**
 * Base that holds the bound ScenicSearch. ScenicSearchItemBinding applies its name to a text view.
 */
public abstract class ScenicSearchBinding2 extends ViewDataBinding {

    @Bindable
    public ScenicSearch scenicSearch;

    public ScenicSearchBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
