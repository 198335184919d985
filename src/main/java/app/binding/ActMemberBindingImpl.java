/*
 * Binds the member page layout: the constructor maps views and the included title bar into slots
 * and links that title bar to this binding as its container, and the rest keeps a dirty-bit field
 * under the instance lock. setVariable stores the presenter and sets a bit, title bar changes
 * arrive through onFieldChange, and executeBindings clears the bits, sets the join button's click
 * listener on a full rebind, passes the presenter to the title bar and runs the title bar's
 * bindings. handleClick forwards join clicks to the presenter read at click time.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorroren.pano3d.R;

import callback.BindingClickListener;

/**
 * Binds the member page: the join button click goes to the presenter, and the presenter is passed
 * on to the included title bar.
 */
public class ActMemberBindingImpl extends ActMemberBinding implements BindingClickListener.ClickCallback {

    /**
     * Places the page_title_bar include's binding in slot 2 of the ten slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // Size 10 matches the slot count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0, 
            new String[] {"page_title_bar"},
            new int[] {2},
            new int[] { R.layout.page_title_bar});
        viewIds = new SparseIntArray();
        // Ids map to slots 3 to 9; slot 0 is the root and slot 1 the join text, both found by
        // mapBindings without an id entry.
        viewIds.put(R.id.member_title_1, 3);
        viewIds.put(R.id.member_title_2, 4);
        viewIds.put(R.id.rv_packages, 5);
        viewIds.put(R.id.rg_pay, 6);
        viewIds.put(R.id.rb_wx_pay, 7);
        viewIds.put(R.id.rb_ali_pay, 8);
        viewIds.put(R.id.rv_vr_list, 9);
    }

    // bits of the bindings that still have to run; -1 until the first pass
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public ActMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Ten slots, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }
    private ActMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field slot, which onFieldChange treats as the title bar; the base receives the
        // radio button from slot 8 (rb_ali_pay) as rbAliPay and from slot 7 (rb_wx_pay) as
        // rbWxPay, matching the id map.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (PageTitleBarBaseBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.joinText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the included title bar to this binding as its container.
        setContainedBinding(this.pageTitleBar);
        setRootTag(root);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        // Sets the full-rebind value so the first pass attaches the join listener and passes the
        // presenter.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page stays pending while the title bar has unexecuted bindings of its own.
        if (pageTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 8 is in both masks executeBindings tests, 0x8 and 0xc, so it alone covers
                // every binding.
                mDirtyFlags = 8L;
        }
        // The title bar is fully invalidated together with the page.
        pageTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // the included title bar changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar on the same lifecycle owner as the page.
        pageTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (15 == variableId) {
                // the view model is accepted but not bound in this layout
                com.dorroren.pano3d.ui.profile.MemberViewModel viewModel = (com.dorroren.pano3d.ui.profile.MemberViewModel) variable;
            }
            else if (9 == variableId) {
                this.mPresenter = (com.elrodex.common.view.base.Presenter) variable;
                synchronized(this) {
                    // Value 4 meets mask 0xc but not 0x8: after a presenter change the flags are
                    // 4, so the title bar gets the presenter and the join listener is left as it
                    // is.
                    mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(9);
                super.requestRebind();
            }
            else {
                // Ids other than 15 and 9 return false.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps any change made during this pass for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        com.elrodex.common.view.base.Presenter presenter = mPresenter;

        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on a full rebind; the listener reads the presenter when clicked, so a
            // presenter change needs no new listener.
            this.joinText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.pageTitleBar.setPresenter(presenter);
        }
        // Runs the title bar's bindings right after it has been handed the presenter.
        executeBindingsOn(pageTitleBar);
    }
    // Listeners
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg0) {
        // localize variables for thread safety
        // presenter
        com.elrodex.common.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter the click is ignored.
        if (presenterJavaLangObjectNull) {
            presenter.onClick(callbackArg0);
        }
    }
}
