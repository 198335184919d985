/*
 * Abstract base for page bindings that holds the image, title and web view as final non-null
 * fields, plus a bindable presenter that a subclass sets and reads when handling clicks.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.view.base.Presenter;

public abstract class WebPageBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final WebView webView;

    @Bindable
    public Presenter presenter;

    /**
     * The views come already cast from the subclass's bindings array, and localFieldCount goes
     * straight to ViewDataBinding.
     */
    public WebPageBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, AppCompatTextView titleView, WebView webView) {

        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.webView = webView;
    }
}
