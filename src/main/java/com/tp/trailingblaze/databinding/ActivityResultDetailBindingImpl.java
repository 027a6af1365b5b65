/*
 * Keeps the result-detail screen's views in step with a ResultsDetailViewModel. setMainViewModel
 * stores the model and marks it dirty. Each observable the model exposes is registered under a
 * local id from 0 to 9, and a change to one ORs the matching bit into mDirtyFlags through
 * onFieldChange. requestRebind later runs executeBindings, which takes and clears the flags and
 * re-reads only the observables whose mask matches. It then pushes their values into eight text
 * views, two visibilities and the exit button's click listener. Bit 10 (the model itself) and bit
 * 11 (invalidateAll) are in every mask, so either one refreshes everything.
 */
package com.tp.trailingblaze.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tp.trailingblaze.R;

public class ActivityResultDetailBindingImpl extends ActivityResultDetailBinding  {

    /**
     * Stays null because this layout has no included bindings to map.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found only by their id, each pinned to a fixed slot in the bindings array. Slots
        // 12 to 14 sit after slots 0 to 11, which the root and the tagged views fill, so
        // mapBindings must be asked for 15 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.login_progress, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mMainViewModelOnOkClickAndroidViewViewOnClickListener;

    /**
     * Walks root once to fill a 15-slot array, then hands it to the private constructor. The count
     * must stay above the highest slot used, which is 14.
     */
    public ActivityResultDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityResultDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local fields, one for each registration id 0 to 9 in
        // executeBindings and each case in onFieldChange. The casts rely on the layout putting
        // these view types at these slots.
        super(bindingComponent, root, 10
            , (android.support.design.widget.AppBarLayout) bindings[12]
            , (android.widget.Button) bindings[10]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.ProgressBar) bindings[14]
            , (android.support.v7.widget.Toolbar) bindings[13]
            );
        // The tags only served to locate views in mapBindings, so each is cleared once the view is
        // held in a field.
        this.exitButton.setTag(null);
        this.loginForm.setTag(null);
        // Slots 0, 2 to 9 and 11 have no public field in the base class, so they are kept here for
        // executeBindings to write to.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so the library's lookup from a view back to its binding
        // can find it.
        setRootTag(root);
        // Sets only bit 11 and requests a pass, so the first executeBindings refreshes every view.
        // If no model is set by then, each text becomes null and both visibilities become 0
        // (View.VISIBLE).
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 11 rather than ORing it in. Because every mask in
     * executeBindings contains 0x800, this one bit forces a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including one set by an observable between passes. The check
     * uses the same lock that executeBindings holds while it clears the flags.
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
     * Any id other than 3 changes nothing and returns false, so the caller learns the variable is
     * not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the mainViewModel variable id
        if (3 == variableId) {
            // A non-null value of another type throws ClassCastException at this cast.
            setMainViewModel((com.tp.trailingblaze.viewmodel.ResultsDetailViewModel) variable);
            return true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, marks it dirty, announces the change under property id 3 and schedules a
     * rebind instead of running one. Several changes made before the pass runs therefore share it.
     */
    @Override
    public void setMainViewModel(@Nullable com.tp.trailingblaze.viewmodel.ResultsDetailViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // 0x400 is in every mask in executeBindings, so a new model, or null, refreshes all
            // ten values and the listener.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings, so case n must stay
     * paired with registration n and with dirty bit n. Unknown ids return false, which reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelTimeTaken((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeMainViewModelProgress((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeMainViewModelCluesCount((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeMainViewModelRaceName((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeMainViewModelMainLayout((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeMainViewModelStartTime((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeMainViewModelEndTime((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeMainViewModelEarnedPoints((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeMainViewModelSpeedPenalty((android.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeMainViewModelBalance((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-value notice that ObservableField and ObservableInt send from set().
     * It ORs in bit 0 and returns true so a rebind follows; any other field id returns false.
     */
    private boolean onChangeMainViewModelTimeTaken(android.databinding.ObservableField<String> MainViewModelTimeTaken, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for bit 1. This value is an int and drives mboundView11's visibility.
     */
    private boolean onChangeMainViewModelProgress(android.databinding.ObservableInt MainViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCluesCount(android.databinding.ObservableField<String> MainViewModelCluesCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelRaceName(android.databinding.ObservableField<String> MainViewModelRaceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for bit 4. This int becomes loginForm's visibility.
     */
    private boolean onChangeMainViewModelMainLayout(android.databinding.ObservableInt MainViewModelMainLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelStartTime(android.databinding.ObservableField<String> MainViewModelStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelEndTime(android.databinding.ObservableField<String> MainViewModelEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelEarnedPoints(android.databinding.ObservableField<String> MainViewModelEarnedPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 is 0x100, which spills into the third hex digit; that is why its mask reads 0xd00
     * rather than 0xc100.
     */
    private boolean onChangeMainViewModelSpeedPenalty(android.databinding.ObservableField<String> MainViewModelSpeedPenalty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelBalance(android.databinding.ObservableField<String> MainViewModelBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes the flags under the lock first. A change that lands while this pass
     * runs therefore sets a fresh bit for the next pass instead of being wiped. Every local starts
     * at null or 0, so with a null model or a null observable each text is set to null and each
     * visibility to 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mainViewModelTimeTakenGet = null;
        com.tp.trailingblaze.viewmodel.ResultsDetailViewModel mainViewModel = mMainViewModel;
        android.databinding.ObservableInt mainViewModelProgress = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelTimeTaken = null;
        java.lang.String mainViewModelBalanceGet = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelSpeedPenalty = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelStartTime = null;
        java.lang.String mainViewModelStartTimeGet = null;
        java.lang.String mainViewModelSpeedPenaltyGet = null;
        java.lang.String mainViewModelCluesCountGet = null;
        android.view.View.OnClickListener mainViewModelOnOkClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelEndTime = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelEarnedPoints = null;
        java.lang.String mainViewModelEndTimeGet = null;
        java.lang.String mainViewModelEarnedPointsGet = null;
        int mainViewModel_mainLayoutInt = 0;
        android.databinding.ObservableInt mainViewModel_mainLayout1 = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelBalance = null;
        java.lang.String mainViewModelRaceNameGet = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelRaceName = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelCluesCount = null;
        int mainViewModelProgressInt = 0;

        // Mask 0xc01 is bit 0 plus bits 10 and 11. If only timeTaken changed, dirtyFlags is 0x1
        // and 0x1 & 0xc01 = 0x1, so only this block and the mboundView7 update run. A speedPenalty
        // change alone gives 0x100 & 0xc01 = 0, so this block is skipped.
        if ((dirtyFlags & 0xc01L) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.timeTaken
                    mainViewModelTimeTaken = mainViewModel.getTimeTaken();
                }
                // Re-registering id 0 moves the listener to the observable now returned. Passing
                // null drops the old registration, so a replaced or missing timeTaken stops
                // setting bit 0.
                updateRegistration(0, mainViewModelTimeTaken);


                if (mainViewModelTimeTaken != null) {
                    // read mainViewModel.timeTaken.get()
                    mainViewModelTimeTakenGet = mainViewModelTimeTaken.get();
                }
        }
        if ((dirtyFlags & 0xc02L) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.progress
                    mainViewModelProgress = mainViewModel.getProgress();
                }
                // Registered as id 1; get() yields the int used below as mboundView11's
                // visibility.
                updateRegistration(1, mainViewModelProgress);


                if (mainViewModelProgress != null) {
                    // read mainViewModel.progress.get()
                    mainViewModelProgressInt = mainViewModelProgress.get();
                }
        }
        if ((dirtyFlags & 0xc04L) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.cluesCount
                    mainViewModelCluesCount = mainViewModel.getCluesCount();
                }
                updateRegistration(2, mainViewModelCluesCount);


                if (mainViewModelCluesCount != null) {
                    // read mainViewModel.cluesCount.get()
                    mainViewModelCluesCountGet = mainViewModelCluesCount.get();
                }
        }
        if ((dirtyFlags & 0xc08L) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.raceName
                    mainViewModelRaceName = mainViewModel.getRaceName();
                }
                updateRegistration(3, mainViewModelRaceName);


                if (mainViewModelRaceName != null) {
                    // read mainViewModel.raceName.get()
                    mainViewModelRaceNameGet = mainViewModelRaceName.get();
                }
        }
        if ((dirtyFlags & 0xc10L) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.mainLayout
                    mainViewModel_mainLayout1 = mainViewModel.getMainLayout();
                }
                // The int is passed straight to setVisibility, so mainLayout must hold
                // View.VISIBLE, INVISIBLE or GONE.
                updateRegistration(4, mainViewModel_mainLayout1);


                if (mainViewModel_mainLayout1 != null) {
                    // read mainViewModel.mainLayout.get()
                    mainViewModel_mainLayoutInt = mainViewModel_mainLayout1.get();
                }
        }
        if ((dirtyFlags & 0xc20L) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.startTime
                    mainViewModelStartTime = mainViewModel.getStartTime();
                }
                updateRegistration(5, mainViewModelStartTime);


                if (mainViewModelStartTime != null) {
                    // read mainViewModel.startTime.get()
                    mainViewModelStartTimeGet = mainViewModelStartTime.get();
                }
        }
        if ((dirtyFlags & 0xc40L) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.endTime
                    mainViewModelEndTime = mainViewModel.getEndTime();
                }
                updateRegistration(6, mainViewModelEndTime);


                if (mainViewModelEndTime != null) {
                    // read mainViewModel.endTime.get()
                    mainViewModelEndTimeGet = mainViewModelEndTime.get();
                }
        }
        if ((dirtyFlags & 0xc80L) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.earnedPoints
                    mainViewModelEarnedPoints = mainViewModel.getEarnedPoints();
                }
                updateRegistration(7, mainViewModelEarnedPoints);


                if (mainViewModelEarnedPoints != null) {
                    // read mainViewModel.earnedPoints.get()
                    mainViewModelEarnedPointsGet = mainViewModelEarnedPoints.get();
                }
        }
        // With bits 10 and 11 (0xc00), bit 8 (0x100) gives 0xd00 here and bit 9 (0x200) gives
        // 0xe00 in the next block.
        if ((dirtyFlags & 0xd00L) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.speedPenalty
                    mainViewModelSpeedPenalty = mainViewModel.getSpeedPenalty();
                }
                updateRegistration(8, mainViewModelSpeedPenalty);


                if (mainViewModelSpeedPenalty != null) {
                    // read mainViewModel.speedPenalty.get()
                    mainViewModelSpeedPenaltyGet = mainViewModelSpeedPenalty.get();
                }
        }
        if ((dirtyFlags & 0xe00L) != 0) {


                if (mainViewModel != null) {
                    // read mainViewModel.balance
                    mainViewModelBalance = mainViewModel.getBalance();
                }
                updateRegistration(9, mainViewModelBalance);


                if (mainViewModelBalance != null) {
                    // read mainViewModel.balance.get()
                    mainViewModelBalanceGet = mainViewModelBalance.get();
                }
        }
        // Only bits 10 and 11 apply here because the listener depends on the model and on no
        // observable. With a null model the local stays null, and the exit button's listener is
        // cleared below.
        if ((dirtyFlags & 0xc00L) != 0) {
                // reuse one listener instance that forwards clicks to mainViewModel.onOkClick
                if(mainViewModel != null) {
                    if (mMainViewModelOnOkClickAndroidViewViewOnClickListener == null) {
                        mMainViewModelOnOkClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same instance for a non-null model, so the button keeps
                    // one listener object across model swaps and only its target changes.
                    mainViewModelOnOkClickAndroidViewViewOnClickListener = mMainViewModelOnOkClickAndroidViewViewOnClickListener.setValue(mainViewModel);
                }
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            this.exitButton.setOnClickListener(mainViewModelOnOkClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.loginForm.setVisibility(mainViewModel_mainLayoutInt);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // mboundView11 shows or hides with progress; 0 (View.VISIBLE) shows it.
            this.mboundView11.setVisibility(mainViewModelProgressInt);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // one, so an unchanged string does not reset the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mainViewModelRaceNameGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mainViewModelStartTimeGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mainViewModelEndTimeGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mainViewModelCluesCountGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mainViewModelEarnedPointsGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mainViewModelTimeTakenGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mainViewModelSpeedPenaltyGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mainViewModelBalanceGet);
        }
    }
    /**
     * Holds the current model and forwards each click, with its view, to that model's onOkClick.
     * setValue returns null for a null model so the result can go straight to setOnClickListener;
     * here it is only called with a non-null model.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.tp.trailingblaze.viewmodel.ResultsDetailViewModel value;
        public OnClickListenerImpl setValue(com.tp.trailingblaze.viewmodel.ResultsDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onOkClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel.timeTaken
        flag 1 (0x2L): mainViewModel.progress
        flag 2 (0x4L): mainViewModel.cluesCount
        flag 3 (0x8L): mainViewModel.raceName
        flag 4 (0x10L): mainViewModel.mainLayout
        flag 5 (0x20L): mainViewModel.startTime
        flag 6 (0x40L): mainViewModel.endTime
        flag 7 (0x80L): mainViewModel.earnedPoints
        flag 8 (0x100L): mainViewModel.speedPenalty
        flag 9 (0x200L): mainViewModel.balance
        flag 10 (0x400L): mainViewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
