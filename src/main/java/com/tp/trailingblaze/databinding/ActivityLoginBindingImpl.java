/*
 * Binds a registration form to a RegisterViewModel: the text of four input fields, the visibility
 * of the form and of a progress container, and the click handlers for the date field and the
 * sign-in button. Model changes arrive through onFieldChange, which sets bits in mDirtyFlags and
 * makes the base class schedule a rebind that runs executeBindings. executeBindings takes and
 * clears those bits under the lock, re-reads only the observables whose bits are set, and pushes
 * their values into the views. User edits go the other way through the four InverseBindingListener
 * fields, which write the current text back into the matching ObservableField.
 */
package com.tp.trailingblaze.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.tp.trailingblaze.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * No included sub-layouts, so mapBindings only needs the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are found by id rather than by binding tag get slots 8 to 10, after the
        // tagged slots 0 to 7; every slot must stay below the array size 11 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_login_form, 8);
        sViewsWithIds.put(R.id.genderSpinner, 9);
        sViewsWithIds.put(R.id.login_progress, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Cached click adapters, created on first use and then re-pointed at the current model through
     * setValue, so a rebind does not allocate a new listener.
     */
    private OnClickListenerImpl mMainViewModelOnDOBClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMainViewModelOnLoginClickAndroidViewViewOnClickListener;

    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the slot array, indices 0 to 10, covering the tagged views and the
        // three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots; it must match the registration ids 0 to 5 used by
        // updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.dob.setTag(null);
        this.email.setTag(null);
        this.emailSignInButton.setTag(null);
        this.loginForm.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.name.setTag(null);
        this.phone.setTag(null);
        // Storing the binding on the root lets it be found again from the view; invalidateAll then
        // forces the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 0x80 is set, yet every mask tested in executeBindings includes 0x80, so this one
     * bit makes every read and write run and also installs the text watchers. Plain assignment is
     * enough because 0x80 already covers every other bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the same id passed to notifyPropertyChanged in setMainViewModel; any other id
        // returns false so the caller knows the variable is not used here. A value of the wrong
        // type for id 3 fails the cast.
        if (3 == variableId) {
            setMainViewModel((com.tp.trailingblaze.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.tp.trailingblaze.viewmodel.RegisterViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every block mask except the watcher mask 0x80. For example, with
            // dirty 0x40, the test 0x40 & 0xc1 is non-zero, so all six observables are re-read and
            // re-registered and both click listeners are rebound.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; slot n maps to
        // dirty bit 1 << n, for example slot 4 maps to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelEmailId((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMainViewModelRegisterMainLayout((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeMainViewModelUserdob((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMainViewModelUsername((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMainViewModelRegisterProgress((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeMainViewModelPhoneNo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is what an ObservableField reports when its value is set. Returning true asks the
     * base class to rebind; any other id is ignored.
     */
    private boolean onChangeMainViewModelEmailId(android.databinding.ObservableField<java.lang.String> MainViewModelEmailId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the int observable that drives the form's visibility, bit 0x2.
     */
    private boolean onChangeMainViewModelRegisterMainLayout(android.databinding.ObservableInt MainViewModelRegisterMainLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelUserdob(android.databinding.ObservableField<java.lang.String> MainViewModelUserdob, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelUsername(android.databinding.ObservableField<java.lang.String> MainViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Progress visibility change maps to bit 0x10, tested by mask 0xd0 in executeBindings.
     */
    private boolean onChangeMainViewModelRegisterProgress(android.databinding.ObservableInt MainViewModelRegisterProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelPhoneNo(android.databinding.ObservableField<java.lang.String> MainViewModelPhoneNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a copy and zeroing the field under the lock means a change arriving during this
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mainViewModelEmailIdGet = null;
        int mainViewModelRegisterMainLayoutGet = 0;
        java.lang.String mainViewModelUserdobGet = null;
        java.lang.String mainViewModelUsernameGet = null;
        int mainViewModelRegisterProgressGet = 0;
        android.databinding.ObservableField<java.lang.String> mainViewModelEmailId = null;
        android.databinding.ObservableInt mainViewModelRegisterMainLayout = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelUserdob = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelUsername = null;
        java.lang.String mainViewModelPhoneNoGet = null;
        android.databinding.ObservableInt mainViewModelRegisterProgress = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelPhoneNo = null;
        OnClickListenerImpl mainViewModelOnDOBClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 mainViewModelOnLoginClickAndroidViewViewOnClickListener = null;
        // The model is read once into a local, so a concurrent setMainViewModel cannot swap it in
        // the middle of the pass.
        com.tp.trailingblaze.viewmodel.RegisterViewModel mainViewModel = mMainViewModel;

        // 0xff covers all eight flags; when none are set, the whole read phase is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bit 0x1 for emailId, plus the model bit 0x40 and the full-refresh bit 0x80.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel.emailId
                        mainViewModelEmailId = mainViewModel.getEmailId();
                    }
                    // Registration runs even when the observable is null, which drops the listener
                    // on whatever slot 0 observed before, so an old model's field stops triggering
                    // rebinds.
                    updateRegistration(0, mainViewModelEmailId);


                    if (mainViewModelEmailId != null) {
                        // read mainViewModel.emailId.get()
                        mainViewModelEmailIdGet = mainViewModelEmailId.get();
                    }
            }
            // With no model, the value stays 0, which equals View.VISIBLE, so the form is shown.
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.registerMainLayout
                        mainViewModelRegisterMainLayout = mainViewModel.getRegisterMainLayout();
                    }
                    // Slot 1 holds the visibility observable; a change to it comes back through
                    // onFieldChange as bit 0x2.
                    updateRegistration(1, mainViewModelRegisterMainLayout);


                    if (mainViewModelRegisterMainLayout != null) {
                        // read mainViewModel.registerMainLayout.get()
                        mainViewModelRegisterMainLayoutGet = mainViewModelRegisterMainLayout.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.userdob
                        mainViewModelUserdob = mainViewModel.getUserdob();
                    }
                    updateRegistration(2, mainViewModelUserdob);


                    if (mainViewModelUserdob != null) {
                        // read mainViewModel.userdob.get()
                        mainViewModelUserdobGet = mainViewModelUserdob.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.username
                        mainViewModelUsername = mainViewModel.getUsername();
                    }
                    updateRegistration(3, mainViewModelUsername);


                    if (mainViewModelUsername != null) {
                        // read mainViewModel.username.get()
                        mainViewModelUsernameGet = mainViewModelUsername.get();
                    }
            }
            // 0xd0 is the progress bit 0x10 plus 0xc0.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.registerProgress
                        mainViewModelRegisterProgress = mainViewModel.getRegisterProgress();
                    }
                    updateRegistration(4, mainViewModelRegisterProgress);


                    if (mainViewModelRegisterProgress != null) {
                        // read mainViewModel.registerProgress.get()
                        mainViewModelRegisterProgressGet = mainViewModelRegisterProgress.get();
                    }
            }
            // 0xe0 is the phone bit 0x20 plus 0xc0.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (mainViewModel != null) {
                        // read mainViewModel.phoneNo
                        mainViewModelPhoneNo = mainViewModel.getPhoneNo();
                    }
                    updateRegistration(5, mainViewModelPhoneNo);


                    if (mainViewModelPhoneNo != null) {
                        // read mainViewModel.phoneNo.get()
                        mainViewModelPhoneNoGet = mainViewModelPhoneNo.get();
                    }
            }
            // Click listeners depend only on the model itself. When the model is null, the locals
            // stay null and both views lose their listener; setValue also returns null for a null
            // model.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel::onDOBClick
                        mainViewModelOnDOBClickAndroidViewViewOnClickListener = (((mMainViewModelOnDOBClickAndroidViewViewOnClickListener == null) ? (mMainViewModelOnDOBClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMainViewModelOnDOBClickAndroidViewViewOnClickListener).setValue(mainViewModel));
                        // read mainViewModel::onLoginClick
                        mainViewModelOnLoginClickAndroidViewViewOnClickListener = (((mMainViewModelOnLoginClickAndroidViewViewOnClickListener == null) ? (mMainViewModelOnLoginClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMainViewModelOnLoginClickAndroidViewViewOnClickListener).setValue(mainViewModel));
                    }
            }
        }
        // The write phase uses the same masks as the read phase, so a view is only touched when an
        // input it depends on was marked dirty.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.dob.setOnClickListener(mainViewModelOnDOBClickAndroidViewViewOnClickListener);
            this.emailSignInButton.setOnClickListener(mainViewModelOnLoginClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The data binding text adapter skips setting text that equals the current text, which
            // keeps a watcher-to-model-to-view round trip from looping.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dob, mainViewModelUserdobGet);
        }
        // Watchers are installed only on the full-refresh bit; they need no model because each
        // listener reads mMainViewModel when it fires.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dob, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dobandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.email, mainViewModelEmailIdGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The int from the model is passed straight to setVisibility, so it must hold one of
            // the View visibility constants.
            this.loginForm.setVisibility(mainViewModelRegisterMainLayoutGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView7.setVisibility(mainViewModelRegisterProgressGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, mainViewModelUsernameGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phone, mainViewModelPhoneNoGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Model that receives the click; it is replaced on each rebind through setValue.
         */
        private com.tp.trailingblaze.viewmodel.RegisterViewModel value;
        /**
         * Returning null for a null model lets the caller clear the view's listener in the same
         * expression.
         */
        public OnClickListenerImpl setValue(com.tp.trailingblaze.viewmodel.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's date handler.
            this.value.onDOBClick(arg0); 
        }
    }
    /**
     * Same pattern as the date adapter, but it forwards to onLoginClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.tp.trailingblaze.viewmodel.RegisterViewModel value;
        public OnClickListenerImpl1 setValue(com.tp.trailingblaze.viewmodel.RegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginClick(arg0); 
        }
    }
    /**
     * Copies the date field's text into userdob. Setting it fires onFieldChange on slot 2, sets
     * bit 0x4, and the next pass writes the same text back, which the text adapter then skips as
     * unchanged.
     */
    private InverseBindingListener dobandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mainViewModel.userdob.get()
            //         is mainViewModel.userdob.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(dob);
            // localize variables for thread safety
            // mainViewModel
            com.tp.trailingblaze.viewmodel.RegisterViewModel mainViewModel = mMainViewModel;
            // mainViewModel.userdob
            android.databinding.ObservableField<java.lang.String> mainViewModelUserdob = null;
            // mainViewModel.userdob != null
            boolean mainViewModelUserdobJavaLangObjectNull = false;
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;



            // Nothing is written when there is no model or no userdob field, so an edit made
            // before a model is set is not stored.
            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {


                mainViewModelUserdob = mainViewModel.getUserdob();

                mainViewModelUserdobJavaLangObjectNull = (mainViewModelUserdob) != (null);
                if (mainViewModelUserdobJavaLangObjectNull) {




                    mainViewModelUserdob.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the email field's text into emailId, which comes back through slot 0 and bit 0x1;
     * nothing happens while the model or the field is null.
     */
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mainViewModel.emailId.get()
            //         is mainViewModel.emailId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // mainViewModel.emailId
            android.databinding.ObservableField<java.lang.String> mainViewModelEmailId = null;
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.emailId != null
            boolean mainViewModelEmailIdJavaLangObjectNull = false;
            // mainViewModel
            com.tp.trailingblaze.viewmodel.RegisterViewModel mainViewModel = mMainViewModel;



            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {


                mainViewModelEmailId = mainViewModel.getEmailId();

                mainViewModelEmailIdJavaLangObjectNull = (mainViewModelEmailId) != (null);
                if (mainViewModelEmailIdJavaLangObjectNull) {




                    mainViewModelEmailId.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the name field's text into username, which comes back through slot 3 and bit 0x8,
     * with the same null guards.
     */
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mainViewModel.username.get()
            //         is mainViewModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // mainViewModel.username != null
            boolean mainViewModelUsernameJavaLangObjectNull = false;
            // mainViewModel.username
            android.databinding.ObservableField<java.lang.String> mainViewModelUsername = null;
            // mainViewModel
            com.tp.trailingblaze.viewmodel.RegisterViewModel mainViewModel = mMainViewModel;
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;



            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {


                mainViewModelUsername = mainViewModel.getUsername();

                mainViewModelUsernameJavaLangObjectNull = (mainViewModelUsername) != (null);
                if (mainViewModelUsernameJavaLangObjectNull) {




                    mainViewModelUsername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the phone field's text into phoneNo, which comes back through slot 5 and bit 0x20,
     * with the same null guards.
     */
    private InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mainViewModel.phoneNo.get()
            //         is mainViewModel.phoneNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phone);
            // localize variables for thread safety
            // mainViewModel
            com.tp.trailingblaze.viewmodel.RegisterViewModel mainViewModel = mMainViewModel;
            // mainViewModel.phoneNo
            android.databinding.ObservableField<java.lang.String> mainViewModelPhoneNo = null;
            // mainViewModel.phoneNo != null
            boolean mainViewModelPhoneNoJavaLangObjectNull = false;
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;



            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {


                mainViewModelPhoneNo = mainViewModel.getPhoneNo();

                mainViewModelPhoneNoJavaLangObjectNull = (mainViewModelPhoneNo) != (null);
                if (mainViewModelPhoneNoJavaLangObjectNull) {




                    mainViewModelPhoneNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel.emailId
        flag 1 (0x2L): mainViewModel.registerMainLayout
        flag 2 (0x4L): mainViewModel.userdob
        flag 3 (0x8L): mainViewModel.username
        flag 4 (0x10L): mainViewModel.registerProgress
        flag 5 (0x20L): mainViewModel.phoneNo
        flag 6 (0x40L): mainViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
