/*
 * Maps this module's three binding layouts to their generated binding classes, so the data binding
 * library can build a binding for an inflated view. getDataBinder first reduces a layout resource
 * id to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag against the one expected string before constructing the matching Impl class. getLayoutId
 * goes the other way, from tag string to resource id, and convertBrIdToString turns an integer id
 * into a stored name. collectDependencies hands the library further mappers for layouts this one
 * does not know.
 */
package com.special.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.special.core.databinding.BaseActivitySingleFragmentBindingImpl;
import com.special.core.databinding.DialogMessageBindingImpl;
import com.special.core.databinding.FragmentRefreshRecyclerImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BASEACTIVITYSINGLEFRAGMENT = 1;

  private static final int LAYOUT_BASEDIALOGMESSAGE = 2;

  private static final int LAYOUT_BASEFRAGEMENTREFRESHLOADRECYCLER = 3;

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads that 0 as a layout it doesn't handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_activity_single_fragment, LAYOUT_BASEACTIVITYSINGLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_message, LAYOUT_BASEDIALOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_fragement_refresh_load_recycler, LAYOUT_BASEFRAGEMENTREFRESHLOADRECYCLER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout id that isn't in the lookup skips this block and falls through to null. A known
      // layout whose view has no tag throws at once, and a tag that doesn't equal the expected
      // string throws IllegalArgumentException rather than building a binding for the wrong views.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEACTIVITYSINGLEFRAGMENT: {
          if ("layout/base_activity_single_fragment_0".equals(tag)) {
            return new BaseActivitySingleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_activity_single_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEDIALOGMESSAGE: {
          if ("layout/base_dialog_message_0".equals(tag)) {
            return new DialogMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_message is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEFRAGEMENTREFRESHLOADRECYCLER: {
          if ("layout/base_fragement_refresh_load_recycler_0".equals(tag)) {
            return new FragmentRefreshRecyclerImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_fragement_refresh_load_recycler is invalid. Received: " + tag);
        }
      }
    }
    // Null for unknown layout ids, so that another mapper, such as those from collectDependencies,
    // can handle them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null. Otherwise, for a known layout the first view must carry a
    // tag or the method throws; every path that does not throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unrecognised tag gives 0. For example, "layout/base_dialog_message_0" gives
    // R.layout.base_dialog_message.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name stored for localId in InnerBrLookup, or null when no name is stored for
    // that id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solviza.argc.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Because this is a nested holder class, the table is built only when convertBrIdToString
     * first reads sKeys, not when the mapper is created.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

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
      sKeys.put(12, "isVideo");
      sKeys.put(13, "listResult");
      sKeys.put(14, "locateResult");
      sKeys.put(15, "msg");
      sKeys.put(16, "onClick");
      sKeys.put(17, "onClickListener");
      sKeys.put(18, "poiItem");
      sKeys.put(19, "progress");
      sKeys.put(20, "searchResult");
      sKeys.put(21, "showIndex");
      sKeys.put(22, "tip");
      sKeys.put(23, "title");
      sKeys.put(24, "total");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse table for getLayoutId, keyed by the same tag strings that getDataBinder accepts.
     * Like InnerBrLookup, it is filled on first use.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/base_activity_single_fragment_0", R.layout.base_activity_single_fragment);
      sKeys.put("layout/base_dialog_message_0", R.layout.base_dialog_message);
      sKeys.put("layout/base_fragement_refresh_load_recycler_0", R.layout.base_fragement_refresh_load_recycler);
    }
  }
}
