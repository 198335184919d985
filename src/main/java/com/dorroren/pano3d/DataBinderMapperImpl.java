/*
 * Turns the root view of each of the 42 binding layouts listed here into its binding object. It
 * also answers the reverse lookup from tag to layout and maps variable ids to names, as the
 * androidx DataBinderMapper contract requires. A layout resource id becomes a small positive index
 * through INTERNAL_LAYOUT_ID_LOOKUP, and that index selects a switch case. The root view's tag
 * must then equal that layout's "layout/<name>_0" string before the matching binding class is
 * built around the view. LayoutTagMap holds the same pairing in the other direction, from tag
 * string to resource id, and BrNameMap turns numeric variable ids into names. All three tables are
 * static and filled once in static initializers, and this class only reads them afterwards, so
 * every instance shares them.
 */
package com.dorroren.pano3d;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AboutBinding;
import app.binding.FragAbroadBindingImpl;
import app.binding.ActRegionScenicBinding;
import app.binding.ActScenicDetailBindingImpl;
import app.binding.AnpDetailBinding;
import app.binding.BrowserBinding;
import app.binding.DomesticLocationBinding;
import app.binding.FragProfileBindingImpl;
import app.binding.FragVrBinding;
import app.binding.HotCityItemBinding;
import app.binding.LogoutPopupBindingImpl;
import app.binding.BanGuidePopupBindingImpl;
import app.binding.JoinSuccessPopupBindingImpl;
import app.binding.JoinMemberPopupBindingImpl;
import app.binding.ActLoginBindingImpl;
import app.binding.MainActivityBinding;
import app.binding.ActMemberBindingImpl;
import app.binding.PageTitleBarBinding;
import app.binding.PanoWebBinding;
import app.binding.PanoramaItemBinding;
import app.binding.PermItemBindingImpl;
import app.binding.FragAnpBindingImpl;
import app.binding.BanStreetviewPopupBindingImpl;
import app.binding.ProfileActionItemBinding;
import app.binding.RegionBinding;
import app.binding.RegionCardBinding;
import app.binding.ActRegionPickupBindingImpl;
import app.binding.RegionPickupHotItemBindingImpl;
import app.binding.ActAbroadRegionScenicBindingImpl;
import app.binding.FragAbroadRegionScenicBindingImpl;
import app.binding.RegionScenicItemBindingImpl;
import app.binding.ScenicSearchBinding;
import app.binding.ScenicResultItemBindingImpl;
import app.binding.RegionPickupLetterItemBindingImpl;
import app.binding.SettingsBinding;
import app.binding.StreetViewGuidePopupBindingImpl;
import app.binding.ActSplashBindingImpl;
import app.binding.StreetViewItemBindingImpl;
import app.binding.FragmentHomeBindingImpl;
import app.binding.PraisePopupBindingImpl;
import app.binding.RegionPickupRegionItemBindingImpl;
import app.binding.VipPkgItemBinding;

/** Androidx Data Binding */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices run from 1 to 42 with no gaps and no repeats. Zero is left unused because
     * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads that 0 as
     * "not a binding layout". Each constant must appear once in the lookup table and once as a
     * switch case. If it is in the table without a case, its layout falls through to null. If it
     * has a case without a table entry, the case is never reached.
     */
    private static final int LAYOUT_ACTABOUT = 1;
    private static final int LAYOUT_ACTABROADREGIONSCENIC = 2;
    private static final int LAYOUT_ACTBROWSER = 3;
    private static final int LAYOUT_ACTLOGIN = 4;
    private static final int LAYOUT_ACTMEMBER = 5;
    private static final int LAYOUT_ACTREGIONPICKUP = 6;
    private static final int LAYOUT_ACTREGIONSCENIC = 7;
    private static final int LAYOUT_ACTSCENICDETAIL = 8;
    private static final int LAYOUT_ACTSCENICSEARCH = 9;
    private static final int LAYOUT_ACTSETTING = 10;
    private static final int LAYOUT_ACTSPLASH = 11;
    private static final int LAYOUT_ACTVRDETAIL = 12;
    private static final int LAYOUT_ACTIVITYMAIN = 13;
    private static final int LAYOUT_ANPPOPUP = 14;
    private static final int LAYOUT_BANGUIDEPOPUP = 15;
    private static final int LAYOUT_BANSTREETVIEWPOPUP = 16;
    private static final int LAYOUT_FRAGABROAD = 17;
    private static final int LAYOUT_FRAGABROADREGIONSCENIC = 18;
    private static final int LAYOUT_FRAGANP = 19;
    private static final int LAYOUT_FRAGDOMESTIC = 20;
    private static final int LAYOUT_FRAGPROFILE = 21;
    private static final int LAYOUT_FRAGVR = 22;
    private static final int LAYOUT_FRAGMENTHOME = 23;
    private static final int LAYOUT_HOTREGIONABROADITEM = 24;
    private static final int LAYOUT_HOTREGIONITEM = 25;
    private static final int LAYOUT_JOINMEMBERPOPUP = 26;
    private static final int LAYOUT_JOINSUCCESSPOPUP = 27;
    private static final int LAYOUT_LOGOUTPOPUP = 28;
    private static final int LAYOUT_PAGETITLEBAR = 29;
    private static final int LAYOUT_PERMITEM = 30;
    private static final int LAYOUT_PRAISEPOPUP = 31;
    private static final int LAYOUT_PROFILEMENUITEM = 32;
    private static final int LAYOUT_REGIONCARDITEM = 33;
    private static final int LAYOUT_REGIONPICKUPHOTITEM = 34;
    private static final int LAYOUT_REGIONPICKUPLETTERITEM = 35;
    private static final int LAYOUT_REGIONPICKUPREGIONITEM = 36;
    private static final int LAYOUT_REGIONSCENICITEM = 37;
    private static final int LAYOUT_SCENICRESULTITEM = 38;
    private static final int LAYOUT_STREETVIEWGUIDEPOPUP = 39;
    private static final int LAYOUT_STREETVIEWITEM = 40;
    private static final int LAYOUT_VIPPKGITEM = 41;
    /**
     * Index 42 is also the capacity given to INTERNAL_LAYOUT_ID_LOOKUP, so that array already has
     * room for every layout and does not grow while its static block runs.
     */
    private static final int LAYOUT_VRITEM = 42;

    // Maps a layout resource id to its local index above.
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

    static {
        // Keys are the app's R.layout ids and values are the indices above. SparseIntArray keeps
        // its keys sorted and finds them by binary search, so the order of these puts does not
        // affect lookups. A layout id put twice would keep only the later index.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.act_about, LAYOUT_ACTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.act_abroad_region_scenic, LAYOUT_ACTABROADREGIONSCENIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.act_browser, LAYOUT_ACTBROWSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.act_login, LAYOUT_ACTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.act_member, LAYOUT_ACTMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.act_region_pickup, LAYOUT_ACTREGIONPICKUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.act_region_scenic, LAYOUT_ACTREGIONSCENIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.act_scenic_detail, LAYOUT_ACTSCENICDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.act_scenic_search, LAYOUT_ACTSCENICSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.act_setting, LAYOUT_ACTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.act_splash, LAYOUT_ACTSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.act_vr_detail, LAYOUT_ACTVRDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.anp_popup, LAYOUT_ANPPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.ban_guide_popup, LAYOUT_BANGUIDEPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.ban_streetview_popup, LAYOUT_BANSTREETVIEWPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.frag_abroad, LAYOUT_FRAGABROAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.frag_abroad_region_scenic, LAYOUT_FRAGABROADREGIONSCENIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.frag_anp, LAYOUT_FRAGANP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.frag_domestic, LAYOUT_FRAGDOMESTIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.frag_profile, LAYOUT_FRAGPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.frag_vr, LAYOUT_FRAGVR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.hot_region_abroad_item, LAYOUT_HOTREGIONABROADITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.hot_region_item, LAYOUT_HOTREGIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.join_member_popup, LAYOUT_JOINMEMBERPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.join_success_popup, LAYOUT_JOINSUCCESSPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.logout_popup, LAYOUT_LOGOUTPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.page_title_bar, LAYOUT_PAGETITLEBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.perm_item, LAYOUT_PERMITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.praise_popup, LAYOUT_PRAISEPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.profile_menu_item, LAYOUT_PROFILEMENUITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.region_card_item, LAYOUT_REGIONCARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.region_pickup_hot_item, LAYOUT_REGIONPICKUPHOTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.region_pickup_letter_item, LAYOUT_REGIONPICKUPLETTERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.region_pickup_region_item, LAYOUT_REGIONPICKUPREGIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.region_scenic_item, LAYOUT_REGIONSCENICITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.scenic_result_item, LAYOUT_SCENICRESULTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.street_view_guide_popup, LAYOUT_STREETVIEWGUIDEPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.street_view_item, LAYOUT_STREETVIEWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.vip_pkg_item, LAYOUT_VIPPKGITEM);
        // When this block finishes the table holds 42 entries, one per constant. Within this class
        // it is read only by the two getDataBinder overloads.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorroren.pano3d.R.layout.vr_item, LAYOUT_VRITEM);
    }

    /**
     * Holds no per-instance state; every answer comes from the static tables, so any two instances
     * behave identically.
     */
    public DataBinderMapperImpl() {
    }
    /**
     * Builds the binding for a single root view. For example, layoutId R.layout.frag_vr gives
     * index 22, so case LAYOUT_FRAGVR runs; the tag "layout/frag_vr_0" matches and a new
     * FragVrBinding wrapping the view is returned. An id that is not in the lookup gives index 0
     * and returns null without the view being touched.
     */
    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
        // Detect binding layouts.
        int localizedLayoutIndex = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only ids found in the lookup reach the tag checks. For any other id the view is never
        // inspected, so its tag may be null or any value.
        if(localizedLayoutIndex > 0) {
          // The tag is read once here and reused by every comparison in the switch.
          Object objTag = view.getTag();
          if(objTag == null) {
            // A known layout whose root has no tag fails with a RuntimeException instead of
            // returning null, so a view from the wrong inflation is reported rather than silently
            // left unbound.
            throw new java.lang.RuntimeException("view must have a tag");
          }
              // The switch has no default branch. An index present in the lookup but without a
              // case would leave the switch and reach the final return null. Each index from 1 to
              // 42 has a case below.
              switch(localizedLayoutIndex) {
                  case  LAYOUT_ACTABOUT: {
                      // The string literal is the receiver of equals. A tag that is not a String,
                      // an Integer for instance, simply compares unequal and ends in the
                      // IllegalArgumentException below instead of a ClassCastException.
                      if ("layout/act_about_0".equals(objTag)) {
                        // The component argument is handed to the binding unchanged, together with
                        // the root view. This method never reads the component, so whatever the
                        // caller passes, null included, reaches the constructor as is.
                        return new AboutBinding(component, view);
                      } else {
                        // A tag that belongs to another layout lands here, for example
                        // "layout/act_login_0" arriving with the act_about id. The message names
                        // the expected layout and echoes the received tag so the two can be
                        // compared.
                        throw new IllegalArgumentException("The tag for act_about is invalid. Received: " + objTag);
                      }
                  }
                  // act_abroad_region_scenic and frag_abroad_region_scenic resolve to two
                  // different classes, ActAbroadRegionScenicBindingImpl here and
                  // FragAbroadRegionScenicBindingImpl below.
                  // Swapping them hands a layout a binding built for the other's view tree.
                  case  LAYOUT_ACTABROADREGIONSCENIC: {
                      // Each tag literal in this switch must match, character for character, the
                      // key used for the same layout in LayoutTagMap. getLayoutId reads that map,
                      // and the two lookups would otherwise disagree about which layout a tagged
                      // view came from.
                      if ("layout/act_abroad_region_scenic_0".equals(objTag)) {
                        return new ActAbroadRegionScenicBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for act_abroad_region_scenic is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_ACTBROWSER: {
                      if ("layout/act_browser_0".equals(objTag)) {
                        // act_browser is bound by BrowserBinding, a class whose name does not
                        // follow the layout's. This case is the only link between the two, so
                        // rename by following the case, not by matching names.
                        return new BrowserBinding(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for act_browser is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_ACTLOGIN: {
                      if ("layout/act_login_0".equals(objTag)) {
                        return new ActLoginBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_ACTMEMBER: {
                      if ("layout/act_member_0".equals(objTag)) {
                        return new ActMemberBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for act_member is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_ACTREGIONPICKUP: {
                      if ("layout/act_region_pickup_0".equals(objTag)) {
                        return new ActRegionPickupBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for act_region_pickup is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_ACTREGIONSCENIC: {
                      if ("layout/act_region_scenic_0".equals(objTag)) {
                        // act_region_scenic resolves to ActRegionScenicBinding, while
                        // act_abroad_region_scenic resolves to ActAbroadRegionScenicBindingImpl.
                        // The similar names stand for distinct classes.
                        return new ActRegionScenicBinding(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for act_region_scenic is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_ACTSCENICDETAIL: {
                      if ("layout/act_scenic_detail_0".equals(objTag)) {
                        return new ActScenicDetailBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for act_scenic_detail is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_ACTSCENICSEARCH: {
                      if ("layout/act_scenic_search_0".equals(objTag)) {
                        // act_scenic_search is bound by ScenicSearchBinding; the word order of the
                        // class name differs from the layout's.
                        return new ScenicSearchBinding(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for act_scenic_search is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_ACTSETTING: {
                      if ("layout/act_setting_0".equals(objTag)) {
                        // act_setting maps to SettingsBinding.
                        return new SettingsBinding(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for act_setting is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_ACTSPLASH: {
                      if ("layout/act_splash_0".equals(objTag)) {
                        return new ActSplashBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_ACTVRDETAIL: {
                      if ("layout/act_vr_detail_0".equals(objTag)) {
                        // act_vr_detail is bound by PanoWebBinding, a name unrelated to the
                        // layout's. Anyone changing either side must go by this case.
                        return new PanoWebBinding(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for act_vr_detail is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_ACTIVITYMAIN: {
                      if ("layout/activity_main_0".equals(objTag)) {
                        // activity_main is the only layout here with the activity_ prefix, and its
                        // binding is MainActivityBinding.
                        return new MainActivityBinding(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_ANPPOPUP: {
                      if ("layout/anp_popup_0".equals(objTag)) {
                        // anp_popup is bound by AnpDetailBinding, not by a class named after the
                        // popup layout.
                        return new AnpDetailBinding(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for anp_popup is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_BANGUIDEPOPUP: {
                      if ("layout/ban_guide_popup_0".equals(objTag)) {
                        return new BanGuidePopupBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for ban_guide_popup is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_BANSTREETVIEWPOPUP: {
                      if ("layout/ban_streetview_popup_0".equals(objTag)) {
                        return new BanStreetviewPopupBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for ban_streetview_popup is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_FRAGABROAD: {
                      if ("layout/frag_abroad_0".equals(objTag)) {
                        return new FragAbroadBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for frag_abroad is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_FRAGABROADREGIONSCENIC: {
                      if ("layout/frag_abroad_region_scenic_0".equals(objTag)) {
                        return new FragAbroadRegionScenicBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for frag_abroad_region_scenic is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_FRAGANP: {
                      if ("layout/frag_anp_0".equals(objTag)) {
                        return new FragAnpBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for frag_anp is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_FRAGDOMESTIC: {
                      if ("layout/frag_domestic_0".equals(objTag)) {
                        // frag_domestic resolves to DomesticLocationBinding.
                        return new DomesticLocationBinding(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for frag_domestic is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_FRAGPROFILE: {
                      if ("layout/frag_profile_0".equals(objTag)) {
                        return new FragProfileBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for frag_profile is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_FRAGVR: {
                      if ("layout/frag_vr_0".equals(objTag)) {
                        return new FragVrBinding(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for frag_vr is invalid. Received: " + objTag);
                      }
                  }
                  // fragment_home maps to FragmentHomeBindingImpl, while street_view_item further
                  // down maps to StreetViewItemBindingImpl.
                  case  LAYOUT_FRAGMENTHOME: {
                      if ("layout/fragment_home_0".equals(objTag)) {
                        return new FragmentHomeBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_HOTREGIONABROADITEM: {
                      if ("layout/hot_region_abroad_item_0".equals(objTag)) {
                        // hot_region_abroad_item is bound by RegionBinding, while its sibling
                        // hot_region_item below uses HotCityItemBinding. The two item layouts get
                        // unrelated classes.
                        return new RegionBinding(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for hot_region_abroad_item is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_HOTREGIONITEM: {
                      if ("layout/hot_region_item_0".equals(objTag)) {
                        // hot_region_item maps to HotCityItemBinding, not RegionBinding.
                        return new HotCityItemBinding(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for hot_region_item is invalid. Received: " + objTag);
                      }
                  }
                  // join_member_popup uses JoinMemberPopupBindingImpl and join_success_popup uses
                  // JoinSuccessPopupBindingImpl. The two classes are tied to different layouts and are
                  // not interchangeable.
                  case  LAYOUT_JOINMEMBERPOPUP: {
                      if ("layout/join_member_popup_0".equals(objTag)) {
                        return new JoinMemberPopupBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for join_member_popup is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_JOINSUCCESSPOPUP: {
                      if ("layout/join_success_popup_0".equals(objTag)) {
                        return new JoinSuccessPopupBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for join_success_popup is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_LOGOUTPOPUP: {
                      if ("layout/logout_popup_0".equals(objTag)) {
                        return new LogoutPopupBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for logout_popup is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_PAGETITLEBAR: {
                      if ("layout/page_title_bar_0".equals(objTag)) {
                        return new PageTitleBarBinding(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for page_title_bar is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_PERMITEM: {
                      if ("layout/perm_item_0".equals(objTag)) {
                        return new PermItemBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for perm_item is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_PRAISEPOPUP: {
                      if ("layout/praise_popup_0".equals(objTag)) {
                        return new PraisePopupBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for praise_popup is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_PROFILEMENUITEM: {
                      if ("layout/profile_menu_item_0".equals(objTag)) {
                        // profile_menu_item is bound by ProfileActionItemBinding; the layout says
                        // "menu" where the class says "action".
                        return new ProfileActionItemBinding(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for profile_menu_item is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_REGIONCARDITEM: {
                      if ("layout/region_card_item_0".equals(objTag)) {
                        return new RegionCardBinding(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for region_card_item is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_REGIONPICKUPHOTITEM: {
                      if ("layout/region_pickup_hot_item_0".equals(objTag)) {
                        return new RegionPickupHotItemBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for region_pickup_hot_item is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_REGIONPICKUPLETTERITEM: {
                      if ("layout/region_pickup_letter_item_0".equals(objTag)) {
                        return new RegionPickupLetterItemBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for region_pickup_letter_item is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_REGIONPICKUPREGIONITEM: {
                      if ("layout/region_pickup_region_item_0".equals(objTag)) {
                        return new RegionPickupRegionItemBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for region_pickup_region_item is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_REGIONSCENICITEM: {
                      if ("layout/region_scenic_item_0".equals(objTag)) {
                        return new RegionScenicItemBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for region_scenic_item is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_SCENICRESULTITEM: {
                      if ("layout/scenic_result_item_0".equals(objTag)) {
                        return new ScenicResultItemBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for scenic_result_item is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_STREETVIEWGUIDEPOPUP: {
                      if ("layout/street_view_guide_popup_0".equals(objTag)) {
                        return new StreetViewGuidePopupBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for street_view_guide_popup is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_STREETVIEWITEM: {
                      if ("layout/street_view_item_0".equals(objTag)) {
                        return new StreetViewItemBindingImpl(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for street_view_item is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_VIPPKGITEM: {
                      if ("layout/vip_pkg_item_0".equals(objTag)) {
                        // vip_pkg_item keeps its layout name in VipPkgItemBinding.
                        return new VipPkgItemBinding(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for vip_pkg_item is invalid. Received: " + objTag);
                      }
                  }
                  case  LAYOUT_VRITEM: {
                      if ("layout/vr_item_0".equals(objTag)) {
                        // vr_item, the last index, is bound by PanoramaItemBinding rather than a
                        // class named after the layout.
                        return new PanoramaItemBinding(component, view);
                      } else {
                        throw new IllegalArgumentException("The tag for vr_item is invalid. Received: " + objTag);
                      }
                  }
              }
          }
        // Reached for ids outside the lookup and for any index without a case. A missing tag or a
        // mismatched tag never gets here, since both throw first.
        return null;
      }

    /**
     * Handles a binding whose layout has several root views. It returns null for a null or empty
     * array. For ids in the lookup it still requires the first view to carry a tag, but it has no
     * case for any layout, so every call that does not throw ends with null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked before views[0] is read, so an empty array cannot raise an
        // ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0) {
          return null;
        }

        // Detect binding layouts.
        int localizedLayoutIndex = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Applies the same zero test as the single-view overload: unknown ids skip the tag check
        // entirely.
        if(localizedLayoutIndex > 0) {
          // Only the first view's tag is examined; the remaining entries of the array are never
          // read.
          Object viewTag = views[0].getTag();
          if(viewTag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          }
        }
        // Known ids whose first view has a tag end here too, just like unknown ids.
        return null;
    }
    /**
     * Reverses the tag check in getDataBinder. Given "layout/frag_vr_0" it returns
     * R.layout.frag_vr from LayoutTagMap. A tag missing from the map, such as one with a different
     * suffix, yields 0, which Android never assigns as a resource id, so 0 means no match.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 straight away without a map lookup.
        if (tag == null) {
          return 0;
        }
        Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
        // The map gives null for an unknown key, and the null test turns that into 0 instead of
        // letting intValue throw a NullPointerException.
        return tmpVal == null ? 0 : tmpVal.intValue();
      }
    /**
     * Translates a binding variable id into its name, for example 13 gives "sv" and 0 gives
     * "_all". SparseArray.get returns null for any id outside 0 to 15, so callers must be ready
     * for a null name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrNameMap.brNames.get(localId);
      }
    /**
     * Names the other mappers this one depends on, so that layouts and variable ids outside these
     * tables can be resolved by them. No method in this class calls into them itself.
     */
    @Override
    public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The list is sized for exactly the two mappers added below. The mapper in
        // com.elrodex.common is created fresh on every call, as is the base adapters mapper, and
        // the list is not cached.
        java.util.ArrayList<androidx.databinding.DataBinderMapper> lst = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(2);
          // The androidx base adapters mapper goes first in the list.
          lst.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
          // The second entry is the mapper from the com.elrodex.common package. Both are built
          // with their no-argument constructors, so creating them needs no state from this class.
          lst.add(new com.elrodex.common.DataBinderMapperImpl());
          return lst;
        }
  /**
   * Holds the binding variable names keyed by numeric id, and convertBrIdToString is its only
   * reader in this class. The ids are dense from 0 to 15, and the capacity of 16 equals that
   * count.
   */
  public static class BrNameMap {
        public static final android.util.SparseArray<String> brNames = new android.util.SparseArray<String>(16);
        static {
              // Id 0 holds "_all". Ids 1 to 15 follow the alphabetical order of the remaining
              // names, so each name's id is fixed by its place in this sequence.
              brNames.put(0, "_all");
              brNames.put(1, "action");
              brNames.put(2, "city");
              brNames.put(3, "letter");
              brNames.put(4, "mainvm");
              brNames.put(5, "name");
              brNames.put(6, "panorama");
              brNames.put(7, "perm");
              brNames.put(8, "pkg");
              brNames.put(9, "presenter");
              brNames.put(10, "region");
              brNames.put(11, "scenic");
              brNames.put(12, "scenicResult");
              brNames.put(13, "sv");
              brNames.put(14, "title");
              brNames.put(15, "vm");
            }
      }
  /**
   * Maps each root tag string to its layout resource id, the inverse of the tag tests in
   * getDataBinder. For every layout both places must use the identical string, for example
   * "layout/vr_item_0" both here and in the LAYOUT_VRITEM case.
   */
  public static class LayoutTagMap {
        /**
         * A HashMap asked for capacity 42 rounds its table up to 64 slots, with a resize threshold
         * of 48 at the default load factor of 0.75. The 42 entries below therefore fit without any
         * rehash.
         */
        public static final java.util.HashMap<String, Integer> layoutTags = new java.util.HashMap<String, Integer>(42);
        static {
              // Entries follow the same order as the index constants and the lookup table, which
              // makes a missing or extra layout easy to spot. The HashMap itself does not depend
              // on that order.
              layoutTags.put("layout/act_about_0", com.dorroren.pano3d.R.layout.act_about);
              layoutTags.put("layout/act_abroad_region_scenic_0", com.dorroren.pano3d.R.layout.act_abroad_region_scenic);
              layoutTags.put("layout/act_browser_0", com.dorroren.pano3d.R.layout.act_browser);
              layoutTags.put("layout/act_login_0", com.dorroren.pano3d.R.layout.act_login);
              layoutTags.put("layout/act_member_0", com.dorroren.pano3d.R.layout.act_member);
              layoutTags.put("layout/act_region_pickup_0", com.dorroren.pano3d.R.layout.act_region_pickup);
              layoutTags.put("layout/act_region_scenic_0", com.dorroren.pano3d.R.layout.act_region_scenic);
              layoutTags.put("layout/act_scenic_detail_0", com.dorroren.pano3d.R.layout.act_scenic_detail);
              layoutTags.put("layout/act_scenic_search_0", com.dorroren.pano3d.R.layout.act_scenic_search);
              layoutTags.put("layout/act_setting_0", com.dorroren.pano3d.R.layout.act_setting);
              layoutTags.put("layout/act_splash_0", com.dorroren.pano3d.R.layout.act_splash);
              layoutTags.put("layout/act_vr_detail_0", com.dorroren.pano3d.R.layout.act_vr_detail);
              layoutTags.put("layout/activity_main_0", com.dorroren.pano3d.R.layout.activity_main);
              layoutTags.put("layout/anp_popup_0", com.dorroren.pano3d.R.layout.anp_popup);
              layoutTags.put("layout/ban_guide_popup_0", com.dorroren.pano3d.R.layout.ban_guide_popup);
              layoutTags.put("layout/ban_streetview_popup_0", com.dorroren.pano3d.R.layout.ban_streetview_popup);
              layoutTags.put("layout/frag_abroad_0", com.dorroren.pano3d.R.layout.frag_abroad);
              layoutTags.put("layout/frag_abroad_region_scenic_0", com.dorroren.pano3d.R.layout.frag_abroad_region_scenic);
              layoutTags.put("layout/frag_anp_0", com.dorroren.pano3d.R.layout.frag_anp);
              layoutTags.put("layout/frag_domestic_0", com.dorroren.pano3d.R.layout.frag_domestic);
              layoutTags.put("layout/frag_profile_0", com.dorroren.pano3d.R.layout.frag_profile);
              layoutTags.put("layout/frag_vr_0", com.dorroren.pano3d.R.layout.frag_vr);
              layoutTags.put("layout/fragment_home_0", com.dorroren.pano3d.R.layout.fragment_home);
              layoutTags.put("layout/hot_region_abroad_item_0", com.dorroren.pano3d.R.layout.hot_region_abroad_item);
              layoutTags.put("layout/hot_region_item_0", com.dorroren.pano3d.R.layout.hot_region_item);
              layoutTags.put("layout/join_member_popup_0", com.dorroren.pano3d.R.layout.join_member_popup);
              layoutTags.put("layout/join_success_popup_0", com.dorroren.pano3d.R.layout.join_success_popup);
              layoutTags.put("layout/logout_popup_0", com.dorroren.pano3d.R.layout.logout_popup);
              layoutTags.put("layout/page_title_bar_0", com.dorroren.pano3d.R.layout.page_title_bar);
              layoutTags.put("layout/perm_item_0", com.dorroren.pano3d.R.layout.perm_item);
              layoutTags.put("layout/praise_popup_0", com.dorroren.pano3d.R.layout.praise_popup);
              layoutTags.put("layout/profile_menu_item_0", com.dorroren.pano3d.R.layout.profile_menu_item);
              layoutTags.put("layout/region_card_item_0", com.dorroren.pano3d.R.layout.region_card_item);
              layoutTags.put("layout/region_pickup_hot_item_0", com.dorroren.pano3d.R.layout.region_pickup_hot_item);
              layoutTags.put("layout/region_pickup_letter_item_0", com.dorroren.pano3d.R.layout.region_pickup_letter_item);
              layoutTags.put("layout/region_pickup_region_item_0", com.dorroren.pano3d.R.layout.region_pickup_region_item);
              layoutTags.put("layout/region_scenic_item_0", com.dorroren.pano3d.R.layout.region_scenic_item);
              layoutTags.put("layout/scenic_result_item_0", com.dorroren.pano3d.R.layout.scenic_result_item);
              layoutTags.put("layout/street_view_guide_popup_0", com.dorroren.pano3d.R.layout.street_view_guide_popup);
              layoutTags.put("layout/street_view_item_0", com.dorroren.pano3d.R.layout.street_view_item);
              layoutTags.put("layout/vip_pkg_item_0", com.dorroren.pano3d.R.layout.vip_pkg_item);
              // After this last put the map holds 42 entries, the same count as
              // INTERNAL_LAYOUT_ID_LOOKUP, one per layout.
              layoutTags.put("layout/vr_item_0", com.dorroren.pano3d.R.layout.vr_item);
            }
      }
}
