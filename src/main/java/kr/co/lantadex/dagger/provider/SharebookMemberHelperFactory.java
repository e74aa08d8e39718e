/*
 * Builds a SharebookMemberHelper from a MemberService and a SharebookMemberMapper. Both are
 * resolved from providers when get() runs and passed to
 * SharebookTeamHelperModule.provideSharebookMemberHelper. The module constructs a new helper from
 * exactly these two arguments, and the result is null-checked before it is returned.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.sharebook.SharebookMemberHelper;
import kr.co.lantadex.data.mapper.sharebook.SharebookMemberMapper;
import kr.co.lantadex.data.retrofit.memo.MemberService;

/**
 * 셔어북 멤버 정보를 가지고 있는 헬퍼를 만들어 돌려준다.
 */
public final class SharebookMemberHelperFactory implements Factory<SharebookMemberHelper> {
  private final SharebookTeamHelperModule module;
  private final Provider<MemberService> api;
  /**
   * The mapper provider is named memberStore here; the module receives it as its memberMapper
   * parameter.
   */
  private final Provider<SharebookMemberMapper> memberStore;

  public SharebookMemberHelperFactory(
      final SharebookTeamHelperModule module,
      final Provider<MemberService> api,
      final Provider<SharebookMemberMapper> memberStore
  ) {
    this.module = module;
    this.api = api;
    this.memberStore = memberStore;
  }

  @Override
  public SharebookMemberHelper get() {
    // The service provider is queried before the mapper, because Java evaluates arguments left to
    // right.
    return provideSharebookMemberHelper(module, api.get(), memberStore.get());
  }

  public static SharebookMemberHelperFactory create(
      final SharebookTeamHelperModule module,
      final Provider<MemberService> api,
      final Provider<SharebookMemberMapper> memberStore
  ) {
    return new SharebookMemberHelperFactory(module, api, memberStore);
  }

  public static SharebookMemberHelper provideSharebookMemberHelper(
      final SharebookTeamHelperModule module,
      final MemberService api,
      final SharebookMemberMapper memberStore
  ) {
    // Throws NullPointerException instead of returning a null helper.
    return Preconditions.checkNotNullFromProvides(module.provideSharebookMemberHelper(api, memberStore));
  }
}
