/*
 * Produces a StackSearchModel by calling ImportModule.provideStackSearchModel on each get(). Its
 * output can feed ImportSearchModelProvider, which turns it into a SearchModel, and a null return
 * throws a NullPointerException.
 */
package kr.co.lantadex.ui.group.imports;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.entity.model.StackSearchModel;

public final class StackSearchModelProvider implements Factory<StackSearchModel> {
  private final ImportModule module;

  public StackSearchModelProvider(ImportModule module) {
    this.module = module;
  }

  @Override
  public StackSearchModel get() {
    return provideStackSearchModel(module);
  }

  public static StackSearchModelProvider create(ImportModule module) {
    return new StackSearchModelProvider(module);
  }

  /** Proxies {@link ImportModule#provideStackSearchModel()}. */
  public static StackSearchModel provideStackSearchModel(ImportModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStackSearchModel());
  }
}
