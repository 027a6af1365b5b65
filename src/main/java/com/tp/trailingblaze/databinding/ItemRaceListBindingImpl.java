/*
 * Keeps one race row's views in step with an ItemRaceViewModel. setItemViewModel or a change
 * notification sets bits in mDirtyFlags and asks for a rebind; executeBindings later takes and
 * clears those bits under the object's lock, re-reads only the groups whose mask matches, and
 * writes texts, click listeners and visibilities. The three ObservableInt fields are registered
 * inside executeBindings, so if the view model hands back a different field object, the next pass
 * of that group moves the listener to it. onFieldChange routes each registered observable's
 * change, by local id, to a handler that sets that field's bit.
 */
package com.tp.trailingblaze.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.tp.trailingblaze.R;

/**
 * Binds an ItemRaceViewModel to one race row. The view model is itself observable: its
 * notifyChange (after setRaceItem) sets flag 0x1, which re-reads every getter. The three
 * visibility fields each own one more bit, following the flag mapping at the end of the class.
 */
public class ItemRaceListBindingImpl extends ItemRaceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The row has no included layouts, so there are no nested bindings to map.
        sIncludes = null;
        // The two rows that only group a label with its value have ids but no expressions. They
        // take slots 11 and 12, after the bound views 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llDistance, 11);
        sViewsWithIds.put(R.id.llVehicleType, 12);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    /**
     * Each listener is created once, on the first pass with a non-null view model; later passes
     * only re-point it with setValue, so the views keep the same instance across rebinds.
     */
    private OnClickListenerImpl mItemViewModelOnItemClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mItemViewModelOnParticipateClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated row and fills a 13-slot array, bound views by their binding
     * position and the two id-only rows by the slots in sViewsWithIds.
     */
    public ItemRaceListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total number of view slots (0 to 12).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemRaceListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observables are tracked: local id 0 is the view model itself, 1 to 3 its visibility
        // fields. The root CardView in slot 0 is also the itemRaceList field.
        super(bindingComponent, root, 4
            , (android.support.v7.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags the binding layout puts on bound views, once mapBindings has found them
        // through those tags.
        this.itemRaceList.setTag(null);
        // Slot 9 is not handed to the base class, so this class keeps its own reference to the
        // row's ProgressBar.
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.participateButton.setTag(null);
        this.raceTitle.setTag(null);
        this.tvCityState.setTag(null);
        this.tvCrewType.setTag(null);
        this.tvDistance.setTag(null);
        this.tvStartTime.setTag(null);
        this.tvTotalTime.setTag(null);
        this.tvVehicleType.setTag(null);
        this.tvWaitingApproval.setTag(null);
        // setRootTag stores this binding on the root view, so it can be looked up again from that
        // view.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings pass can
        // write to all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared with the handlers and executeBindings, and all of them read or
        // change it under this same lock.
        synchronized(this) {
                // Bit 0x10 alone refreshes everything, because every group mask includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the next executeBindings pass swaps the flags for 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A false result tells the caller this layout has no variable with that id, and the value
        // is dropped.
        boolean variableSet = true;
        // 2 is the variable id for itemViewModel.
        if (2 == variableId) {
            setItemViewModel((com.tp.trailingblaze.viewmodel.ItemRaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.tp.trailingblaze.viewmodel.ItemRaceViewModel ItemViewModel) {
        // The view model is observable, so it is registered here in slot 0 rather than in
        // executeBindings. A new one drops the listener on the old one.
        updateRegistration(0, ItemViewModel);
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // 0x1 is in every group mask (0x11, 0x13, 0x15, 0x19), so a new view model, or null,
            // rewrites every view in the row.
            mDirtyFlags |= 0x1L;
        }
        // Tells any listeners on this binding that variable 2, itemViewModel, has changed.
        notifyPropertyChanged(2);
        // Only schedules executeBindings, so several changes made before the pass share a single
        // pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 from setItemViewModel, 1 to 3
        // from executeBindings. A true result makes the binding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((com.tp.trailingblaze.viewmodel.ItemRaceViewModel) object, fieldId);
            case 1 :
                return onChangeItemViewModelParticipateBtnVis((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemViewModelProgressVis((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemViewModelWaitingApprovalVis((android.databinding.ObservableInt) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeItemViewModel(com.tp.trailingblaze.viewmodel.ItemRaceViewModel ItemViewModel, int fieldId) {
        // notifyChange reports fieldId 0. None of the getters is @Bindable, so any other id is
        // ignored, here and in the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 appears only in mask 0x13, so a change to this field redoes the participate button's
     * visibility and nothing else.
     */
    private boolean onChangeItemViewModelParticipateBtnVis(android.databinding.ObservableInt ItemViewModelParticipateBtnVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 appears only in mask 0x15, which drives the row's ProgressBar.
     */
    private boolean onChangeItemViewModelProgressVis(android.databinding.ObservableInt ItemViewModelProgressVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 appears only in mask 0x19, which drives the waiting-approval label.
     */
    private boolean onChangeItemViewModelWaitingApprovalVis(android.databinding.ObservableInt ItemViewModelWaitingApprovalVis, int fieldId) {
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
        // Taking and clearing the flags together means a change that arrives during the pass sets
        // fresh bits and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model is null: every text is set to null and every
        // visibility to 0, which is View.VISIBLE, so a row with no model shows all three views.
        java.lang.String itemViewModelName = null;
        java.lang.String itemViewModelCityState = null;
        java.lang.String itemViewModelRaceStartTime = null;
        java.lang.String itemViewModelRaceTotalTime = null;
        java.lang.String itemViewModelCrewType = null;
        java.lang.String itemViewModelDistance = null;
        java.lang.String itemViewModelVehicleType = null;
        java.lang.String itemViewModelParticipateBtnTxt = null;
        android.databinding.ObservableInt itemViewModelParticipateBtnVis = null;
        int itemViewModelParticipateBtnVisGet = 0;
        android.databinding.ObservableInt itemViewModelProgressVis = null;
        int itemViewModelProgressVisGet = 0;
        android.databinding.ObservableInt itemViewModelWaitingApprovalVis = null;
        int itemViewModelWaitingApprovalVisGet = 0;
        OnClickListenerImpl itemViewModelOnItemClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 itemViewModelOnParticipateClickAndroidViewViewOnClickListener = null;
        // The field is read once into a local, so the whole pass works from one view model even if
        // setItemViewModel runs meanwhile.
        com.tp.trailingblaze.viewmodel.ItemRaceViewModel itemViewModel = mItemViewModel;

        // 0x1f covers all five flags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x11 is the view model bit plus the full-refresh bit: the plain getters and the
            // click listeners follow the view model only.
            if ((dirtyFlags & 0x11L) != 0) {

                    // A null model skips every read, so both listeners stay null and the writes
                    // below clear the click handlers.
                    if (itemViewModel != null) {
                        // read itemViewModel.name
                        itemViewModelName = itemViewModel.getName();
                        // read itemViewModel.cityState
                        itemViewModelCityState = itemViewModel.getCityState();
                        // read itemViewModel.raceStartTime
                        itemViewModelRaceStartTime = itemViewModel.getRaceStartTime();
                        // read itemViewModel.raceTotalTime
                        itemViewModelRaceTotalTime = itemViewModel.getRaceTotalTime();
                        // read itemViewModel.crewType
                        itemViewModelCrewType = itemViewModel.getCrewType();
                        // read itemViewModel.distance
                        itemViewModelDistance = itemViewModel.getDistance();
                        // read itemViewModel.vehicleType
                        itemViewModelVehicleType = itemViewModel.getVehicleType();
                        // read itemViewModel.participateBtnTxt
                        itemViewModelParticipateBtnTxt = itemViewModel.getParticipateBtnTxt();
                        // read itemViewModel::onItemClick
                        itemViewModelOnItemClickAndroidViewViewOnClickListener = (((mItemViewModelOnItemClickAndroidViewViewOnClickListener == null) ? (mItemViewModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemViewModelOnItemClickAndroidViewViewOnClickListener).setValue(itemViewModel));
                        // read itemViewModel::onParticipateClick
                        itemViewModelOnParticipateClickAndroidViewViewOnClickListener = (((mItemViewModelOnParticipateClickAndroidViewViewOnClickListener == null) ? (mItemViewModelOnParticipateClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mItemViewModelOnParticipateClickAndroidViewViewOnClickListener).setValue(itemViewModel));
                    }
            }
            // Example: only progressVis changed, so dirtyFlags is 0x4. 0x4 & 0x11 and 0x4 & 0x13
            // are 0, 0x4 & 0x15 is nonzero, and 0x4 & 0x19 is 0, so only the ProgressBar group
            // runs.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.participateBtnVis
                        itemViewModelParticipateBtnVis = itemViewModel.getParticipateBtnVis();
                    }
                    // Registering null removes the listener from slot 1; a different ObservableInt
                    // moves the listener to it, so later set() calls on it reach onFieldChange.
                    updateRegistration(1, itemViewModelParticipateBtnVis);


                    if (itemViewModelParticipateBtnVis != null) {
                        // read itemViewModel.participateBtnVis.get()
                        itemViewModelParticipateBtnVisGet = itemViewModelParticipateBtnVis.get();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.progressVis
                        itemViewModelProgressVis = itemViewModel.getProgressVis();
                    }
                    // Same registration step for slot 2, so the ProgressBar keeps following
                    // whichever progressVis object the model currently returns.
                    updateRegistration(2, itemViewModelProgressVis);


                    if (itemViewModelProgressVis != null) {
                        // read itemViewModel.progressVis.get()
                        itemViewModelProgressVisGet = itemViewModelProgressVis.get();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.waitingApprovalVis
                        itemViewModelWaitingApprovalVis = itemViewModel.getWaitingApprovalVis();
                    }
                    // Same registration step for slot 3, for the waiting-approval field.
                    updateRegistration(3, itemViewModelWaitingApprovalVis);


                    if (itemViewModelWaitingApprovalVis != null) {
                        // read itemViewModel.waitingApprovalVis.get()
                        itemViewModelWaitingApprovalVisGet = itemViewModelWaitingApprovalVis.get();
                    }
            }
        }
        // Uses the same mask as the plain reads above, so texts and listeners are written only in
        // a pass that just read them.
        if ((dirtyFlags & 0x11L) != 0) {

            // A tap anywhere on the card goes to the view model's onItemClick.
            this.itemRaceList.setOnClickListener(itemViewModelOnItemClickAndroidViewViewOnClickListener);
            this.participateButton.setOnClickListener(itemViewModelOnParticipateClickAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.participateButton, itemViewModelParticipateBtnTxt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.raceTitle, itemViewModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCityState, itemViewModelCityState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCrewType, itemViewModelCrewType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, itemViewModelDistance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, itemViewModelRaceStartTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalTime, itemViewModelRaceTotalTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleType, itemViewModelVehicleType);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // mboundView9 is the row's ProgressBar in slot 9. Its visibility follows progressVis.
            this.mboundView9.setVisibility(itemViewModelProgressVisGet);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.participateButton.setVisibility(itemViewModelParticipateBtnVisGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.tvWaitingApproval.setVisibility(itemViewModelWaitingApprovalVisGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Holds the view model given to the last setValue call, which the listener keeps referring
         * to between passes.
         */
        private com.tp.trailingblaze.viewmodel.ItemRaceViewModel value;
        public OnClickListenerImpl setValue(com.tp.trailingblaze.viewmodel.ItemRaceViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller hand null to setOnClickListener, so
            // no listener is left pointing at a missing model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the view model's onItemClick.
            this.value.onItemClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.tp.trailingblaze.viewmodel.ItemRaceViewModel value;
        public OnClickListenerImpl1 setValue(com.tp.trailingblaze.viewmodel.ItemRaceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the view model's onParticipateClick.
            this.value.onParticipateClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): itemViewModel.participateBtnVis
        flag 2 (0x4L): itemViewModel.progressVis
        flag 3 (0x8L): itemViewModel.waitingApprovalVis
        flag 4 (0x10L): null
    flag mapping end*/
}
