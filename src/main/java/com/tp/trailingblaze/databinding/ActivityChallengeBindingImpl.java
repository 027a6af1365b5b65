/*
 * Binds a ChallengeViewModel to a challenge screen's views. Seventeen observable values in the
 * model drive visibility, text, background and text colour. Six click listeners forward taps to
 * model methods, and two text views write edits back into the model's counter and speed fields.
 * setMainViewModel, invalidateAll and onFieldChange only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, re-reads and
 * re-registers only the observables whose bits are set, then pushes the values to the views.
 */
package com.tp.trailingblaze.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tp.trailingblaze.R;
import com.tp.trailingblaze.view.customviews.ObservableBackgroundKt;
import com.tp.trailingblaze.view.customviews.ObservableTextColorKt;

/**
 * Holds the mapped views, cached listeners and dirty bits for one inflated layout; setters never
 * touch views themselves, all view updates happen in executeBindings, which the base class
 * schedules through requestRebind.
 */
public class ActivityChallengeBindingImpl extends ActivityChallengeBinding  {

    /**
     * No layouts are included, so mapBindings has no nested bindings to create for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views found by id rather than by binding tag; topLayerLayout goes to slot 14, the
     * highest slot, which is why mapBindings is asked for 15 slots (0 to 14).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayerLayout, 14);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Each mboundViewN holds the view from binding slot N; slots 4, 6, 8, 9, 11 and 14 are kept in
     * superclass fields instead and are not repeated here.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    // cached click listeners
    private OnClickListenerImpl mMainViewModelOnNoGpsClickAndroidViewViewOnClickListener;
    /**
     * One listener object per click type is created on first need in executeBindings and reused
     * afterwards; a later rebind only swaps the model inside it through setValue.
     */
    private OnClickListenerImpl1 mMainViewModelOnMapTypeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMainViewModelOnEndRaceClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mMainViewModelOnStartClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mMainViewModelOnCpInfoClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mMainViewModelOnCrowFliesClickAndroidViewViewOnClickListener;
    // listeners
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Two-way path for the counter: when mboundView5's text changes, its current string is
        // copied into the model's counter field. Nothing is kept if the model or its counter is
        // null at that moment. Setting the field notifies the registered counter observable, which
        // marks bit 0x8000 and leads to a rebind that passes the same string back to mboundView5.
        @Override
        public void onChange() {
            // Inverse of MainViewModel.counter
            String mainViewModelCounterGet = ((android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5)));
            // MainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // MainViewModel
            com.tp.trailingblaze.viewmodel.ChallengeViewModel mainViewModel = mMainViewModel;
            // MainViewModel != null
            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            // if MainViewModel != null
            if (mainViewModelJavaLangObjectNull) {
                // MainViewModel.counter != null
                boolean mainViewModelCounterJavaLangObjectNull = false;
                // MainViewModel.counter
                final android.databinding.ObservableField<String> mainViewModelCounter = mainViewModel.getCounter();
                // MainViewModel.counter != null
                mainViewModelCounterJavaLangObjectNull = (mainViewModelCounter) != (null);
                // if MainViewModel.counter != null
                if (mainViewModelCounterJavaLangObjectNull) {
                    // The write goes through ObservableField.set, so the binding hears about it
                    // like any other model change rather than updating the view directly.
                    mainViewModelCounter.set(mainViewModelCounterGet);
                }
            }
        }
    };
    /**
     * Same pattern as the counter listener, but for mboundView7 and the model's speed field; once
     * the field notifies, the edit sets bit 0x2000 and the speed text and colour are re-applied.
     */
    private android.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of MainViewModel.speed
            String mainViewModelSpeedGet = ((android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7)));
            // MainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // MainViewModel
            com.tp.trailingblaze.viewmodel.ChallengeViewModel mainViewModel = mMainViewModel;
            // MainViewModel != null
            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            // if MainViewModel != null
            if (mainViewModelJavaLangObjectNull) {
                // MainViewModel.speed != null
                boolean mainViewModelSpeedJavaLangObjectNull = false;
                // MainViewModel.speed
                final android.databinding.ObservableField<String> mainViewModelSpeed = mainViewModel.getSpeed();
                // MainViewModel.speed != null
                mainViewModelSpeedJavaLangObjectNull = (mainViewModelSpeed) != (null);
                // if MainViewModel.speed != null
                if (mainViewModelSpeedJavaLangObjectNull) {
                    mainViewModelSpeed.set(mainViewModelSpeedGet);
                }
            }
        }
    };
    // State fields.
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the root's hierarchy and fills a 15-element array with
     * the views found by binding tag, plus slot 14 found through the id in sViewsWithIds.
     */
    public ActivityChallengeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type, so a layout whose view in a slot has another class fails
     * here with a ClassCastException. The 17 passed to the superclass is the count of local
     * observable ids, matching cases 0 to 16 in onFieldChange.
     */
    private ActivityChallengeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // The tags were needed only to locate the views, so each tagged view's tag is reset to
        // null; slot 14, found by id, is not reset.
        this.counterLayout.setTag(null);
        this.ivCrowFlies.setTag(null);
        this.ivMapModes.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.speedLayout.setTag(null);
        this.tvCrowFliesData.setTag(null);
        // Attaches this binding to the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings binds every view and attaches both
        // text watchers, even before any model is set.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: bit 1 << n stands for the observable registered under local id n
     * (0x1 for id 0 up to 0x10000 for id 16), 0x20000 means the model reference changed, and
     * 0x40000 means a full rebind. The field starts at -1L, every bit set, so the binding counts
     * as pending until its first pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here because every mask in executeBindings contains
                // 0x40000; e.g. 0x60001 is 0x40000 | 0x20000 | 0x1, so this single bit re-reads
                // all observables, re-wires all listeners and attaches the watchers.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Reports true from any change notice until executeBindings copies and clears the flags; the
     * check uses the same lock as every writer of the flags.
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
     * Generic setter keyed by variable id: only id 3 is known and goes to setMainViewModel; any
     * other id changes nothing and returns false. A value of the wrong class for id 3 throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id of mainViewModel
        if (3 == variableId) {
            setMainViewModel((com.tp.trailingblaze.viewmodel.ChallengeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.tp.trailingblaze.viewmodel.ChallengeViewModel MainViewModel) {
        // The reference is stored before the dirty bit is raised, so the rebind that follows reads
        // the new model.
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x20000 is part of every mask except the one that attaches the text watchers, so
            // a new model, or null, re-reads every observable and re-wires all six click
            // listeners, while the watchers stay as they are.
            mDirtyFlags |= 0x20000L;
        }
        // Tells observers of this binding that variable 3 changed, then schedules the view update.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Receives the local id under which executeBindings registered an observable; the id picks
     * both the cast and the dirty bit, so these case numbers must stay in step with the
     * updateRegistration ids. An id outside 0 to 16 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelNoGpsBtnVis((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeMainViewModelCrowFliesBtnVis((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeMainViewModelEndRaceBtnVis((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeMainViewModelCpInfoVis((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeMainViewModelProgress((android.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeMainViewModelCrowFliesBg((com.tp.trailingblaze.view.customviews.ObservableBackground) object, fieldId);
            case 6 :
                return onChangeMainViewModelStartBtnBg((com.tp.trailingblaze.view.customviews.ObservableBackground) object, fieldId);
            case 7 :
                return onChangeMainViewModelMapTypeBtnVis((android.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeMainViewModelTvCrowFliesVis((android.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeMainViewModelCrowFliesData((android.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeMainViewModelSpeedVis((android.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeMainViewModelSpeedTextColor((com.tp.trailingblaze.view.customviews.ObservableTextColor) object, fieldId);
            case 12 :
                return onChangeMainViewModelProgressMsg((android.databinding.ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeMainViewModelSpeed((android.databinding.ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeMainViewModelStartBtnVis((android.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeMainViewModelCounter((android.databinding.ObservableField<String>) object, fieldId);
            case 16 :
                return onChangeMainViewModelCounterVis((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets the single bit 1 << localId, here 0x1 for id 0, and returns true only for
     * field id 0, the whole-object notice an observable sends on set; notices for any other field
     * id are ignored and return false.
     */
    private boolean onChangeMainViewModelNoGpsBtnVis(android.databinding.ObservableInt MainViewModelNoGpsBtnVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1, so its bit is 1 << 1 = 0x2.
     */
    private boolean onChangeMainViewModelCrowFliesBtnVis(android.databinding.ObservableInt MainViewModelCrowFliesBtnVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelEndRaceBtnVis(android.databinding.ObservableInt MainViewModelEndRaceBtnVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelCpInfoVis(android.databinding.ObservableInt MainViewModelCpInfoVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4, bit 0x10; this int later becomes mboundView12's visibility.
     */
    private boolean onChangeMainViewModelProgress(android.databinding.ObservableInt MainViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5, bit 0x20; the background object itself, not a value read from it, is what gets
     * applied.
     */
    private boolean onChangeMainViewModelCrowFliesBg(com.tp.trailingblaze.view.customviews.ObservableBackground MainViewModelCrowFliesBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelStartBtnBg(com.tp.trailingblaze.view.customviews.ObservableBackground MainViewModelStartBtnBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelMapTypeBtnVis(android.databinding.ObservableInt MainViewModelMapTypeBtnVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelTvCrowFliesVis(android.databinding.ObservableInt MainViewModelTvCrowFliesVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9, bit 1 << 9 = 0x200, which drives tvCrowFliesData's text.
     */
    private boolean onChangeMainViewModelCrowFliesData(android.databinding.ObservableField<String> MainViewModelCrowFliesData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelSpeedVis(android.databinding.ObservableInt MainViewModelSpeedVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelSpeedTextColor(com.tp.trailingblaze.view.customviews.ObservableTextColor MainViewModelSpeedTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelProgressMsg(android.databinding.ObservableField<String> MainViewModelProgressMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13, bit 0x2000; edits in mboundView7 end up here through the speed field's notice.
     */
    private boolean onChangeMainViewModelSpeed(android.databinding.ObservableField<String> MainViewModelSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelStartBtnVis(android.databinding.ObservableInt MainViewModelStartBtnVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 15, bit 0x8000; edits in mboundView5 end up here through the counter field's
     * notice.
     */
    private boolean onChangeMainViewModelCounter(android.databinding.ObservableField<String> MainViewModelCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16 is the last, bit 0x10000, directly below the model bit 0x20000.
     */
    private boolean onChangeMainViewModelCounterVis(android.databinding.ObservableInt MainViewModelCounterVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock while all reads and view updates run
        // outside it; a change arriving meanwhile sets a fresh bit and triggers another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every block of one pass sees the same reference
        // even if setMainViewModel runs during the pass.
        com.tp.trailingblaze.viewmodel.ChallengeViewModel mainViewModel = mMainViewModel;
        // Locals start at null and 0; when the model or one of its observables is null, the views
        // receive these defaults, so a visibility becomes 0 (View.VISIBLE) and a text becomes
        // null.
        android.databinding.ObservableInt mainViewModelNoGpsBtnVis = null;
        int mainViewModelNoGpsBtnVisGet = 0;
        OnClickListenerImpl mainViewModelOnNoGpsClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 mainViewModelOnMapTypeClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 mainViewModelOnEndRaceClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 mainViewModelOnStartClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 mainViewModelOnCpInfoClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 mainViewModelOnCrowFliesClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableInt mainViewModelCrowFliesBtnVis = null;
        int mainViewModelCrowFliesBtnVisGet = 0;
        android.databinding.ObservableInt mainViewModelEndRaceBtnVis = null;
        int mainViewModelEndRaceBtnVisGet = 0;
        android.databinding.ObservableInt mainViewModelCpInfoVis = null;
        int mainViewModelCpInfoVisGet = 0;
        android.databinding.ObservableInt mainViewModelProgress = null;
        int mainViewModelProgressGet = 0;
        com.tp.trailingblaze.view.customviews.ObservableBackground mainViewModelCrowFliesBg = null;
        com.tp.trailingblaze.view.customviews.ObservableBackground mainViewModelStartBtnBg = null;
        android.databinding.ObservableInt mainViewModelMapTypeBtnVis = null;
        int mainViewModelMapTypeBtnVisGet = 0;
        android.databinding.ObservableInt mainViewModelTvCrowFliesVis = null;
        int mainViewModelTvCrowFliesVisGet = 0;
        android.databinding.ObservableField<java.lang.String> mainViewModelCrowFliesData = null;
        java.lang.String mainViewModelCrowFliesDataGet = null;
        android.databinding.ObservableInt mainViewModelSpeedVis = null;
        int mainViewModelSpeedVisGet = 0;
        com.tp.trailingblaze.view.customviews.ObservableTextColor mainViewModelSpeedTextColor = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelProgressMsg = null;
        java.lang.String mainViewModelProgressMsgGet = null;
        android.databinding.ObservableField<java.lang.String> mainViewModelSpeed = null;
        java.lang.String mainViewModelSpeedGet = null;
        android.databinding.ObservableInt mainViewModelStartBtnVis = null;
        int mainViewModelStartBtnVisGet = 0;
        android.databinding.ObservableField<java.lang.String> mainViewModelCounter = null;
        java.lang.String mainViewModelCounterGet = null;
        android.databinding.ObservableInt mainViewModelCounterVis = null;
        int mainViewModelCounterVisGet = 0;

        // 0x7ffff covers all 19 bits, so with no bit set nothing is read from the model.
        if ((dirtyFlags & 0x7ffffL) != 0) {

                // Each block runs when its own observable bit, the model bit 0x20000 or the
                // full-rebind bit 0x40000 is set; e.g. a noGpsBtnVis change sets 0x1 and matches
                // 0x60001, while a speed change (0x2000) does not.
                if ((dirtyFlags & 0x60001L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.noGpsBtnVis
                            mainViewModelNoGpsBtnVis = mainViewModel.getNoGpsBtnVis();
                        }
                        // Registration happens even when the observable is null, so a watch left
                        // on an earlier model's observable is dropped; the id given here is the
                        // case number onFieldChange will later receive.
                        updateRegistration(0, mainViewModelNoGpsBtnVis);

                        if (mainViewModelNoGpsBtnVis != null) {
                            // read MainViewModel.noGpsBtnVis.get()
                            mainViewModelNoGpsBtnVisGet = mainViewModelNoGpsBtnVis.get();
                        }
                }

                // Click listeners depend only on the model reference, so they are rebuilt only for
                // bits 0x20000 and 0x40000; with a null model the locals stay null and the views
                // get a null listener.
                if ((dirtyFlags & 0x60000L) != 0) {

                        if (mainViewModel != null) {
                            // read (MainViewModel)::onNoGpsClick
                            mainViewModelOnNoGpsClickAndroidViewViewOnClickListener = (((mMainViewModelOnNoGpsClickAndroidViewViewOnClickListener == null) ? (mMainViewModelOnNoGpsClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMainViewModelOnNoGpsClickAndroidViewViewOnClickListener).setValue(mainViewModel));
                            // read (MainViewModel)::onMapTypeClick
                            mainViewModelOnMapTypeClickAndroidViewViewOnClickListener = (((mMainViewModelOnMapTypeClickAndroidViewViewOnClickListener == null) ? (mMainViewModelOnMapTypeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMainViewModelOnMapTypeClickAndroidViewViewOnClickListener).setValue(mainViewModel));
                            // read (MainViewModel)::onEndRaceClick
                            mainViewModelOnEndRaceClickAndroidViewViewOnClickListener = (((mMainViewModelOnEndRaceClickAndroidViewViewOnClickListener == null) ? (mMainViewModelOnEndRaceClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMainViewModelOnEndRaceClickAndroidViewViewOnClickListener).setValue(mainViewModel));
                            // read (MainViewModel)::onStartClick
                            mainViewModelOnStartClickAndroidViewViewOnClickListener = (((mMainViewModelOnStartClickAndroidViewViewOnClickListener == null) ? (mMainViewModelOnStartClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mMainViewModelOnStartClickAndroidViewViewOnClickListener).setValue(mainViewModel));
                            // read (MainViewModel)::onCpInfoClick
                            mainViewModelOnCpInfoClickAndroidViewViewOnClickListener = (((mMainViewModelOnCpInfoClickAndroidViewViewOnClickListener == null) ? (mMainViewModelOnCpInfoClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mMainViewModelOnCpInfoClickAndroidViewViewOnClickListener).setValue(mainViewModel));
                            // read (MainViewModel)::onCrowFliesClick
                            mainViewModelOnCrowFliesClickAndroidViewViewOnClickListener = (((mMainViewModelOnCrowFliesClickAndroidViewViewOnClickListener == null) ? (mMainViewModelOnCrowFliesClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mMainViewModelOnCrowFliesClickAndroidViewViewOnClickListener).setValue(mainViewModel));
                        }
                }

                if ((dirtyFlags & 0x60002L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.crowFliesBtnVis
                            mainViewModelCrowFliesBtnVis = mainViewModel.getCrowFliesBtnVis();
                        }
                        updateRegistration(1, mainViewModelCrowFliesBtnVis);

                        if (mainViewModelCrowFliesBtnVis != null) {
                            // read MainViewModel.crowFliesBtnVis.get()
                            mainViewModelCrowFliesBtnVisGet = mainViewModelCrowFliesBtnVis.get();
                        }
                }

                if ((dirtyFlags & 0x60004L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.endRaceBtnVis
                            mainViewModelEndRaceBtnVis = mainViewModel.getEndRaceBtnVis();
                        }
                        updateRegistration(2, mainViewModelEndRaceBtnVis);

                        if (mainViewModelEndRaceBtnVis != null) {
                            // read MainViewModel.endRaceBtnVis.get()
                            mainViewModelEndRaceBtnVisGet = mainViewModelEndRaceBtnVis.get();
                        }
                }

                if ((dirtyFlags & 0x60008L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.cpInfoVis
                            mainViewModelCpInfoVis = mainViewModel.getCpInfoVis();
                        }
                        updateRegistration(3, mainViewModelCpInfoVis);

                        if (mainViewModelCpInfoVis != null) {
                            // read MainViewModel.cpInfoVis.get()
                            mainViewModelCpInfoVisGet = mainViewModelCpInfoVis.get();
                        }
                }

                // The progress int is read like the visibility ints and is applied below as
                // mboundView12's visibility.
                if ((dirtyFlags & 0x60010L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.progress
                            mainViewModelProgress = mainViewModel.getProgress();
                        }
                        updateRegistration(4, mainViewModelProgress);

                        if (mainViewModelProgress != null) {
                            // read MainViewModel.progress.get()
                            mainViewModelProgressGet = mainViewModelProgress.get();
                        }
                }

                // Background observables are registered but not unwrapped with get(); the whole
                // ObservableBackground is handed to the adapter below, and its own change notices
                // re-run this block.
                if ((dirtyFlags & 0x60020L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.crowFliesBg
                            mainViewModelCrowFliesBg = mainViewModel.getCrowFliesBg();
                        }
                        updateRegistration(5, mainViewModelCrowFliesBg);
                }

                if ((dirtyFlags & 0x60040L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.startBtnBg
                            mainViewModelStartBtnBg = mainViewModel.getStartBtnBg();
                        }
                        updateRegistration(6, mainViewModelStartBtnBg);
                }

                if ((dirtyFlags & 0x60080L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.mapTypeBtnVis
                            mainViewModelMapTypeBtnVis = mainViewModel.getMapTypeBtnVis();
                        }
                        updateRegistration(7, mainViewModelMapTypeBtnVis);

                        if (mainViewModelMapTypeBtnVis != null) {
                            // read MainViewModel.mapTypeBtnVis.get()
                            mainViewModelMapTypeBtnVisGet = mainViewModelMapTypeBtnVis.get();
                        }
                }

                if ((dirtyFlags & 0x60100L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.tvCrowFliesVis
                            mainViewModelTvCrowFliesVis = mainViewModel.getTvCrowFliesVis();
                        }
                        updateRegistration(8, mainViewModelTvCrowFliesVis);

                        if (mainViewModelTvCrowFliesVis != null) {
                            // read MainViewModel.tvCrowFliesVis.get()
                            mainViewModelTvCrowFliesVisGet = mainViewModelTvCrowFliesVis.get();
                        }
                }

                if ((dirtyFlags & 0x60200L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.crowFliesData
                            mainViewModelCrowFliesData = mainViewModel.getCrowFliesData();
                        }
                        updateRegistration(9, mainViewModelCrowFliesData);

                        if (mainViewModelCrowFliesData != null) {
                            // read MainViewModel.crowFliesData.get()
                            mainViewModelCrowFliesDataGet = mainViewModelCrowFliesData.get();
                        }
                }

                if ((dirtyFlags & 0x60400L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.speedVis
                            mainViewModelSpeedVis = mainViewModel.getSpeedVis();
                        }
                        updateRegistration(10, mainViewModelSpeedVis);

                        if (mainViewModelSpeedVis != null) {
                            // read MainViewModel.speedVis.get()
                            mainViewModelSpeedVisGet = mainViewModelSpeedVis.get();
                        }
                }

                // Like the backgrounds, the text colour object is only registered here and handed
                // whole to ObservableTextColorKt below.
                if ((dirtyFlags & 0x60800L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.speedTextColor
                            mainViewModelSpeedTextColor = mainViewModel.getSpeedTextColor();
                        }
                        updateRegistration(11, mainViewModelSpeedTextColor);
                }

                if ((dirtyFlags & 0x61000L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.progressMsg
                            mainViewModelProgressMsg = mainViewModel.getProgressMsg();
                        }
                        updateRegistration(12, mainViewModelProgressMsg);

                        if (mainViewModelProgressMsg != null) {
                            // read MainViewModel.progressMsg.get()
                            mainViewModelProgressMsgGet = mainViewModelProgressMsg.get();
                        }
                }

                if ((dirtyFlags & 0x62000L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.speed
                            mainViewModelSpeed = mainViewModel.getSpeed();
                        }
                        updateRegistration(13, mainViewModelSpeed);

                        if (mainViewModelSpeed != null) {
                            // read MainViewModel.speed.get()
                            mainViewModelSpeedGet = mainViewModelSpeed.get();
                        }
                }

                if ((dirtyFlags & 0x64000L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.startBtnVis
                            mainViewModelStartBtnVis = mainViewModel.getStartBtnVis();
                        }
                        updateRegistration(14, mainViewModelStartBtnVis);

                        if (mainViewModelStartBtnVis != null) {
                            // read MainViewModel.startBtnVis.get()
                            mainViewModelStartBtnVisGet = mainViewModelStartBtnVis.get();
                        }
                }

                // Counter text is id 15; this block also runs after an edit in mboundView5 once
                // the counter field notifies.
                if ((dirtyFlags & 0x68000L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.counter
                            mainViewModelCounter = mainViewModel.getCounter();
                        }
                        updateRegistration(15, mainViewModelCounter);

                        if (mainViewModelCounter != null) {
                            // read MainViewModel.counter.get()
                            mainViewModelCounterGet = mainViewModelCounter.get();
                        }
                }

                // counterVis is id 16; its mask 0x70000 is 0x40000 | 0x20000 | 0x10000.
                if ((dirtyFlags & 0x70000L) != 0) {

                        if (mainViewModel != null) {
                            // read MainViewModel.counterVis
                            mainViewModelCounterVis = mainViewModel.getCounterVis();
                        }
                        updateRegistration(16, mainViewModelCounterVis);

                        if (mainViewModelCounterVis != null) {
                            // read MainViewModel.counterVis.get()
                            mainViewModelCounterVisGet = mainViewModelCounterVis.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x70000L) != 0) {

                this.counterLayout.setVisibility(mainViewModelCounterVisGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

                // ivCrowFlies takes its background, click listener and visibility from three
                // separate values, each under its own mask.
                ObservableBackgroundKt.setBackground(this.ivCrowFlies, mainViewModelCrowFliesBg);
        }
        // The six click targets share mask 0x60000: the crow-flies and map-type icons, the start
        // container mboundView1, the no-GPS image mboundView10, the end-race button mboundView2
        // and the cpInfo container mboundView3.
        if ((dirtyFlags & 0x60000L) != 0) {

                this.ivCrowFlies.setOnClickListener(mainViewModelOnCrowFliesClickAndroidViewViewOnClickListener);
                this.ivMapModes.setOnClickListener(mainViewModelOnMapTypeClickAndroidViewViewOnClickListener);
                this.mboundView1.setOnClickListener(mainViewModelOnStartClickAndroidViewViewOnClickListener);
                this.mboundView10.setOnClickListener(mainViewModelOnNoGpsClickAndroidViewViewOnClickListener);
                this.mboundView2.setOnClickListener(mainViewModelOnEndRaceClickAndroidViewViewOnClickListener);
                this.mboundView3.setOnClickListener(mainViewModelOnCpInfoClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

                this.ivCrowFlies.setVisibility(mainViewModelCrowFliesBtnVisGet);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

                this.ivMapModes.setVisibility(mainViewModelMapTypeBtnVisGet);
        }
        // mboundView1 gets its background from startBtnBg and, below, its visibility from
        // startBtnVis, so a background change leaves its visibility untouched.
        if ((dirtyFlags & 0x60040L) != 0) {

                ObservableBackgroundKt.setBackground(this.mboundView1, mainViewModelStartBtnBg);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

                this.mboundView1.setVisibility(mainViewModelStartBtnVisGet);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

                this.mboundView10.setVisibility(mainViewModelNoGpsBtnVisGet);
        }
        // mboundView12's visibility comes from the observable named progress, while mboundView13
        // shows the progressMsg text.
        if ((dirtyFlags & 0x60010L) != 0) {

                this.mboundView12.setVisibility(mainViewModelProgressGet);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, mainViewModelProgressMsgGet);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

                this.mboundView2.setVisibility(mainViewModelEndRaceBtnVisGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

                this.mboundView3.setVisibility(mainViewModelCpInfoVisGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mainViewModelCounterGet);
        }
        // Text watchers are attached only for bit 0x40000, which the constructor sets through
        // invalidateAll, so they are in place from the first pass and are not re-added on a model
        // change; they read mMainViewModel when fired, so they act on whatever model is set at
        // that time.
        if ((dirtyFlags & 0x40000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView5androidTextAttrChanged);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView7androidTextAttrChanged);
        }
        // The speed text and its colour use different masks, so a colour change does not rewrite
        // the text.
        if ((dirtyFlags & 0x62000L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mainViewModelSpeedGet);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

                ObservableTextColorKt.setTextColor(this.mboundView7, mainViewModelSpeedTextColor);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

                this.speedLayout.setVisibility(mainViewModelSpeedVisGet);
        }
        // tvCrowFliesData's text and visibility come from crowFliesData and tvCrowFliesVis under
        // separate masks.
        if ((dirtyFlags & 0x60200L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCrowFliesData, mainViewModelCrowFliesDataGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

                this.tvCrowFliesData.setVisibility(mainViewModelTvCrowFliesVisGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this cached listener forwards to; onClick uses it without a null check, and
         * executeBindings calls setValue only with a non-null model.
         */
        private com.tp.trailingblaze.viewmodel.ChallengeViewModel value;
        /**
         * Stores the model and returns this when it is non-null, or null otherwise, so the caller
         * either gets a ready listener or nothing to attach; a null model is still stored.
         */
        public OnClickListenerImpl setValue(com.tp.trailingblaze.viewmodel.ChallengeViewModel value) {
            this.value = value;
            // if this.value == (null)
            boolean thisValueNull = false;
            // this.value
            com.tp.trailingblaze.viewmodel.ChallengeViewModel thisValue = this.value;
            // this.value == (null)
            thisValueNull = (thisValue) == (null);
            // if this.value == (null)
            if (thisValueNull) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tapped view to the model's onNoGpsClick.
            this.value.onNoGpsClick(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as OnClickListenerImpl, used for ivMapModes.
         */
        private com.tp.trailingblaze.viewmodel.ChallengeViewModel value;
        public OnClickListenerImpl1 setValue(com.tp.trailingblaze.viewmodel.ChallengeViewModel value) {
            this.value = value;
            // if this.value == (null)
            boolean thisValueNull = false;
            // this.value
            com.tp.trailingblaze.viewmodel.ChallengeViewModel thisValue = this.value;
            // this.value == (null)
            thisValueNull = (thisValue) == (null);
            // if this.value == (null)
            if (thisValueNull) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tapped view to the model's onMapTypeClick.
            this.value.onMapTypeClick(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Same pattern, used for the end-race button mboundView2.
         */
        private com.tp.trailingblaze.viewmodel.ChallengeViewModel value;
        public OnClickListenerImpl2 setValue(com.tp.trailingblaze.viewmodel.ChallengeViewModel value) {
            this.value = value;
            // if this.value == (null)
            boolean thisValueNull = false;
            // this.value
            com.tp.trailingblaze.viewmodel.ChallengeViewModel thisValue = this.value;
            // this.value == (null)
            thisValueNull = (thisValue) == (null);
            // if this.value == (null)
            if (thisValueNull) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tapped view to the model's onEndRaceClick.
            this.value.onEndRaceClick(view); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Same pattern, used for the start container mboundView1.
         */
        private com.tp.trailingblaze.viewmodel.ChallengeViewModel value;
        public OnClickListenerImpl3 setValue(com.tp.trailingblaze.viewmodel.ChallengeViewModel value) {
            this.value = value;
            // if this.value == (null)
            boolean thisValueNull = false;
            // this.value
            com.tp.trailingblaze.viewmodel.ChallengeViewModel thisValue = this.value;
            // this.value == (null)
            thisValueNull = (thisValue) == (null);
            // if this.value == (null)
            if (thisValueNull) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tapped view to the model's onStartClick.
            this.value.onStartClick(view); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Same pattern, used for the cpInfo container mboundView3.
         */
        private com.tp.trailingblaze.viewmodel.ChallengeViewModel value;
        public OnClickListenerImpl4 setValue(com.tp.trailingblaze.viewmodel.ChallengeViewModel value) {
            this.value = value;
            // if this.value == (null)
            boolean thisValueNull = false;
            // this.value
            com.tp.trailingblaze.viewmodel.ChallengeViewModel thisValue = this.value;
            // this.value == (null)
            thisValueNull = (thisValue) == (null);
            // if this.value == (null)
            if (thisValueNull) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tapped view to the model's onCpInfoClick.
            this.value.onCpInfoClick(view); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        /**
         * Same pattern, used for ivCrowFlies.
         */
        private com.tp.trailingblaze.viewmodel.ChallengeViewModel value;
        public OnClickListenerImpl5 setValue(com.tp.trailingblaze.viewmodel.ChallengeViewModel value) {
            this.value = value;
            // if this.value == (null)
            boolean thisValueNull = false;
            // this.value
            com.tp.trailingblaze.viewmodel.ChallengeViewModel thisValue = this.value;
            // this.value == (null)
            thisValueNull = (thisValue) == (null);
            // if this.value == (null)
            if (thisValueNull) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the tapped view to the model's onCrowFliesClick.
            this.value.onCrowFliesClick(view); 
        }
    }
}
