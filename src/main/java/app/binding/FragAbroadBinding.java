/*
 * Base for the abroad fragment binding: it holds the two recycler lists and their container, plus
 * a bindable presenter. The subclass fills the fields from its bindings array, and callers set
 * either view model through the abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroren.pano3d.ui.MainViewModel;
import com.dorroren.pano3d.ui.scenic.AbroadFragmentViewModel;
import com.elrodex.common.view.base.Presenter;

/**
 * Base for the home fragment: two recycler lists in a container and a bindable presenter. Both
 * model setters are abstract, so callers bind either model through this type.
 */
public abstract class FragAbroadBinding extends ViewDataBinding {

    /**
     * FragAbroadBindingImpl passes the rv_hot_region view (slot 3) as topList and the
     * rv_region_abroad view (slot 4) as bottomList.
     */
    @NonNull
    public final RecyclerView topList;
    @NonNull
    public final RecyclerView bottomList;
    @NonNull
    public final LinearLayoutCompat container;
    /**
     * FragAbroadBindingImpl writes this for variable id 9 and reads it only when the container is
     * clicked.
     */
    @Bindable
    public Presenter mPresenter;

    public FragAbroadBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView pageTitle,
                               RecyclerView topList,
                               RecyclerView bottomList,
                               LinearLayoutCompat container) {
        super(bindingComponent, root, localFieldCount);
        this.topList = topList;
        this.bottomList = bottomList;
        this.container = container;
    }

    public abstract void setMainViewModel(@Nullable MainViewModel model);

    public abstract void setAbroadViewModel(@Nullable AbroadFragmentViewModel model);
}
