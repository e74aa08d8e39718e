/*
 * Dagger factory that asks StackSearchModule for a new StackSearchModel on each get() call.
 */
package kr.co.lantadex.ui.caller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kr.co.lantadex.data.entity.model.StackSearchModel;

public final class StackSearchModelFactory implements Factory<StackSearchModel> {
  private final StackSearchModule module;

  public StackSearchModelFactory(StackSearchModule module) {
    this.module = module;
  }

  @Override
  public StackSearchModel get() {
    return provideStackSearchModel(module);
  }

  public static StackSearchModelFactory create(StackSearchModule module) {
    return new StackSearchModelFactory(module);
  }

  public static StackSearchModel provideStackSearchModel(StackSearchModule instance) {
    // A null from the module becomes a NullPointerException here rather than later at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideStackSearchModel());
  }
}
