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
 * Base for the login screen: agreement notice, agreement checkbox, close button and WeChat login
 * button, with a bindable view model and presenter. setLoginViewModel is abstract, so the concrete
 * binding decides what a new model updates.
 */
public abstract class ActLoginBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView anpText;
    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final LinearLayoutCompat wechatLayout;
    @Bindable
    public LoginViewModel mViewModel;
    @Bindable
    public Presenter mPresenter;

    public ActLoginBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView anpText,
                        RoundedImageView logoImage,
                        CheckBox agreementCheckBox,
                        AppCompatImageView closeImage,
                        LinearLayoutCompat wechatLayout,
                        VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.anpText = anpText;
        this.agreementCheckBox = agreementCheckBox;
        this.closeImage = closeImage;
        this.wechatLayout = wechatLayout;
    }

    public abstract void setLoginViewModel(@Nullable LoginViewModel model);
}
