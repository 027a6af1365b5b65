/*
 * Keeps the views of an OTP verification screen in step with an OtpVerifyViewModel in both
 * directions. Each of the fourteen observables read from the view model has a local field id and a
 * matching bit in mDirtyFlags. A change reported through onFieldChange sets that bit, and
 * executeBindings later applies only the values whose masks match onto the views, as text, enabled
 * state or visibility. Four InverseBindingListener fields carry text typed into the email, phone
 * and two PIN views back into the view model's ObservableFields. Four small listener classes
 * forward button clicks to view model methods, and setting a new view model marks bit 14, which
 * rereads every observable and rewires the click listeners.
 */
package com.tp.trailingblaze.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tp.trailingblaze.R;

/**
 * Binds the layout's views to one OtpVerifyViewModel held in mMainViewModel. All view updates go
 * through executeBindings, driven by the bits in mDirtyFlags.
 */
public class ActivityOtpVerifyBindingImpl extends ActivityOtpVerifyBinding  {

    /**
     * Always null here, so mapBindings treats the layout as having no included layouts to bind.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no bound expression, together with the slot each one takes
     * in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two id-only views take slots 15 and 16, the last two of the 17 slots passed to
        // mapBindings, so the superclass constructor receives them as bindings[15] and
        // bindings[16].
        sViewsWithIds.put(R.id.email_login_form, 15);
        sViewsWithIds.put(R.id.login_progress, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These layouts have no id, so the binding keeps its own references. Only their visibility is
     * driven: 13 from emailVerified, 14 from progress, 3 from mobileOtpLayout, 7 from
     * mobileVerified and 9 from emailOtpLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // variables
    private OnClickListenerImpl mMainViewModelOnEmailOtpVerifyClickAndroidViewViewOnClickListener;
    /**
     * These are cached click listeners. Each is created once in executeBindings the first time a
     * non-null view model is bound, then reused, with setValue pointing it at whichever view model
     * is current.
     */
    private OnClickListenerImpl1 mMainViewModelOnMobileOtpVerifyClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMainViewModelOnEmailOtpRetryClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mMainViewModelOnMobileOtpRetryClickAndroidViewViewOnClickListener;
    /**
     * Two-way path for the email view. It reads the view's current text and writes it into
     * viewModel.emailId. Because mMainViewModel is read at the moment of the change, the listener
     * follows any later setMainViewModel without being reattached.
     */
    private android.databinding.InverseBindingListener emailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailId.get()
            //         is viewModel.emailId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // viewModel.emailId
            android.databinding.ObservableField<java.lang.String> viewModelEmailId = null;
            // viewModel
            com.tp.trailingblaze.viewmodel.OtpVerifyViewModel viewModel = mMainViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If no view model is bound yet, the typed text is not stored anywhere and the
            // listener does nothing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // getEmailId may return null, so the field itself is checked again before the text
                // is written.
                viewModelEmailId = viewModel.getEmailId();

                boolean viewModelEmailIdJavaLangObjectNull = false;
                viewModelEmailIdJavaLangObjectNull = (viewModelEmailId) != (null);
                if (viewModelEmailIdJavaLangObjectNull) {




                    // Setting the field fires its change callback. That arrives as local field 1,
                    // sets bit 0x2, and the next executeBindings pushes the same string back into
                    // the email view.
                    viewModelEmailId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the email listener, for the email OTP PinView. The text goes into
     * viewModel.emailOtp, whose changes come back as local field 6 and bit 0x40.
     */
    private android.databinding.InverseBindingListener emailOtpPinViewandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailOtp.get()
            //         is viewModel.emailOtp.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailOtpPinView);
            // localize variables for thread safety
            // viewModel.emailOtp != null
            boolean viewModelEmailOtpJavaLangObjectNull = false;
            // viewModel.emailOtp
            android.databinding.ObservableField<java.lang.String> viewModelEmailOtp = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.tp.trailingblaze.viewmodel.OtpVerifyViewModel viewModel = mMainViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelEmailOtp = viewModel.getEmailOtp();

                // A null emailOtp field drops the typed PIN silently rather than throwing.
                viewModelEmailOtpJavaLangObjectNull = (viewModelEmailOtp) != (null);
                if (viewModelEmailOtpJavaLangObjectNull) {




                    viewModelEmailOtp.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the mobile OTP PinView. It writes to viewModel.mobileOtp, which is tracked
     * as local field 11 and bit 0x800.
     */
    private android.databinding.InverseBindingListener mobileOtpPinViewandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobileOtp.get()
            //         is viewModel.mobileOtp.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mobileOtpPinView);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mobileOtp != null
            boolean viewModelMobileOtpJavaLangObjectNull = false;
            // viewModel
            com.tp.trailingblaze.viewmodel.OtpVerifyViewModel viewModel = mMainViewModel;
            // viewModel.mobileOtp
            android.databinding.ObservableField<java.lang.String> viewModelMobileOtp = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelMobileOtp = viewModel.getMobileOtp();

                // The text is written only when both the view model and its mobileOtp field are
                // non-null.
                viewModelMobileOtpJavaLangObjectNull = (viewModelMobileOtp) != (null);
                if (viewModelMobileOtpJavaLangObjectNull) {




                    viewModelMobileOtp.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the phone view. It writes to viewModel.phoneNo, which is tracked as local
     * field 7 and bit 0x80.
     */
    private android.databinding.InverseBindingListener phoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNo.get()
            //         is viewModel.phoneNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // viewModel
            com.tp.trailingblaze.viewmodel.OtpVerifyViewModel viewModel = mMainViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNo != null
            boolean viewModelPhoneNoJavaLangObjectNull = false;
            // viewModel.phoneNo
            android.databinding.ObservableField<java.lang.String> viewModelPhoneNo = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNo = viewModel.getPhoneNo();

                // A null phoneNo field means the edit is ignored, and the view keeps the user's
                // text without any copy in the view model.
                viewModelPhoneNoJavaLangObjectNull = (viewModelPhoneNo) != (null);
                if (viewModelPhoneNoJavaLangObjectNull) {




                    viewModelPhoneNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 17-slot array. Slots 0 to 14 hold the views
     * found in the layout's view hierarchy, and slots 15 and 16 come from sViewsWithIds.
     */
    public ActivityOtpVerifyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the bindings array into typed view fields. Each cast must match the view type found
     * at that slot, or construction fails with a ClassCastException.
     */
    private ActivityOtpVerifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fourteen is the count of local observable ids, matching the cases 0 to 13 in
        // onFieldChange and the ids passed to updateRegistration. The view arguments are
        // positional, so their order must match the superclass constructor.
        super(bindingComponent, root, 14
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (com.tp.trailingblaze.view.customviews.PinView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.ProgressBar) bindings[16]
            , (com.tp.trailingblaze.view.customviews.PinView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag of every bound view, leaving each view's tag free once the binding has
        // located it.
        this.email.setTag(null);
        this.emailOtpPinView.setTag(null);
        this.emailOtpRetry.setTag(null);
        this.emailOtpVerify.setTag(null);
        this.loginForm.setTag(null);
        // The root RelativeLayout is kept only so its tag can be cleared; no expression writes to
        // it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mobileOtpPinView.setTag(null);
        this.mobileOtpRetry.setTag(null);
        this.mobileOtpVerify.setTag(null);
        this.phone.setTag(null);
        // Associates this binding with the root view, so the root can later be used to look this
        // binding up.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point.
        // invalidateAll overwrites that with 0x8000 alone, which is enough because every mask
        // tested in executeBindings includes 0x8000.
        invalidateAll();
    }

    /**
     * Marks a full rebind. The assignment replaces any pending bits instead of OR-ing them, which
     * loses nothing, since 0x8000 alone selects every branch in executeBindings. That includes
     * attaching the text watchers, which happens only when this bit is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings instead of running it now. Several invalidations before the
        // rebind therefore collapse into a single pass.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still set, meaning executeBindings has not yet consumed
     * the latest changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is accepted, and it is routed to setMainViewModel. Any other id returns
     * false and leaves the binding untouched. A wrongly typed object under id 3 throws a
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setMainViewModel((com.tp.trailingblaze.viewmodel.OtpVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new view model is stored outside the lock, and then bit 14 is OR-ed in so pending field
     * bits are kept. Bit 14 sits in every observable mask, so the next pass rereads and
     * re-registers all fourteen observables from the new model.
     */
    @Override
    public void setMainViewModel(@Nullable com.tp.trailingblaze.viewmodel.OtpVerifyViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Uses the same id 3 as setVariable to tell observers of this binding that the view model
        // property changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Dispatches a change from a registered observable by the local id it was registered under
     * through updateRegistration. The cast in each case must match the type registered for that
     * id. The result is true only when a dirty bit was set, and an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelMobileVerified((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeMainViewModelEmailId((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeMainViewModelProgress((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeMainViewModelMobileOtpTimer((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMainViewModelMainLayout((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeMainViewModelEmailOtpTimer((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMainViewModelEmailOtp((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMainViewModelPhoneNo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeMainViewModelEmailVerified((android.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeMainViewModelMobileOtpLayout((android.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeMainViewModelMobileOtpRetry((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeMainViewModelMobileOtp((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeMainViewModelEmailOtpRetry((android.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeMainViewModelEmailOtpLayout((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, OR-ing its single bit into mDirtyFlags under the
     * lock. Any other fieldId returns false without marking anything. For example, mobileVerified
     * changing sets 0x1, which later selects the 0xc001 branch.
     */
    private boolean onChangeMainViewModelMobileVerified(android.databinding.ObservableInt MainViewModelMobileVerified, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainViewModelEmailId(android.databinding.ObservableField<java.lang.String> MainViewModelEmailId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainViewModelProgress(android.databinding.ObservableInt MainViewModelProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainViewModelMobileOtpTimer(android.databinding.ObservableField<java.lang.String> MainViewModelMobileOtpTimer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainViewModelMainLayout(android.databinding.ObservableInt MainViewModelMainLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainViewModelEmailOtpTimer(android.databinding.ObservableField<java.lang.String> MainViewModelEmailOtpTimer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainViewModelEmailOtp(android.databinding.ObservableField<java.lang.String> MainViewModelEmailOtp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * This bit is also set after the phone listener writes typed text into phoneNo, so the typed
     * value returns through executeBindings to the phone view.
     */
    private boolean onChangeMainViewModelPhoneNo(android.databinding.ObservableField<java.lang.String> MainViewModelPhoneNo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainViewModelEmailVerified(android.databinding.ObservableInt MainViewModelEmailVerified, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainViewModelMobileOtpLayout(android.databinding.ObservableInt MainViewModelMobileOtpLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainViewModelMobileOtpRetry(android.databinding.ObservableBoolean MainViewModelMobileOtpRetry, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainViewModelMobileOtp(android.databinding.ObservableField<java.lang.String> MainViewModelMobileOtp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainViewModelEmailOtpRetry(android.databinding.ObservableBoolean MainViewModelEmailOtpRetry, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2000 is the last per-observable bit. The binding uses sixteen bits in all, with 0x4000
     * for the view model itself and 0x8000 for a full invalidation.
     */
    private boolean onChangeMainViewModelEmailOtpLayout(android.databinding.ObservableInt MainViewModelEmailOtpLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs on a rebind and applies only what the snapshot of dirty bits selects. Each observable
     * is fetched, re-registered and read in one block, and then each view is written in a second
     * block using the same mask.
     */
    @Override
    protected void executeBindings() {
        // Takes a snapshot of the bits and clears them while holding the lock. A change that
        // arrives while this method runs sets fresh bits and is handled by the next pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the view model or an observable is null, giving null text,
        // false enabled state and visibility 0. Because View.VISIBLE is 0, every bound layout is
        // shown when nothing is bound.
        int mainViewModelMobileVerifiedGet = 0;
        java.lang.String mainViewModelEmailIdGet = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelEmailId = null;
        int mainViewModelProgressGet = 0;
        android.databinding.ObservableInt mainViewModelMobileVerified = null;
        android.databinding.ObservableInt mainViewModelProgress = null;
        java.lang.String mainViewModelMobileOtpTimerGet = null;
        int mainViewModelMainLayoutGet = 0;
        android.databinding.ObservableInt mainViewModelMainLayout = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelMobileOtpTimer = null;
        java.lang.String mainViewModelEmailOtpTimerGet = null;
        OnClickListenerImpl2 mainViewModelOnEmailOtpRetryClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl mainViewModelOnEmailOtpVerifyClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelEmailOtpTimer = null;
        java.lang.String mainViewModelEmailOtpGet = null;
        OnClickListenerImpl3 mainViewModelOnMobileOtpRetryClickAndroidViewViewOnClickListener = null;
        java.lang.String mainViewModelPhoneNoGet = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelEmailOtp = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelPhoneNo = null;
        int mainViewModelEmailVerifiedGet = 0;
        android.databinding.ObservableInt mainViewModelEmailVerified = null;
        int mainViewModelMobileOtpLayoutGet = 0;
        android.databinding.ObservableInt mainViewModelMobileOtpLayout = null;
        boolean mainViewModelMobileOtpRetryGet = false;
        android.databinding.ObservableBoolean mainViewModelMobileOtpRetry = null;
        java.lang.String mainViewModelMobileOtpGet = null;
        OnClickListenerImpl1 mainViewModelOnMobileOtpVerifyClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelMobileOtp = null;
        boolean mainViewModelEmailOtpRetryGet = false;
        com.tp.trailingblaze.viewmodel.OtpVerifyViewModel mainViewModel = mMainViewModel;
        android.databinding.ObservableBoolean mainViewModelEmailOtpRetry = null;
        int mainViewModelEmailOtpLayoutGet = 0;
        android.databinding.ObservableInt mainViewModelEmailOtpLayout = null;

        // 0xffff covers all sixteen used bits, so the reads are skipped entirely when the snapshot
        // is empty.
        if ((dirtyFlags & 0xffffL) != 0) {


            // The listeners are refreshed only on a view model change (0x4000) or a full
            // invalidation (0x8000). An individual observable changing never touches them.
            if ((dirtyFlags & 0xc000L) != 0) {
                // With a null view model the four locals stay null, and the buttons later receive
                // null listeners, which removes any earlier click handling.
                if (mainViewModel != null) {
                    // reuse the cached listener objects, rebinding them to the current view model
                    mainViewModelOnEmailOtpVerifyClickAndroidViewViewOnClickListener = (((mMainViewModelOnEmailOtpVerifyClickAndroidViewViewOnClickListener == null) ? (mMainViewModelOnEmailOtpVerifyClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMainViewModelOnEmailOtpVerifyClickAndroidViewViewOnClickListener).setValue(mainViewModel));
                    mainViewModelOnMobileOtpVerifyClickAndroidViewViewOnClickListener = (((mMainViewModelOnMobileOtpVerifyClickAndroidViewViewOnClickListener == null) ? (mMainViewModelOnMobileOtpVerifyClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMainViewModelOnMobileOtpVerifyClickAndroidViewViewOnClickListener).setValue(mainViewModel));
                    mainViewModelOnEmailOtpRetryClickAndroidViewViewOnClickListener = (((mMainViewModelOnEmailOtpRetryClickAndroidViewViewOnClickListener == null) ? (mMainViewModelOnEmailOtpRetryClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMainViewModelOnEmailOtpRetryClickAndroidViewViewOnClickListener).setValue(mainViewModel));
                    mainViewModelOnMobileOtpRetryClickAndroidViewViewOnClickListener = (((mMainViewModelOnMobileOtpRetryClickAndroidViewViewOnClickListener == null) ? (mMainViewModelOnMobileOtpRetryClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mMainViewModelOnMobileOtpRetryClickAndroidViewViewOnClickListener).setValue(mainViewModel));
                }
            }
            // 0xc001 is bit 15, bit 14 and bit 0 together. A change to mobileVerified alone, or
            // any new view model or full invalidation, reaches this block. For example, a snapshot
            // of 0x4 does not.
            if ((dirtyFlags & 0xc001L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.mobileVerified
                        mainViewModelMobileVerified = mainViewModel.getMobileVerified();
                    }
                    // Re-registers local id 0 on the current observable before reading it. Passing
                    // null when there is no view model drops the old registration, so a replaced
                    // model's field stops marking this binding dirty.
                    updateRegistration(0, mainViewModelMobileVerified);


                    if (mainViewModelMobileVerified != null) {
                        // read mainViewModel.mobileVerified.get()
                        mainViewModelMobileVerifiedGet = mainViewModelMobileVerified.get();
                    }
            }
            if ((dirtyFlags & 0xc002L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.emailId
                        mainViewModelEmailId = mainViewModel.getEmailId();
                    }
                    // The email text is read after re-registering, so a later change to the new
                    // emailId field is reported as local id 1.
                    updateRegistration(1, mainViewModelEmailId);


                    if (mainViewModelEmailId != null) {
                        // read mainViewModel.emailId.get()
                        mainViewModelEmailIdGet = mainViewModelEmailId.get();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.progress
                        mainViewModelProgress = mainViewModel.getProgress();
                    }
                    updateRegistration(2, mainViewModelProgress);


                    if (mainViewModelProgress != null) {
                        // read mainViewModel.progress.get()
                        mainViewModelProgressGet = mainViewModelProgress.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.mobileOtpTimer
                        mainViewModelMobileOtpTimer = mainViewModel.getMobileOtpTimer();
                    }
                    // The timer string read here becomes the text of the mobile retry button, not
                    // of a separate label.
                    updateRegistration(3, mainViewModelMobileOtpTimer);


                    if (mainViewModelMobileOtpTimer != null) {
                        // read mainViewModel.mobileOtpTimer.get()
                        mainViewModelMobileOtpTimerGet = mainViewModelMobileOtpTimer.get();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.mainLayout
                        mainViewModelMainLayout = mainViewModel.getMainLayout();
                    }
                    // mainLayout is an int because it is passed straight to setVisibility on
                    // loginForm, so it must hold a View visibility constant.
                    updateRegistration(4, mainViewModelMainLayout);


                    if (mainViewModelMainLayout != null) {
                        // read mainViewModel.mainLayout.get()
                        mainViewModelMainLayoutGet = mainViewModelMainLayout.get();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.emailOtpTimer
                        mainViewModelEmailOtpTimer = mainViewModel.getEmailOtpTimer();
                    }
                    updateRegistration(5, mainViewModelEmailOtpTimer);


                    if (mainViewModelEmailOtpTimer != null) {
                        // read mainViewModel.emailOtpTimer.get()
                        mainViewModelEmailOtpTimerGet = mainViewModelEmailOtpTimer.get();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.emailOtp
                        mainViewModelEmailOtp = mainViewModel.getEmailOtp();
                    }
                    // The PIN value read here is written back into the email PinView, closing the
                    // two-way loop with the emailOtpPinView listener.
                    updateRegistration(6, mainViewModelEmailOtp);


                    if (mainViewModelEmailOtp != null) {
                        // read mainViewModel.emailOtp.get()
                        mainViewModelEmailOtpGet = mainViewModelEmailOtp.get();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.phoneNo
                        mainViewModelPhoneNo = mainViewModel.getPhoneNo();
                    }
                    updateRegistration(7, mainViewModelPhoneNo);


                    if (mainViewModelPhoneNo != null) {
                        // read mainViewModel.phoneNo.get()
                        mainViewModelPhoneNoGet = mainViewModelPhoneNo.get();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.emailVerified
                        mainViewModelEmailVerified = mainViewModel.getEmailVerified();
                    }
                    updateRegistration(8, mainViewModelEmailVerified);


                    if (mainViewModelEmailVerified != null) {
                        // read mainViewModel.emailVerified.get()
                        mainViewModelEmailVerifiedGet = mainViewModelEmailVerified.get();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.mobileOtpLayout
                        mainViewModelMobileOtpLayout = mainViewModel.getMobileOtpLayout();
                    }
                    updateRegistration(9, mainViewModelMobileOtpLayout);


                    if (mainViewModelMobileOtpLayout != null) {
                        // read mainViewModel.mobileOtpLayout.get()
                        mainViewModelMobileOtpLayoutGet = mainViewModelMobileOtpLayout.get();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.mobileOtpRetry
                        mainViewModelMobileOtpRetry = mainViewModel.getMobileOtpRetry();
                    }
                    // mobileOtpRetry is a boolean that later enables or disables the mobile retry
                    // button.
                    updateRegistration(10, mainViewModelMobileOtpRetry);


                    if (mainViewModelMobileOtpRetry != null) {
                        // read mainViewModel.mobileOtpRetry.get()
                        mainViewModelMobileOtpRetryGet = mainViewModelMobileOtpRetry.get();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.mobileOtp
                        mainViewModelMobileOtp = mainViewModel.getMobileOtp();
                    }
                    updateRegistration(11, mainViewModelMobileOtp);


                    if (mainViewModelMobileOtp != null) {
                        // read mainViewModel.mobileOtp.get()
                        mainViewModelMobileOtpGet = mainViewModelMobileOtp.get();
                    }
            }
            // 0xd000 is bits 15, 14 and 12, so only emailOtpRetry changes, a new view model or a
            // full invalidation reach this block.
            if ((dirtyFlags & 0xd000L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.emailOtpRetry
                        mainViewModelEmailOtpRetry = mainViewModel.getEmailOtpRetry();
                    }
                    updateRegistration(12, mainViewModelEmailOtpRetry);


                    if (mainViewModelEmailOtpRetry != null) {
                        // read mainViewModel.emailOtpRetry.get()
                        mainViewModelEmailOtpRetryGet = mainViewModelEmailOtpRetry.get();
                    }
            }
            // 0xe000 is bits 15, 14 and 13, covering emailOtpLayout, a new view model or a full
            // invalidation.
            if ((dirtyFlags & 0xe000L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.emailOtpLayout
                        mainViewModelEmailOtpLayout = mainViewModel.getEmailOtpLayout();
                    }
                    updateRegistration(13, mainViewModelEmailOtpLayout);


                    if (mainViewModelEmailOtpLayout != null) {
                        // read mainViewModel.emailOtpLayout.get()
                        mainViewModelEmailOtpLayoutGet = mainViewModelEmailOtpLayout.get();
                    }
            }
        }
        // Writes the view model's email string into the email view. With no view model this writes
        // null.
        if ((dirtyFlags & 0xc002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.email, mainViewModelEmailIdGet);
        }
        // The text watchers are attached only on a full invalidation. A new view model does not
        // need them reattached, because each listener reads mMainViewModel when it fires.
        if ((dirtyFlags & 0x8000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailOtpPinView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailOtpPinViewandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileOtpPinView, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileOtpPinViewandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
        }
        // The button listeners are swapped under the same condition used to build them, so a
        // buttons-only update never runs with stale locals.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.emailOtpRetry.setOnClickListener(mainViewModelOnEmailOtpRetryClickAndroidViewViewOnClickListener);
            this.emailOtpVerify.setOnClickListener(mainViewModelOnEmailOtpVerifyClickAndroidViewViewOnClickListener);
            this.mobileOtpRetry.setOnClickListener(mainViewModelOnMobileOtpRetryClickAndroidViewViewOnClickListener);
            this.mobileOtpVerify.setOnClickListener(mainViewModelOnMobileOtpVerifyClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailOtpPinView, mainViewModelEmailOtpGet);
        }
        // The email retry button is enabled or disabled from emailOtpRetry. When the view model is
        // null the default false leaves it disabled.
        if ((dirtyFlags & 0xd000L) != 0) {
            this.emailOtpRetry.setEnabled(mainViewModelEmailOtpRetryGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            // The email retry button's text is the emailOtpTimer string, so the button label
            // follows the timer value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailOtpRetry, mainViewModelEmailOtpTimerGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            // Visibility comes straight from mainLayout, so a value other than VISIBLE, INVISIBLE
            // or GONE is rejected by the view.
            this.loginForm.setVisibility(mainViewModelMainLayoutGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            this.mboundView13.setVisibility(mainViewModelEmailVerifiedGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // The layout at slot 14 follows progress, so the view model shows or hides it by
            // setting a visibility constant.
            this.mboundView14.setVisibility(mainViewModelProgressGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            this.mboundView3.setVisibility(mainViewModelMobileOtpLayoutGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // The layout at slot 7 follows mobileVerified, and the one at slot 13 follows
            // emailVerified, each used directly as a visibility value.
            this.mboundView7.setVisibility(mainViewModelMobileVerifiedGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            this.mboundView9.setVisibility(mainViewModelEmailOtpLayoutGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileOtpPinView, mainViewModelMobileOtpGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            // The mobile retry button's enabled state and label come from mobileOtpRetry and
            // mobileOtpTimer, mirroring the email retry button.
            this.mobileOtpRetry.setEnabled(mainViewModelMobileOtpRetryGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileOtpRetry, mainViewModelMobileOtpTimerGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phone, mainViewModelPhoneNoGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards clicks to. It is replaced on each rebind through
         * setValue.
         */
        private com.tp.trailingblaze.viewmodel.OtpVerifyViewModel value;
        /**
         * Returns null for a null view model, so a caller that sets the result as a listener
         * removes click handling instead of keeping a listener with nothing to call.
         */
        public OnClickListenerImpl setValue(com.tp.trailingblaze.viewmodel.OtpVerifyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onEmailOtpVerifyClick on the current view model.
            this.value.onEmailOtpVerifyClick(arg0); 
        }
    }
    /**
     * Same shape, forwarding clicks to onMobileOtpVerifyClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.tp.trailingblaze.viewmodel.OtpVerifyViewModel value;
        public OnClickListenerImpl1 setValue(com.tp.trailingblaze.viewmodel.OtpVerifyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMobileOtpVerifyClick(arg0); 
        }
    }
    /**
     * Same shape, forwarding clicks to onEmailOtpRetryClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.tp.trailingblaze.viewmodel.OtpVerifyViewModel value;
        public OnClickListenerImpl2 setValue(com.tp.trailingblaze.viewmodel.OtpVerifyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEmailOtpRetryClick(arg0); 
        }
    }
    /**
     * Same shape, forwarding clicks to onMobileOtpRetryClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.tp.trailingblaze.viewmodel.OtpVerifyViewModel value;
        public OnClickListenerImpl3 setValue(com.tp.trailingblaze.viewmodel.OtpVerifyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The view model reference is the one last set by executeBindings, so a click after a
            // view model swap goes to the new model.
            this.value.onMobileOtpRetryClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel.mobileVerified
        flag 1 (0x2L): mainViewModel.emailId
        flag 2 (0x4L): mainViewModel.progress
        flag 3 (0x8L): mainViewModel.mobileOtpTimer
        flag 4 (0x10L): mainViewModel.mainLayout
        flag 5 (0x20L): mainViewModel.emailOtpTimer
        flag 6 (0x40L): mainViewModel.emailOtp
        flag 7 (0x80L): mainViewModel.phoneNo
        flag 8 (0x100L): mainViewModel.emailVerified
        flag 9 (0x200L): mainViewModel.mobileOtpLayout
        flag 10 (0x400L): mainViewModel.mobileOtpRetry
        flag 11 (0x800L): mainViewModel.mobileOtp
        flag 12 (0x1000L): mainViewModel.emailOtpRetry
        flag 13 (0x2000L): mainViewModel.emailOtpLayout
        flag 14 (0x4000L): mainViewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
