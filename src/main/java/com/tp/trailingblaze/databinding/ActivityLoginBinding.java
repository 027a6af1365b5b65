/*
 * Abstract binding for the activity_login layout: it holds the nine views a concrete subclass
 * passes to its constructor, plus the RegisterViewModel field that the subclass's setMainViewModel
 * writes and getMainViewModel reads back. The static inflate and bind overloads all end in
 * DataBindingUtil with R.layout.activity_login, which returns the concrete binding for that
 * layout. Overloads with no component argument pass DataBindingUtil.getDefaultComponent(), so
 * every entry point ends up with either an explicit component or the default one.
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
import com.tp.trailingblaze.viewmodel.RegisterViewModel;

/**
 * Binding for R.layout.activity_login. The nine view fields are set once in the constructor and
 * are non-null. mMainViewModel stays null until setMainViewModel is called.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView dob;

  @NonNull
  public final EditText email;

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

  @NonNull
  public final EditText phone;

  /**
   * Set this through setMainViewModel so the binding refreshes the views that depend on it.
   */
  @Bindable
  protected RegisterViewModel mMainViewModel;

  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView dob, EditText email, LinearLayout emailLoginForm,
      Button emailSignInButton, Spinner genderSpinner, ScrollView loginForm,
      ProgressBar loginProgress, EditText name, EditText phone) {
    // _localFieldCount is the number of observable slots the subclass tracks. The base class needs
    // it before any view field is stored here.
    super(_bindingComponent, _root, _localFieldCount);
    this.dob = dob;
    this.email = email;
    this.emailLoginForm = emailLoginForm;
    this.emailSignInButton = emailSignInButton;
    this.genderSpinner = genderSpinner;
    this.loginForm = loginForm;
    this.loginProgress = loginProgress;
    this.name = name;
    this.phone = phone;
  }

  /**
   * Accepts null.
   */
  public abstract void setMainViewModel(@Nullable RegisterViewModel mainViewModel);

  @Nullable
  public RegisterViewModel getMainViewModel() {
    // Returns the field as last written, so it is null before any model is set or after null is
    // passed.
    return mMainViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true and root is non-null, the inflated views are added to root. The
    // binding still wraps the layout's own root view.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the root view comes back detached, and the caller
    // must add it to a hierarchy itself.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called earlier.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a view inflated from R.layout.activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
