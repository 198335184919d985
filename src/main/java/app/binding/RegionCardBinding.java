/*
 * Binds one region card: setVariable stores the region and sets bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags under a lock, then, when either bit is set,
 * reads poster, count and name from the region and pushes them to the three views. No fields are
 * observed, so edits inside a region show only after it is set again or the binding is
 * invalidated.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.elrodex.common.model.resp.Region;
import com.elrodex.common.view.widgets.DataBindingUtils;

public class RegionCardBinding extends RegionItemBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameView;

    public RegionCardBinding(@Nullable DataBindingComponent databindingComponent,
            @NonNull View root) {
        // Four slots: 0 root layout, 1 poster, 2 count and 3 name, all found by binding tags
        // because no id map is passed.
        this(databindingComponent, root, mapBindings(databindingComponent, root, 4, null, null));
    }

    @SuppressWarnings("unchecked")
    private RegionCardBinding(DataBindingComponent databindingComponent, View root,
            Object[] bindings) {
        // The poster view is passed to the base class, which owns that field; the other views are
        // kept here.
        super(databindingComponent, root, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        );
        this.posterView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.countView.setTag(null);
        this.nameView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind, and executeBindings() tests it through mask 0x3 together with the region
            // flag.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted; other ids return false and leave the flags untouched.
        if (10 == variableId) {
            this.mRegion = (Region) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Region region = mRegion;
        int regionCount = 0;
        java.lang.String regionCountText = null;
        java.lang.String regionName = null;
        java.lang.String regionPoster = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null region the poster and name stay null and the count stays 0.
            if (region != null) {
                // read region.poster
                regionPoster = region.getPoster();
                // read region.count
                regionCount = region.getCount();
                // read region.name
                regionName = region.getName();
            }

            // The count is formatted even for a null region, so the card shows "0个景区" then; a
            // count of 12 gives "12个景区". Formatting uses the default locale.
            regionCountText = java.lang.String.format("%d个景区", regionCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The poster string and the img_region_def drawable, loaded through AppCompatResources
            // on each pass, are handed to DataBindingUtils.loadImage.
            DataBindingUtils.loadImage(this.posterView,
                    regionPoster,
                    AppCompatResources.getDrawable(this.posterView.getContext(),
                            com.dorroren.pano3d.R.drawable.img_region_def));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView,
                    regionCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView,
                    regionName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): region
        flag 1 (0x2L): null
    flag mapping end*/
}
