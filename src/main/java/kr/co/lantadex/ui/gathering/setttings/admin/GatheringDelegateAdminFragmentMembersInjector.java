/*
 * Fills a GatheringDelegateAdminFragment with three members, each set by a different static
 * method. The SearchModel goes through BaseCheckFragmentInjector, the adapter through
 * GatheringMemberEditFragmentMembersInjector, and the GatheringHelper through this class. Passing
 * the fragment to those injectors requires it to be a subtype of their parameter types.
 * injectMembers fetches each provider once per call, in that order.
 */
package kr.co.lantadex.ui.gathering.setttings.admin;

import kr.co.lantadex.data.helper.gathering.GatheringHelper;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;
import kr.co.lantadex.ui.gathering.setttings.GatheringMemberAdapter;
import kr.co.lantadex.ui.gathering.setttings.GatheringMemberEditFragmentMembersInjector;

public final class GatheringDelegateAdminFragmentMembersInjector implements dagger.MembersInjector<GatheringDelegateAdminFragment> {
  private final javax.inject.Provider<kr.co.lantadex.data.entity.model.SearchModel> searchModelProvider;
  /**
   * The adapter type is the imported settings-package GatheringMemberAdapter, the same type the
   * edit fragment's setter takes.
   */
  private final javax.inject.Provider<GatheringMemberAdapter> adapterProvider;
  private final javax.inject.Provider<GatheringHelper> gatheringMemberHelperProvider;

  public GatheringDelegateAdminFragmentMembersInjector(
      javax.inject.Provider<kr.co.lantadex.data.entity.model.SearchModel> searchModelProvider, 
      javax.inject.Provider<GatheringMemberAdapter> adapterProvider, 
      javax.inject.Provider<GatheringHelper> gatheringMemberHelperProvider) {  
    this.searchModelProvider = searchModelProvider;
    this.adapterProvider = adapterProvider;
    this.gatheringMemberHelperProvider = gatheringMemberHelperProvider;
  }

  public static dagger.MembersInjector<GatheringDelegateAdminFragment> create(
      javax.inject.Provider<kr.co.lantadex.data.entity.model.SearchModel> searchModelProvider, 
      javax.inject.Provider<GatheringMemberAdapter> adapterProvider, 
      javax.inject.Provider<GatheringHelper> gatheringMemberHelperProvider) {  
    return new GatheringDelegateAdminFragmentMembersInjector(searchModelProvider, adapterProvider, gatheringMemberHelperProvider);
  }

  @Override
  public void injectMembers(GatheringDelegateAdminFragment instance) {  
    BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
    // Reuses the edit fragment's setter, so the adapter is written to the field that setter
    // targets rather than to one declared here.
    GatheringMemberEditFragmentMembersInjector.injectAdapter(instance, adapterProvider.get());
    injectGatheringMemberHelper(instance, gatheringMemberHelperProvider.get());
  }

  /**
   * Stores the helper as given, with no null check; reinjecting replaces it.
   */
  public static void injectGatheringMemberHelper(GatheringDelegateAdminFragment instance, GatheringHelper gatheringMemberHelper) {
    instance.gatheringMemberHelper = gatheringMemberHelper;
  }
}
