/*
 * Binds one Perm's name, description and icon into a list-item layout. The constructor maps four
 * views from the root, then invalidates so the first pass runs. setVariable with id 7 stores the
 * Perm and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears those
 * bits under the lock, then copies the Perm's fields into the views when either bit is set. A null
 * Perm pushes null text and a null drawable.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PermItemBindingImpl extends PermItemBinding {

    // bits of the bindings that still have to run; -1 until the first pass
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PermItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills four slots: 0 is the root layout, 1 the icon, 2 the name and 3 the
        // description, as the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private PermItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each mapped view's tag is set back to null once its reference is held.
        this.rootLayout.setTag(null);
        this.descText.setTag(null);
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Setting the dirty bits here makes the first executeBindings write all three views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2. Both bits
                // pass the 0x3 mask in executeBindings.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 7 is handled; any other id leaves state untouched and returns false.
            if (7 == variableId) {
                this.mPerm = (com.elrodex.common.model.data.Perm) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(7);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a setVariable that runs during this pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // perm
        com.elrodex.common.model.data.Perm perm = mPerm;
        // perm != null
        boolean permJavaLangObjectNull = false;
        // perm.name
        java.lang.String permName = null;
        // perm.desc
        java.lang.String permDesc = null;
        // perm.icon
        android.graphics.drawable.Drawable permIcon = null;

        permJavaLangObjectNull = (perm) != (null);
        // After only setVariable, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the views refresh.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null perm all three locals stay null, which clears the texts and the
                // image.
                if (permJavaLangObjectNull) {
                    // read perm.name
                    permName = perm.getName();
                    // read perm.desc
                    permDesc = perm.getDesc();
                    // read perm.icon
                    permIcon = perm.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, permDesc);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconImage, permIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, permName);
        }
    }
}
