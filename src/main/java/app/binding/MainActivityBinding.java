/*
 * Binds the main screen layout, whose root ConstraintLayout, bottom navigation view and fragment
 * host frame are located by id through sViewsWithIds. No view property depends on a variable.
 * setVariable accepts id 9 and only stores the presenter, without marking anything dirty.
 * executeBindings does nothing but clear the flags that invalidateAll set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorroren.pano3d.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elrodex.common.view.base.Presenter;

public class MainActivityBinding extends MainBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The values are slots in the bindings array: slot 1 is cast to the navigation view and
        // slot 2 to the frame, which leaves slot 0 for the root layout.
        sViewsWithIds.put(R.id.nav_view, 1);
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
    }

    public long dirtyFlags = -1L;

    public MainActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots match the root plus the two ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[2]
                , (BottomNavigationView) bindings[1]
        );
        this.rootLayout.setTag(null);
        // The view tag is cleared once the view is captured, and the root is tagged with this
        // binding under the library's dataBinding id so the binding can be looked up from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        if (9 == variableId) {
            // No dirty bit, property notification or rebind request follows the assignment.
            this.presenter = (Presenter) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
