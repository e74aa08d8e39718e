/*
 * Builds a GatheringMemberPresenter.GatheringMemberView by handing GatheringMemberListModule the
 * InjectionFragment from its provider. The same module type also backs MemberLoggerFactory,
 * MemberSearchModelFactory and MemberStackSearchModelFactory.
 */
package kr.co.lantadex.ui.gathering;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.gathering.member.GatheringMemberPresenter;

public final class MemberListViewFactory implements dagger.internal.Factory<GatheringMemberPresenter.GatheringMemberView> {
  private final GatheringMemberListModule module;

  private final javax.inject.Provider<InjectionFragment> fragmentProvider;

  public MemberListViewFactory(GatheringMemberListModule module, javax.inject.Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GatheringMemberPresenter.GatheringMemberView get() {
    // The fragment is fetched on every call and is not stored in this factory.
    return provideMemberListView(module, fragmentProvider.get());
  }

  public static MemberListViewFactory create(GatheringMemberListModule module, javax.inject.Provider<InjectionFragment> fragmentProvider) {
    return new MemberListViewFactory(module, fragmentProvider);
  }

  public static GatheringMemberPresenter.GatheringMemberView provideMemberListView(GatheringMemberListModule instance, InjectionFragment fragment) {
    // If the module returns null, the result is a NullPointerException instead of a null view.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMemberListView(fragment));
  }
}
