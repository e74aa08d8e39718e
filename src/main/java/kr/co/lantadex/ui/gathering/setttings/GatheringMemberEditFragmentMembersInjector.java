/*
 * Fills a GatheringMemberEditFragment with a SearchModel, set through BaseCheckFragmentInjector,
 * and its own adapter of this package's GatheringMemberAdapter type. Its static injectAdapter is
 * also called by the injectors for the delegate-admin and banish fragments, so those fragment
 * types depend on its signature.
 */
package kr.co.lantadex.ui.gathering.setttings;

import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;

public final class GatheringMemberEditFragmentMembersInjector implements dagger.MembersInjector<GatheringMemberEditFragment> {
  private final javax.inject.Provider<kr.co.lantadex.data.entity.model.SearchModel> searchModelProvider;
  private final javax.inject.Provider<GatheringMemberAdapter> adapterProvider;

  public GatheringMemberEditFragmentMembersInjector(
      javax.inject.Provider<kr.co.lantadex.data.entity.model.SearchModel> searchModelProvider, 
      javax.inject.Provider<GatheringMemberAdapter> adapterProvider) {  
    this.searchModelProvider = searchModelProvider;
    this.adapterProvider = adapterProvider;
  }

  public static dagger.MembersInjector<GatheringMemberEditFragment> create(
      javax.inject.Provider<kr.co.lantadex.data.entity.model.SearchModel> searchModelProvider, 
      javax.inject.Provider<GatheringMemberAdapter> adapterProvider) {  
    return new GatheringMemberEditFragmentMembersInjector(searchModelProvider, adapterProvider);
  }

  @Override
  public void injectMembers(GatheringMemberEditFragment instance) {  
    // Sets the base SearchModel first, then the adapter; each provider's get() runs once per call.
    BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Accepts any GatheringMemberEditFragment, subtypes included. Changing its parameters breaks the
   * other injectors that reuse it. The value is stored unchecked.
   */
  public static void injectAdapter(GatheringMemberEditFragment instance, GatheringMemberAdapter adapter) {
    instance.adapter = adapter;
  }
}
