package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorroren.pano3d.ui.misc.LoginViewModel;
import com.elrodex.common.view.base.Presenter;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base for the login screen: title, agreement checkbox, logo and root layout, with a bindable view
 * model and presenter. setLoginViewModel is abstract, so the concrete binding decides what a new
 * model updates.
 */
public abstract class ActLoginBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @Bindable
    public LoginViewModel mViewModel;
    @Bindable
    public Presenter mPresenter;

    public ActLoginBinding(Object bindings, View root, int localFieldCount, AppCompatTextView titleText,
                        RoundedImageView avatarImage,
                        CheckBox agreementCheckBox,
                        AppCompatImageView logoImage,
                        LinearLayoutCompat rootLayout,
                        VideoView videoView) {
        super(bindings, root, localFieldCount);
        this.titleText = titleText;
        this.agreementCheckBox = agreementCheckBox;
        this.logoImage = logoImage;
        this.rootLayout = rootLayout;
    }

    public abstract void setLoginViewModel(@Nullable LoginViewModel model);
}
