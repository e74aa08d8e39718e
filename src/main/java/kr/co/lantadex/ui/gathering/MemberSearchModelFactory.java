/*
 * Produces a SearchModel by passing a StackSearchModel from its provider to
 * GatheringMemberListModule.provideSearchModel. MemberStackSearchModelFactory produces that
 * StackSearchModel type from the same module type. The module reference is reused across calls,
 * while the stack search model is fetched on each one.
 */
package kr.co.lantadex.ui.gathering;

import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;

public final class MemberSearchModelFactory implements dagger.internal.Factory<SearchModel> {
  private final GatheringMemberListModule module;

  private final javax.inject.Provider<StackSearchModel> stackSearchModelProvider;

  public MemberSearchModelFactory(GatheringMemberListModule module, javax.inject.Provider<StackSearchModel> stackSearchModelProvider) {
    this.module = module;
    this.stackSearchModelProvider = stackSearchModelProvider;
  }

  @Override
  public SearchModel get() {
    // Because the provider is read on every call, each SearchModel may wrap a different
    // StackSearchModel unless the provider is scoped.
    return provideSearchModel(module, stackSearchModelProvider.get());
  }

  public static MemberSearchModelFactory create(GatheringMemberListModule module, javax.inject.Provider<StackSearchModel> stackSearchModelProvider) {
    return new MemberSearchModelFactory(module, stackSearchModelProvider);
  }

  public static SearchModel provideSearchModel(GatheringMemberListModule instance, StackSearchModel stackSearchModel) {
    // A null result from the module is rejected with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSearchModel(stackSearchModel));
  }
}
