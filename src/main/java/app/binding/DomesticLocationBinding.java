/*
 * Binds the domestic location layout by keeping a bit mask of pending changes and applying it in
 * executeBindings. setMainViewModel, setVariable and the two observers (address in slot 0,
 * location LiveData in slot 1) set bits under a lock and request a rebind. executeBindings then
 * reads the location first and reads the address only when a location value exists, to pick the
 * text of locationView. Taps on the search bar reach handleClick through clickListener, which
 * forwards them to the presenter current at that moment.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorroren.pano3d.R;
import com.dorroren.pano3d.ui.MainViewModel;
import com.dorroren.pano3d.ui.scenic.DomesticFragmentViewModel;
import com.elrodex.common.view.base.Presenter;

import callback.BindingClickListener;

/**
 * Binds the domestic location screen. It shows the current city from the main view model and sends
 * taps on the search bar to the presenter.
 */
public class DomesticLocationBinding extends DomesticFragmentBinding implements
        BindingClickListener.ClickCallback {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no binding expressions are mapped to fixed slots of the bindings
        // array: 3 is the title, 4 the hot city list and 5 the region list, matching the casts in
        // the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.domestic_title, 3);
        sViewsWithIds.put(R.id.rv_hot_city, 4);
        sViewsWithIds.put(R.id.rv_region, 5);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public DomesticLocationBinding(@Nullable DataBindingComponent databindingComponent,
            @NonNull View root) {
        // mapBindings fills six slots: 0 the root layout, 1 the search bar and 2 the location
        // view, found by their binding tags, and 3 to 5 from sViewsWithIds.
        this(databindingComponent, root, mapBindings(databindingComponent, root, 6, null,
                sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private DomesticLocationBinding(DataBindingComponent databindingComponent, View root,
            Object[] bindings) {
        // Two observed slots, matching onFieldChange(): 0 is myAddress, an ObservableField, and 1 is
        // myLocation, a LiveData.
        super(databindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // uses.
        this.locationView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchBar.setTag(null);
        // Tagging the root lets the data binding library find this binding again from its view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        // Raising the full-rebind flag makes the first executeBindings apply every expression and
        // attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough because 0x20 lies inside every mask
            // executeBindings tests.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable ids are the generated binding ids; any other id returns false so the caller can
     * report an unknown variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setMainViewModel((MainViewModel) variable);
        } else if (15 == variableId) {
            setDomesticViewModel((DomesticFragmentViewModel) variable);
        } else if (9 == variableId) {
            // The presenter bit 0x10 is set, but handleClick reads mPresenter at tap time, so a
            // new presenter takes effect on the next tap.
            this.mPresenter = (Presenter) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDomesticViewModel(
            @Nullable DomesticFragmentViewModel DomesticFragmentViewModel) {

    }

    @Override
    public void setMainViewModel(@Nullable MainViewModel mainViewModel) {
        // Bit 0x4 lies in mask 0x27, so the next pass reads the location and address from the new
        // model and moves both observers to it.
        this.mMainViewModel = mainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the library mark the binding dirty and schedule a rebind; an
        // unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0:
                return onChangeMainViewModelMyAddress(
                        (androidx.databinding.ObservableField<com.baidu.mapapi.search.geocode.ReverseGeoCodeResult>) object,
                        fieldId);
            case 1:
                return onChangeMainViewModelMyLocation(
                        (androidx.lifecycle.MutableLiveData<com.baidu.location.BDLocation>) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeMainViewModelMyAddress(
            androidx.databinding.ObservableField<com.baidu.mapapi.search.geocode.ReverseGeoCodeResult> MainViewModelMyAddress,
            int fieldId) {
        // fieldId 0 means the whole value changed; changes to a single property of the observed
        // object are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainViewModelMyLocation(
            androidx.lifecycle.MutableLiveData<com.baidu.location.BDLocation> MainViewModelMyLocation,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes arriving during this pass set
        // fresh bits and trigger another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.baidu.mapapi.search.geocode.ReverseGeoCodeResult mainViewModelMyAddressGet = null;
        androidx.databinding.ObservableField<com.baidu.mapapi.search.geocode.ReverseGeoCodeResult> mainViewModelMyAddress = null;
        com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent mainViewModelMyAddressGetAddressDetail = null;
        java.lang.String mainViewModelMyAddressGetAddressDetailCity = null;
        java.lang.String locationText = null;
        androidx.lifecycle.LiveData<com.baidu.location.BDLocation> mainViewModelMyLocation = null;
        com.baidu.location.BDLocation mainViewModelMyLocationGetValue = null;
        MainViewModel mainViewModel = mMainViewModel;
        boolean myLocationMissing = false;

        // 0x27 is address 0x1, location 0x2, model 0x4 and full rebind 0x20, so even an address
        // change re-reads the location.
        if ((dirtyFlags & 0x27L) != 0) {


            if (mainViewModel != null) {
                // read mainViewModel.myLocation
                mainViewModelMyLocation = mainViewModel.getMyLocation();
            }
            // Slot 1 must match case 1 in onFieldChange(). A null LiveData leaves slot 1 observing nothing.
            updateLiveDataRegistration(1, mainViewModelMyLocation);


            if (mainViewModelMyLocation != null) {
                // read mainViewModel.myLocation.getValue()
                mainViewModelMyLocationGetValue = mainViewModelMyLocation.getValue();
            }


            // read mainViewModel.myLocation.getValue() == null
            myLocationMissing = (mainViewModelMyLocationGetValue) == (null);
            if ((dirtyFlags & 0x27L) != 0) {
                if (myLocationMissing) {
                    // These branch bits live only in the local copy and record which side of the
                    // text choice needs the address.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // The address is read and observed only when a location value exists; with no location the
        // address plays no part in the text.
        if ((dirtyFlags & 0x40L) != 0) {

            if (mainViewModel != null) {
                // read mainViewModel.myAddress
                mainViewModelMyAddress = mainViewModel.getMyAddress();
            }
            // A null field passed here drops whatever slot 0 was observing.
            updateRegistration(0, mainViewModelMyAddress);

            if (mainViewModelMyAddress != null) {
                // read mainViewModel.myAddress.get()
                mainViewModelMyAddressGet = mainViewModelMyAddress.get();
            }


            if (mainViewModelMyAddressGet != null) {
                // read mainViewModel.myAddress.get().addressDetail
                mainViewModelMyAddressGetAddressDetail = mainViewModelMyAddressGet.getAddressDetail();
            }


            // Any null along the address, detail and city chain leaves the city null; for example,
            // a location that has arrived before its reverse geocode result gives locationText
            // null.
            if (mainViewModelMyAddressGetAddressDetail != null) {
                // read mainViewModel.myAddress.get().addressDetail.city
                mainViewModelMyAddressGetAddressDetailCity = mainViewModelMyAddressGetAddressDetail.city;
            }
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // "unknown" until a location is available, else the resolved city
            locationText = myLocationMissing ? "未知" : mainViewModelMyAddressGetAddressDetailCity;
        }
        if ((dirtyFlags & 0x27L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationView,
                    locationText);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.searchBar.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // presenter
        Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;


        // With no presenter set, the tap is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel.myAddress
        flag 1 (0x2L): mainViewModel.myLocation
        flag 2 (0x4L): mainViewModel
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
        flag 6 (0x40L): mainViewModel.myLocation.getValue() != null
        flag 7 (0x80L): mainViewModel.myLocation.getValue() == null
    flag mapping end*/
}
