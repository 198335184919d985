/*
 * Abstract holder for the scenic detail screen's bindings. A concrete subclass maps the layout,
 * passes the included title bar binding and the web view into the constructor, and implements
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dorroren.pano3d.ui.scenic.ScenicDetailViewModel;
import com.elrodex.common.view.base.Presenter;

public abstract class ActScenicDetailBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final PageTitleBarBaseBinding titleBar;

    @NonNull
    public final WebView scenicWebView;

    @Bindable
    public Presenter presenter;

    public ActScenicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, PageTitleBarBaseBinding titleBar, WebView scenicWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.scenicWebView = scenicWebView;
    }

    public abstract void setViewModel(@Nullable ScenicDetailViewModel viewModel);
}
