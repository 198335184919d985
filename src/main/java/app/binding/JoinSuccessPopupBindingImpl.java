/*
 * Wires the membership popup. The constructor maps the inflated layout into its view slots,
 * creates two click listeners and calls invalidateAll, which sets flag 2 and requests a rebind.
 * executeBindings then puts those listeners on the icon and confirm views whenever flag 2 is
 * pending. Each tap lands in handleClick, which reads the presenter at the moment of the click, so
 * a presenter set later through setVariable works without putting the listeners on again. The
 * dirty flags are only read or written inside synchronized(this), because setVariable and
 * invalidateAll can run apart from the pass that uses the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorroren.pano3d.R;
import com.elrodex.common.view.base.Presenter;

import callback.BindingClickListener;

/**
 * Attaches click callbacks to the icon and confirm views that forward to the presenter. The date
 * view is only located by id.
 */
public class JoinSuccessPopupBindingImpl extends JoinSuccessPopupBinding implements BindingClickListener.ClickCallback{
    /**
     * Sends the two views found by id to slots 3 and 4 of the mapBindings array; the static block
     * at the end of the class fills it in.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    /**
     * Bit 1 marks a presenter change and bit 2 a full invalidation. The value starts at -1, so the
     * binding counts as pending until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public JoinSuccessPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 icon, 2 confirm, 3 join_member_title, and 4 valid_date, both last
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private JoinSuccessPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView)bindings[3], (androidx.appcompat.widget.AppCompatImageView)bindings[1], (androidx.appcompat.widget.AppCompatTextView)bindings[2], (androidx.appcompat.widget.AppCompatTextView)bindings[4]);
        this.iconView.setTag(null);
        this.confirmText.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat)bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 1 serves iconView and id 2 serves confirmText.
        this.mCallback13 = new BindingClickListener(this, 1);
        this.mCallback14 = new BindingClickListener(this, 2);
        this.invalidateAll();
    }

    /**
     * Both ids make the same presenter call; the view argument tells the presenter which of the
     * two views was tapped. With a null presenter the tap does nothing.
     */
    @Override
    public final void handleClick(int id, View view) {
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

    /**
     * Copies the flags and clears them under the lock, so a change that arrives during the pass
     * marks a new pass instead of being lost. Only bit 2 puts listeners on the views; a presenter
     * change alone (bit 1) sets nothing here.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 2L) != 0L) {
            this.iconView.setOnClickListener(this.mCallback13);
            this.confirmText.setOnClickListener(this.mCallback14);
        }
    }

    /**
     * Accepts only variable id 9; any other id returns false, so the caller knows it was not
     * handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean handled = true;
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
        sViewsWithIds.put(R.id.join_member_title, 3);
        sViewsWithIds.put(R.id.valid_date, 4);
    }

}
