/*
 * Holds typed references to the views of the activity_result_detail layout: app bar, toolbar, exit
 * button, scroll form and progress bar. It also holds a ResultsDetailViewModel variable, set only
 * through the abstract setter of a subclass. Each inflate overload passes that layout id to
 * DataBindingUtil, with the default component when none is given, and bind attaches the binding to
 * a view that has already been inflated.
 */
package com.tp.trailingblaze.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tp.trailingblaze.viewmodel.ResultsDetailViewModel;

public abstract class ActivityResultDetailBinding extends android.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected ResultsDetailViewModel mMainViewModel;

    /**
     * Views are taken in parameter order, so a subclass call must match it.
     */
    protected ActivityResultDetailBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.AppBarLayout appBarLayout
        , android.widget.Button exitButton
        , android.widget.ScrollView loginForm
        , android.widget.ProgressBar loginProgress
        , android.support.v7.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.exitButton = exitButton;
        this.loginForm = loginForm;
        this.loginProgress = loginProgress;
        this.toolbar = toolbar;
    }
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.Button exitButton;
    @NonNull
    public final android.widget.ScrollView loginForm;
    @NonNull
    public final android.widget.ProgressBar loginProgress;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    public abstract void setMainViewModel(@Nullable ResultsDetailViewModel MainViewModel);
    @Nullable
    public ResultsDetailViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @NonNull
    public static ActivityResultDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResultDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityResultDetailBinding)android.databinding.DataBindingUtil.<ActivityResultDetailBinding>inflate(inflater, com.tp.trailingblaze.R.layout.activity_result_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityResultDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResultDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root returned here has no parent until the caller attaches it.
        return (ActivityResultDetailBinding)android.databinding.DataBindingUtil.<ActivityResultDetailBinding>inflate(inflater, com.tp.trailingblaze.R.layout.activity_result_detail, null, false, bindingComponent);
    }
    public static ActivityResultDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResultDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Expects the given view to be the root of activity_result_detail.
        return (ActivityResultDetailBinding)bind(bindingComponent, view, com.tp.trailingblaze.R.layout.activity_result_detail);
    }
}
