/*
 * Supplies a CardHelper to Dagger. get() pulls one value from each of the five providers and hands
 * them, with the module, to the static provideCardHelper, which forwards them to the module in the
 * same order. Nothing is resolved until get() runs, and each call resolves all five again and asks
 * the module afresh.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.stack.CardHelper;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.data.mapper.telephone.CardMapper;
import kr.co.lantadex.data.mapper.sharebook.SharebookStackMapper;
import kr.co.lantadex.data.mapper.stack.StackMaterializer;
import kr.co.lantadex.data.retrofit.service.CardApi;

/**
 * Builds CardHelper from CardHelperModule with five dependencies. The provider fields are named by
 * position, not by the type they supply.
 */
public final class CardHelperFactory implements Factory<CardHelper> {
  private final CardHelperModule module;

  /**
   * mProvider to mProvider5 supply CardApi, CardMapper, StackMaterializer, SharebookStackMapper
   * and StackApiHelper, in that order.
   */
  private final Provider<CardApi> mProvider;

  private final Provider<CardMapper> mProvider2;

  private final Provider<StackMaterializer> mProvider3;

  private final Provider<SharebookStackMapper> mProvider4;

  private final Provider<StackApiHelper> mProvider5;

  /**
   * Only stores references, so no provider is touched at construction.
   */
  public CardHelperFactory(CardHelperModule module,
      Provider<CardApi> mProvider,
      Provider<CardMapper> mProvider2,
      Provider<StackMaterializer> mProvider3,
      Provider<SharebookStackMapper> mProvider4,
      Provider<StackApiHelper> mProvider5) {
    this.module = module;
    this.mProvider = mProvider;
    this.mProvider2 = mProvider2;
    this.mProvider3 = mProvider3;
    this.mProvider4 = mProvider4;
    this.mProvider5 = mProvider5;
  }

  @Override
  public CardHelper get() {
    // Java evaluates the arguments left to right, so CardApi is obtained first and StackApiHelper
    // last; any provider that throws stops the build before the module is called.
    return provideCardHelper(module, mProvider.get(), mProvider2.get(), mProvider3.get(), mProvider4.get(), mProvider5.get());
  }

  /**
   * Same as the constructor, offered as a static entry point with the identical argument order.
   */
  public static CardHelperFactory create(CardHelperModule module,
      Provider<CardApi> mProvider,
      Provider<CardMapper> mProvider2,
      Provider<StackMaterializer> mProvider3,
      Provider<SharebookStackMapper> mProvider4,
      Provider<StackApiHelper> mProvider5) {
    return new CardHelperFactory(module, mProvider, mProvider2, mProvider3, mProvider4, mProvider5);
  }

  public static CardHelper provideCardHelper(CardHelperModule instance, CardApi CardApi, CardMapper CardMapper,
      StackMaterializer StackTagMaterializer, SharebookStackMapper ShareBookStackMapper,
      StackApiHelper StackApiHelper) {
    // Argument order must match the module signature exactly; a null result from the module raises
    // NullPointerException here rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCardHelper(CardApi, CardMapper, StackTagMaterializer, ShareBookStackMapper, StackApiHelper));
  }
}
