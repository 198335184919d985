/*
 * Abstract data-binding base for the domestic location screen that the concrete binding extends.
 * The constructor hands the binding component, root view and observed-field count to
 * ViewDataBinding and keeps the resolved views in final fields. The subclass supplies the setters
 * and the binding logic that read mPresenter and mMainViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorroren.pano3d.ui.MainViewModel;
import com.dorroren.pano3d.ui.scenic.DomesticFragmentViewModel;
import com.elrodex.common.view.base.Presenter;

public abstract class DomesticFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView locationView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView hotCityList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView regionList;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat searchBar;
    // variables
    @Bindable
    public Presenter mPresenter;
    @Bindable
    public MainViewModel mMainViewModel;


    /**
     * Arguments arrive already resolved by the subclass from its mapBindings array, so each view
     * field is fixed for the life of the binding.
     */
    public DomesticFragmentBinding(
            Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatTextView domesticTitle,
            androidx.appcompat.widget.AppCompatTextView locationView,
            androidx.recyclerview.widget.RecyclerView hotCityList,
            androidx.recyclerview.widget.RecyclerView regionList,
            androidx.appcompat.widget.LinearLayoutCompat searchBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.locationView = locationView;
        this.hotCityList = hotCityList;
        this.regionList = regionList;
        this.searchBar = searchBar;
    }

    /**
     * Both setters are left to the subclass, which decides which dirty flag each one raises.
     */
    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

    public abstract void setDomesticViewModel(
            @Nullable DomesticFragmentViewModel DomesticFragmentViewModel);

}
