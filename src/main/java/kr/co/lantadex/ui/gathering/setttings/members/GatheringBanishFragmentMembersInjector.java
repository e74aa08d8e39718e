/*
 * Fills a GatheringBanishFragment with a SearchModel, an adapter and a GatheringHelper. The first
 * two go through BaseCheckFragmentInjector and GatheringMemberEditFragmentMembersInjector, which
 * only compiles while the fragment is a subtype of their parameter types. Only the helper field is
 * set by this class. injectMembers reads each provider once per call, in the order base model,
 * adapter, helper.
 */
package kr.co.lantadex.ui.gathering.setttings.members;

import kr.co.lantadex.data.helper.gathering.GatheringHelper;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;
import kr.co.lantadex.ui.gathering.setttings.GatheringMemberAdapter;
import kr.co.lantadex.ui.gathering.setttings.GatheringMemberEditFragmentMembersInjector;

public final class GatheringBanishFragmentMembersInjector implements dagger.MembersInjector<GatheringBanishFragment> {
  private final javax.inject.Provider<kr.co.lantadex.data.entity.model.SearchModel> searchModelProvider;
  /**
   * The adapter type comes from the settings package, matching the parameter of the edit
   * fragment's shared setter.
   */
  private final javax.inject.Provider<GatheringMemberAdapter> adapterProvider;
  private final javax.inject.Provider<GatheringHelper> gatheringMemberHelperProvider;

  public GatheringBanishFragmentMembersInjector(
      javax.inject.Provider<kr.co.lantadex.data.entity.model.SearchModel> searchModelProvider, 
      javax.inject.Provider<GatheringMemberAdapter> adapterProvider, 
      javax.inject.Provider<GatheringHelper> gatheringMemberHelperProvider) {  
    this.searchModelProvider = searchModelProvider;
    this.adapterProvider = adapterProvider;
    this.gatheringMemberHelperProvider = gatheringMemberHelperProvider;
  }

  public static dagger.MembersInjector<GatheringBanishFragment> create(
      javax.inject.Provider<kr.co.lantadex.data.entity.model.SearchModel> searchModelProvider, 
      javax.inject.Provider<GatheringMemberAdapter> adapterProvider, 
      javax.inject.Provider<GatheringHelper> gatheringMemberHelperProvider) {  
    return new GatheringBanishFragmentMembersInjector(searchModelProvider, adapterProvider, gatheringMemberHelperProvider);
  }

  @Override
  public void injectMembers(GatheringBanishFragment instance) {  
    BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
    // The adapter is set through the edit fragment's static setter, so any change to that setter
    // applies here too.
    GatheringMemberEditFragmentMembersInjector.injectAdapter(instance, adapterProvider.get());
    injectGatheringMemberHelper(instance, gatheringMemberHelperProvider.get());
  }

  /**
   * Assigns the helper directly, which needs the field to be visible from this package; the value
   * is not checked for null.
   */
  public static void injectGatheringMemberHelper(GatheringBanishFragment instance, GatheringHelper gatheringMemberHelper) {
    instance.gatheringMemberHelper = gatheringMemberHelper;
  }
}
