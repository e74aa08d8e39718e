/*
 * Supplies a CommunityMemberRepository from a CommunityMembershipService: get() resolves the
 * service through the stored Provider and hands it to CommunityHelperModule.provideMemberHelper.
 * The static create mirrors the constructor, while the static provideMemberHelper runs the module
 * call and rejects a null result with a NullPointerException, so no null repository reaches a
 * consumer.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.CommunityMemberRepository;
import kr.co.lantadex.data.retrofit.service.community.CommunityMembershipService;

public final class MemberHelperFactory implements Factory<CommunityMemberRepository> {
  private final CommunityHelperModule module;
  
  /**
   * Fetched anew on every get().
   */
  private final Provider<CommunityMembershipService> memberProvider;
  
  public MemberHelperFactory(CommunityHelperModule module,
      Provider<CommunityMembershipService> memberProvider) {
    this.module = module;
    this.memberProvider = memberProvider;
  }
  
  @Override
  public CommunityMemberRepository get() {
    return provideMemberHelper(module, memberProvider.get());
  }

  public static MemberHelperFactory create(
      CommunityHelperModule module,
      Provider<CommunityMembershipService> memberProvider) {
    return new MemberHelperFactory(module, memberProvider);
  }

  public static CommunityMemberRepository provideMemberHelper(CommunityHelperModule module,
      CommunityMembershipService membershipService) {
    return Preconditions.checkNotNullFromProvides(module.provideMemberHelper(membershipService));
  }
}
