/*
 * Declares the typed binding for one race card in item_race_list. It has twelve non-null view
 * fields for the card, its text views, two LinearLayouts and the participate button, plus a
 * bindable ItemRaceViewModel. Instances come from the static inflate or bind factories, which pass
 * the item_race_list layout id to DataBindingUtil. setItemViewModel is left to a subclass.
 */
package com.tp.trailingblaze.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tp.trailingblaze.R;
import com.tp.trailingblaze.viewmodel.ItemRaceViewModel;

public abstract class ItemRaceListBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemRaceList;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llVehicleType;

  @NonNull
  public final Button participateButton;

  @NonNull
  public final TextView raceTitle;

  @NonNull
  public final TextView tvCityState;

  @NonNull
  public final TextView tvCrewType;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final TextView tvWaitingApproval;

  /**
   * getItemViewModel returns this field as the subclass setter last stored it, and null until one
   * is set.
   */
  @Bindable
  protected ItemRaceViewModel mItemViewModel;

  /**
   * Each view is assigned once and is final, so a binding stays tied to the card it was built for.
   * To show another race on the same card, set a new item view model rather than new views.
   */
  protected ItemRaceListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView itemRaceList, LinearLayout llDistance,
      LinearLayout llVehicleType, Button participateButton, TextView raceTitle,
      TextView tvCityState, TextView tvCrewType, TextView tvDistance, TextView tvStartTime,
      TextView tvTotalTime, TextView tvVehicleType, TextView tvWaitingApproval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRaceList = itemRaceList;
    this.llDistance = llDistance;
    this.llVehicleType = llVehicleType;
    this.participateButton = participateButton;
    this.raceTitle = raceTitle;
    this.tvCityState = tvCityState;
    this.tvCrewType = tvCrewType;
    this.tvDistance = tvDistance;
    this.tvStartTime = tvStartTime;
    this.tvTotalTime = tvTotalTime;
    this.tvVehicleType = tvVehicleType;
    this.tvWaitingApproval = tvWaitingApproval;
  }

  public abstract void setItemViewModel(@Nullable ItemRaceViewModel itemViewModel);

  @Nullable
  public ItemRaceViewModel getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * With a non-null root and attachToRoot false, LayoutInflater uses the parent only to build the
   * card's layout params and does not attach it.
   */
  @NonNull
  public static ItemRaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemRaceListBinding)DataBindingUtil.<ItemRaceListBinding>inflate(inflater, R.layout.item_race_list, root, attachToRoot, bindingComponent);
  }

  /**
   * These overloads inflate with no parent, so LayoutInflater ignores the layout params on the
   * card's root element.
   */
  @NonNull
  public static ItemRaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemRaceListBinding)DataBindingUtil.<ItemRaceListBinding>inflate(inflater, R.layout.item_race_list, null, false, bindingComponent);
  }

  /**
   * Attaches a binding to a view already inflated from item_race_list, using the default component
   * when none is given.
   */
  public static ItemRaceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRaceListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemRaceListBinding)bind(bindingComponent, view, R.layout.item_race_list);
  }
}
