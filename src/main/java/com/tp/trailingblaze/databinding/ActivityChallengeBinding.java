/*
 * Binds the activity_challenge layout. It holds typed references to six of its views and a
 * bindable ChallengeViewModel, and its static inflate and bind factories delegate to
 * DataBindingUtil. A concrete subclass implements setMainViewModel.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tp.trailingblaze.R;
import com.tp.trailingblaze.viewmodel.ChallengeViewModel;

public abstract class ActivityChallengeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout counterLayout;

  @NonNull
  public final ImageView ivCrowFlies;

  @NonNull
  public final ImageView ivMapModes;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final RelativeLayout topLayerLayout;

  @NonNull
  public final TextView tvCrowFliesData;

  @Bindable
  protected ChallengeViewModel mMainViewModel;

  protected ActivityChallengeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout counterLayout, ImageView ivCrowFlies,
      ImageView ivMapModes, LinearLayout speedLayout, RelativeLayout topLayerLayout,
      TextView tvCrowFliesData) {
    // _localFieldCount is passed through to ViewDataBinding, and the view fields are then assigned
    // once and never changed.
    super(_bindingComponent, _root, _localFieldCount);
    this.counterLayout = counterLayout;
    this.ivCrowFlies = ivCrowFlies;
    this.ivMapModes = ivMapModes;
    this.speedLayout = speedLayout;
    this.topLayerLayout = topLayerLayout;
    this.tvCrowFliesData = tvCrowFliesData;
  }

  public abstract void setMainViewModel(
      @Nullable ChallengeViewModel mainViewModel);

  @Nullable
  public ChallengeViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the default DataBindingComponent, and root and
    // attachToRoot mean the same as for LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityChallengeBinding>inflate(inflater, R.layout.activity_challenge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return DataBindingUtil.<ActivityChallengeBinding>inflate(inflater, R.layout.activity_challenge, null, false, component);
  }

  public static ActivityChallengeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChallengeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id chooses the binding that is built, so the view should be the root of an
    // activity_challenge layout for the cast to hold.
    return (ActivityChallengeBinding)bind(component, view, R.layout.activity_challenge);
  }
}
