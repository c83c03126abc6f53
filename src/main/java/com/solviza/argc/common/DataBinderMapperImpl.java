/*
 * Maps layout resource ids and layout tag strings to the binding classes of this module's sixteen
 * layouts, and maps bindable property ids to their names. A layout id is first folded through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local number, which selects a switch case. That case then
 * checks the root view's tag against one expected string before it builds the binding. getLayoutId
 * runs the other way, from tag to layout id, through InnerLayoutIdLookup, and convertBrIdToString
 * reads InnerBrLookup; both nested tables are static holders filled once when first touched.
 */
package com.solviza.argc.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solviza.argc.common.databinding.ActShowImgVideoBindingImpl;
import com.solviza.argc.common.databinding.ArgclibCommonItemInputBindingImpl;
import com.solviza.argc.common.databinding.CommonWebViewImpl;
import com.solviza.argc.common.databinding.ConfirmViewImpl;
import com.solviza.argc.common.databinding.DialogVideoShowBindingImpl;
import com.solviza.argc.common.databinding.LocateDiagnoseViewImpl;
import com.solviza.argc.common.databinding.LocateDisableViewImpl;
import com.solviza.argc.common.databinding.LocateHelpViewImpl;
import com.solviza.argc.common.databinding.MapControlViewImpl;
import com.solviza.argc.common.databinding.OptionViewImpl;
import com.solviza.argc.common.databinding.PositionSearchItemViewImpl;
import com.solviza.argc.common.databinding.PositionSearchViewImpl;
import com.solviza.argc.common.databinding.SwipeDismissViewImpl;
import com.solviza.argc.common.databinding.TipSearchItemViewImpl;
import com.solviza.argc.common.databinding.ToolbarViewImpl;
import com.solviza.argc.common.databinding.ViewImgVideoPlayerLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup reads fixed static tables and the class declares no instance fields, so one
 * instance carries no per-object state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers run from 1 to 16 with no gaps. 0 is left free because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as not a layout of
     * this module. A new layout needs a new number here, an entry in the static block below, a
     * switch case and an InnerLayoutIdLookup entry.
     */
    private static final int LAYOUT_ARGCLIBCOMMONACTCOMWEB = 1;

    private static final int LAYOUT_ARGCLIBCOMMONACTSHOWIMGVIDEO = 2;

    private static final int LAYOUT_ARGCLIBCOMMONACTIVITYLOCATEDIAGNOSE = 3;

    private static final int LAYOUT_ARGCLIBCOMMONACTIVITYLOCATEHELP = 4;

    private static final int LAYOUT_ARGCLIBCOMMONDIALOGCOMMON = 5;

    private static final int LAYOUT_ARGCLIBCOMMONDIALOGLOCATEDISABLED = 6;

    private static final int LAYOUT_ARGCLIBCOMMONDIALOGOPTION = 7;

    private static final int LAYOUT_ARGCLIBCOMMONDIALOGSWIPEDISMISS = 8;

    private static final int LAYOUT_ARGCLIBCOMMONDIALOGVIDEOSHOW = 9;

    private static final int LAYOUT_ARGCLIBCOMMONITEMINPUT = 10;

    private static final int LAYOUT_ARGCLIBCOMMONITEMPOSITIONSEARCH = 11;

    private static final int LAYOUT_ARGCLIBCOMMONITEMTIPSEARCH = 12;

    private static final int LAYOUT_ARGCLIBCOMMONLAYOUTMAPCONTROLS = 13;

    private static final int LAYOUT_ARGCLIBCOMMONLAYOUTTOOLBAR = 14;

    private static final int LAYOUT_ARGCLIBCOMMONVIEWIMGVIDEOPLAYERLAYOUT = 15;

    private static final int LAYOUT_ARGCLIBCOMMONVIEWPOSITIONSEARCH = 16;

    /**
     * Keyed by R.layout id and valued by the local numbers above; the initial capacity of 16
     * matches the sixteen entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

    static {
        // Each R.layout id maps to exactly one local number; if two layouts shared a number, the
        // switch would build the wrong binding class for one of them.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.argclib_common_act_com_web, LAYOUT_ARGCLIBCOMMONACTCOMWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.argclib_common_act_show_img_video, LAYOUT_ARGCLIBCOMMONACTSHOWIMGVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.argclib_common_activity_locate_diagnose, LAYOUT_ARGCLIBCOMMONACTIVITYLOCATEDIAGNOSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.argclib_common_activity_locate_help, LAYOUT_ARGCLIBCOMMONACTIVITYLOCATEHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.argclib_common_dialog_common, LAYOUT_ARGCLIBCOMMONDIALOGCOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.argclib_common_dialog_locate_disabled, LAYOUT_ARGCLIBCOMMONDIALOGLOCATEDISABLED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.argclib_common_dialog_option, LAYOUT_ARGCLIBCOMMONDIALOGOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.argclib_common_dialog_swipe_dismiss, LAYOUT_ARGCLIBCOMMONDIALOGSWIPEDISMISS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.argclib_common_dialog_video_show, LAYOUT_ARGCLIBCOMMONDIALOGVIDEOSHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.argclib_common_item_input, LAYOUT_ARGCLIBCOMMONITEMINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.argclib_common_item_position_search, LAYOUT_ARGCLIBCOMMONITEMPOSITIONSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.argclib_common_item_tip_search, LAYOUT_ARGCLIBCOMMONITEMTIPSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.argclib_common_layout_map_controls, LAYOUT_ARGCLIBCOMMONLAYOUTMAPCONTROLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.argclib_common_layout_toolbar, LAYOUT_ARGCLIBCOMMONLAYOUTTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.argclib_common_view_img_video_player_layout, LAYOUT_ARGCLIBCOMMONVIEWIMGVIDEOPLAYERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.argclib_common_view_position_search, LAYOUT_ARGCLIBCOMMONVIEWPOSITIONSEARCH);
    }

    /**
     * Builds the binding for a single-root layout. Example: R.layout.argclib_common_dialog_option
     * gives local number 7, so case LAYOUT_ARGCLIBCOMMONDIALOGOPTION runs, and with the tag
     * "layout/argclib_common_dialog_option_0" an OptionViewImpl is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id comes back as 0, which skips the whole block and ends at the null
        // return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is only read for layouts of this module, so a foreign view without a tag
            // passes straight through to null instead of throwing.
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the tag ending in _0 for its own layout; any other tag,
            // including one from a different layout of this module, throws
            // IllegalArgumentException naming the layout and the received tag.
            switch(localizedLayoutId) {
                case  LAYOUT_ARGCLIBCOMMONACTCOMWEB: {
                    if ("layout/argclib_common_act_com_web_0".equals(tag)) {
                        // Binding class names need not match layout names:
                        // argclib_common_act_com_web is bound by CommonWebViewImpl.
                        return new CommonWebViewImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for argclib_common_act_com_web is invalid. Received: " + tag);
                }
                case  LAYOUT_ARGCLIBCOMMONACTSHOWIMGVIDEO: {
                    if ("layout/argclib_common_act_show_img_video_0".equals(tag)) {
                        return new ActShowImgVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for argclib_common_act_show_img_video is invalid. Received: " + tag);
                }
                case  LAYOUT_ARGCLIBCOMMONACTIVITYLOCATEDIAGNOSE: {
                    if ("layout/argclib_common_activity_locate_diagnose_0".equals(tag)) {
                        return new LocateDiagnoseViewImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for argclib_common_activity_locate_diagnose is invalid. Received: " + tag);
                }
                case  LAYOUT_ARGCLIBCOMMONACTIVITYLOCATEHELP: {
                    if ("layout/argclib_common_activity_locate_help_0".equals(tag)) {
                        return new LocateHelpViewImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for argclib_common_activity_locate_help is invalid. Received: " + tag);
                }
                case  LAYOUT_ARGCLIBCOMMONDIALOGCOMMON: {
                    if ("layout/argclib_common_dialog_common_0".equals(tag)) {
                        // argclib_common_dialog_common is served by ConfirmViewImpl, another case
                        // where the layout and class names differ.
                        return new ConfirmViewImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for argclib_common_dialog_common is invalid. Received: " + tag);
                }
                case  LAYOUT_ARGCLIBCOMMONDIALOGLOCATEDISABLED: {
                    if ("layout/argclib_common_dialog_locate_disabled_0".equals(tag)) {
                        return new LocateDisableViewImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for argclib_common_dialog_locate_disabled is invalid. Received: " + tag);
                }
                case  LAYOUT_ARGCLIBCOMMONDIALOGOPTION: {
                    if ("layout/argclib_common_dialog_option_0".equals(tag)) {
                        return new OptionViewImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for argclib_common_dialog_option is invalid. Received: " + tag);
                }
                case  LAYOUT_ARGCLIBCOMMONDIALOGSWIPEDISMISS: {
                    if ("layout/argclib_common_dialog_swipe_dismiss_0".equals(tag)) {
                        return new SwipeDismissViewImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for argclib_common_dialog_swipe_dismiss is invalid. Received: " + tag);
                }
                case  LAYOUT_ARGCLIBCOMMONDIALOGVIDEOSHOW: {
                    if ("layout/argclib_common_dialog_video_show_0".equals(tag)) {
                        return new DialogVideoShowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for argclib_common_dialog_video_show is invalid. Received: " + tag);
                }
                case  LAYOUT_ARGCLIBCOMMONITEMINPUT: {
                    if ("layout/argclib_common_item_input_0".equals(tag)) {
                        return new ArgclibCommonItemInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for argclib_common_item_input is invalid. Received: " + tag);
                }
                case  LAYOUT_ARGCLIBCOMMONITEMPOSITIONSEARCH: {
                    if ("layout/argclib_common_item_position_search_0".equals(tag)) {
                        return new PositionSearchItemViewImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for argclib_common_item_position_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ARGCLIBCOMMONITEMTIPSEARCH: {
                    if ("layout/argclib_common_item_tip_search_0".equals(tag)) {
                        return new TipSearchItemViewImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for argclib_common_item_tip_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ARGCLIBCOMMONLAYOUTMAPCONTROLS: {
                    if ("layout/argclib_common_layout_map_controls_0".equals(tag)) {
                        return new MapControlViewImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for argclib_common_layout_map_controls is invalid. Received: " + tag);
                }
                case  LAYOUT_ARGCLIBCOMMONLAYOUTTOOLBAR: {
                    if ("layout/argclib_common_layout_toolbar_0".equals(tag)) {
                        return new ToolbarViewImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for argclib_common_layout_toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_ARGCLIBCOMMONVIEWIMGVIDEOPLAYERLAYOUT: {
                    if ("layout/argclib_common_view_img_video_player_layout_0".equals(tag)) {
                        return new ViewImgVideoPlayerLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for argclib_common_view_img_video_player_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_ARGCLIBCOMMONVIEWPOSITIONSEARCH: {
                    if ("layout/argclib_common_view_position_search_0".equals(tag)) {
                        return new PositionSearchViewImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for argclib_common_view_position_search is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for a layout id outside INTERNAL_LAYOUT_ID_LOOKUP; every local number that
        // passes the > 0 test has a case above that either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked, and only for layouts of this module; a missing
            // tag there raises RuntimeException.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverses the tag check: "layout/argclib_common_item_input_0" gives
     * R.layout.argclib_common_item_input, while a null tag or any string not in
     * InnerLayoutIdLookup gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The map value is boxed, so the null check must come before unboxing; returning tmpVal
        // directly for a missing key would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the property name for an id from InnerBrLookup: 0 gives "_all" and 20 gives
     * "progress". SparseArray.get returns null for keys absent from the table, such as 22 and
     * above, and that null is passed back unchanged.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a fresh single-element list on each call, naming the base adapters mapper from
     * androidx data binding as the one dependency of this mapper.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder for the id-to-name table; as a nested static class it is initialized on first access
     * from convertBrIdToString, not when DataBinderMapperImpl loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(23);

        static {
            // Keys run 0 through 21 with one name each; any other id is absent from this table.
            sKeys.put(0, "_all");
            sKeys.put(1, "searchResult");
            sKeys.put(2, "showIndex");
            sKeys.put(3, "listResult");
            sKeys.put(4, "onClick");
            sKeys.put(5, "colorAccentTint");
            sKeys.put(6, "isEmpty");
            sKeys.put(7, "isVideo");
            sKeys.put(8, "index");
            sKeys.put(9, "onClickListener");
            sKeys.put(10, "title");
            sKeys.put(11, "locateResult");
            sKeys.put(12, "colorAccent");
            sKeys.put(13, "hideTitleBar");
            sKeys.put(14, "total");
            sKeys.put(15, "poiItem");
            sKeys.put(16, "inputVisible");
            sKeys.put(17, "hasKeyword");
            sKeys.put(18, "isDarkBg");
            sKeys.put(19, "hasStatusBarInsets");
            sKeys.put(20, "progress");
            sKeys.put(21, "tip");
        }
    }

    /**
     * Holder for the tag-to-layout table read by getLayoutId, initialized lazily on first access
     * in the same way as InnerBrLookup.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

        static {
            // Keys are the same strings the switch in getDataBinder accepts, so a tag that
            // getLayoutId resolves also passes that layout's tag check; the two lists must be
            // edited together.
            sKeys.put("layout/argclib_common_act_com_web_0", R.layout.argclib_common_act_com_web);
            sKeys.put("layout/argclib_common_act_show_img_video_0", R.layout.argclib_common_act_show_img_video);
            sKeys.put("layout/argclib_common_activity_locate_diagnose_0", R.layout.argclib_common_activity_locate_diagnose);
            sKeys.put("layout/argclib_common_activity_locate_help_0", R.layout.argclib_common_activity_locate_help);
            sKeys.put("layout/argclib_common_dialog_common_0", R.layout.argclib_common_dialog_common);
            sKeys.put("layout/argclib_common_dialog_locate_disabled_0", R.layout.argclib_common_dialog_locate_disabled);
            sKeys.put("layout/argclib_common_dialog_option_0", R.layout.argclib_common_dialog_option);
            sKeys.put("layout/argclib_common_dialog_swipe_dismiss_0", R.layout.argclib_common_dialog_swipe_dismiss);
            sKeys.put("layout/argclib_common_dialog_video_show_0", R.layout.argclib_common_dialog_video_show);
            sKeys.put("layout/argclib_common_item_input_0", R.layout.argclib_common_item_input);
            sKeys.put("layout/argclib_common_item_position_search_0", R.layout.argclib_common_item_position_search);
            sKeys.put("layout/argclib_common_item_tip_search_0", R.layout.argclib_common_item_tip_search);
            sKeys.put("layout/argclib_common_layout_map_controls_0", R.layout.argclib_common_layout_map_controls);
            sKeys.put("layout/argclib_common_layout_toolbar_0", R.layout.argclib_common_layout_toolbar);
            sKeys.put("layout/argclib_common_view_img_video_player_layout_0", R.layout.argclib_common_view_img_video_player_layout);
            sKeys.put("layout/argclib_common_view_position_search_0", R.layout.argclib_common_view_position_search);
        }
    }
}
