/*
 * Abstract base for the main screen binding that keeps the root layout and bottom navigation view
 * as final fields and exposes a bindable presenter.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elrodex.common.view.base.Presenter;

public abstract class MainBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView navView;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Public and non-final, so a subclass assigns it from setVariable.
     */
    @Bindable
    public Presenter presenter;

    /**
     * The views arrive already cast by the subclass from its bindings array.
     */
    public MainBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, FrameLayout navHostFragment, BottomNavigationView navView) {

        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.navView = navView;
    }
}
