/*
 * Maps layout resource ids and view tags to binding classes for nine layouts. getDataBinder first
 * turns a layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root
 * view's tag before building the matching binding. getLayoutId goes the other way, from a tag
 * string back to a layout id. convertBrIdToString gives the names of the binding variable ids held
 * in BR, and collectDependencies returns one further mapper from the base adapters library. The
 * lookup tables are static and are filled once, when their class is loaded.
 */
package com.tp.trailingblaze;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.tp.trailingblaze.databinding.ActivityChallengeBindingImpl;
import com.tp.trailingblaze.databinding.ActivityEditProfileBindingImpl;
import com.tp.trailingblaze.databinding.ActivityHomeBindingImpl;
import com.tp.trailingblaze.databinding.ActivityLoginBindingImpl;
import com.tp.trailingblaze.databinding.ActivityOtpVerifyBindingImpl;
import com.tp.trailingblaze.databinding.ActivityResultDetailBindingImpl;
import com.tp.trailingblaze.databinding.ActivityResultsListBindingImpl;
import com.tp.trailingblaze.databinding.ItemRaceListBindingImpl;
import com.tp.trailingblaze.databinding.ItemResultsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * must mean the layout is not one of the layouts listed here.
   */
  private static final int LAYOUT_ACTIVITYCHALLENGE = 1;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 2;

  private static final int LAYOUT_ACTIVITYHOME = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYOTPVERIFY = 5;

  private static final int LAYOUT_ACTIVITYRESULTDETAIL = 6;

  private static final int LAYOUT_ACTIVITYRESULTSLIST = 7;

  private static final int LAYOUT_ITEMRACELIST = 8;

  private static final int LAYOUT_ITEMRESULTS = 9;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants above; getDataBinder reads
   * it to pick a switch case.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.trailingblaze.R.layout.activity_challenge, LAYOUT_ACTIVITYCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.trailingblaze.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.trailingblaze.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.trailingblaze.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.trailingblaze.R.layout.activity_otp_verify, LAYOUT_ACTIVITYOTPVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.trailingblaze.R.layout.activity_result_detail, LAYOUT_ACTIVITYRESULTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.trailingblaze.R.layout.activity_results_list, LAYOUT_ACTIVITYRESULTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.trailingblaze.R.layout.item_race_list, LAYOUT_ITEMRACELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.tp.trailingblaze.R.layout.item_results, LAYOUT_ITEMRESULTS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not registered here yields 0, so the check below fails and the method
    // returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag throws RuntimeException before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHALLENGE: {
          // Only the exact tag ending in _0 is accepted. For example, an activity_challenge view
          // tagged "layout/activity_challenge_0" gets an ActivityChallengeBindingImpl, while any
          // other tag throws IllegalArgumentException that names the value received.
          if("layout/activity_challenge_0".equals(tag)) {
            return new ActivityChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTPVERIFY: {
          if("layout/activity_otp_verify_0".equals(tag)) {
            return new ActivityOtpVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTDETAIL: {
          if("layout/activity_result_detail_0".equals(tag)) {
            return new ActivityResultDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTSLIST: {
          if("layout/activity_results_list_0".equals(tag)) {
            return new ActivityResultsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_results_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRACELIST: {
          if("layout/item_race_list_0".equals(tag)) {
            return new ItemRaceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_race_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTS: {
          if("layout/item_results_0".equals(tag)) {
            return new ItemResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_results is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, because every listed case
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so the index below cannot go out
    // of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws just as it does in the
      // single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and tags missing from InnerLayoutIdLookup both map to 0. The map holds boxed
    // Integers, so a miss is tested for null before unboxing. For example, "layout/item_results_0"
    // returns R.layout.item_results.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in InnerBrLookup, so 2 gives
    // "itemViewModel" while 4 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list holds exactly one mapper, the one from the data binding base adapters library.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its table is built only when sKeys is first read. The ids mirror the
   * constants in BR, 0 to 3.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "itemViewModel");
      sKeys.put(3, "mainViewModel");
    }
  }

  /**
   * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Each tag here must match the
   * string that the matching getDataBinder case compares against, or the two directions disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_challenge_0", com.tp.trailingblaze.R.layout.activity_challenge);
      sKeys.put("layout/activity_edit_profile_0", com.tp.trailingblaze.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_home_0", com.tp.trailingblaze.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", com.tp.trailingblaze.R.layout.activity_login);
      sKeys.put("layout/activity_otp_verify_0", com.tp.trailingblaze.R.layout.activity_otp_verify);
      sKeys.put("layout/activity_result_detail_0", com.tp.trailingblaze.R.layout.activity_result_detail);
      sKeys.put("layout/activity_results_list_0", com.tp.trailingblaze.R.layout.activity_results_list);
      sKeys.put("layout/item_race_list_0", com.tp.trailingblaze.R.layout.item_race_list);
      sKeys.put("layout/item_results_0", com.tp.trailingblaze.R.layout.item_results);
    }
  }
}
