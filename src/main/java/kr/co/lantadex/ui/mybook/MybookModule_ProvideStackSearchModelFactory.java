/*
 * Dagger factory wrapping MybookModule.provideStackSearchModel, which needs no input beyond the
 * module. Each get() calls the module again, so used unscoped it yields a new StackSearchModel
 * every time.
 */
package kr.co.lantadex.ui.mybook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.entity.model.StackSearchModel;

public final class MybookModule_ProvideStackSearchModelFactory implements Factory<StackSearchModel> {
  private final MybookModule module;

  public MybookModule_ProvideStackSearchModelFactory(MybookModule module) {
    this.module = module;
  }

  @Override
  public StackSearchModel get() {
    return provideStackSearchModel(module);
  }

  public static MybookModule_ProvideStackSearchModelFactory create(MybookModule module) {
    return new MybookModule_ProvideStackSearchModelFactory(module);
  }

  public static StackSearchModel provideStackSearchModel(MybookModule instance) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideStackSearchModel());
  }
}
