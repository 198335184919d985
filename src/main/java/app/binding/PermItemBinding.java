package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.model.data.Perm;

/**
 * Base for a row describing one Perm with a description, an icon and a name. The concrete binding
 * decides how the bindable perm fills them.
 */
public abstract class PermItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView descText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView nameText;
    @Bindable
    public Perm mPerm;

    public PermItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView descText,
                           AppCompatImageView iconImage, AppCompatTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.descText = descText;
        this.iconImage = iconImage;
        this.nameText = nameText;
    }
}
