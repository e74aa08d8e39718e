/*
 * Supplies a StackSearchModel from GatheringSearchModule with no other inputs.
 * ListSearchModelFactory takes a StackSearchModel as its input, so this value can feed that
 * factory. Each get() calls the module again and throws if it returns null.
 */
package kr.co.lantadex.ui.gathering;

import kr.co.lantadex.data.entity.model.StackSearchModel;

public final class ListStackSearchModelFactory implements dagger.internal.Factory<StackSearchModel> {
  private final GatheringSearchModule module;

  public ListStackSearchModelFactory(GatheringSearchModule module) {
    this.module = module;
  }

  @Override
  public StackSearchModel get() {
    return provideStackSearchModel(module);
  }

  public static ListStackSearchModelFactory create(GatheringSearchModule module) {
    return new ListStackSearchModelFactory(module);
  }

  public static StackSearchModel provideStackSearchModel(GatheringSearchModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStackSearchModel());
  }
}
