/*
 * Binds the region picker screen through a dirty-flag cycle. Setters and observed field changes OR
 * bits into mDirtyFlags and call requestRebind, then executeBindings takes and clears those bits
 * under the lock and applies only the bindings whose bits are set. The view model's myRegion text
 * is observed in slot 0. The included title bar is a contained binding in slot 1 and is handed the
 * presenter. Search bar taps go through handleClick to the presenter. invalidateAll runs at the
 * end of construction and sets bit 0x20, so the first pass applies every binding and attaches the
 * listener.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorroren.pano3d.R;
import com.elrodex.common.view.base.Presenter;

import callback.BindingClickListener;

/**
 * Binds the region picker. It covers an included title bar, the user's region text, and a search
 * bar whose taps go to the presenter.
 */
public class ActRegionPickupBindingImpl extends ActRegionPickupBinding implements BindingClickListener.ClickCallback{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Six binding slots in all. Only the root at index 0 includes a layout, with the
        // page_title_bar include placed at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"page_title_bar"},
                new int[]{3},
                new int[]{R.layout.page_title_bar});
    }

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These two recycler lists are found by id into slots 4 and 5, which the private
        // constructor passes to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_hot_region, 4);
        sViewsWithIds.put(R.id.rv_all_region, 5);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView myRegionView;


    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public ActRegionPickupBindingImpl(@Nullable DataBindingComponent databindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the six views indexed as the include and id
        // tables describe. The private constructor then casts each slot to its type.
        this(databindingComponent, root, mapBindings(databindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private ActRegionPickupBindingImpl(DataBindingComponent databindingComponent, View root, Object[] bindings) {
        // Two observed slots, matching onFieldChange(): 0 is the view model's myRegion and 1 is the title bar
        // binding.
        super(databindingComponent, root, 2
                , (PageTitleBarBaseBinding) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.myRegionView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.myRegionView.setTag(null);
        // the included title bar is contained in this binding
        if (this.pageTitleBar != null) {
            setContainedBinding(this.pageTitleBar);
        }
        this.searchBar.setTag(null);
        // Tagging the root with this binding lets it be looked up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        // This must come last because it schedules the first pass, which needs every field above
        // to be assigned already.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x20 is set here. Every mask in executeBindings includes that bit, so a
            // full pass rebinds the region text, the title bar presenter and the click listener.
            mDirtyFlags = 0x20L;
        }
        // The included title bar is invalidated too, so its own views are rebound on the same full
        // pass.
        pageTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding or the included title bar has unprocessed
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pageTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 goes to a setter that keeps nothing, 15 stores the region view model and 9 stores
        // the presenter. Any other id returns false, so the caller knows it was not handled.
        if (4 == variableId) {
            setMainViewModel((com.dorroren.pano3d.ui.MainViewModel) variable);
        } else if (15 == variableId) {
            setRegionPickupViewModel((com.dorroren.pano3d.ui.scenic.RegionPickupViewModel) variable);
        } else if (9 == variableId) {
            this.mPresenter = (Presenter) variable;
            synchronized (this) {
                // Flag 0x10 only updates the title bar's presenter in executeBindings(). Clicks read mPresenter
                // directly.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRegionPickupViewModel(
            @Nullable com.dorroren.pano3d.ui.scenic.RegionPickupViewModel RegionPickupViewModel) {
        // Storing the view model marks bit 0x8, which is part of mask 0x29. The next pass
        // therefore re-reads myRegion and moves the slot 0 observation to the new field.
        this.mRegionViewModel = RegionPickupViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void setMainViewModel(@Nullable com.dorroren.pano3d.ui.MainViewModel MainViewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to the included title bar so both bindings use the same lifecycle.
        pageTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local slot 0 is the observed myRegion field and slot 1 is the title bar. Unknown slots
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeRegionViewModelMyRegion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangePageTitleBar((PageTitleBarBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRegionViewModelMyRegion(
            androidx.databinding.ObservableField<java.lang.String> RegionViewModelMyRegion, int fieldId) {
        // Only field id 0 marks bit 0x1. Returning true tells the base class the change needs a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageTitleBar(
            PageTitleBarBaseBinding PageTitleBar, int fieldId) {
        // A title bar change marks bit 0x2. The title bar's own bindings still run through
        // executeBindingsOn at the end of every pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a setter running during the
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorroren.pano3d.ui.scenic.RegionPickupViewModel regionViewModel = mRegionViewModel;
        java.lang.String regionViewModelMyRegionGet = null;
        androidx.databinding.ObservableField<java.lang.String> regionViewModelMyRegion = null;
        Presenter presenter = mPresenter;
        // Mask 0x29 joins bits 0x1 (myRegion changed), 0x8 (new view model) and 0x20 (full pass).
        // For example, after only setRegionPickupViewModel the flags are 0x8, and 0x8 & 0x29 =
        // 0x8, so the text is refreshed.
        if ((dirtyFlags & 0x29L) != 0) {


            if (regionViewModel != null) {
                // read RegionViewModel.myRegion
                regionViewModelMyRegion = regionViewModel.getMyRegion();
            }
            // This runs even when the view model or its field is null, so slot 0 always tracks the
            // current field.
            updateRegistration(0, regionViewModelMyRegion);


            if (regionViewModelMyRegion != null) {
                // read RegionViewModel.myRegion.get()
                regionViewModelMyRegionGet = regionViewModelMyRegion.get();
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // A null view model, a null field or a null value all arrive here as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myRegionView, regionViewModelMyRegionGet);
        }
        // Mask 0x30 covers a presenter change or a full pass, so the title bar always receives the
        // same presenter this binding holds.
        if ((dirtyFlags & 0x30L) != 0) {

            pageTitleBar.setPresenter(presenter);
        }
        // The listener is attached only on a full pass. It reads mPresenter at click time, so a
        // later presenter change needs no re-attach.
        if ((dirtyFlags & 0x20L) != 0) {

            this.searchBar.setOnClickListener(clickListener);
        }
        // let the included title bar bind as well
        executeBindingsOn(pageTitleBar);
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // presenter
        Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;


        // sourceId is not consulted because the only listener has id 1, from the search bar. A
        // click before a presenter is set does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RegionViewModel.myRegion
        flag 1 (0x2L): pageTitleBar
        flag 3 (0x8L): RegionViewModel
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
