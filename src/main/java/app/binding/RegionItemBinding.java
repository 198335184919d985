/*
 * Abstract data-binding base for a region item layout that shares a rounded poster view and a
 * bindable Region. The constructor passes the component, root and observed-field count up to
 * ViewDataBinding and keeps the poster view; subclasses such as the card binding fill in the
 * binding logic.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.model.resp.Region;

public abstract class RegionItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView posterView;
    // variables
    @Bindable
    public Region mRegion;


    public RegionItemBinding(
            Object _bindingComponent, View _root, int _localFieldCount,
            com.makeramen.roundedimageview.RoundedImageView posterView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterView = posterView;
    }

}
