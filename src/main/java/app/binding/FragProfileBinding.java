/*
 * Abstract holder for the profile page's bindings. References to the avatar, nickname, VIP card,
 * subtitle, arrow icon and menu list are fixed at construction. presenter and viewModel are
 * bindable slots that a subclass fills. The subclass maps the layout, passes the views in and
 * implements setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dorroren.pano3d.ui.MainViewModel;
import com.elrodex.common.view.base.Presenter;

public abstract class FragProfileBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView avatar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nickname;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView vipCard;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView menuList;

    @Bindable
    public Presenter presenter;

    @Bindable
    public MainViewModel viewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. FragProfileBindingImpl
     * passes 1, for the user LiveData.
     */
    public FragProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, com.makeramen.roundedimageview.RoundedImageView avatar, androidx.appcompat.widget.AppCompatTextView nickname, androidx.appcompat.widget.AppCompatImageView vipCard, androidx.appcompat.widget.AppCompatTextView subtitle, androidx.appcompat.widget.AppCompatImageView arrowIcon, androidx.recyclerview.widget.RecyclerView menuList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nickname = nickname;
        this.vipCard = vipCard;
        this.subtitle = subtitle;
        this.arrowIcon = arrowIcon;
        this.menuList = menuList;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
