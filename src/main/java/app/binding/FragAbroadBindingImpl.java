/*
 * Binds the abroad fragment layout. The root and four views are mapped, and one click listener
 * built in the constructor is attached to the container on the first pass. Clicks are handed to
 * the presenter current at that moment. setVariable stores the presenter and invalidateAll sets
 * bit 0x8. executeBindings takes and clears the flags under the lock and acts only on that bit.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorroren.pano3d.R;

import callback.BindingClickListener;

/**
 * Binds the abroad layout onto the FragAbroadBinding fields. The only bound behaviour is the
 * container click, which is forwarded to the presenter.
 */
public class FragAbroadBindingImpl extends FragAbroadBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Three views are found by id into slots 2 to 4. The container at slot 1 and the root at
        // slot 0 are not in this table.
        viewIds.put(R.id.abroad_title, 2);
        viewIds.put(R.id.rv_hot_region, 3);
        viewIds.put(R.id.rv_region_abroad, 4);
    }

    // bits of the bindings that still have to run; -1 until the first pass
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public FragAbroadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Five slots in all, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    private FragAbroadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // There are zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        // This is called last so that the listener already exists when the first pass attaches it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the only bit executeBindings tests, so only a full invalidation
                // attaches the listener.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 4 and 15 go to setters that keep nothing. Any id other than 4, 15 or 9 returns
            // false.
            if (4 == variableId) {
                setMainViewModel((com.dorroren.pano3d.ui.MainViewModel) variable);
            }
            else if (15 == variableId) {
                setAbroadViewModel((com.dorroren.pano3d.ui.scenic.AbroadFragmentViewModel) variable);
            }
            else if (9 == variableId) {
                // The presenter sets bit 0x4, which no binding tests, because handleClick reads
                // mPresenter only when a click arrives.
                this.mPresenter = (com.elrodex.common.view.base.Presenter) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
    public void setMainViewModel(@Nullable com.dorroren.pano3d.ui.MainViewModel MainViewModel) {
    }
    @Override
    public void setAbroadViewModel(@Nullable com.dorroren.pano3d.ui.scenic.AbroadFragmentViewModel AbroadViewModel) {
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x8, so the listener is attached. A later presenter set
        // gives 0x4, and 0x4 & 0x8 = 0, so nothing is re-attached.
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
    }
    // Listeners
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg0) {
        // localize variables for thread safety
        // presenter
        com.elrodex.common.view.base.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // sourceId is ignored because the only listener has id 1. A click before a presenter is
        // set does nothing.
        if (presenterJavaLangObjectNull) {
            presenter.onClick(callbackArg0);
        }
    }
}
