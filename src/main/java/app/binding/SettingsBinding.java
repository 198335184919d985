/*
 * Binds a settings screen whose title bar is a nested binding from an included layout. It hands
 * its presenter down to the title bar and attaches one click listener to the logout view. It keeps
 * the title bar in step: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * all reach into it.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorroren.pano3d.R;
import com.elrodex.common.view.base.Presenter;

import callback.BindingClickListener;

public class SettingsBinding extends AbstractSettingsBinding implements BindingClickListener.ClickCallback {

    @Nullable public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable public static final SparseIntArray sViewsWithIds;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable public final android.view.View.OnClickListener clickListener;
    /**
     * Bits: 0x1 title bar changed, 0x2 new presenter, 0x4 full refresh. All are set until the
     * constructor's invalidateAll replaces them with 0x4.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 0 includes the page_title_bar layout, whose binding lands in slot 2 of the 4-slot
        // array. rv_setting maps to slot 3.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[]{"page_title_bar"}, new int[]{2}, new int[]{R.layout.page_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_setting, 3);
    }

    public SettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                ((androidx.appcompat.widget.AppCompatTextView) bindings[1]),
                ((androidx.recyclerview.widget.RecyclerView) bindings[3]),
                ((PageTitleBarBaseBinding) bindings[2]));
        this.logoutView.setTag(null);
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        if (this.titleBar != null) {
            setContainedBinding(this.titleBar);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((dirtyFlags != 0L)) {
                return true;
            }
        }
        // The screen counts as pending while the nested title bar still has work, even when this
        // binding's own bits are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidating the title bar as well makes a full refresh redo its views too.
        titleBar.invalidateAll();
        requestRebind();
    }

    // 局部变量是否影响了UI, 并标记[]
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangetitleBar((PageTitleBarBaseBinding) object, fieldId);
            }
        }
        return false;
    }


    // 真实界面更新
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Presenter presenter = this.mPresenter;

        // Mask 0x6 hands the presenter down on a new presenter or a full refresh. Example:
        // setVariable(9, p) leaves 0x2, so setPresenter(p) runs, but the logout listener, which
        // needs 0x4, is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {
            titleBar.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.logoutView.setOnClickListener(this.clickListener);
        }

        // This runs on every pass, whatever the bits, so pending work in the title bar is flushed
        // along with the parent.
        executeBindingsOn(titleBar);
    }

    private boolean onChangetitleBar(PageTitleBarBaseBinding titleBarObservable, int fieldId) {
        // Only field id 0 counts. Returning true requests a pass, and that pass flushes the title
        // bar through executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the nested title bar uses the same lifecycle owner as this
        // binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // A null presenter makes the logout click do nothing. The source id is not checked because
        // only one callback exists.
        Presenter presenter = this.mPresenter;
        boolean hasPresenter = false;

        if (presenter != null) {
            hasPresenter = true;
        }
        if (hasPresenter) {
            presenter.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean handled;
        if (9 == variableId) {
            this.mPresenter = ((Presenter) obj);
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

}
