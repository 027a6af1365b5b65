/*
 * Keeps the edit-profile form and an EditProfileViewModel in sync in both directions.
 * setMainViewModel and the onChange* handlers OR bits into mDirtyFlags and ask for a rebind;
 * executeBindings takes a snapshot of the bits and re-reads only the matching view-model fields,
 * then pushes their values into texts, visibilities and click listeners. The four
 * InverseBindingListener fields go the other way: they copy edited text back into the view model's
 * ObservableFields. mDirtyFlags is guarded by synchronized(this), and both directions read
 * mMainViewModel. The constructor's invalidateAll call must run first, because the text watchers
 * are only attached on a pass with bit 0x80 set.
 */
package com.tp.trailingblaze.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tp.trailingblaze.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids that no expression binds go to fixed slots 8, 9 and 10 of the bindings
        // array, which the constructor then casts to LinearLayout, Spinner and ProgressBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.email_login_form, 8);
        sViewsWithIds.put(R.id.genderSpinner, 9);
        sViewsWithIds.put(R.id.login_progress, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Phone field: its text is set from phoneNo, and edits are written back through
     * mboundView4androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Email field, bound to emailId in both directions like mboundView4.
     */
    @NonNull
    private final android.widget.EditText mboundView5;
    /**
     * Its visibility comes from registerProgress.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // variables
    private OnClickListenerImpl mMainViewModelOnDOBClickAndroidViewViewOnClickListener;
    /**
     * Both click-listener objects are created once and reused; each pass calls setValue to point
     * them at the current view model.
     */
    private OnClickListenerImpl1 mMainViewModelOnLoginClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener dobandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when dob's text changes and copies that text into userdob. If the view model or
        // userdob is null, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.userdob.get()
            //         is mainViewModel.userdob.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(dob);
            // localize variables for thread safety
            // mainViewModel.userdob
            android.databinding.ObservableField<java.lang.String> mainViewModelUserdob = null;
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel != null && mainViewModel.userdob != null
            boolean androidDatabindingAdaptersTextViewBindingAdaptergetTextStringMainViewModelUserdobJavaLangObjectNull = false;
            // mainViewModel.userdob != null
            boolean mainViewModelUserdobJavaLangObjectNull = false;
            // mainViewModel
            com.tp.trailingblaze.viewmodel.EditProfileViewModel mainViewModel = mMainViewModel;


            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {




                mainViewModelUserdob = mainViewModel.getUserdob();

                mainViewModelUserdobJavaLangObjectNull = (mainViewModelUserdob) != (null);
                if (mainViewModelUserdobJavaLangObjectNull) {




                    androidDatabindingAdaptersTextViewBindingAdaptergetTextStringMainViewModelUserdobJavaLangObjectNull = true;
                }
            }





            // This flag is true only when both the view model and userdob are non-null, so set()
            // never runs on a null field.
            if (androidDatabindingAdaptersTextViewBindingAdaptergetTextStringMainViewModelUserdobJavaLangObjectNull) {

                mainViewModelUserdob.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same write-back as for dob, but from the phone EditText into phoneNo.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.phoneNo.get()
            //         is mainViewModel.phoneNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // mainViewModel.phoneNo
            android.databinding.ObservableField<java.lang.String> mainViewModelPhoneNo = null;
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.phoneNo != null
            boolean mainViewModelPhoneNoJavaLangObjectNull = false;
            // mainViewModel.phoneNo.set((java.lang.String) callbackArg_0)
            java.lang.String mainViewModelPhoneNoCallbackArg0 = null;
            // mainViewModel
            com.tp.trailingblaze.viewmodel.EditProfileViewModel mainViewModel = mMainViewModel;


            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {




                mainViewModelPhoneNo = mainViewModel.getPhoneNo();

                mainViewModelPhoneNoJavaLangObjectNull = (mainViewModelPhoneNo) != (null);
                if (mainViewModelPhoneNoJavaLangObjectNull) {




                    mainViewModelPhoneNoCallbackArg0 = callbackArg_0;
                }
            }
            // The phoneNo-not-null flag can only become true inside the view-model-not-null
            // branch, so this check covers both nulls.
            if (mainViewModelPhoneNoJavaLangObjectNull) {

                mainViewModelPhoneNo.set(((java.lang.String) (mainViewModelPhoneNoCallbackArg0)));
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Write-back from the email EditText into emailId, with the same null handling.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.emailId.get()
            //         is mainViewModel.emailId.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // mainViewModel.emailId
            android.databinding.ObservableField<java.lang.String> mainViewModelEmailId = null;
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.emailId != null
            boolean mainViewModelEmailIdJavaLangObjectNull = false;
            // mainViewModel.emailId.set((java.lang.String) callbackArg_0)
            java.lang.String mainViewModelEmailIdCallbackArg0 = null;
            // mainViewModel
            com.tp.trailingblaze.viewmodel.EditProfileViewModel mainViewModel = mMainViewModel;


            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {




                mainViewModelEmailId = mainViewModel.getEmailId();

                mainViewModelEmailIdJavaLangObjectNull = (mainViewModelEmailId) != (null);
                if (mainViewModelEmailIdJavaLangObjectNull) {




                    mainViewModelEmailIdCallbackArg0 = callbackArg_0;
                }
            }
            if (mainViewModelEmailIdJavaLangObjectNull) {

                mainViewModelEmailId.set(((java.lang.String) (mainViewModelEmailIdCallbackArg0)));
            }
        }
    };
    private android.databinding.InverseBindingListener nameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Write-back from the name EditText into username, with the same null handling.
        @Override
        public void onChange() {
            // Inverse of mainViewModel.username.get()
            //         is mainViewModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // mainViewModel.username != null
            boolean mainViewModelUsernameJavaLangObjectNull = false;
            // mainViewModel.username.set((java.lang.String) callbackArg_0)
            java.lang.String mainViewModelUsernameCallbackArg0 = null;
            // mainViewModel.username
            android.databinding.ObservableField<java.lang.String> mainViewModelUsername = null;
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel
            com.tp.trailingblaze.viewmodel.EditProfileViewModel mainViewModel = mMainViewModel;


            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {




                mainViewModelUsername = mainViewModel.getUsername();

                mainViewModelUsernameJavaLangObjectNull = (mainViewModelUsername) != (null);
                if (mainViewModelUsernameJavaLangObjectNull) {




                    mainViewModelUsernameCallbackArg0 = callbackArg_0;
                }
            }
            if (mainViewModelUsernameJavaLangObjectNull) {

                mainViewModelUsername.set(((java.lang.String) (mainViewModelUsernameCallbackArg0)));
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll. The bit meanings are in the flag mapping at the end of the class.
     */
    private long mDirtyFlags = -1;

    public ActivityEditProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 11-slot array: slots 0–7 hold views tagged for
        // binding and slots 8–10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots (0–5) that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.EditText) bindings[2]
            );
        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // use.
        this.dob.setTag(null);
        this.emailSignInButton.setTag(null);
        this.loginForm.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Sets bit 0x80, so the first executeBindings reads every field and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only 0x80. Every per-field mask includes
                // 0x80 (e.g. 0x80 & 0xc1 = 0x80, not 0), so a full invalidation still refreshes
                // all views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the mainViewModel variable
        if (3 == variableId) {
            setMainViewModel((com.tp.trailingblaze.viewmodel.EditProfileViewModel) variable);
        }
        else {
            // Other variable ids are ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.tp.trailingblaze.viewmodel.EditProfileViewModel MainViewModel) {
        // Bit 0x40 is part of every field mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0) and of 0xc0. A
        // new view model therefore re-reads all six fields, re-registers their observers and
        // rebinds both click listeners.
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 emailId, 1
        // registerMainLayout, 2 userdob, 3 username, 4 registerProgress, 5 phoneNo. Slot n sets
        // dirty bit 1<<n. Unknown slots return false.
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
    private boolean onChangeMainViewModelEmailId(android.databinding.ObservableField<java.lang.String> MainViewModelEmailId, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports. Any other id
        // leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelRegisterMainLayout(android.databinding.ObservableInt MainViewModelRegisterMainLayout, int fieldId) {
        // Same pattern for the ObservableInt, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelUserdob(android.databinding.ObservableField<java.lang.String> MainViewModelUserdob, int fieldId) {
        // Sets bit 0x4, which the 0xc4 mask in executeBindings picks up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelUsername(android.databinding.ObservableField<java.lang.String> MainViewModelUsername, int fieldId) {
        // Sets bit 0x8 for username.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelRegisterProgress(android.databinding.ObservableInt MainViewModelRegisterProgress, int fieldId) {
        // Sets bit 0x10 for registerProgress.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelPhoneNo(android.databinding.ObservableField<java.lang.String> MainViewModelPhoneNo, int fieldId) {
        // Sets bit 0x20 for phoneNo.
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and gets its own later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        android.databinding.ObservableField<java.lang.String> mainViewModelEmailId = null;
        java.lang.String mainViewModelEmailIdGet = null;
        android.databinding.ObservableInt mainViewModelRegisterMainLayout = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelUserdob = null;
        int mainViewModelRegisterMainLayoutInt = 0;
        com.tp.trailingblaze.viewmodel.EditProfileViewModel mainViewModel = mMainViewModel;
        java.lang.String mainViewModelUsernameGet = null;
        java.lang.String mainViewModelPhoneNoGet = null;
        java.lang.String mainViewModelUserdobGet = null;
        android.databinding.ObservableInt mainViewModelRegisterProgress = null;
        OnClickListenerImpl mainViewModelJavaLangObjectNullMainViewModelOnDOBClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 mainViewModelJavaLangObjectNullMainViewModelOnLoginClickAndroidViewViewOnClickListener = null;
        int mainViewModelRegisterProgressInt = 0;
        android.databinding.ObservableField<java.lang.String> mainViewModelPhoneNo = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelUsername = null;

        // 0xff covers all eight bits, so no view-model read happens when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is emailId (0x1), view model (0x40) or full invalidation (0x80). After
            // setMainViewModel, 0x40 & 0xc1 = 0x40, so emailId is re-read.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel.emailId
                        mainViewModelEmailId = mainViewModel.getEmailId();
                    }
                    // This also runs when the field is null, so slot 0 drops its listener on the
                    // old ObservableField and tracks only the current one.
                    updateRegistration(0, mainViewModelEmailId);


                    if (mainViewModelEmailId != null) {
                        // read mainViewModel.emailId.get()
                        mainViewModelEmailIdGet = mainViewModelEmailId.get();
                    }
            }
            // 0xc2 is registerMainLayout (0x2) plus the 0x40 and 0x80 bits. The int stays 0 when
            // the view model or field is null.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel.registerMainLayout
                        mainViewModelRegisterMainLayout = mainViewModel.getRegisterMainLayout();
                    }
                    updateRegistration(1, mainViewModelRegisterMainLayout);


                    if (mainViewModelRegisterMainLayout != null) {
                        // read mainViewModel.registerMainLayout.get()
                        mainViewModelRegisterMainLayoutInt = mainViewModelRegisterMainLayout.get();
                    }
            }
            // 0xc4 is userdob's bit plus 0x40 and 0x80.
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
            // 0xc8 is username's bit plus 0x40 and 0x80.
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
            // 0xd0 = 0x10 | 0x40 | 0x80; the int defaults to 0 when nothing is available.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel.registerProgress
                        mainViewModelRegisterProgress = mainViewModel.getRegisterProgress();
                    }
                    updateRegistration(4, mainViewModelRegisterProgress);


                    if (mainViewModelRegisterProgress != null) {
                        // read mainViewModel.registerProgress.get()
                        mainViewModelRegisterProgressInt = mainViewModelRegisterProgress.get();
                    }
            }
            // 0xe0 = 0x20 | 0x40 | 0x80 for phoneNo.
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
            // The click listeners depend only on the view model, so just 0x40 or 0x80 rebinds
            // them. With a null view model both locals stay null.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (mainViewModel != null) {
                    // read mainViewModel::onDOBClick
                    mainViewModelJavaLangObjectNullMainViewModelOnDOBClickAndroidViewViewOnClickListener = (((mMainViewModelOnDOBClickAndroidViewViewOnClickListener == null) ? (mMainViewModelOnDOBClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMainViewModelOnDOBClickAndroidViewViewOnClickListener).setValue(mainViewModel));
                    // read mainViewModel::onLoginClick
                    mainViewModelJavaLangObjectNullMainViewModelOnLoginClickAndroidViewViewOnClickListener = (((mMainViewModelOnLoginClickAndroidViewViewOnClickListener == null) ? (mMainViewModelOnLoginClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMainViewModelOnLoginClickAndroidViewViewOnClickListener).setValue(mainViewModel));
                }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // With a null view model these calls pass null, which removes click handling from dob
            // and the sign-in button.
            this.dob.setOnClickListener(mainViewModelJavaLangObjectNullMainViewModelOnDOBClickAndroidViewViewOnClickListener);
            this.emailSignInButton.setOnClickListener(mainViewModelJavaLangObjectNullMainViewModelOnLoginClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // mainViewModelUserdobGet is null when the view model or userdob is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dob, mainViewModelUserdobGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Watchers are attached only on a full invalidation. They read mMainViewModel when
            // they fire, so a later view-model change needs no re-attach.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dob
            , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , dobandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4
            , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5
            , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , mboundView5androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name
            , (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , nameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The int is used directly as a View visibility constant. The null default of 0 is
            // View.VISIBLE.
            this.loginForm.setVisibility(mainViewModelRegisterMainLayoutInt);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mainViewModelPhoneNoGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mainViewModelEmailIdGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Same as loginForm: registerProgress's int, or 0 (visible) when unavailable.
            this.mboundView7.setVisibility(mainViewModelRegisterProgressInt);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, mainViewModelUsernameGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model whose onDOBClick receives clicks; it is reset on every binding pass.
         */
        private com.tp.trailingblaze.viewmodel.EditProfileViewModel value;
        /**
         * Returns null for a null view model so the caller installs no listener, because onClick
         * would otherwise call through null.
         */
        public OnClickListenerImpl setValue(com.tp.trailingblaze.viewmodel.EditProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged.
            this.value.onDOBClick(arg0); 
        }
    }
    /**
     * Identical to OnClickListenerImpl, except it forwards to onLoginClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.tp.trailingblaze.viewmodel.EditProfileViewModel value;
        public OnClickListenerImpl1 setValue(com.tp.trailingblaze.viewmodel.EditProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginClick(arg0); 
        }
    }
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
