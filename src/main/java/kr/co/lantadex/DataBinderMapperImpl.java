/*
 * Connects Android layout resources to the binding classes built for them, and translates between
 * the integer ids, tag strings and property names that the androidx data binding library passes
 * in. Three static tables are filled once, when their classes load. INTERNAL_LAYOUT_ID_LOOKUP
 * turns a layout resource id into a dense constant from 1 to 31. getDataBinder then switches on
 * that constant, checks the root view's tag and builds the matching binding. InnerLayoutIdLookup
 * maps the same tag strings back to resource ids for getLayoutId, and InnerBrLookup maps small
 * property ids to names for convertBrIdToString.
 */
package kr.co.lantadex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kr.co.lantadex.binding.CreatePollBindingImpl;
import kr.co.lantadex.binding.JobPostingSearchBindingImpl;
import kr.co.lantadex.binding.MasterQrCodeActivityBindingImpl;
import kr.co.lantadex.binding.PcLoginWithAppBindingImpl;
import kr.co.lantadex.binding.RenewalListBindingImpl;
import kr.co.lantadex.binding.BottomSheetCareerServiceSharingBindingImpl;
import kr.co.lantadex.binding.BottomSheetJobPostingFilterBindingImpl;
import kr.co.lantadex.binding.JobPostingFilterCareerYearBindingImpl;
import kr.co.lantadex.binding.JobPostingFilterCompanySizeBindingImpl;
import kr.co.lantadex.binding.JobPostingFilterSkillBindingImpl;
import kr.co.lantadex.binding.NetworkingCandidateListBindingImpl;
import kr.co.lantadex.binding.NetworkingContactMemberListBindingImpl;
import kr.co.lantadex.binding.NetworkingRequestedMemberListBindingImpl;
import kr.co.lantadex.binding.JobPostingFilterItemBindingImpl;
import kr.co.lantadex.binding.JobCategoryFilterItemBindingImpl;
import kr.co.lantadex.binding.JobCategoryFilterGroupBindingImpl;
import kr.co.lantadex.binding.JobPostingSearchEmptyKeywordBindingImpl;
import kr.co.lantadex.binding.JobPostingSearchHeaderBindingImpl;
import kr.co.lantadex.binding.JobCategoryItemBindingImpl;
import kr.co.lantadex.binding.KeywordItemBindingImpl;
import kr.co.lantadex.binding.ProfileInputBindingImpl;
import kr.co.lantadex.binding.RecommendListBindingImpl;
import kr.co.lantadex.binding.SkillItemBindingImpl;
import kr.co.lantadex.binding.JobPostingSkillItemBindingImpl;
import kr.co.lantadex.binding.NetworkingMemberListItemBindingImpl;
import kr.co.lantadex.binding.PollAddItemBindingImpl;
import kr.co.lantadex.binding.PollDefaultItemBindingImpl;
import kr.co.lantadex.binding.PollHeaderBindingImpl;
import kr.co.lantadex.binding.PollTailBindingImpl;
import kr.co.lantadex.binding.RenewalListItemBindingImpl;
import kr.co.lantadex.binding.PollPeriodBottomSheetBindingImpl;

/**
 * The tables here must agree with each other. Adding a layout needs a new constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch of getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. Leaving any one out makes that layout either return null or fail its tag
 * check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Constants start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * The check localizedLayoutId > 0 in both getDataBinder methods depends on 0 meaning "not a
   * layout of this mapper", so no constant may ever be 0.
   */
  private static final int LAYOUT_ACTIVITYCREATEPOLL = 1;

  private static final int LAYOUT_ACTIVITYJOBPOSTINGSEARCH = 2;

  private static final int LAYOUT_ACTIVITYMASTERQRCODEACTIVITY = 3;

  private static final int LAYOUT_ACTIVITYPCLOGINWITHAPP = 4;

  private static final int LAYOUT_ACTIVITYRENEWALLIST = 5;

  private static final int LAYOUT_BOTTOMSHEETCAREERSERVICESHARING = 6;

  private static final int LAYOUT_BOTTOMSHEETJOBPOSTINGFILTER = 7;

  private static final int LAYOUT_FRAGMENTJOBPOSTINGCAREERYEARFILTER = 8;

  private static final int LAYOUT_FRAGMENTJOBPOSTINGCOMPANYSIZEFILTER = 9;

  private static final int LAYOUT_FRAGMENTJOBPOSTINGSKILLFILTER = 10;

  private static final int LAYOUT_FRAGMENTNETWORKINGCANDIDATELIST = 11;

  private static final int LAYOUT_FRAGMENTNETWORKINGCONTACTMEMBERLIST = 12;

  private static final int LAYOUT_FRAGMENTNETWORKINGREQUESTEDMEMBERLIST = 13;

  private static final int LAYOUT_VIEWJOBPOSTINGFILTERITEM = 14;

  private static final int LAYOUT_VIEWJOBPOSTINGJOBCATEGORYFILTERCHILD = 15;

  private static final int LAYOUT_VIEWJOBPOSTINGJOBCATEGORYFILTERGROUP = 16;

  private static final int LAYOUT_VIEWJOBPOSTINGSEARCHEMPTYKEYWORD = 17;

  private static final int LAYOUT_VIEWJOBPOSTINGSEARCHHEADER = 18;

  private static final int LAYOUT_VIEWJOBPOSTINGSEARCHJOBCATEGORYITEM = 19;

  private static final int LAYOUT_VIEWJOBPOSTINGSEARCHKEYWORDITEM = 20;

  private static final int LAYOUT_VIEWJOBPOSTINGSEARCHPROFILEINPUT = 21;

  private static final int LAYOUT_VIEWJOBPOSTINGSEARCHRECOMMENDLIST = 22;

  private static final int LAYOUT_VIEWJOBPOSTINGSEARCHSKILLITEM = 23;

  private static final int LAYOUT_VIEWJOBPOSTINGSKILLITEM = 24;

  private static final int LAYOUT_VIEWNETWORKINGMEMBERLISTITEM = 25;

  private static final int LAYOUT_VIEWPOLLADDITEM = 26;

  private static final int LAYOUT_VIEWPOLLDEFAULTITEM = 27;

  private static final int LAYOUT_VIEWPOLLHEADER = 28;

  private static final int LAYOUT_VIEWPOLLTAIL = 29;

  private static final int LAYOUT_VIEWRENEWALLISTITEM = 30;

  /**
   * This is the highest constant, and it equals the number of layouts and the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_VIEWSELECTPOLLPERIODBOTTOMSHEET = 31;

  /**
   * Its keys are R.layout resource ids, which are large and scattered integers, so a sparse map is
   * used rather than an array indexed by id. Its values are the dense constants above, which feed
   * the switch in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // The static block runs once, when the class is first initialized, so the table is full before
    // any method can read it. The order of the puts does not matter, but a repeated resource id
    // would silently overwrite the earlier constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_poll, LAYOUT_ACTIVITYCREATEPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_posting_search, LAYOUT_ACTIVITYJOBPOSTINGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_master_qr_code_activity, LAYOUT_ACTIVITYMASTERQRCODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pc_login_with_app, LAYOUT_ACTIVITYPCLOGINWITHAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_renewal_list, LAYOUT_ACTIVITYRENEWALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_career_service_sharing, LAYOUT_BOTTOMSHEETCAREERSERVICESHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_job_posting_filter, LAYOUT_BOTTOMSHEETJOBPOSTINGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_posting_career_year_filter, LAYOUT_FRAGMENTJOBPOSTINGCAREERYEARFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_posting_company_size_filter, LAYOUT_FRAGMENTJOBPOSTINGCOMPANYSIZEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_posting_skill_filter, LAYOUT_FRAGMENTJOBPOSTINGSKILLFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_networking_candidate_list, LAYOUT_FRAGMENTNETWORKINGCANDIDATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_networking_contact_member_list, LAYOUT_FRAGMENTNETWORKINGCONTACTMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_networking_requested_member_list, LAYOUT_FRAGMENTNETWORKINGREQUESTEDMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_job_posting_filter_item, LAYOUT_VIEWJOBPOSTINGFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_job_posting_job_category_filter_child, LAYOUT_VIEWJOBPOSTINGJOBCATEGORYFILTERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_job_posting_job_category_filter_group, LAYOUT_VIEWJOBPOSTINGJOBCATEGORYFILTERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_job_posting_search_empty_keyword, LAYOUT_VIEWJOBPOSTINGSEARCHEMPTYKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_job_posting_search_header, LAYOUT_VIEWJOBPOSTINGSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_job_posting_search_job_category_item, LAYOUT_VIEWJOBPOSTINGSEARCHJOBCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_job_posting_search_keyword_item, LAYOUT_VIEWJOBPOSTINGSEARCHKEYWORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_job_posting_search_profile_input, LAYOUT_VIEWJOBPOSTINGSEARCHPROFILEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_job_posting_search_recommend_list, LAYOUT_VIEWJOBPOSTINGSEARCHRECOMMENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_job_posting_search_skill_item, LAYOUT_VIEWJOBPOSTINGSEARCHSKILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_job_posting_skill_item, LAYOUT_VIEWJOBPOSTINGSKILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_networking_member_list_item, LAYOUT_VIEWNETWORKINGMEMBERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_poll_add_item, LAYOUT_VIEWPOLLADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_poll_default_item, LAYOUT_VIEWPOLLDEFAULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_poll_header, LAYOUT_VIEWPOLLHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_poll_tail, LAYOUT_VIEWPOLLTAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_renewal_list_item, LAYOUT_VIEWRENEWALLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_select_poll_period_bottom_sheet, LAYOUT_VIEWSELECTPOLLPERIODBOTTOMSHEET);
  }

  /**
   * Builds the binding for a single root view. For example, layoutId R.layout.view_poll_header
   * looks up to 28 (LAYOUT_VIEWPOLLHEADER), and if the view's tag is "layout/view_poll_header_0" a
   * new PollHeaderBindingImpl is returned. An id missing from the table looks up to 0 and goes
   * straight to the null return.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup happens before any view access, so a layout this mapper does not know never
    // touches the view and never throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry the tag string for its layout. The tag is used only for
      // comparison, so a view with any other tag object fails the check below rather than being
      // cast.
      final Object tag = view.getTag();
      if(tag == null) {
        // Only a layout this mapper knows can reach this throw. A missing tag there is treated as
        // a hard error, not as a reason to return null.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 31 constants has its own case, and every case either returns or throws. Any
      // positive value from the lookup therefore ends inside the switch, and execution falls
      // through to the final return only when the lookup gave 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATEPOLL: {
          // Calling equals on the literal makes the comparison null-free and type-tolerant. The
          // "_0" suffix is part of the expected string, so a tag for the same layout with any
          // other suffix is rejected by the throw below.
          if ("layout/activity_create_poll_0".equals(tag)) {
            return new CreatePollBindingImpl(component, view);
          }
          // The message names the layout and echoes the tag that was received, which shows whether
          // a view was inflated from a different layout than the id claims.
          throw new IllegalArgumentException("The tag for activity_create_poll is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOBPOSTINGSEARCH: {
          if ("layout/activity_job_posting_search_0".equals(tag)) {
            return new JobPostingSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_posting_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMASTERQRCODEACTIVITY: {
          if ("layout/activity_master_qr_code_activity_0".equals(tag)) {
            return new MasterQrCodeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_master_qr_code_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPCLOGINWITHAPP: {
          if ("layout/activity_pc_login_with_app_0".equals(tag)) {
            return new PcLoginWithAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pc_login_with_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRENEWALLIST: {
          if ("layout/activity_renewal_list_0".equals(tag)) {
            return new RenewalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_renewal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCAREERSERVICESHARING: {
          if ("layout/bottom_sheet_career_service_sharing_0".equals(tag)) {
            return new BottomSheetCareerServiceSharingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_career_service_sharing is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETJOBPOSTINGFILTER: {
          if ("layout/bottom_sheet_job_posting_filter_0".equals(tag)) {
            return new BottomSheetJobPostingFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_job_posting_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBPOSTINGCAREERYEARFILTER: {
          if ("layout/fragment_job_posting_career_year_filter_0".equals(tag)) {
            return new JobPostingFilterCareerYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_posting_career_year_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBPOSTINGCOMPANYSIZEFILTER: {
          if ("layout/fragment_job_posting_company_size_filter_0".equals(tag)) {
            return new JobPostingFilterCompanySizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_posting_company_size_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJOBPOSTINGSKILLFILTER: {
          if ("layout/fragment_job_posting_skill_filter_0".equals(tag)) {
            return new JobPostingFilterSkillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_posting_skill_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNETWORKINGCANDIDATELIST: {
          if ("layout/fragment_networking_candidate_list_0".equals(tag)) {
            return new NetworkingCandidateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_networking_candidate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNETWORKINGCONTACTMEMBERLIST: {
          if ("layout/fragment_networking_contact_member_list_0".equals(tag)) {
            return new NetworkingContactMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_networking_contact_member_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNETWORKINGREQUESTEDMEMBERLIST: {
          if ("layout/fragment_networking_requested_member_list_0".equals(tag)) {
            return new NetworkingRequestedMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_networking_requested_member_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJOBPOSTINGFILTERITEM: {
          if ("layout/view_job_posting_filter_item_0".equals(tag)) {
            return new JobPostingFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_job_posting_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJOBPOSTINGJOBCATEGORYFILTERCHILD: {
          if ("layout/view_job_posting_job_category_filter_child_0".equals(tag)) {
            // This binding class name does not follow the layout name (filter_child maps to
            // JobCategoryFilterItemBindingImpl). Keep this pairing as it is when renaming either
            // side.
            return new JobCategoryFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_job_posting_job_category_filter_child is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJOBPOSTINGJOBCATEGORYFILTERGROUP: {
          if ("layout/view_job_posting_job_category_filter_group_0".equals(tag)) {
            return new JobCategoryFilterGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_job_posting_job_category_filter_group is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJOBPOSTINGSEARCHEMPTYKEYWORD: {
          if ("layout/view_job_posting_search_empty_keyword_0".equals(tag)) {
            return new JobPostingSearchEmptyKeywordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_job_posting_search_empty_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJOBPOSTINGSEARCHHEADER: {
          if ("layout/view_job_posting_search_header_0".equals(tag)) {
            return new JobPostingSearchHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_job_posting_search_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJOBPOSTINGSEARCHJOBCATEGORYITEM: {
          if ("layout/view_job_posting_search_job_category_item_0".equals(tag)) {
            return new JobCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_job_posting_search_job_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJOBPOSTINGSEARCHKEYWORDITEM: {
          if ("layout/view_job_posting_search_keyword_item_0".equals(tag)) {
            return new KeywordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_job_posting_search_keyword_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJOBPOSTINGSEARCHPROFILEINPUT: {
          if ("layout/view_job_posting_search_profile_input_0".equals(tag)) {
            return new ProfileInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_job_posting_search_profile_input is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJOBPOSTINGSEARCHRECOMMENDLIST: {
          if ("layout/view_job_posting_search_recommend_list_0".equals(tag)) {
            return new RecommendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_job_posting_search_recommend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJOBPOSTINGSEARCHSKILLITEM: {
          if ("layout/view_job_posting_search_skill_item_0".equals(tag)) {
            return new SkillItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_job_posting_search_skill_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJOBPOSTINGSKILLITEM: {
          if ("layout/view_job_posting_skill_item_0".equals(tag)) {
            return new JobPostingSkillItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_job_posting_skill_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNETWORKINGMEMBERLISTITEM: {
          if ("layout/view_networking_member_list_item_0".equals(tag)) {
            return new NetworkingMemberListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_networking_member_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOLLADDITEM: {
          if ("layout/view_poll_add_item_0".equals(tag)) {
            return new PollAddItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_poll_add_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOLLDEFAULTITEM: {
          if ("layout/view_poll_default_item_0".equals(tag)) {
            return new PollDefaultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_poll_default_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOLLHEADER: {
          if ("layout/view_poll_header_0".equals(tag)) {
            return new PollHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_poll_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOLLTAIL: {
          if ("layout/view_poll_tail_0".equals(tag)) {
            return new PollTailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_poll_tail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRENEWALLISTITEM: {
          if ("layout/view_renewal_list_item_0".equals(tag)) {
            return new RenewalListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_renewal_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSELECTPOLLPERIODBOTTOMSHEET: {
          if ("layout/view_select_poll_period_bottom_sheet_0".equals(tag)) {
            // This pairing also differs in naming: view_select_poll_period_bottom_sheet is bound
            // by PollPeriodBottomSheetBindingImpl.
            return new PollPeriodBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_select_poll_period_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for layoutId. As traced above, it is
    // reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * This is the variant for layouts whose content is spread across several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always a valid
    // index.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id-to-constant lookup as in the single-view method. An unknown id gives 0
    // and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a known layout a missing tag still throws, which matches the single-view method. A
        // present tag does not change the result, which stays null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here is bound from multiple root views
    return null;
  }

  /**
   * Reverses the tag check: it turns a root view tag string into the layout resource id it stands
   * for. For example, "layout/view_poll_tail_0" gives R.layout.view_poll_tail.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, so 0 serves as the "no layout" answer both
    // here and for unknown tags below.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup, so that map is only built if a caller
    // ever asks for a layout by tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing. Returning tmpVal directly for a tag not in the map
    // would throw a NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a small property id into its name. For example, 5 gives "item" and 9 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys it does not hold, so any id outside 0 to 9 comes back
    // as null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one. Here that is a single one, the data
   * binding library's base adapters mapper, so the list is sized for exactly one entry. A fresh
   * instance is created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds ten property names under consecutive ids 0 to 9, with the names in sorted order. It is a
   * nested class with its own static initializer, so the array is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 holds "_all". An id's value is its position in this sorted list, so inserting a name
      // shifts the ids of every name after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "argument");
      sKeys.put(2, "bottomSheet");
      sKeys.put(3, "callback");
      sKeys.put(4, "config");
      sKeys.put(5, "item");
      sKeys.put(6, "listener");
      sKeys.put(7, "model");
      sKeys.put(8, "renewal");
      sKeys.put(9, "viewModel");
    }
  }

  /**
   * Maps each root view tag string to its layout resource id, and is read only by getLayoutId. The
   * keys must be exactly the strings compared in getDataBinder, or getLayoutId and the tag check
   * will disagree about a layout. With a requested capacity of 31, HashMap starts with 32 buckets
   * and a resize threshold of 24 at the default 0.75 load factor, so filling all 31 entries
   * triggers one resize to 64 buckets.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key follows the pattern "layout/" plus the layout name plus "_0", and each maps to
      // the resource id that INTERNAL_LAYOUT_ID_LOOKUP uses as a key. The two tables are therefore
      // inverses over the same 31 layouts.
      sKeys.put("layout/activity_create_poll_0", R.layout.activity_create_poll);
      sKeys.put("layout/activity_job_posting_search_0", R.layout.activity_job_posting_search);
      sKeys.put("layout/activity_master_qr_code_activity_0", R.layout.activity_master_qr_code_activity);
      sKeys.put("layout/activity_pc_login_with_app_0", R.layout.activity_pc_login_with_app);
      sKeys.put("layout/activity_renewal_list_0", R.layout.activity_renewal_list);
      sKeys.put("layout/bottom_sheet_career_service_sharing_0", R.layout.bottom_sheet_career_service_sharing);
      sKeys.put("layout/bottom_sheet_job_posting_filter_0", R.layout.bottom_sheet_job_posting_filter);
      sKeys.put("layout/fragment_job_posting_career_year_filter_0", R.layout.fragment_job_posting_career_year_filter);
      sKeys.put("layout/fragment_job_posting_company_size_filter_0", R.layout.fragment_job_posting_company_size_filter);
      sKeys.put("layout/fragment_job_posting_skill_filter_0", R.layout.fragment_job_posting_skill_filter);
      sKeys.put("layout/fragment_networking_candidate_list_0", R.layout.fragment_networking_candidate_list);
      sKeys.put("layout/fragment_networking_contact_member_list_0", R.layout.fragment_networking_contact_member_list);
      sKeys.put("layout/fragment_networking_requested_member_list_0", R.layout.fragment_networking_requested_member_list);
      sKeys.put("layout/view_job_posting_filter_item_0", R.layout.view_job_posting_filter_item);
      sKeys.put("layout/view_job_posting_job_category_filter_child_0", R.layout.view_job_posting_job_category_filter_child);
      sKeys.put("layout/view_job_posting_job_category_filter_group_0", R.layout.view_job_posting_job_category_filter_group);
      sKeys.put("layout/view_job_posting_search_empty_keyword_0", R.layout.view_job_posting_search_empty_keyword);
      sKeys.put("layout/view_job_posting_search_header_0", R.layout.view_job_posting_search_header);
      sKeys.put("layout/view_job_posting_search_job_category_item_0", R.layout.view_job_posting_search_job_category_item);
      sKeys.put("layout/view_job_posting_search_keyword_item_0", R.layout.view_job_posting_search_keyword_item);
      sKeys.put("layout/view_job_posting_search_profile_input_0", R.layout.view_job_posting_search_profile_input);
      sKeys.put("layout/view_job_posting_search_recommend_list_0", R.layout.view_job_posting_search_recommend_list);
      sKeys.put("layout/view_job_posting_search_skill_item_0", R.layout.view_job_posting_search_skill_item);
      sKeys.put("layout/view_job_posting_skill_item_0", R.layout.view_job_posting_skill_item);
      sKeys.put("layout/view_networking_member_list_item_0", R.layout.view_networking_member_list_item);
      sKeys.put("layout/view_poll_add_item_0", R.layout.view_poll_add_item);
      sKeys.put("layout/view_poll_default_item_0", R.layout.view_poll_default_item);
      sKeys.put("layout/view_poll_header_0", R.layout.view_poll_header);
      sKeys.put("layout/view_poll_tail_0", R.layout.view_poll_tail);
      sKeys.put("layout/view_renewal_list_item_0", R.layout.view_renewal_list_item);
      sKeys.put("layout/view_select_poll_period_bottom_sheet_0", R.layout.view_select_poll_period_bottom_sheet);
    }
  }
}
