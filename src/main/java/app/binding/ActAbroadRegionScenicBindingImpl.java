/*
 * Maps the inflated layout's views into the base binding's fields, listens for changes from the
 * included title bar, and on each rebind passes the presenter to that title bar and wires the
 * search text's click listener. State changes go through dirtyFlags under the instance lock:
 * setVariable and invalidateAll set bits and request a rebind, and executeBindings takes and
 * clears the bits and then updates only the views those bits cover. Clicks arrive through
 * BindingClickListener at handleClick, which reads the presenter at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.dorroren.pano3d.R;
import com.dorroren.pano3d.ui.scenic.RegionScenicListViewModel;
import com.google.android.material.tabs.TabLayout;
import com.elrodex.common.view.base.Presenter;

import callback.BindingClickListener;

/**
 * Screen with an included title bar, search text, tabs and pager. The presenter is passed down to
 * the title bar, and search text clicks go to it.
 */
public class ActAbroadRegionScenicBindingImpl extends ActAbroadRegionScenicBinding implements BindingClickListener.ClickCallback {

    /**
     * Tells mapBindings which slot receives the included title bar's binding; it is filled in the
     * static block.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    // bit 0: title bar changed, bit 2: presenter changed, bit 3: full rebind requested
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;

    public ActAbroadRegionScenicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped, matching the highest slot index, 5, used by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private ActAbroadRegionScenicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 search text, 2 title bar binding, and 3 to 5 the id-mapped views.
        // One local field, the title bar, is observed.
        super(bindingComponent, root, 1, (AppCompatTextView)bindings[3], (PageTitleBarBaseBinding)bindings[2],
                (AppCompatTextView)bindings[1], (TabLayout)bindings[4], (ViewPager)bindings[5]);
        this.rootLayout = (LinearLayoutCompat)bindings[0];
        // Clears the tag mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        // the included title bar reports its changes to this binding
        if(this.titleBar != null) {
            setContainedBinding(this.titleBar);
        }
        this.searchText.setTag(null);
        // Storing this binding on the root under the dataBinding id lets the library find it again
        // from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 comes back as sourceId in handleClick; this is the only listener here.
        this.clickListener = new BindingClickListener(this, 1);
        // Sets the full-rebind value so the first executeBindings sets the click listener and
        // passes the presenter.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The screen counts as pending while the title bar has unexecuted bindings of its own,
        // even with no local dirty bits.
        if(this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed: value 8 is in both masks executeBindings tests, 12 and
            // 8, so it alone covers every binding.
            this.dirtyFlags = 8L;
        }

        // The included title bar is fully invalidated together with the screen.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangePageTitleBar((PageTitleBarBaseBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePageTitleBar(PageTitleBarBaseBinding pageTitleBarBaseBinding, int fieldId) {
        // Only field id 0 marks the title bar as changed; any other id returns false and sets no
        // bit.
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.titleBar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if(15 == variableId) {
            RegionScenicListViewModel viewModel = (RegionScenicListViewModel)variable;
        } else {
            // Any id other than 15 or 9 is refused with false.
            if(9 != variableId) {
                return false;
            }

            this.presenter = (Presenter)variable;
            synchronized(this) {
                // Value 4 meets mask 12 but not mask 8, so the next pass hands the new presenter
                // to the title bar without setting the click listener again.
                this.dirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(9);
            this.requestRebind();
        }

        return true;
    }

    @Override
    public void bindViewModel(@Nullable RegionScenicListViewModel viewModel) {

    }

    @Override
    public void executeBindings() {
        long saveFlags;
        synchronized(this) {
            // Reading and clearing together under the lock means a change made during this pass
            // sets fresh bits for the next pass instead of being lost.
            saveFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Presenter presenter = this.presenter;
        // Mask 12 is values 4 and 8: after setVariable(9, p) the flags are 4 and 4 & 12 = 4, after
        // invalidateAll they are 8 and 8 & 12 = 8, so both push the presenter.
        if((saveFlags & 12L) != 0L) {
            this.titleBar.setPresenter(presenter);
        }

        // Only a full rebind sets the listener; a presenter change needs no new listener because
        // handleClick reads the presenter when the click happens.
        if((saveFlags & 8L) != 0L) {
            this.searchText.setOnClickListener(this.clickListener);
        }

        // Runs the title bar's pending bindings now, after it has received the presenter.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Copied to a local so the null check and the call use the same reference; with no
        // presenter the click is ignored.
        Presenter presenter = this.presenter;
        boolean hasPresenter = presenter != null;
        if(hasPresenter) {
            presenter.onClick(view);
        }

    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // Layout 0 includes page_title_bar, whose binding goes into slot 2.
        includedLayouts.setIncludes(0, new String[]{"page_title_bar"}, new int[]{2}, new int[]{R.layout.page_title_bar});
        viewsWithIds = new SparseIntArray();
        // The id-mapped views take slots 3 to 5, matching the casts in the private constructor.
        viewsWithIds.put(R.id.current_region, 3);
        viewsWithIds.put(R.id.tab_region, 4);
        viewsWithIds.put(R.id.vp_region, 5);
    }
}
