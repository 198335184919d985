/*
 * Wires the reject and confirm views to the presenter through two numbered click listeners.
 * mDirtyFlags uses bit 1 for a presenter change and bit 2 for full invalidation. executeBindings
 * consumes both bits under the lock but acts only on bit 2, which attaches the listeners. This
 * works because the listeners read the presenter only when a click happens, so swapping it through
 * setVariable needs no change to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.dorroren.pano3d.R;
import com.elrodex.common.view.base.Presenter;

import callback.BindingClickListener;

/**
 * Attaches click callbacks to the reject and confirm views that forward to the presenter. detailText
 * is only located by id.
 */
public class AnpDetailBinding extends AnpDetailBaseBinding implements BindingClickListener.ClickCallback{
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayoutCompat mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
    @Nullable
    public final android.view.View.OnClickListener mCallback23;
    /**
     * The initial -1 is replaced by 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public AnpDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 reject, 2 confirm, and 3 anp_detail found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AnpDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable field is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (TextView)bindings[1], (androidx.appcompat.widget.AppCompatTextView)bindings[3], (TextView)bindings[2]);
        this.rejectText.setTag(null);
        this.confirmText.setTag(null);
        this.mboundView0 = (LinearLayoutCompat)bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 1 serves rejectText and id 2 serves confirmText.
        this.mCallback22 = new BindingClickListener(this, 1);
        this.mCallback23 = new BindingClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void handleClick(int id, View view) {
        // Both ids forward the clicked view to the presenter's onClick; with no presenter set the
        // click is dropped.
        Presenter currentPresenter;
        switch (id) {
            case 1:
                currentPresenter = this.presenter;
                if (currentPresenter != null) {
                    currentPresenter.onClick(view);
                }
                break;
            case 2:
                currentPresenter = this.presenter;
                if (currentPresenter != null) {
                    currentPresenter.onClick(view);
                }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a presenter change on its own.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only a full invalidation attaches listeners. In a presenter-only pass the flags are 1,
        // and 1 & 2 is 0, so nothing on screen changes.
        if ((dirtyFlags & 2L) != 0L) {
            this.rejectText.setOnClickListener(this.mCallback22);
            this.confirmText.setOnClickListener(this.mCallback23);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean handled = true;
        // Variable id 9 is the only one handled; notifyPropertyChanged(9) tells observers of this
        // binding that the presenter changed.
        if (9 == variableId) {
            this.presenter = (Presenter)object;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(9);
            this.requestRebind();
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // anp_detail carries no binding expression, so it is found by id and placed into slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anp_detail, 3);
    }
}
