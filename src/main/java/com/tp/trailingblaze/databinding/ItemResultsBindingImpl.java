/*
 * Fills one results row from an ItemResultsViewModel. setViewModel stores the model, sets bit 0x1
 * and asks for a rebind; executeBindings then takes and clears the flags, reads the race name and
 * points text, and points the card's click listener at the model. Since nothing is registered,
 * onFieldChange reports no change, and a change inside the model reaches the views only when a
 * model is set again.
 */
package com.tp.trailingblaze.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for one results row. ItemResultsViewModel is not a data-binding observable, so the row
 * is written when a view model is set and holds no field registrations.
 */
public class ItemResultsBindingImpl extends ItemResultsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The row has no included layouts, so no nested bindings are mapped.
        sIncludes = null;
        // Every view with an id is bound, so none needs an extra slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    /**
     * Created on the first pass with a non-null model, then only re-pointed by setValue.
     */
    private OnClickListenerImpl mViewModelOnItemClickAndroidViewViewOnClickListener;

    public ItemResultsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root card in 0, the race name in 1 and the points in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemResultsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observables are tracked, so no slot is ever registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The root card is not handed to the base class, so this class keeps its own reference for
        // the click listener.
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPointsEarned.setTag(null);
        this.tvRaceName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so a full refresh rewrites both texts and the
                // listener.
                mDirtyFlags = 0x2L;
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
        // 1 is the viewModel variable id
        if (1 == variableId) {
            setViewModel((com.tp.trailingblaze.viewmodel.ItemResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tp.trailingblaze.viewmodel.ItemResultsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: setting a model sets 0x1, and 0x1 & 0x3 is nonzero, so the next pass reads
            // the model and rewrites the whole row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear under the lock, so a setViewModel during the pass sets a fresh bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRaceName = null;
        java.lang.String viewModelPointsEarned = null;
        OnClickListenerImpl viewModelOnItemClickAndroidViewViewOnClickListener = null;
        // With a null model the locals stay null: both texts are cleared and the card loses its
        // click listener.
        com.tp.trailingblaze.viewmodel.ItemResultsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getRaceName()
                    viewModelRaceName = viewModel.getRaceName();
                    // read viewModel.getPointsEarned()
                    viewModelPointsEarned = viewModel.getPointsEarned();
                    // read viewModel::onItemClick
                    viewModelOnItemClickAndroidViewViewOnClickListener = (((mViewModelOnItemClickAndroidViewViewOnClickListener == null) ? (mViewModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnItemClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Same 0x3 mask as the reads, so the views are written only in a pass that just read the
        // model.
        if ((dirtyFlags & 0x3L) != 0) {

            // The whole card opens the result detail.
            this.mboundView0.setOnClickListener(viewModelOnItemClickAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPointsEarned, viewModelPointsEarned);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRaceName, viewModelRaceName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.tp.trailingblaze.viewmodel.ItemResultsViewModel value;
        public OnClickListenerImpl setValue(com.tp.trailingblaze.viewmodel.ItemResultsViewModel value) {
            this.value = value;
            // Returns null for a null model, so the card gets no listener without a model behind
            // it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
