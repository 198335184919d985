/*
 * Binds one profile action row: setVariable stores the action and sets bit 0x1, invalidateAll sets
 * 0x2, and both schedule a rebind. executeBindings takes and clears the flags under a lock, reads
 * the action's icon and name when the action is non-null, and writes them to the row's text view.
 * No observable fields are registered, so changes inside an action appear only after it is set
 * again or the binding is invalidated.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.elrodex.common.model.data.ProfileAction;

public class ProfileActionItemBinding extends ProfileActionBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameView;

    public ProfileActionItemBinding(@Nullable DataBindingComponent databindingComponent, @NonNull View root) {
        // Two slots: 0 the container and 1 the name view, both found by their binding tags since
        // no id map is passed.
        this(databindingComponent, root, mapBindings(databindingComponent, root, 2, null, null));
    }

    @SuppressWarnings("unchecked")
    private ProfileActionItemBinding(DataBindingComponent databindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(databindingComponent, root, 0
        );
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.nameView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This sets the full-invalidation flag, which executeBindings() handles like a change of the action
            // because its mask 0x3 covers both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; mProfileAction is inherited from the base binding.
        if (1 == variableId) {
            this.mProfileAction = (ProfileAction) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileAction profileAction = mProfileAction;
        android.graphics.drawable.Drawable profileActionIcon = null;
        java.lang.String profileActionName = null;
        boolean profileActionJavaLangObjectNull = false;
        // A null action leaves icon and name null, so the row is cleared rather than keeping stale
        // values.
        profileActionJavaLangObjectNull = (profileAction) != (null);
        if ((dirtyFlags & 0x3L) != 0) {

            if (profileActionJavaLangObjectNull) {
                // read profileAction.icon
                profileActionIcon = profileAction.getIcon();
                // read profileAction.name
                profileActionName = profileAction.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is set as the left compound drawable of the same text view that shows the
            // name.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(nameView, profileActionIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, profileActionName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileAction
        flag 1 (0x2L): null
    flag mapping end*/
}
