/*
 * Binds a Presenter to a popup with one clickable text view. The constructor wraps this binding in
 * a BindingClickListener with source id 1, and executeBindings attaches that listener to textView.
 * Each click comes back through handleClick to whichever presenter is set at that moment.
 * setVariable and invalidateAll set dirty bits under synchronized(this), and executeBindings reads
 * and clears them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import callback.BindingClickListener;
import com.elrodex.common.view.base.Presenter;

public class StreetViewGuidePopupBindingImpl extends StreetViewGuidePopupBinding implements BindingClickListener.ClickCallback {

    @NonNull
    public final LinearLayoutCompat containerLayout;

    @Nullable
    public final View.OnClickListener clickListener;

    public long dirtyFlags = -1L;

    public StreetViewGuidePopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private StreetViewGuidePopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.textView.setTag(null);
        this.containerLayout = (LinearLayoutCompat) bindings[0];
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the first executeBindings has a listener to attach.
        this.clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until executeBindings clears the flags.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; other ids return false.
        if (9 == variableId) {
            this.presenter = (Presenter) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so later changes are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Only bit 2, set by invalidateAll, attaches the listener. With flags 1 after a new
        // presenter nothing happens, because the listener is unchanged and handleClick reads the
        // presenter at click time.
        if ((dirtyFlags & 2L) != 0) {
            this.textView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Read into a local once, so the null check and the call see the same presenter. With no
        // presenter a click does nothing, and sourceId is not used.
        Presenter presenter = this.presenter;

        if (presenter != null) {
            presenter.onClick(view);
        }
    }
}
