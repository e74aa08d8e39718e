/*
 * Yields MemoMaterializer instances by calling CardMapperModule.provideMemoMapper, which has no
 * dependencies and constructs a new object per call. The static provideMemoMapper rejects a null
 * result with a NullPointerException through Dagger's Preconditions.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.mapper.stack.MemoMaterializer;

public final class MemoMapperFactory implements Factory<MemoMaterializer> {
  private final CardMapperModule module;

  public MemoMapperFactory(CardMapperModule module) {
    this.module = module;
  }

  @Override
  public MemoMaterializer get() {
    return provideMemoMapper(module);
  }

  public static MemoMapperFactory create(CardMapperModule module) {
    return new MemoMapperFactory(module);
  }

  public static MemoMaterializer provideMemoMapper(CardMapperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMemoMapper());
  }
}
