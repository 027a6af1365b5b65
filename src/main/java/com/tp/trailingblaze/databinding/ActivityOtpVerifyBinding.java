/*
 * Holds typed references to the views of the activity_otp_verify layout: two PinViews, each with a
 * verify and a retry button, email and phone text views, the form and a progress bar. It also
 * holds the OtpVerifyViewModel variable, whose setter a concrete subclass must supply. Every
 * inflate overload ends in DataBindingUtil with that layout id, and bind wraps a view that already
 * exists.
 */
package com.tp.trailingblaze.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tp.trailingblaze.viewmodel.OtpVerifyViewModel;

public abstract class ActivityOtpVerifyBinding extends android.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected OtpVerifyViewModel mMainViewModel;

    /**
     * Views are stored by parameter position, so a subclass must pass them in exactly this order;
     * _localFieldCount is the number of observable slots that subclass registers.
     */
    protected ActivityOtpVerifyBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView email
        , android.widget.LinearLayout emailLoginForm
        , com.tp.trailingblaze.view.customviews.PinView emailOtpPinView
        , android.widget.Button emailOtpRetry
        , android.widget.Button emailOtpVerify
        , android.widget.ScrollView loginForm
        , android.widget.ProgressBar loginProgress
        , com.tp.trailingblaze.view.customviews.PinView mobileOtpPinView
        , android.widget.Button mobileOtpRetry
        , android.widget.Button mobileOtpVerify
        , android.widget.TextView phone
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.emailLoginForm = emailLoginForm;
        this.emailOtpPinView = emailOtpPinView;
        this.emailOtpRetry = emailOtpRetry;
        this.emailOtpVerify = emailOtpVerify;
        this.loginForm = loginForm;
        this.loginProgress = loginProgress;
        this.mobileOtpPinView = mobileOtpPinView;
        this.mobileOtpRetry = mobileOtpRetry;
        this.mobileOtpVerify = mobileOtpVerify;
        this.phone = phone;
    }
    @NonNull
    public final android.widget.TextView email;
    @NonNull
    public final android.widget.LinearLayout emailLoginForm;
    @NonNull
    public final com.tp.trailingblaze.view.customviews.PinView emailOtpPinView;
    @NonNull
    public final android.widget.Button emailOtpRetry;
    @NonNull
    public final android.widget.Button emailOtpVerify;
    @NonNull
    public final android.widget.ScrollView loginForm;
    @NonNull
    public final android.widget.ProgressBar loginProgress;
    @NonNull
    public final com.tp.trailingblaze.view.customviews.PinView mobileOtpPinView;
    @NonNull
    public final android.widget.Button mobileOtpRetry;
    @NonNull
    public final android.widget.Button mobileOtpVerify;
    @NonNull
    public final android.widget.TextView phone;
    public abstract void setMainViewModel(@Nullable OtpVerifyViewModel MainViewModel);
    @Nullable
    public OtpVerifyViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @NonNull
    public static ActivityOtpVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtpVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the layout id producing this binding type.
        return (ActivityOtpVerifyBinding)android.databinding.DataBindingUtil.<ActivityOtpVerifyBinding>inflate(inflater, com.tp.trailingblaze.R.layout.activity_otp_verify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOtpVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOtpVerifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent and no attaching, the root is returned unattached, and the caller must
        // add it to a hierarchy itself.
        return (ActivityOtpVerifyBinding)android.databinding.DataBindingUtil.<ActivityOtpVerifyBinding>inflate(inflater, com.tp.trailingblaze.R.layout.activity_otp_verify, null, false, bindingComponent);
    }
    public static ActivityOtpVerifyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOtpVerifyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of the activity_otp_verify layout for the lookup by layout id
        // to fit.
        return (ActivityOtpVerifyBinding)bind(bindingComponent, view, com.tp.trailingblaze.R.layout.activity_otp_verify);
    }
}
