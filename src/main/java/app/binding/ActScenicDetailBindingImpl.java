/*
 * Binds the scenic detail screen, mapping the root layout, an included page title bar and a web
 * view found by id. Its only live binding passes the presenter to the title bar. setVariable and a
 * full invalidation mark bits in dirtyFlags and request a rebind. executeBindings takes and clears
 * them under the lock, sets the presenter when bit 4 or 8 is set, and then lets the title bar bind
 * its own views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.dorroren.pano3d.R;
import com.dorroren.pano3d.ui.scenic.ScenicDetailViewModel;
import com.elrodex.common.view.base.Presenter;

public class ActScenicDetailBindingImpl extends ActScenicDetailBinding {
    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        // Three slots: the root at 0, the page_title_bar include at 1 and the web view at 2,
        // matching the casts in the private constructor.
        includes = new IncludedLayouts(3);
        includes
                .setIncludes(0, new String[] {"page_title_bar"}, new int[] {1}, new int[] {R.layout.page_title_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.scenic_web_view, 2);
    }

    public ActScenicDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    private ActScenicDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There is one observed field slot, slot 0, which is the title bar and is handled by
        // onFieldChange.
        super(bindingComponent, view, 1, (PageTitleBarBaseBinding) bindings[1], (WebView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        if (this.titleBar != null) {
            setContainedBinding(this.titleBar);
        }
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Bit 8 marks a full pass. Mask 12 in executeBindings includes it, so the title bar
            // receives the presenter on the first pass even while it is still null.
            this.dirtyFlags = 8;
        }
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Presenter presenter0 = this.presenter;
        // Mask 12 joins bit 4 (presenter set) and bit 8 (full pass). For example, setVariable(9,
        // p) sets 4, and 4 & 12 = 4, so the title bar gets p.
        long presenter0Dirty = dirtyFlags & 12;

        if (presenter0Dirty != 0) {
            this.titleBar.setPresenter(presenter0);
        }
        // This runs on every pass regardless of the bits, so the title bar's own pending changes
        // are always applied.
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
        // Only field id 0 from the title bar marks bit 1. Any other id is ignored and returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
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
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean handled;
        switch (variableId) {
            // Id 15 goes to setViewModel, which keeps nothing, and id 9 stores the presenter.
            // Every other id reports false.
            case 15:
                this.setViewModel((ScenicDetailViewModel) object);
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
    public void setViewModel(@Nullable ScenicDetailViewModel viewModel) {
    }
}
