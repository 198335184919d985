/*
 * Binds the profile screen to a MainViewModel and a Presenter. setViewModel, setVariable,
 * invalidateAll and changes of the observed user LiveData each raise a bit in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, reads the current UserInfo,
 * and derives the login state, VIP state, texts, icon and avatar url from it. Three
 * BindingClickListener instances send taps on the avatar, VIP card and arrow icon to handleClick,
 * which passes them to the presenter set at that moment. Bit 0x1 is the user LiveData, 0x2 the
 * view model, 0x4 the presenter and 0x8 a full invalidation.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dorroren.pano3d.R;
import com.dorroren.pano3d.ui.MainViewModel;
import com.elrodex.common.model.data.UserInfo;
import com.elrodex.common.view.base.Presenter;
import com.elrodex.common.view.widgets.DataBindingUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import callback.BindingClickListener;

public class FragProfileBindingImpl extends FragProfileBinding implements BindingClickListener.ClickCallback {
    @Nullable
    public static final SparseIntArray viewIds;

    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatImageView vipIcon;
    @NonNull
    public final AppCompatTextView vipLabel;
    public long dirtyFlags = -1;
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener3;

    static {
        viewIds = new SparseIntArray();
        // Only the menu list is looked up by id; it ends up in slot 8 of the nine-slot array and
        // is passed to the base class as its RecyclerView.
        viewIds.put(R.id.rv_profile_menu, 8);
    }

    public FragProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, viewIds));
    }

    private FragProfileBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (RoundedImageView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[5],
                (RecyclerView) bindings[8]);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.vipIcon = (AppCompatImageView) bindings[3];
        this.vipIcon.setTag(null);
        this.vipLabel = (AppCompatTextView) bindings[6];
        this.vipLabel.setTag(null);
        this.avatar.setTag(null);
        this.nickname.setTag(null);
        this.vipCard.setTag(null);
        this.subtitle.setTag(null);
        this.arrowIcon.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener1 = new BindingClickListener(this, 1);
        // Listener source ids do not follow field order: the VIP card uses id 3 and the arrow icon
        // uses id 2. Every case in handleClick does the same thing, so this pairing does not
        // change behaviour.
        this.clickListener2 = new BindingClickListener(this, 3);
        this.clickListener3 = new BindingClickListener(this, 2);
        this.invalidateAll();
    }


    @Override
    public final void handleClick(int sourceId, View view) {
        Presenter presenter0;
        switch (sourceId) {
            case 1:
                presenter0 = this.presenter;
                if (presenter0 != null) {
                    presenter0.onClick(view);
                }
                break;
            case 2:
                presenter0 = this.presenter;
                if (presenter0 != null) {
                    presenter0.onClick(view);
                }
                break;
            case 3:
                presenter0 = this.presenter;
                if (presenter0 != null) {
                    presenter0.onClick(view);
                }
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 falls inside the mask 11 used in executeBindings and also attaches the
            // listeners, so a full invalidation redoes every view. The presenter bit 0x4 is left
            // out because no view depends on it.
            this.dirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainViewModel viewModel0 = this.viewModel;
        // Mask 11 is 0x1 | 0x2 | 0x8: a change to the user value, a change to the view model, or a
        // full invalidation each require the user-derived views to be recomputed, while a
        // presenter-only change (0x4) skips this block.
        long viewModel0Dirty = dirtyFlags & 11;
        boolean isLogin0 = false;
        LiveData<UserInfo> userLiveData = null;
        Drawable vipIconDrawable = null;
        String vipLabelText = null;
        boolean isVip0 = false;
        UserInfo userInfo0 = null;
        if (viewModel0Dirty != 0) {
            if (viewModel0 != null) {
                userLiveData = viewModel0.getUser();
            }
            // Registering local field 0 on every pass switches observation to the view model's
            // current LiveData, or drops it when the view model or its LiveData is null; a later
            // value change comes back through onFieldChange.
            this.updateLiveDataRegistration(0, userLiveData);
            if (userLiveData != null) {
                userInfo0 = userLiveData.getValue();
            }
            isLogin0 = userInfo0 != null;
            if ((viewModel0Dirty & 11) != 0) {
                // The bits ORed in from here on exist only in this local copy; they record which
                // branch was taken, so the reads below fetch only what that branch shows.
                if (isLogin0) {
                    dirtyFlags |= 0x20;
                    dirtyFlags |= 0x80;
                } else {
                    dirtyFlags |= 0x10;
                    dirtyFlags |= 0x40;
                }
            }
            if (userInfo0 != null) {
                isVip0 = userInfo0.isVIP();
            }
            if ((dirtyFlags & 11) != 0) {
                if (isVip0) {
                    dirtyFlags |= 0x200;
                    dirtyFlags |= 0x800;
                    dirtyFlags |= 0x2000;
                } else {
                    dirtyFlags |= 0x100;
                    dirtyFlags |= 0x400;
                    dirtyFlags |= 0x1000;
                }
            }
            // Example: a logged-in non-VIP user sets 0x20, 0x80, 0x100, 0x400 and 0x1000, which
            // gives the icon_vip_off drawable and the second label text.
            vipIconDrawable = isVip0 ? AppCompatResources.getDrawable(this.vipIcon.getContext(), R.drawable.icon_vip_on)
                    : AppCompatResources.getDrawable(this.vipIcon.getContext(), R.drawable.icon_vip_off);
            vipLabelText = isVip0 ? "分享好友" : "立即开通";
        }
        String avatarUrl0 = null;
        String userName0 = null;
        String subTitle = null;
        String vipValidDate = null;
        // subTitle first holds the nickname, read only when logged in (0x80); it is overwritten
        // below once it has been copied into userName0.
        if ((dirtyFlags & 0x80) != 0 && userInfo0 != null) {
            subTitle = userInfo0.getNickName();
        }
        if ((dirtyFlags & 0x20) != 0 && userInfo0 != null) {
            avatarUrl0 = userInfo0.getHeadUrl();
        }
        // vipValidDate is read only when the user is VIP (0x800), the one case in which it is
        // displayed.
        if ((dirtyFlags & 0x800) != 0 && userInfo0 != null) {
            vipValidDate = userInfo0.vipValidDate();
        }
        // With a null view model or a null user value, isLogin0 and isVip0 are both false, so the
        // nickname view shows the fixed logged-out text, the subtitle shows the fixed non-VIP
        // text, and the avatar url is empty.
        if ((viewModel0Dirty & 11) != 0) {
            userName0 = isLogin0 ? subTitle : "未登录";
            subTitle = !isVip0 ? "您的出行私人导游" : vipValidDate;
            avatarUrl0 = isLogin0 ? avatarUrl0 : "";
        }

        if ((viewModel0Dirty & 11) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.vipIcon, vipIconDrawable);
            TextViewBindingAdapter.setText(this.vipLabel, vipLabelText);
            DataBindingUtils
                    .loadImage(this.avatar, avatarUrl0, AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.img_avatar_def));
            TextViewBindingAdapter.setText(this.nickname, userName0);
            TextViewBindingAdapter.setText(this.subtitle, subTitle);
        }
        // Only bit 0x8 attaches listeners, and only invalidateAll sets it, so they are attached on
        // the first pass after construction.
        if ((dirtyFlags & 8) != 0) {
            this.avatar.setOnClickListener(this.clickListener1);
            this.vipCard.setOnClickListener(this.clickListener2);
            this.arrowIcon.setOnClickListener(this.clickListener3);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelUser((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUser(MutableLiveData viewModelUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Setting 0x1 makes the next executeBindings re-read the user; returning true
                    // tells the library the change matters, so a rebind follows.
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean handled;
        switch (variableId) {
            case 15:
                this.setViewModel((MainViewModel) object);
                break;
            case 9:
                this.presenter = (Presenter) object;
                synchronized (this) {
                    // 0x4 lies outside mask 11 and bit 0x8, so a presenter change redraws nothing;
                    // clicks read this.presenter when they happen.
                    this.dirtyFlags |= 4;
                }
                this.notifyPropertyChanged(9);
                this.requestRebind();
                break;
            default:
                handled = false;
                return handled;
        }
        handled = true;
        return handled;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }
}
