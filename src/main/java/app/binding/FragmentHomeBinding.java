/*
 * Abstract base for the home layout's binding. It holds the web view, the GIF link button and the
 * list passed in at construction, plus a replaceable @Bindable presenter that
 * FragmentHomeBindingImpl reads when the link button is tapped.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.common.view.base.Presenter;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView pano, GifImageView linkBtn, RecyclerView lineList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pano = pano;
    this.linkBtn = linkBtn;
    this.lineList = lineList;
  }

  @NonNull
  public final WebView pano;

  @NonNull
  public final GifImageView linkBtn;

  @NonNull
  public final RecyclerView lineList;

  @Bindable
  public Presenter mPresenter;
}
