package app.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.view.base.Presenter;

/**
 * Base for a layout with an image, a confirm button, two join texts and a video. Views are fixed
 * at construction, and presenter is replaceable; JoinMemberPopupBindingImpl sends clicks from the
 * image and confirm button to it.
 */
public abstract class JoinMemberPopupBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView confirmView;

    @NonNull
    public final AppCompatTextView joinDescView;

    @NonNull
    public final AppCompatTextView joinTitleView;

    @NonNull
    public final VideoView videoView;

    @Bindable
    public Presenter presenter;

    public JoinMemberPopupBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, AppCompatTextView confirmView, AppCompatTextView joinDescView, AppCompatTextView joinTitleView, VideoView videoView) {
        super(bindingComponent, root, localFieldCount);

        this.imageView = imageView;
        this.confirmView = confirmView;
        this.joinDescView = joinDescView;
        this.joinTitleView = joinTitleView;
        this.videoView = videoView;
    }
}
