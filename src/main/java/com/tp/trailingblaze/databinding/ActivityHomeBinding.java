/*
 * Holds references to the eight views of the activity_home layout and the bindable HomeViewModel
 * that a concrete subclass binds through setMainViewModel. The static inflate and bind overloads
 * all go through DataBindingUtil; callers that give no DataBindingComponent get the default one.
 * The view fields are final and set once in the constructor.
 */
package com.tp.trailingblaze.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tp.trailingblaze.viewmodel.HomeViewModel;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final AppBarLayout homeAppBarLayout;
    @NonNull
    public final TextView labelStatus;
    @NonNull
    public final RecyclerView listRaces;
    @NonNull
    public final NavigationView navView;
    @NonNull
    public final ProgressBar progressPeople;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshHome;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected HomeViewModel mMainViewModel;

    /**
     * localFieldCount goes to the base class as the number of observable slots the subclass
     * registers.
     */
    protected ActivityHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , DrawerLayout drawerLayout
        , AppBarLayout homeAppBarLayout
        , TextView labelStatus
        , RecyclerView listRaces
        , NavigationView navView
        , ProgressBar progressPeople
        , SwipeRefreshLayout swipeRefreshHome
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.homeAppBarLayout = homeAppBarLayout;
        this.labelStatus = labelStatus;
        this.listRaces = listRaces;
        this.navView = navView;
        this.progressPeople = progressPeople;
        this.swipeRefreshHome = swipeRefreshHome;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the value in mMainViewModel and schedule a rebind.
     */
    public abstract void setMainViewModel(@Nullable HomeViewModel mainViewModel);

    @Nullable
    public HomeViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHomeBinding)DataBindingUtil.<ActivityHomeBinding>inflate(inflater, com.tp.trailingblaze.R.layout.activity_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the caller must attach the returned root
        // view itself.
        return (ActivityHomeBinding)DataBindingUtil.<ActivityHomeBinding>inflate(inflater, com.tp.trailingblaze.R.layout.activity_home, null, false, bindingComponent);
    }
    public static ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from activity_home; the result is cast to this type.
        return (ActivityHomeBinding)bind(bindingComponent, view, com.tp.trailingblaze.R.layout.activity_home);
    }
}
