/*
 * Abstract data-binding base for the region scenic list screen; the constructor forwards the
 * binding component, root and observed-field count to ViewDataBinding and keeps the resolved views
 * and the included title bar binding in final fields. The concrete subclass does the binding work
 * and implements the view model setter. The presenter field is public and bindable, so the
 * layout's expressions and callers both reach it directly.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorroren.pano3d.ui.scenic.RegionScenicListViewModel;
import com.elrodex.common.view.base.Presenter;

/**
 * Base for the region scenic list screen. It holds the title, the search text, the list, the
 * refresh layout, an included title bar binding and the presenter variable.
 */
public abstract class RegionScenicListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final PageTitleBarBaseBinding titleBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView searchView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    // variables
    @Bindable
    public Presenter presenter;


    /**
     * The title bar argument is a separate binding object for an included layout rather than a
     * view, so the title bar's own views are reached through it.
     */
    public RegionScenicListBinding(
            Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatTextView titleView,
            PageTitleBarBaseBinding titleBar,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            androidx.appcompat.widget.AppCompatTextView searchView,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The view model is not stored here; the subclass decides what to keep and which bindings it
     * invalidates.
     */
    public abstract void setRegionScenicListViewModel(
            @Nullable RegionScenicListViewModel RegionScenicListViewModel);

}
