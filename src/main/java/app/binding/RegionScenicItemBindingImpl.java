/*
 * Binds a scenic card. The name, grade and thumbnail address come from the bound Scenic and are
 * written to the name, grade and image views. setVariable sets bit 1 and invalidateAll sets bit 2,
 * and executeBindings does its work only when one of these is set. During the pass, higher bits
 * are ORed into the local copy of the flags to record which branch each grade check took. The
 * grade view's visibility is worked out from these checks, and then the four views are updated
 * together.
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

import com.elrodex.common.model.resp.Scenic;
import com.elrodex.common.view.widgets.DataBindingUtils;
import com.elrodex.common.view.widgets.SquareImageView;

public class RegionScenicItemBindingImpl extends RegionScenicItemBinding {

    /**
     * Bits 1 and 2 are the only ones kept between passes. The value -1 keeps the binding pending
     * until the constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public RegionScenicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    /**
     * Slot 1 is the image, slot 2 the grade and slot 3 the name; they are passed to the base
     * constructor in its order of grade, name, image.
     */
    private RegionScenicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (SquareImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gradeView.setTag(null);
        this.nameView.setTag(null);
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            this.scenic = (Scenic) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final String gradeString;
        final String nameString;
        final String picAddrString;
        boolean gradeEmpty = false;
        if ((dirtyFlags & 3L) != 0) {

            final Scenic scenic = this.scenic;

            nameString = scenic != null ? scenic.getName() : null;
            picAddrString = scenic != null ? scenic.getPicThumb() : null;
            gradeString = scenic != null ? scenic.getScenicGradeName() : null;
            // Only an actual empty string counts here. A null grade, whether there is no scenic or
            // no grade, is not treated as empty.
            gradeEmpty = (gradeString != null) && gradeString.equals("");

            // Bit 8 records an empty grade and bit 4 a grade that is not empty. Only bit 4 lets
            // the overseas comparison below run.
            if ((dirtyFlags & 3L) != 0) {
                if (gradeEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        } else {
            nameString = null;
            picAddrString = null;
            gradeString = null;
        }
        boolean gradeOverseas = false;
        // Skipped for an empty grade, which will be hidden anyway. The result is also false when
        // the grade is null.
        if ((dirtyFlags & 4L) != 0 && gradeString != null ) {
            gradeOverseas = gradeString.equals("境外");
        }
        boolean gradeEmptyOrOverseas;
        if ((dirtyFlags & 3L) != 0) {
            gradeEmptyOrOverseas = gradeEmpty || gradeOverseas;

            // Bit 0x20 marks a grade already known to be hidden. Bit 0x10 lets the third
            // comparison run.
            if ((dirtyFlags & 3L) != 0) {
                if (gradeEmptyOrOverseas) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            gradeEmptyOrOverseas = false;
        }

        boolean gradeInvisible = false;
        if ((dirtyFlags & 0x10L) != 0 && gradeString != null) {
            gradeInvisible = gradeString.equals("港澳台");
        }

        // The grade label is hidden for empty, overseas and Hong Kong/Macao/Taiwan grades
        int visibility = View.VISIBLE;

        // Worked cases: an empty grade sets bits 8 and 0x20, and this line forces it invisible.
        // The overseas label sets bits 4 and 0x20 and is also made invisible. The Hong
        // Kong/Macao/Taiwan label sets bits 4 and 0x10 and is hidden by the comparison above. Any
        // other text, or null, sets bits 4 and 0x10 and stays visible.
        if ((dirtyFlags & 3L) != 0) {
            if (gradeEmptyOrOverseas) {
                gradeInvisible = true;
            }

            if ((dirtyFlags & 3L) != 0) {
                if (gradeInvisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            if (gradeInvisible) {
                // INVISIBLE keeps the grade view's space in the layout, unlike GONE.
                visibility = View.INVISIBLE;
            }
        }

        // Visibility, both texts and the image change only when bit 1 or bit 2 was pending. With a
        // null scenic, both texts receive null, and the image loader gets a null address along
        // with the placeholder drawable.
        if ((dirtyFlags & 3L) != 0) {
            this.gradeView.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.gradeView, gradeString);
            TextViewBindingAdapter.setText(this.nameView, nameString);
            DataBindingUtils.loadImage(imageView, picAddrString, AppCompatResources.getDrawable(imageView.getContext(), com.dorroren.pano3d.R.drawable.img_scenic_placeholder));
        }
    }
}
