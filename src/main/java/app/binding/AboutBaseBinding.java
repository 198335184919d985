/*
 * Abstract base for the about screen binding. It stores the title, subtitle and footer text views
 * and the included title-bar binding, all final and set once by the constructor. The constructor
 * first initialises ViewDataBinding with the component, root and local field count.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AboutBaseBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @androidx.annotation.NonNull
  public final app.binding.PageTitleBarBaseBinding titleBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView footerText;

  /**
   * Plain public field that the subclass's setVariable assigns and its click handler reads when a
   * click happens, so a null value turns clicks into no-ops.
   */
  @androidx.databinding.Bindable
  public com.elrodex.common.view.base.Presenter presenter;

  public AboutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatTextView titleText, com.makeramen.roundedimageview.RoundedImageView aboutIcon, app.binding.PageTitleBarBaseBinding titleBar, androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.appcompat.widget.AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.titleBar = titleBar;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

}
