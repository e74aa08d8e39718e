/*
 * Provides the StackSearchModel from MapSearchModule. Each get() calls the module's
 * provideStackSearchModel, and a null result throws an exception rather than being injected.
 */
package kr.co.lantadex.ui.map.mybook.search;

import kr.co.lantadex.data.entity.model.StackSearchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StackSearchModelFactory implements Factory<StackSearchModel> {
  private final MapSearchModule module;

  public StackSearchModelFactory(MapSearchModule module) {
    this.module = module;
  }

  @Override
  public StackSearchModel get() {
    return provideStackSearchModel(module);
  }

  public static StackSearchModelFactory create(MapSearchModule module) {
    return new StackSearchModelFactory(module);
  }

  public static StackSearchModel provideStackSearchModel(MapSearchModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStackSearchModel());
  }
}
