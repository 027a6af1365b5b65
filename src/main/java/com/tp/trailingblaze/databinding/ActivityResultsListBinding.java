/*
 * Declares the typed binding for the results-list layout. It has public fields for the app bar,
 * the RecyclerView and the toolbar, and a bindable ResultsListViewModel. Static factories inflate
 * R.layout.activity_results_list, or bind an existing view, through DataBindingUtil. A subclass
 * supplies setViewModel.
 */
package com.tp.trailingblaze.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tp.trailingblaze.R;
import com.tp.trailingblaze.viewmodel.ResultsListViewModel;

public abstract class ActivityResultsListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ResultsListViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass may register. The three views are
   * assigned once and are final.
   */
  protected ActivityResultsListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, RecyclerView rvResults, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.rvResults = rvResults;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ResultsListViewModel viewModel);

  @Nullable
  public ResultsListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Overloads without a component fall back to DataBindingUtil's default component. The
   * two-argument forms further down inflate with no parent and attachToRoot false, so the caller
   * must add the root view itself.
   */
  @NonNull
  public static ActivityResultsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResultsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityResultsListBinding)DataBindingUtil.<ActivityResultsListBinding>inflate(inflater, R.layout.activity_results_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityResultsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResultsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityResultsListBinding)DataBindingUtil.<ActivityResultsListBinding>inflate(inflater, R.layout.activity_results_list, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_results_list. The layout id tells the library
   * which binding class to build.
   */
  public static ActivityResultsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityResultsListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityResultsListBinding)bind(bindingComponent, view, R.layout.activity_results_list);
  }
}
