/*
 * Keeps typed references to the search screen's views so callers reach them without lookups. A
 * concrete subclass supplies those views through the constructor after mapping the layout, and
 * implements setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroren.pano3d.ui.scenic.ScenicSearchViewModel;
import com.elrodex.common.view.base.Presenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base for the scenic search screen. The list, cancel button, search input and refresh layout are
 * exposed, and presenter and viewModel are bindable variables.
 */
public abstract class ActScenicSearchBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @Bindable
    public Presenter mPresenter;

    @Bindable
    public ScenicSearchViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes the set of observed fields a
     * subclass may register.
     */
    public ActScenicSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, AppCompatTextView cancelText, LinearLayoutCompat searchBar, AppCompatEditText searchInput, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.cancelText = cancelText;
        this.searchInput = searchInput;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable ScenicSearchViewModel viewModel);
}
