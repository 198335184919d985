/*
 * Wires the home layout. The constructor fills its view fields from a four-slot array and creates
 * one click listener. invalidateAll raises bit 0x2 so executeBindings attaches that listener to
 * the link button, and handleClick passes each tap to the current presenter. Setting the presenter
 * raises 0x1, which triggers a rebind but changes no view.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorroren.pano3d.R;
import com.elrodex.common.view.base.Presenter;

import callback.BindingClickListener;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements BindingClickListener.ClickCallback {

    @Nullable public static final SparseIntArray sViewsWithIds;
    @Nullable public final android.view.View.OnClickListener clickListener;
    public long dirtyFlags = -1L;
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 come from ids; the constructor reads slot 2 as the web view, slot 1 as the
        // link button and slot 0 as the root.
        sViewsWithIds.put(R.id.mars3d, 2);
        sViewsWithIds.put(R.id.rv_street_view, 3);
    }
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                ((android.webkit.WebView) bindings[2]),
                ((pl.droidsonroids.gif.GifImageView) bindings[1]),
                ((androidx.recyclerview.widget.RecyclerView) bindings[3]));
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.linkBtn.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the presenter-only bit 0x1.
            if ((dirtyFlags != 0L)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // 局部变量是否影响了UI, 并标记[]
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is ever
        // reported.
        return false;
    }


    // 真实界面更新
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps bits raised during the update for the next pass.
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.linkBtn.setOnClickListener(this.clickListener);
        }

    }

    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // sourceId is not checked: this binding creates only listener id 1, and any id forwards
        // the tap to the presenter present at click time.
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
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
            handled = true;
        } else {
            // Ids other than 9 are rejected and leave the flags unchanged.
            handled = false;
        }
        return handled;
    }

}
