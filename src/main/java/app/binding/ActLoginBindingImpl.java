/*
 * Binds the login layout to a LoginViewModel and a Presenter. setVariable and setLoginViewModel
 * store a variable, set a dirty bit and request a rebind, while two observable fields of the model
 * report through onFieldChange and set their own bits. executeBindings takes and clears the bits,
 * re-reads only the model fields those bits cover, points observation at them again, and updates
 * the step text and the agreement check box visibility; the click listeners are attached only on a
 * full rebind. Both listeners call back into handleClick, which hands the clicked view to the
 * presenter.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorroren.pano3d.R;

import callback.BindingClickListener;

/**
 * Drives the login screen. It shows the loginStep text, shows the agreement check box only while
 * isHuawei() holds true, and forwards close-button and WeChat-button clicks to the presenter.
 */
public class ActLoginBindingImpl extends ActLoginBinding implements BindingClickListener.ClickCallback {

    /**
     * Maps view ids to slots 5 to 7; slots 0 to 4 are filled by mapBindings from the root and
     * tagged views, as the casts in the private constructor show.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.video, 5);
        viewIds.put(R.id.login_app_icon, 6);
        viewIds.put(R.id.login_anp, 7);
    }

    // bits of the bindings that still have to run; -1 until the first pass
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView stepText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;

    public ActLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Eight slots, indices 0 to 7; there are no included layouts, so null is passed for them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }
    private ActLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two local fields are observed: slot 0 for the login step field and slot 1 for the
        // boolean field.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.VideoView) bindings[5]
            );
        this.agreementCheckBox.setTag(null);
        this.closeImage.setTag(null);
        this.wechatLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stepText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.stepText.setTag(null);
        // Marks the root with this binding so the library can find it from the view.
        setRootTag(root);
        // listeners
        firstClickListener = new BindingClickListener(this, 1);
        secondClickListener = new BindingClickListener(this, 2);
        // Sets the full-rebind value so the first pass reads every model field and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no included binding here, so only the local bits are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 16 is in every mask executeBindings tests (0x17, 0x15, 0x16 and 0x10), so
                // it alone forces a full pass.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the login step ObservableField and 1 is the boolean ObservableField, as
        // registered by updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                // viewModel.loginStep changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // viewModel.isHuawei() changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        // Unknown local ids set no bit and return false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (15 == variableId) {
                // Routed through setLoginViewModel so the model bit is set the same way as on a
                // direct call.
                setLoginViewModel((com.dorroren.pano3d.ui.misc.LoginViewModel) variable);
            }
            else if (9 == variableId) {
                this.mPresenter = (com.elrodex.common.view.base.Presenter) variable;
                synchronized(this) {
                    // Value 8 is in none of the masks executeBindings tests, so a new presenter
                    // changes no view; handleClick reads it when a click arrives.
                    mDirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(9);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.dorroren.pano3d.ui.misc.LoginViewModel LoginViewModel) {
        this.mViewModel = LoginViewModel;
        synchronized(this) {
            // Value 4 is in both 0x15 and 0x16, so a new model makes the next pass re-read both of
            // its fields and observe them again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock keeps any change that arrives
            // during the pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.dorroren.pano3d.ui.misc.LoginViewModel viewModel = mViewModel;
        // viewModel.isHuawei()
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsHuawei = null;
        // viewModel.isHuawei().get(), possibly null
        java.lang.Boolean viewModelIsHuaweiValue = null;
        // Starts as 0, which is View.VISIBLE, but it is applied only when a 0x16 value is set, and
        // in that case it is always recomputed first.
        int viewModelIsHuaweiViewVISIBLEViewGONE = 0;
        // viewModel.loginStep
        androidx.databinding.ObservableField<java.lang.String> viewModelLoginStep = null;
        // viewModelLoginStep.get()
        java.lang.String viewModelLoginStepGet = null;
        // viewModel.isHuawei().get()
        boolean viewModelIsHuaweiGet = false;

        // 0x17 is values 1, 2, 4 and 16; only the presenter value 8 skips all model reads.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 covers values 1 (step field changed), 4 (new model) and 16 (full rebind): a
            // step change leaves flags 1, and 1 & 0x15 = 1, so the text is refreshed while the
            // boolean field is not read.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginStep
                        viewModelLoginStep = viewModel.getLoginStep();
                    }
                    // Points slot 0 at the current field so onFieldChange hears from it and a
                    // replaced model's old field stops reporting; with no model it receives null.
                    updateRegistration(0, viewModelLoginStep);


                    if (viewModelLoginStep != null) {
                        // read viewModel.loginStep.get()
                        viewModelLoginStepGet = viewModelLoginStep.get();
                    }
            }
            // 0x16 covers values 2 (boolean field changed), 4 and 16: a flag change leaves flags
            // 2, and 2 & 0x16 = 2, so only the visibility is recomputed.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHuawei()
                        viewModelIsHuawei = viewModel.isHuawei();
                    }
                    // Same re-pointing for slot 1 and the boolean field.
                    updateRegistration(1, viewModelIsHuawei);


                    if (viewModelIsHuawei != null) {
                        // read viewModel.isHuawei().get()
                        viewModelIsHuaweiValue = viewModelIsHuawei.get();
                    }
                    // a missing value counts as false
                    viewModelIsHuaweiGet = viewModelIsHuaweiValue != null && viewModelIsHuaweiValue;
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelIsHuaweiGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.isHuawei().get() ? View.VISIBLE : View.GONE
                    viewModelIsHuaweiViewVISIBLEViewGONE = ((viewModelIsHuaweiGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // GONE removes the check box from the layout when the value is false or missing, or
            // when there is no model.
            this.agreementCheckBox.setVisibility(viewModelIsHuaweiViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind, since the listener objects never change
        // after construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.closeImage.setOnClickListener(firstClickListener);
            this.wechatLayout.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // When the field or the model is missing, null is passed on as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepText, viewModelLoginStepGet);
        }
    }
    // Listeners
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg0) {
        // Both sources make the same presenter call with the clicked view, and that view is what
        // tells the close button from the WeChat button.
        switch(sourceId) {
            // Close image click.
            case 1: {
                    // localize variables for thread safety
                    // presenter
                    com.elrodex.common.view.base.Presenter presenter = mPresenter;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    // presenter != null
                    presenterJavaLangObjectNull = (presenter) != (null);
                    // Without a presenter the click is dropped.
                    if (presenterJavaLangObjectNull) {
                            presenter.onClick(callbackArg0);
                    }
                break;
            }
            // wechatLayout click, handled the same way as case 1.
            case 2: {
                    // localize variables for thread safety
                    // presenter
                    com.elrodex.common.view.base.Presenter presenter = mPresenter;
                    // presenter != null
                    boolean presenterJavaLangObjectNull = false;
                    // presenter != null
                    presenterJavaLangObjectNull = (presenter) != (null);
                    if (presenterJavaLangObjectNull) {
                            presenter.onClick(callbackArg0);
                    }
                break;
            }
        }
    }
}
