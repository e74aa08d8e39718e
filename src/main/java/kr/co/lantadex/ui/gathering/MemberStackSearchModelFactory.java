/*
 * Supplies a StackSearchModel from GatheringMemberListModule with no other inputs.
 * MemberSearchModelFactory takes a StackSearchModel as its input, so this value can feed that
 * factory. Each get() calls the module again and throws if it returns null.
 */
package kr.co.lantadex.ui.gathering;

import kr.co.lantadex.data.entity.model.StackSearchModel;

public final class MemberStackSearchModelFactory implements dagger.internal.Factory<StackSearchModel> {
  private final GatheringMemberListModule module;

  public MemberStackSearchModelFactory(GatheringMemberListModule module) {
    this.module = module;
  }

  @Override
  public StackSearchModel get() {
    return provideStackSearchModel(module);
  }

  public static MemberStackSearchModelFactory create(GatheringMemberListModule module) {
    return new MemberStackSearchModelFactory(module);
  }

  public static StackSearchModel provideStackSearchModel(GatheringMemberListModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStackSearchModel());
  }
}
