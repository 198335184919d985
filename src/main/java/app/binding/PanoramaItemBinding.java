/*
 * Binds one panorama list item: a square poster image and a title text. Setting the panorama
 * through setVariable marks bit 0 and requests a rebind. executeBindings then reads the title and
 * poster URL from the panorama and writes both views, loading the poster with a placeholder
 * drawable.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.elrodex.common.model.resp.Panorama;
import com.elrodex.common.view.widgets.DataBindingUtils;
import com.elrodex.common.view.widgets.SquareImageView;

public class PanoramaItemBinding extends PanoramaPosterBinding {

    // bit 0: panorama changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;

    public PanoramaItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PanoramaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapped array has three slots: the root layout at 0, the poster view at 1 (passed to
        // the base class) and the title at 2.
        super(bindingComponent, root, 0, (SquareImageView)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView)bindings[2];
        this.titleText.setTag(null);
        this.posterView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit so the views are written on the first pass, even if no panorama
        // is ever set.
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
        // Flags are read and cleared under the lock. A bit set by a concurrent setVariable is
        // therefore either handled in this pass or kept for the next one.
        synchronized(this) {
            saveFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Panorama data = this.panorama;
        String posterUrl = null;
        String title = null;
        // Mask 3 covers both bits. With a null panorama the title and URL stay null, so the text
        // is cleared and loadImage receives a null URL along with the placeholder.
        if((saveFlags & 3L) != 0L && data != null) {
            title = data.getTitle();
            posterUrl = data.getPoster();
        }

        if((saveFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
            DataBindingUtils.loadImage(this.posterView, posterUrl, AppCompatResources.getDrawable(this.posterView.getContext(),
                    com.dorroren.pano3d.R.drawable.img_scenic_placeholder));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(6 == variableId) {
            this.panorama = (Panorama)variable;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
