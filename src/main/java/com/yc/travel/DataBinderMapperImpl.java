/*
 * Turns Android data-binding layout IDs and root-view tags into this module's binding objects, and
 * maps tags and variable IDs back to layout IDs and names. A layout ID is first turned into a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP. That constant picks a switch branch,
 * which checks the view's tag string and then builds the binding. getLayoutId goes the other way,
 * from tag to layout ID, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup.
 * The constants, the lookup table, the switch cases and the tag map must all be changed together
 * when a layout is added or removed.
 */
package com.yc.travel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yc.travel.databinding.AppBarTitleBindingImpl;
import com.yc.travel.databinding.DialogAreaBindingImpl;
import com.yc.travel.databinding.FragmentSplashAgreeDialogBindingImpl;
import com.yc.travel.databinding.GuidePageImpl;
import com.yc.travel.databinding.LicensePlateImpl;
import com.yc.travel.databinding.LoginBindingImpl;
import com.yc.travel.databinding.LoginMainImpl;
import com.yc.travel.databinding.LoginTitleImpl;
import com.yc.travel.databinding.LoginUsBindingImpl;
import com.yc.travel.databinding.MainBindingImpl;
import com.yc.travel.databinding.MessageDialogBindingImpl;
import com.yc.travel.databinding.NotifySetImpl;
import com.yc.travel.databinding.PromptDialogImpl;
import com.yc.travel.databinding.RegisterBindingImpl;
import com.yc.travel.databinding.ServiceAgreementImpl;
import com.yc.travel.databinding.StartPageImpl;
import com.yc.travel.databinding.WebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for the seventeen layouts of this module; any other layout is left to the mappers
 * returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to
   * mean "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYGUIDEPAGE = 1;

  private static final int LAYOUT_ACTIVITYLICENSEPLATE = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYLOGINMAIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYNOTIFYSET = 6;

  private static final int LAYOUT_ACTIVITYREGISTER = 7;

  private static final int LAYOUT_ACTIVITYSERVICEAGREEMENT = 8;

  private static final int LAYOUT_ACTIVITYSTARTPAGE = 9;

  private static final int LAYOUT_ACTIVITYUSLOGIN = 10;

  private static final int LAYOUT_BASEDIALOGMESSAGECOPY = 11;

  private static final int LAYOUT_DIALOGAREA = 12;

  private static final int LAYOUT_DIALOGMESSAGE = 13;

  private static final int LAYOUT_FRAGMENTSPLASHAGREEDIALOG = 14;

  private static final int LAYOUT_FRAGMENTWEB = 15;

  private static final int LAYOUT_LAYOUTAPPBAR = 16;

  private static final int LAYOUT_LAYOUTTITLEBAR = 17;

  /**
   * Maps each R.layout ID to one of the local constants above. It is sized for its 17 entries and
   * is filled once in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each put pairs a layout with the constant its switch case uses; a layout missing here falls
    // through to null even if it has a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_page, LAYOUT_ACTIVITYGUIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license_plate, LAYOUT_ACTIVITYLICENSEPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_main, LAYOUT_ACTIVITYLOGINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify_set, LAYOUT_ACTIVITYNOTIFYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_agreement, LAYOUT_ACTIVITYSERVICEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_page, LAYOUT_ACTIVITYSTARTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_us_login, LAYOUT_ACTIVITYUSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_message_copy, LAYOUT_BASEDIALOGMESSAGECOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_area, LAYOUT_DIALOGAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash_agree_dialog, LAYOUT_FRAGMENTSPLASHAGREEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_appbar, LAYOUT_LAYOUTAPPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
  }

  /**
   * Builds the binding for a single root view. It returns null for an unknown layoutId and throws
   * for a known layout whose view tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main yields 5 (LAYOUT_ACTIVITYMAIN), while an ID from another
    // module yields the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive result is one of this module's layouts; 0 skips straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The view tag is the only way to confirm which layout the view was inflated from, so a
      // known layout without a tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the same one listed for that layout in
      // InnerLayoutIdLookup. Example: constant 5 with tag "layout/activity_main_0" returns a
      // MainBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGUIDEPAGE: {
          // The tag is compared with equals, so a non-String tag or any other string falls to the
          // exception below.
          if ("layout/activity_guide_page_0".equals(tag)) {
            return new GuidePageImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLICENSEPLATE: {
          if ("layout/activity_license_plate_0".equals(tag)) {
            return new LicensePlateImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_license_plate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINMAIN: {
          if ("layout/activity_login_main_0".equals(tag)) {
            return new LoginMainImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFYSET: {
          if ("layout/activity_notify_set_0".equals(tag)) {
            return new NotifySetImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new RegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEAGREEMENT: {
          if ("layout/activity_service_agreement_0".equals(tag)) {
            return new ServiceAgreementImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTPAGE: {
          if ("layout/activity_start_page_0".equals(tag)) {
            return new StartPageImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSLOGIN: {
          if ("layout/activity_us_login_0".equals(tag)) {
            return new LoginUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_us_login is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOGMESSAGECOPY: {
          if ("layout/base_dialog_message_copy_0".equals(tag)) {
            return new MessageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_message_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAREA: {
          if ("layout/dialog_area_0".equals(tag)) {
            return new DialogAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_area is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGE: {
          if ("layout/dialog_message_0".equals(tag)) {
            return new PromptDialogImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASHAGREEDIALOG: {
          if ("layout/fragment_splash_agree_dialog_0".equals(tag)) {
            return new FragmentSplashAgreeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash_agree_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new WebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPBAR: {
          if ("layout/layout_appbar_0".equals(tag)) {
            return new AppBarTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_appbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new LoginTitleImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout IDs not in the lookup table, letting the caller try the dependency
    // mappers.
    return null;
  }

  /**
   * Multi-root variant. For a known layout it only checks that the first view has a tag, then
   * returns null in every case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag string to its R.layout ID; 0 means the tag is not one of this
   * module's.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read, so the caller gets the same "unknown" value as
    // for an unmatched string.
    if (tag == null) {
      return 0;
    }
    // Reading the nested class here is what first loads its map; a missing key gives null, which
    // becomes 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable ID, or null when the ID has no entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Hands back a new list on each call holding five mappers from other modules, in a fixed order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solviza.argc.common.DataBinderMapperImpl());
    result.add(new com.sinochemagri.map.zxing.DataBinderMapperImpl());
    result.add(new com.special.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block fills the table when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Binding-variable IDs 0 to 26 mapped to their names, one entry per ID with no gaps. Index 0
     * is the "_all" entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cancel");
      sKeys.put(2, "colorAccent");
      sKeys.put(3, "colorAccentTint");
      sKeys.put(4, "confirm");
      sKeys.put(5, "hasKeyword");
      sKeys.put(6, "hasStatusBarInsets");
      sKeys.put(7, "hideTitleBar");
      sKeys.put(8, "index");
      sKeys.put(9, "inputVisible");
      sKeys.put(10, "isDarkBg");
      sKeys.put(11, "isEmpty");
      sKeys.put(12, "isSingle");
      sKeys.put(13, "isVideo");
      sKeys.put(14, "listResult");
      sKeys.put(15, "locateResult");
      sKeys.put(16, "msg");
      sKeys.put(17, "onClick");
      sKeys.put(18, "onClickListener");
      sKeys.put(19, "poiItem");
      sKeys.put(20, "progress");
      sKeys.put(21, "searchResult");
      sKeys.put(22, "showIndex");
      sKeys.put(23, "tip");
      sKeys.put(24, "title");
      sKeys.put(25, "total");
      sKeys.put(26, "viewModel");
    }
  }

  /**
   * Holder class that maps each layout's root tag string back to its R.layout ID.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 17 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag strings that the
     * switch cases test.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Each key follows the pattern "layout/<layout name>_0", e.g. "layout/activity_guide_page_0"
      // for activity_guide_page.
      sKeys.put("layout/activity_guide_page_0", R.layout.activity_guide_page);
      sKeys.put("layout/activity_license_plate_0", R.layout.activity_license_plate);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_main_0", R.layout.activity_login_main);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_notify_set_0", R.layout.activity_notify_set);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_service_agreement_0", R.layout.activity_service_agreement);
      sKeys.put("layout/activity_start_page_0", R.layout.activity_start_page);
      sKeys.put("layout/activity_us_login_0", R.layout.activity_us_login);
      sKeys.put("layout/base_dialog_message_copy_0", R.layout.base_dialog_message_copy);
      sKeys.put("layout/dialog_area_0", R.layout.dialog_area);
      sKeys.put("layout/dialog_message_0", R.layout.dialog_message);
      sKeys.put("layout/fragment_splash_agree_dialog_0", R.layout.fragment_splash_agree_dialog);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/layout_appbar_0", R.layout.layout_appbar);
      sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
    }
  }
}
