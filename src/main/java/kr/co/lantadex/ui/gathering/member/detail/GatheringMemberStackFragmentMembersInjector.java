/*
 * Populates a GatheringMemberStackFragment with four dependencies. A Glide RequestManager and an
 * RxPermissions go through BaseProfileFragmentMembersInjector's static methods, then a
 * GatheringRepository and a GatheringHelper are written to the fragment's own fields. Field names
 * cross the types: gatheringHelper holds the GatheringRepository, and gatheringMemberHelper holds
 * the GatheringHelper. A change to either type must follow the field, not the name. injectMembers
 * reads each provider once per call, base members first.
 */
package kr.co.lantadex.ui.gathering.member.detail;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import kr.co.lantadex.data.helper.gathering.GatheringHelper;
import kr.co.lantadex.data.helper.gathering.GatheringRepository;
import kr.co.lantadex.ui.base.fragment.card.BaseProfileFragmentMembersInjector;

public final class GatheringMemberStackFragmentMembersInjector implements MembersInjector<GatheringMemberStackFragment> {
  private final javax.inject.Provider<RequestManager> glideProvider;
  private final javax.inject.Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;
  /**
   * Supplies the GatheringRepository that ends up in the field named gatheringHelper.
   */
  private final javax.inject.Provider<GatheringRepository> gatheringHelperProvider;
  /**
   * Supplies the GatheringHelper that ends up in the field named gatheringMemberHelper.
   */
  private final javax.inject.Provider<GatheringHelper> gatheringMemberHelperProvider;

  public GatheringMemberStackFragmentMembersInjector(
      javax.inject.Provider<RequestManager> glideProvider, 
      javax.inject.Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, 
      javax.inject.Provider<GatheringRepository> gatheringHelperProvider, 
      javax.inject.Provider<GatheringHelper> gatheringMemberHelperProvider) {  
    this.glideProvider = glideProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.gatheringHelperProvider = gatheringHelperProvider;
    this.gatheringMemberHelperProvider = gatheringMemberHelperProvider;
  }

  public static MembersInjector<GatheringMemberStackFragment> create(
      javax.inject.Provider<RequestManager> glideProvider, 
      javax.inject.Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider, 
      javax.inject.Provider<GatheringRepository> gatheringHelperProvider, 
      javax.inject.Provider<GatheringHelper> gatheringMemberHelperProvider) {  
    return new GatheringMemberStackFragmentMembersInjector(glideProvider, rxPermissionsProvider, gatheringHelperProvider, gatheringMemberHelperProvider);
  }

  @Override
  public void injectMembers(GatheringMemberStackFragment instance) {  
    // Base-profile members are set first, through that injector's static methods, which requires
    // the fragment to fit their parameter type.
    BaseProfileFragmentMembersInjector.injectGlide(instance, glideProvider.get());
    BaseProfileFragmentMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    // The fragment's own fields come after the base members, repository before helper.
    injectGatheringHelper(instance, gatheringHelperProvider.get());
    injectGatheringMemberHelper(instance, gatheringMemberHelperProvider.get());
  }

  /**
   * Assigns the GatheringRepository to gatheringHelper as given, with no null check.
   */
  public static void injectGatheringHelper(GatheringMemberStackFragment instance, GatheringRepository gatheringHelper) {
    instance.gatheringHelper = gatheringHelper;
  }

  /**
   * Assigns the GatheringHelper to gatheringMemberHelper as given.
   */
  public static void injectGatheringMemberHelper(GatheringMemberStackFragment instance, GatheringHelper gatheringMemberHelper) {
    instance.gatheringMemberHelper = gatheringMemberHelper;
  }
}
