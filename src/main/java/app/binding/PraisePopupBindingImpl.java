/*
 * Binds the praise popup. mapBindings fills four slots, and viewIds finds one of them by the
 * thumb_label_1 id. The constructor passes slots 3, 1 and 2 to the base. invalidateAll then
 * schedules a pass in which executeBindings puts the close and confirm listeners on their views.
 * Taps reach handleClick, which forwards them to the presenter read at that moment, so setting
 * mPresenter through setVariable does not require the listeners to be set again.
 */
package app.binding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorroren.pano3d.R;

import callback.BindingClickListener;

/**
 * Binds the praise popup, whose close and confirm views both forward clicks to the presenter.
 */
public class PraisePopupBindingImpl extends PraisePopupBinding implements BindingClickListener.ClickCallback {

    /**
     * Only the thumb label is found by id, and it goes into slot 3.
     */
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.thumb_label_1, 3);
    }

    // bits of the bindings that still have to run; -1 until the first pass
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener firstClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondClickListener;

    public PraisePopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    /**
     * The base constructor receives slot 3 (the thumb label), slot 1 (closeImage) and slot 2
     * (confirmText), in that order; the base keeps only the last two.
     */
    private PraisePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.closeImage.setTag(null);
        this.confirmText.setTag(null);
        // setRootTag stores this binding on the root view, matching the explicit setTag call used
        // by the other popups.
        setRootTag(root);
        // listeners
        firstClickListener = new BindingClickListener(this, 1);
        // Separate listeners carry source ids 1 and 2 so handleClick can tell the close view from the
        // confirm view.
        secondClickListener = new BindingClickListener(this, 2);
        // Must run after both listener fields are assigned, because the pass it schedules hands
        // those listeners to setOnClickListener; called earlier, it would pass null listeners.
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
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Variable id 9 sets the presenter and marks bit 1. Every other id returns false, leaving it
     * to the caller.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (9 == variableId) {
                this.mPresenter = (com.elrodex.common.view.base.Presenter) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(9);
                super.requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * A pass with only bit 1 pending (a presenter change) changes no view. Bit 2, set by
     * invalidateAll, is what puts the two listeners on the views.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeImage.setOnClickListener(firstClickListener);
            this.confirmText.setOnClickListener(secondClickListener);
        }
    }
    // Listeners
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg0) {
        // Both sources make the same presenter call; the clicked view passed along is what
        // separates the close view from the confirm view.
        switch(sourceId) {
            // Source 1 comes from firstClickListener on closeImage, and source 2 from
            // secondClickListener on confirmText. When no presenter is set, the tap is dropped.
            case 1: {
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
