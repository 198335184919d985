/*
 * Binds the browser layout, which includes the page title bar and holds a web view. The
 * constructor maps the three views, registers the title bar as a contained binding and marks
 * everything dirty. setVariable stores the presenter and sets a dirty bit. executeBindings
 * consumes the dirty bits, pushes the presenter into the title bar, then runs the title bar's own
 * pending bindings. Title bar changes arrive through onFieldChange and set another bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorroren.pano3d.R;
import com.elrodex.common.view.base.Presenter;

public class BrowserBinding extends BrowserBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    // bit 0: title bar changed, bit 1: presenter changed, bit 2: full rebind requested
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public BrowserBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private BrowserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included title bar binding and slot 2 the web view, as the static block
        // sets up. A local field count of 1 gives the title bar local field id 0, which
        // onFieldChange matches.
        super(bindingComponent, root, 1, (PageTitleBarBaseBinding)bindings[1], (WebView)bindings[2]);
        // the included title bar reports its changes to this binding
        if(this.pageTitleBar != null) {
            setContainedBinding(this.pageTitleBar);
        }
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-rebind bit so the first executeBindings pushes the presenter into the
        // title bar, even when it is still null.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The included title bar keeps its own flags, so pending work there also counts as pending
        // here.
        if(this.pageTitleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.pageTitleBar.invalidateAll();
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
        // Only field id 0 sets bit 0; any other id is reported as not handled.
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
        this.pageTitleBar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(9 == variableId) {
            this.presenter = (Presenter)variable;
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(9);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long saveFlags;
        synchronized(this) {
            saveFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Presenter presenter = this.presenter;
        // Mask 6 covers the presenter and full-rebind bits. After invalidateAll, 4 & 6 = 4 and the
        // presenter is pushed. After only a title bar change, 1 & 6 = 0, so just the title bar's
        // own bindings run below.
        if((saveFlags & 6L) != 0L) {
            this.pageTitleBar.setPresenter(presenter);
        }

        executeBindingsOn(this.pageTitleBar);
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        // The root at slot 0 contains the page_title_bar include, which is mapped to slot 1.
        includedLayouts.setIncludes(0, new String[]{"page_title_bar"}, new int[]{1}, new int[]{R.layout.page_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.browser_web_view, 2);
    }
}
