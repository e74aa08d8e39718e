/*
 * Produces StackMaterializer instances, each combining a CardMapper and a MemoMaterializer
 * resolved from their providers on every get(). The module constructs a new StackMaterializer per
 * call, so separate get() results are distinct objects. They can still share collaborators if the
 * providers return shared objects. The card provider is queried before the memo provider,
 * following the module method's parameter order. The static provideStackMapper rejects a null
 * module result through Dagger's Preconditions.
 */
package kr.co.lantadex.dagger.mapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.mapper.telephone.CardMapper;
import kr.co.lantadex.data.mapper.stack.MemoMaterializer;
import kr.co.lantadex.data.mapper.stack.StackMaterializer;

public final class StackMapperFactory implements Factory<StackMaterializer> {
  private final CardMapperModule module;

  private final Provider<CardMapper> cardMapperProvider;

  private final Provider<MemoMaterializer> memoMapperProvider;

  public StackMapperFactory(
      CardMapperModule module,
      Provider<CardMapper> cardMapperProvider,
      Provider<MemoMaterializer> memoMapperProvider) {
    this.module = module;
    this.cardMapperProvider = cardMapperProvider;
    this.memoMapperProvider = memoMapperProvider;
  }

  @Override
  public StackMaterializer get() {
    return provideStackMapper(
        module, cardMapperProvider.get(), memoMapperProvider.get());
  }

  public static StackMapperFactory create(
      CardMapperModule module,
      Provider<CardMapper> cardMapperProvider,
      Provider<MemoMaterializer> memoMapperProvider) {
    return new StackMapperFactory(module, cardMapperProvider, memoMapperProvider);
  }

  public static StackMaterializer provideStackMapper(
      CardMapperModule instance, CardMapper cardMapper, MemoMaterializer memoMaterializer) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideStackMapper(cardMapper, memoMaterializer));
  }
}
