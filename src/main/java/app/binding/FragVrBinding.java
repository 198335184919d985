/*
 * Concrete binding for the VR list fragment. It maps a three-slot layout, keeps the root, refresh
 * layout and recycler view, and observes no fields. Its dirty flags only record whether a rebind
 * is pending, because executeBindings has nothing to set and just clears them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroren.pano3d.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragVrBinding extends VrFragmentBinding {

    /**
     * Views found by id: the refresh layout lands in slot 1 and the recycler view in slot 2, while
     * slot 0 is the root.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIds;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.smart_refresh, 1);
        viewIds.put(R.id.rv_vr_list, 2);
    }

    public FragVrBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // null includes, since this layout nests no other binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private FragVrBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always reporting no change.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the whole pass, so hasPendingBindings stays false until the
            // next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports true only for id 15, the view model. Any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 15:
                setViewModel((com.dorroren.pano3d.ui.vr.VRFragmentViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final com.dorroren.pano3d.ui.vr.VRFragmentViewModel viewModel) {
    }
}
