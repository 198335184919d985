/*
 * Binds the ban guide popup: the root layout, an icon and a buy text. Two click listeners built in
 * the constructor carry ids 1 and 2 back to handleClick, which hands the clicked view to whatever
 * presenter is set at that moment. invalidateAll sets bit 2, so the first executeBindings attaches
 * both listeners. Setting the presenter marks bit 1 and requests a rebind, while the listeners
 * read the field only when clicked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.elrodex.common.view.base.Presenter;

import callback.BindingClickListener;

/**
 * Attaches click callbacks to the icon and buy views that forward to the presenter.
 */
public class BanGuidePopupBindingImpl extends BanGuidePopupBinding implements BindingClickListener.ClickCallback{

    @NonNull
    public final LinearLayoutCompat mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    public long mDirtyFlags = -1L;

    public BanGuidePopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 icon and 2 buy. There is no include and no id lookup.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private BanGuidePopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields. Slot 2 is passed as the buy text and slot 1 as the icon.
        super(bindingComponent, root, 0, (AppCompatTextView)bindings[2], (AppCompatImageView)bindings[1]);
        this.buyText.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (LinearLayoutCompat)bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 serves iconView and id 2 serves buyText.
        this.mCallback1 = new BindingClickListener(this, 1);
        this.mCallback2 = new BindingClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void handleClick(int id, View view) {
        Presenter currentPresenter;
        // Both ids do the same thing, and the view argument lets the presenter tell which one was
        // tapped. An unknown id or a null presenter does nothing.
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
            // The flag is read under the same lock that setVariable and executeBindings use.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 2 is set, which marks the full pass that attaches the listeners.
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

        // Only a full pass (bit 2) attaches the listeners. A presenter change alone (bit 1) leaves
        // them as they are.
        if ((dirtyFlags & 2L) != 0L) {
            this.buyText.setOnClickListener(this.mCallback2);
            this.iconView.setOnClickListener(this.mCallback1);
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean handled = true;
        // Only id 9 is accepted. It stores the presenter, notifies observers of property 9 and
        // requests a rebind. Other ids return false.
        if (9 == variableId) {
            this.presenter = (Presenter) object;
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


}
