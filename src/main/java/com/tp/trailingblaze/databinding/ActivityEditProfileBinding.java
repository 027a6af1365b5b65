/*
 * Binds the activity_edit_profile layout. It exposes a name field, a date-of-birth text view, a
 * gender spinner, a progress bar, a button and two containers as typed fields, with an
 * EditProfileViewModel held for binding expressions. Callers get an instance from the static
 * inflate or bind methods, which pass R.layout.activity_edit_profile to DataBindingUtil, and then
 * hand over the model through the abstract setter.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.tp.trailingblaze.R;
import com.tp.trailingblaze.viewmodel.EditProfileViewModel;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView dob;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final Button emailSignInButton;

  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final EditText name;

  /**
   * The subclass writes this field when setMainViewModel is called; getMainViewModel just reads it
   * back, so it stays null until a model has been set.
   */
  @Bindable
  protected EditProfileViewModel mMainViewModel;

  protected ActivityEditProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView dob, LinearLayout emailLoginForm, Button emailSignInButton,
      Spinner genderSpinner, ScrollView loginForm, ProgressBar loginProgress, EditText name) {
    // The superclass takes the binding component, root view and _localFieldCount first; each view
    // field is final and is assigned exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.dob = dob;
    this.emailLoginForm = emailLoginForm;
    this.emailSignInButton = emailSignInButton;
    this.genderSpinner = genderSpinner;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.name = name;
  }

  public abstract void setMainViewModel(@Nullable EditProfileViewModel mainViewModel);

  @Nullable
  public EditProfileViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot follow LayoutInflater rules,
    // so with attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityEditProfileBinding>inflate(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Because root is null, layout parameters from a parent are not applied to the returned view.
    return DataBindingUtil.<ActivityEditProfileBinding>inflate(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    // Builds the binding from an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The result is cast to this type, so the view passed in should be the root of an
    // activity_edit_profile layout.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
