/*
 * Drives a search screen from a view model: it shows or hides a result list and a message text,
 * and sends cancelText clicks to the presenter. Setting the view model, or a change in its
 * observed list or not-searched-yet field, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings then takes the bits, re-reads and re-registers both observables, and sets the
 * visibility only of the views those bits affect.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.dorroren.pano3d.R;
import com.dorroren.pano3d.ui.scenic.ScenicSearchViewModel;
import com.elrodex.common.view.base.Presenter;

import callback.BindingClickListener;

public class ScenicSearchBinding extends ActScenicSearchBinding implements BindingClickListener.ClickCallback {

    /**
     * Maps three view ids to binding slots 4, 5 and 6, so mapBindings puts those views there when
     * it walks the layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 list changed, 0x2 flag changed, 0x4 new view model, 0x8 new presenter, 0x10 full
     * refresh. Bit 0x20 is set only inside executeBindings when the flag reads false.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_bar, 4);
        sViewsWithIds.put(R.id.search_keyword, 5);
        sViewsWithIds.put(R.id.smart_refresh, 6);
    }

    public ScenicSearchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Building the 7-slot array inside this(...) lets its entries go into the super call,
        // which must come first in a constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ScenicSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, ((androidx.recyclerview.widget.RecyclerView) bindings[3]), ((androidx.appcompat.widget.AppCompatTextView) bindings[1]), ((androidx.appcompat.widget.LinearLayoutCompat) bindings[4]), ((androidx.appcompat.widget.AppCompatEditText) bindings[5]), ((com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]));
        this.rootLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.textView = ((androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        this.textView.setTag(null);
        this.recyclerView.setTag(null);
        this.cancelText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 comes back in handleClick. There is only one callback, so it is never checked.
        this.mCallback2 = new BindingClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((this.dirtyFlags != 0L)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits rather than ORing them. 0x10 alone satisfies the 0x17, 0x15
            // and 0x10 masks, so a full pass recomputes both visibilities and reattaches the click
            // listener.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // 局部变量是否影响了UI, 并标记[]
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                // These local field ids match the updateRegistration slots in executeBindings: 0
                // for the scenic list and 1 for the not-searched-yet field.
                return onChangeViewModelScenicList((ObservableList) object, fieldId);
            }
            case 1 : {
                return onChangeViewModelNotSearchYet((ObservableField) object, fieldId);
            }
        }
        return false;
    }


    // 真实界面更新
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ScenicSearchViewModel viewModel = this.mViewModel;
        java.lang.Boolean notSearchYetValue = null;
        int listVisibility = 0;
        int searchedEmptyTextVisibility = 0;
        ObservableField<Boolean> viewModelNotSearchYet = null;
        ObservableList viewModelScenicList = null;
        int viewModelScenicListSize = 0;
        boolean notSearchYet = false;
        boolean listNotEmpty = false;
        int emptyTextVisibility = 0;

        // Mask 0x17 leaves out only 0x8, so a presenter change alone updates no view. handleClick
        // reads the presenter at click time.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    viewModelScenicList = viewModel.getScenicList();
                }
                else {
                    viewModelScenicList = null;
                }
                // Registering the current list moves the observer to a list that has been
                // replaced. Registering null when there is no view model drops the old observer.
                updateRegistration(0, viewModelScenicList);

                if (viewModelScenicList != null) {
                    viewModelScenicListSize = viewModelScenicList.size();
                }
                listNotEmpty = viewModelScenicListSize > 0;

                if ((dirtyFlags & 0x20L) != 0) {
                    if (listNotEmpty) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (listNotEmpty) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }

                if (listNotEmpty) {
                    listVisibility = View.VISIBLE;
                }
                else {
                    // The result list is hidden while it is empty.
                    listVisibility = View.GONE;
                }
            }


            // The flag is read whenever any bit of 0x17 is set, even when only the list changed,
            // because the message text depends on both.
            if (viewModel != null) {
                viewModelNotSearchYet = viewModel.getNotSearchYet();
            }
            updateRegistration(1, viewModelNotSearchYet);

            if (viewModelNotSearchYet != null) {
                notSearchYetValue = viewModelNotSearchYet.get();
            }
            if (notSearchYetValue == null) {
                notSearchYet = false;
            } else {
                notSearchYet = notSearchYetValue.booleanValue();
            }

            // When the flag is false, bit 0x20 is set so the block below works out whether the
            // no-results message should show.
            if ((dirtyFlags & 0x17L) != 0) {
                if (notSearchYet) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }

        // The list is fetched again here because, when only the flag changed (0x2), the block
        // above skipped it. Example: flag false and list size 0 gives searchedEmptyTextVisibility
        // VISIBLE, while size 3 gives GONE.
        if ((dirtyFlags & 0x20L) != 0) {
            if (viewModel != null) {
                viewModelScenicList = viewModel.getScenicList();
            }
            updateRegistration(0, viewModelScenicList);

            if (viewModelScenicList != null) {
                viewModelScenicListSize = viewModelScenicList.size();
            }
            listNotEmpty = viewModelScenicListSize > 0;

            if ((dirtyFlags & 0x20L) != 0) {
                if (listNotEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (listNotEmpty) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }

            if (listNotEmpty) {
                searchedEmptyTextVisibility = View.GONE;
            }
            else {
                searchedEmptyTextVisibility = View.VISIBLE;
            }

        }

        // Before any search the message is hidden whatever the list holds. After a search it shows
        // only when the list is empty. Example: flag true with an empty list gives GONE.
        if ((dirtyFlags & 0x17L) != 0) {
            if (notSearchYet) {
                emptyTextVisibility = View.GONE;
            } else {
                emptyTextVisibility = searchedEmptyTextVisibility;
            }
        }

        if ((dirtyFlags & 0x17L) != 0) {
            this.textView.setVisibility(emptyTextVisibility);
        }
        // Only list or view-model changes (mask 0x15) touch the list's visibility, so a flag
        // change alone leaves it as it was.
        if ((dirtyFlags & 0x15L) != 0) {
            this.recyclerView.setVisibility(listVisibility);
        }
        // The listener is reattached only on a full refresh, because mCallback2 is final and never
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cancelText.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final void handleClick(int sourceId, android.view.View view) {
        // With no presenter set the click does nothing. Otherwise the clicked view is passed to
        // presenter.onClick.
        Presenter presenter = this.mPresenter;
        boolean hasPresenter = false;

        if (presenter != null) {
            hasPresenter = true;
        }
        if (hasPresenter) {
            presenter.onClick(view);
        }
    }

    private boolean onChangeViewModelScenicList(ObservableList data, int fieldId) {
        // Only field id 0 marks the list dirty. Returning true tells the base binding that a
        // rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelNotSearchYet(ObservableField data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean handled;
        if (15 == variableId) {
            setViewModel(((ScenicSearchViewModel) obj));
            handled = true;
        } else if (9 == variableId) {
            // Bit 0x8 is set, but no view depends on it, because the presenter is read only in
            // handleClick.
            this.mPresenter = ((Presenter) obj);
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(9);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable ScenicSearchViewModel viewModel) {
        // Bit 0x4 makes the next pass fetch the list and flag from the new view model and register
        // observers on them.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

}
