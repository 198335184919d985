/*
 * Binds the join layout. The constructor fills the view fields from a six-slot array, the
 * presenter is the only variable, and dirtyFlags, guarded by synchronized(this), decides what
 * executeBindings does. invalidateAll raises bit 2, which attaches the two click listeners;
 * setVariable(9, ...) raises bit 1, which schedules a rebind but leaves the views as they are.
 * Because handleClick reads the presenter at tap time, replacing it needs no listener update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.BindingClickListener;
import com.dorroren.pano3d.R;
import com.elrodex.common.view.base.Presenter;

/**
 * Join screen layout. Both the image and the confirm view forward clicks to the bound Presenter.
 */
public class JoinMemberPopupBindingImpl extends JoinMemberPopupBinding implements BindingClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Title and description are looked up by id into slots 3 and 4. The constructor passes
        // them in the base constructor's desc-then-title order, so slot 4 becomes joinDescView.
        sViewsWithIds.put(R.id.join_member_title, 3);
        sViewsWithIds.put(R.id.join_member_desc, 4);
        sViewsWithIds.put(R.id.video_showcase, 5);
    }

    @NonNull
    public final LinearLayoutCompat containerLayout;

    @Nullable
    public final View.OnClickListener firstClickListener;

    @Nullable
    public final View.OnClickListener secondClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 2 before any pass
     * runs.
     */
    public long dirtyFlags = -1L;

    public JoinMemberPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, image, confirm, join title, join desc, video.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, JoinMemberPopupBindingImpl.sViewsWithIds));
    }

    private JoinMemberPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (VideoView) bindings[5]
        );
        this.imageView.setTag(null);
        this.confirmView.setTag(null);
        this.containerLayout = (LinearLayoutCompat) bindings[0];
        this.containerLayout.setTag(null);
        // Lets the binding be found later from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // One listener per clickable view, with source ids 1 and 2. Both exist before
        // invalidateAll, so the first pass can attach them.
        this.firstClickListener = new BindingClickListener(this, 1);
        this.secondClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bit 1 alone still counts as pending, even though executeBindings does nothing for
            // it.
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
        // Id 9 is the presenter; any other id returns false and leaves the flags alone.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags in one locked step keeps bits raised during the update
            // for the following pass.
            this.dirtyFlags = 0;
        }

        // Example: after construction the flags are 2, so both listeners are attached; after
        // setVariable(9, p) they are 1, and nothing is attached again.
        if ((dirtyFlags & 2L) != 0) {
            this.imageView.setOnClickListener(firstClickListener);
            this.confirmView.setOnClickListener(secondClickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Both actions do the same thing; the presenter tells the views apart by the View it
        // receives. Any other source id is ignored, as is a click with no presenter.
        switch (sourceId) {
            case 1: {
                Presenter presenter = this.presenter;

                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
            case 2: {
                Presenter presenter = this.presenter;

                if (presenter != null) {
                    presenter.onClick(view);
                }
                break;
            }
        }
    }
}
