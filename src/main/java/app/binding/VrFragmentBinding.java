/*
 * Abstract base for the VR list fragment's binding, keeping the recycler view and refresh layout
 * that a subclass passes in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroren.pano3d.ui.vr.VRFragmentViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class VrFragmentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public VrFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Subclasses decide how to use the view model. FragVrBinding routes variable 15 here.
     */
    public abstract void setViewModel(@Nullable VRFragmentViewModel viewModel);
}
