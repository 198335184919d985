package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrodex.common.view.base.Presenter;

/**
 * Base for the member page. It keeps the join button, the included title bar, the payment group and
 * the two lists; the title labels and payment buttons passed in are not stored as fields.
 */
public abstract class ActMemberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView joinText;

  /**
   * Binding of the included page_title_bar layout, which receives its presenter from this binding.
   */
  @NonNull
  public final PageTitleBarBaseBinding pageTitleBar;

  @NonNull
  public final RadioGroup payGroup;

  @NonNull
  public final RecyclerView packageList;

  @NonNull
  public final RecyclerView vrList;

  @Bindable
  public Presenter mPresenter;

  public ActMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView joinText, PageTitleBarBaseBinding pageTitleBar,
      AppCompatTextView memberTitle1, AppCompatTextView memberTitle2, RadioButton rbAliPay,
      RadioButton rbWxPay, RadioGroup payGroup, RecyclerView packageList, RecyclerView vrList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joinText = joinText;
    this.pageTitleBar = pageTitleBar;
    this.payGroup = payGroup;
    this.packageList = packageList;
    this.vrList = vrList;
  }
}
