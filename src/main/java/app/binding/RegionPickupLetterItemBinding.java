/*
 * Base for a letter-header row; it holds the bindable title string that the subclass copies into
 * its text view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class RegionPickupLetterItemBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public String mTitle;

    public RegionPickupLetterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
