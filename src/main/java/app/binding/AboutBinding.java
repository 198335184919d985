/*
 * Binds the about layout. mapBindings fills six slots: 0 root, 1 subtitle, 2 title, 3 footer, 4
 * the included page_title_bar binding and 5 the icon found by id. The constructor wraps three
 * click listeners that route back to handleClick, and executeBindings attaches them and hands the
 * presenter to the title bar. Changes are tracked in mDirtyFlags: 1 means the title bar changed, 2
 * the presenter was set and 4 a full invalidation. executeBindings takes and clears the flags
 * under the lock, so a bit set during a pass survives for the next one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorroren.pano3d.R;
import com.elrodex.common.view.base.Presenter;

import callback.BindingClickListener;

public class AboutBinding extends AboutBaseBinding implements BindingClickListener.ClickCallback{
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback60;
    @Nullable
    public final android.view.View.OnClickListener mCallback61;
    @Nullable
    public final android.view.View.OnClickListener mCallback59;
    /**
     * Starts at -1 so every bit is dirty; the constructor's invalidateAll narrows it to 4 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;

    public AboutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for observing the included title bar, which
        // onFieldChange routes to onChangeTitleBar.
        super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatTextView) bindings[2], (com.makeramen.roundedimageview.RoundedImageView) bindings[5], (PageTitleBarBaseBinding) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        this.titleText.setTag(null);
        if (this.titleBar != null) {
            setContainedBinding(this.titleBar);
        }
        this.subtitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.footerText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener carries its own id back into handleClick: 2 for the title, 3 for the
        // footer and 1 for the subtitle, matching the views executeBindings assigns them to.
        this.mCallback60 = new BindingClickListener(this, 2);
        this.mCallback61 = new BindingClickListener(this, 3);
        this.mCallback59 = new BindingClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void handleClick(int id, View view) {
        Presenter currentPresenter;
        switch (id) {
            case 2:
                currentPresenter = this.presenter;
                if (currentPresenter != null) {
                    currentPresenter.onClick(view);
                }
                break;
            case 3:
                currentPresenter = this.presenter;
                if (currentPresenter != null) {
                    currentPresenter.onClick(view);
                }
                break;
            case 1:
                currentPresenter = this.presenter;
                if (currentPresenter != null) {
                    currentPresenter.onClick(view);
                }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // With no local flags set, the included title bar can still have pending work of its own,
        // so it is asked too.
        return this.titleBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        // The title bar is invalidated along with this binding so a full rebind also refreshes it.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Presenter currentPresenter = this.presenter;
        // Mask 6 covers both presenter-set (2) and full invalidation (4). After setVariable the
        // flags are 2: 2 & 4 is 0, so the listeners stay as they are, but 2 & 6 is 2, so only the
        // title bar receives the new presenter.
        long presenterDirty = dirtyFlags & 6L;
        if ((dirtyFlags & 4L) != 0L) {
            this.titleText.setOnClickListener(this.mCallback60);
            this.subtitleText.setOnClickListener(this.mCallback59);
            this.footerText.setOnClickListener(this.mCallback61);
        }

        if (presenterDirty != 0L) {
            this.titleBar.setPresenter(currentPresenter);
        }

        // Runs the title bar's own bindings in the same pass, after it has been given the
        // presenter.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar follows the same lifecycle owner as this binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTitleBar((PageTitleBarBaseBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(PageTitleBarBaseBinding titleBar, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 1 is outside the masks executeBindings tests; it only makes
                // hasPendingBindings report work until the next pass clears it.
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {

        boolean handled = true;

        // Variable id 9 is the only one accepted; any other id leaves state untouched and returns
        // false.
        if (9 == variableId) {
            this.presenter = (Presenter) object;
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(9);
            this.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }


    static {
        // Index 0 (the root) includes page_title_bar into slot 4; about_icon has no binding
        // expression and is located by id into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"page_title_bar"}, new int[]{4}, new int[]{R.layout.page_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_icon, 5);
    }
}
