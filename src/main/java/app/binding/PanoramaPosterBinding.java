/*
 * Abstract base for a panorama poster binding. It holds the square poster image view, set once by
 * the constructor, and a bindable panorama that subclasses such as PanoramaItemBinding store and
 * read in executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.model.resp.Panorama;
import com.elrodex.common.view.widgets.SquareImageView;

public abstract class PanoramaPosterBinding extends ViewDataBinding {

    @NonNull
    public final SquareImageView posterView;
    @Bindable
    public Panorama panorama;

    public PanoramaPosterBinding(Object bindingComponent, View root, int localFieldCount, SquareImageView posterView) {
        super(bindingComponent, root, localFieldCount);
        this.posterView = posterView;
    }
}
