/*
 * Declares the typed view holder for the activity_main layout on top of the data binding library.
 * It exposes four public final fields: the bottom navigation bar, the root constraint layout, the
 * navigation host container and one extra view. Its static inflate and bind methods leave view
 * lookup and object creation to ViewDataBinding.
 */
package com.quaviro.pandora.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quaviro.pandora.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final BottomNavigationView bottomNavView;
    public final ConstraintLayout rootLayout;
    public final FragmentContainerView navHostFragment;
    public final View view2;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActivityMainBinding(Object obj, View view, int i2, BottomNavigationView bottomNavigationView, ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView, View view2) {
        super(obj, view, i2);
        this.bottomNavView = bottomNavigationView;
        this.rootLayout = constraintLayout;
        this.navHostFragment = fragmentContainerView;
        this.view2 = view2;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root comes back detached and its
     * layout parameters are not resolved against any container; callers must add it to a parent
     * themselves.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * Binds an already inflated view to the activity_main layout id; the default component is not
     * passed on, so the binding gets a null component.
     */
    public static ActivityMainBinding bind(View view) {
        return (ActivityMainBinding) ViewDataBinding.bind(null, view, R.layout.activity_main);
    }
}
