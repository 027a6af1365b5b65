package com.tp.trailingblaze.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.tp.trailingblaze.R;

/**
 * Binds a HomeViewModel to the race list screen: the visibility of the list, the progress bar and
 * the status label, and the label's text. Each observable field owns one bit in mDirtyFlags,
 * following the flag mapping at the end of the class.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions take slots 4 to 7, after the root (0) and the bound
        // views 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeAppBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.swipeRefreshHome, 6);
        sViewsWithIds.put(R.id.navView, 7);
    }

    public ActivityHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total number of view slots (0 to 7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable fields are tracked, local ids 0 to 3. The root DrawerLayout in slot 0 is
        // also the drawerLayout field.
        super(bindingComponent, root, 4
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.support.design.widget.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.design.widget.NavigationView) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[6]
            , (android.support.v7.widget.Toolbar) bindings[5]
            );
        this.drawerLayout.setTag(null);
        this.labelStatus.setTag(null);
        this.listRaces.setTag(null);
        this.progressPeople.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone refreshes everything, because every group mask includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 3 is the variable id for mainViewModel.
        if (3 == variableId) {
            setMainViewModel((com.tp.trailingblaze.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.tp.trailingblaze.viewmodel.HomeViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Flag 0x10 is part of every group mask, so a new view model re-reads and
            // re-registers all four fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelProgress((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeMainViewModelLabelStatus((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeMainViewModelRaceListRecycler((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeMainViewModelMessageLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelProgress(android.databinding.ObservableInt MainViewModelProgress, int fieldId) {
        // Only fieldId 0, the whole-value change reported when the field is set, marks the bit.
        // The same rule holds for the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelLabelStatus(android.databinding.ObservableInt MainViewModelLabelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelRaceListRecycler(android.databinding.ObservableInt MainViewModelRaceListRecycler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelMessageLabel(android.databinding.ObservableField<java.lang.String> MainViewModelMessageLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt mainViewModelProgress = null;
        int mainViewModelProgressGet = 0;
        android.databinding.ObservableInt mainViewModelLabelStatus = null;
        int mainViewModelLabelStatusGet = 0;
        android.databinding.ObservableInt mainViewModelRaceListRecycler = null;
        int mainViewModelRaceListRecyclerGet = 0;
        android.databinding.ObservableField<java.lang.String> mainViewModelMessageLabel = null;
        java.lang.String mainViewModelMessageLabelGet = null;
        com.tp.trailingblaze.viewmodel.HomeViewModel mainViewModel = mMainViewModel;

        // 0x3f covers all six flags.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the progress bit 0x1, the view model bit 0x10 and the full-refresh
            // bit 0x20.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel.progress
                        mainViewModelProgress = mainViewModel.getProgress();
                    }
                    updateRegistration(0, mainViewModelProgress);


                    if (mainViewModelProgress != null) {
                        // read mainViewModel.progress.get()
                        mainViewModelProgressGet = mainViewModelProgress.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel.labelStatus
                        mainViewModelLabelStatus = mainViewModel.getLabelStatus();
                    }
                    updateRegistration(1, mainViewModelLabelStatus);


                    if (mainViewModelLabelStatus != null) {
                        // read mainViewModel.labelStatus.get()
                        mainViewModelLabelStatusGet = mainViewModelLabelStatus.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel.raceListRecycler
                        mainViewModelRaceListRecycler = mainViewModel.getRaceListRecycler();
                    }
                    updateRegistration(2, mainViewModelRaceListRecycler);


                    if (mainViewModelRaceListRecycler != null) {
                        // read mainViewModel.raceListRecycler.get()
                        mainViewModelRaceListRecyclerGet = mainViewModelRaceListRecycler.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (mainViewModel != null) {
                        // read mainViewModel.messageLabel
                        mainViewModelMessageLabel = mainViewModel.getMessageLabel();
                    }
                    updateRegistration(3, mainViewModelMessageLabel);


                    if (mainViewModelMessageLabel != null) {
                        // read mainViewModel.messageLabel.get()
                        mainViewModelMessageLabelGet = mainViewModelMessageLabel.get();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The ints are View visibility constants: VISIBLE, INVISIBLE or GONE.
            this.labelStatus.setVisibility(mainViewModelLabelStatusGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelStatus, mainViewModelMessageLabelGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.listRaces.setVisibility(mainViewModelRaceListRecyclerGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.progressPeople.setVisibility(mainViewModelProgressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel.progress
        flag 1 (0x2L): mainViewModel.labelStatus
        flag 2 (0x4L): mainViewModel.raceListRecycler
        flag 3 (0x8L): mainViewModel.messageLabel
        flag 4 (0x10L): mainViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
