/*
 * Connects the permission panel's views to a Presenter: the constructor fills the view fields from
 * a seven-slot array, and two BindingClickListener instances route taps on the disagree and agree
 * texts into handleClick, which forwards each one to whatever presenter is set at that moment. The
 * only state is one dirty-flag word guarded by synchronized(this). setVariable and invalidateAll
 * raise bits and request a rebind, and executeBindings takes and clears them in one step.
 * Listeners are attached on the first pass after construction and again after any invalidateAll.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorroren.pano3d.R;
import com.elrodex.common.view.base.Presenter;

import callback.BindingClickListener;

public class FragAnpBindingImpl extends FragAnpBinding implements BindingClickListener.ClickCallback{
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps four view ids to slots 3 to 6 of the seven-slot array built in the public
        // constructor, and the private constructor reads those slots back; for example,
        // R.id.rv_perm lands in slot 5 and becomes actionList.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.anp_top, 3);
        sViewsWithIds.put(R.id.anp_detail, 4);
        sViewsWithIds.put(R.id.rv_perm, 5);
        sViewsWithIds.put(R.id.anp_action, 6);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    @Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;

    public FragAnpBindingImpl(@Nullable DataBindingComponent databindingComponent, @NonNull View root) {
        this(databindingComponent, root, mapBindings(databindingComponent, root, 7, null, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private FragAnpBindingImpl(DataBindingComponent databindingComponent, View root, Object[] bindings) {
        // This layout registers no observable fields, so onFieldChange() always returns false.
        super(databindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
        this.disagreeText.setTag(null);
        this.agreeText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag, so the binding can
        // later be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        firstClickListener = new BindingClickListener(this, 1);
        secondClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x2 is enough because the presenter flag drives no view update in executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setVariable, even though that bit
            // changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 is the presenter variable; any other id leaves all state untouched and returns
        // false.
        if (9 == variableId) {
            this.mPresenter = (Presenter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means flags raised while views are being updated
            // survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the word is 0x2, so both texts get listeners; a later
        // setVariable(9, p) leaves only 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.disagreeText.setOnClickListener(firstClickListener);
            this.agreeText.setOnClickListener(secondClickListener);
        }
    }
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // The presenter is read at tap time, so a presenter bound after the listeners
                    // were attached still receives the click; with none set, the tap is dropped.
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 is the agree text and takes the same path as source 1, so the presenter
            // tells the two apart only by the View argument.
            case 2: {
                // presenter
                Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
