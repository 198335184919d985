/*
 * Abstract base for the browser screen binding. It holds the included title bar binding and the
 * web view, both set once by the constructor, and a bindable presenter that BrowserBinding stores
 * and passes down to the title bar.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elrodex.common.view.base.Presenter;

public abstract class BrowserBaseBinding extends ViewDataBinding {

    @NonNull
    public final PageTitleBarBaseBinding pageTitleBar;
    @NonNull
    public final WebView browserWebView;
    @Bindable
    public Presenter presenter;

    public BrowserBaseBinding(Object bindingComponent, View root, int localFieldCount, PageTitleBarBaseBinding titleBar,
                              WebView browserWebView) {
        super(bindingComponent, root, localFieldCount);
        this.pageTitleBar = titleBar;
        this.browserWebView = browserWebView;
    }
}
