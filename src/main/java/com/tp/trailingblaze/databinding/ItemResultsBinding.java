/*
 * Abstract binding for the item_results layout, holding the race name and points TextViews and a
 * nullable ItemResultsViewModel. Every inflate and bind overload ends in DataBindingUtil with
 * R.layout.item_results. Those with no component argument use
 * DataBindingUtil.getDefaultComponent(), so all entry points share one path to the concrete
 * binding.
 */
package com.tp.trailingblaze.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tp.trailingblaze.R;
import com.tp.trailingblaze.viewmodel.ItemResultsViewModel;

/**
 * Base type for one results list item, exposing the race name and points views of the
 * item_results layout. The concrete subclass supplies setViewModel.
 */
public abstract class ItemResultsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPointsEarned;

  @NonNull
  public final TextView tvRaceName;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it as is, null
   * before the first set.
   */
  @Bindable
  protected ItemResultsViewModel mViewModel;

  protected ItemResultsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvPointsEarned, TextView tvRaceName) {
    // The subclass passes its tracked observable count up to the base before the two views are
    // stored. Both views are final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPointsEarned = tvPointsEarned;
    this.tvRaceName = tvRaceName;
  }

  public abstract void setViewModel(@Nullable ItemResultsViewModel viewModel);

  @Nullable
  public ItemResultsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true and root is non-null, the item's views are added to root, as a list
    // adapter normally avoids.
    return (ItemResultsBinding)DataBindingUtil.<ItemResultsBinding>inflate(inflater, R.layout.item_results, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attaching, so the row's root view comes back detached for the
    // caller to place.
    return (ItemResultsBinding)DataBindingUtil.<ItemResultsBinding>inflate(inflater, R.layout.item_results, null, false, bindingComponent);
  }

  public static ItemResultsBinding bind(@NonNull View view) {
    // Falls back to the default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemResultsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated item_results layout, or the cast fails.
    return (ItemResultsBinding)bind(bindingComponent, view, R.layout.item_results);
  }
}
