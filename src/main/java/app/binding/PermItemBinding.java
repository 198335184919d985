package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.model.data.Perm;

/**
 * Base for a row describing one Perm with a title, an icon and a subtitle. The concrete binding
 * decides how the bindable perm fills them.
 */
public abstract class PermItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView subtitleText;
    @Bindable
    public Perm mPerm;

    public PermItemBinding(Object bindings, View root, int localFieldCount, AppCompatTextView titleText,
                           AppCompatImageView iconImage, AppCompatTextView subtitleText) {
        super(bindings, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }
}
