/*
 * Binds the region scenic list screen by unpacking the inflated layout into the inherited fields:
 * a title text, a search text, an included title bar, a refresh layout and a recycler view.
 * Pending changes are kept as bits in dirtyFlags, guarded by a lock. invalidateAll and setVariable
 * raise those bits and request a rebind. executeBindings later consumes them: it points both
 * texts' clicks at handleClick and pushes the presenter into the included title bar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroren.pano3d.R;
import com.dorroren.pano3d.ui.scenic.RegionScenicListViewModel;
import com.elrodex.common.view.base.Presenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import callback.BindingClickListener;

public class ActRegionScenicBinding extends RegionScenicListBinding implements BindingClickListener.ClickCallback {
    /**
     * Describes the single include: the page_title_bar layout nested in the root view (slot 0),
     * whose binding lands in slot 3 of the mapped array.
     */
    @Nullable
    public static final IncludedLayouts includes;
    /**
     * Views located by resource id rather than by binding tag: the refresh layout goes to slot 4
     * and the recycler view to slot 5.
     */
    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final LinearLayoutCompat rootLayout;
    /**
     * Pending-change bits: 1 marks a title bar field change, 4 a new presenter and 8 a full
     * rebind. The initial -1 is replaced by 8 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener2;

    static {
        // Six slots: 0 root, 1 title text, 2 search text, 3 included title bar, 4 refresh layout,
        // 5 recycler view, matching the casts in the private constructor.
        includes = new IncludedLayouts(6);
        includes
                .setIncludes(0, new String[] {"page_title_bar"}, new int[] {3}, new int[] {R.layout.page_title_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.smartRefresh, 4);
        viewIds.put(R.id.rv_region_scenic, 5);
    }

    public ActRegionScenicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings is computed inline as an argument because Java allows no statement before a
        // this() call.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewIds));
    }

    private ActRegionScenicBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the local field count: the included title bar is observed as field 0, which
        // onFieldChange handles.
        super(bindingComponent, view, 1, (AppCompatTextView) bindings[1], (PageTitleBarBaseBinding) bindings[3],
                (RecyclerView) bindings[5], (AppCompatTextView) bindings[2], (SmartRefreshLayout) bindings[4]);
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the include as a contained binding so its rebind requests are routed through
        // this binding.
        if (this.titleBar != null) {
            setContainedBinding(this.titleBar);
        }
        this.searchView.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 1 and 2 match the cases in handleClick. The listeners are created once here and
        // reattached on each full rebind.
        this.clickListener1 = new BindingClickListener(this, 1);
        this.clickListener2 = new BindingClickListener(this, 2);
        this.invalidateAll();
    }


    @Override
    public final void handleClick(int sourceId, View view) {
        Presenter presenter0;
        // Both sources make the same presenter call, so the presenter has to tell them apart by
        // the View. If no presenter is set, the click is dropped.
        switch (sourceId) {
            case 1:
                presenter0 = this.presenter;
                if (presenter0 != null) {
                    presenter0.onClick(view);
                }
                break;
            case 2:
                presenter0 = this.presenter;
                if (presenter0 != null) {
                    presenter0.onClick(view);
                }
                break;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        // Own bits are read under the lock and the title bar is asked afterwards, so pending work
        // in either one counts.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since bit 8 alone already drives every branch of
            // executeBindings.
            this.dirtyFlags = 8;
        }
        // The include keeps its own flags, so it must be invalidated separately.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets a fresh
        // bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Presenter presenter0 = this.presenter;
        // Mask 12 covers bits 4 and 8. After setVariable(9, p) the flags are 4: 4 & 12 = 4, so the
        // title bar gets p, while 4 & 8 = 0 leaves the listeners alone.
        long presenter0Dirty = dirtyFlags & 12;

        if ((dirtyFlags & 8) != 0) {
            this.titleView.setOnClickListener(this.clickListener1);
            this.searchView.setOnClickListener(this.clickListener2);
        }
        if (presenter0Dirty != 0) {
            this.titleBar.setPresenter(presenter0);
        }
        // Runs the title bar's pending bindings on every pass, keeping it in step with this one.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleBar((PageTitleBarBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(PageTitleBarBaseBinding titleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only fieldId 0 marks the title bar dirty. Any other id returns false,
                    // reporting no change.
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean handled;
        // Returns true only for ids 15 and 9, telling callers whether this layout declares the
        // variable.
        switch (variableId) {
            case 15:
                this.setRegionScenicListViewModel((RegionScenicListViewModel) object);
                break;
            case 9:
                this.presenter = (Presenter) object;
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                this.notifyPropertyChanged(9);
                this.requestRebind();
                break;
            default:
                handled = false;
                return handled;
        }
        handled = true;
        return handled;
    }

    @Override
    public void setRegionScenicListViewModel(@Nullable RegionScenicListViewModel viewModel) {
    }
}
