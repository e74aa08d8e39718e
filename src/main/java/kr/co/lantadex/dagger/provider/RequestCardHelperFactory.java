/*
 * Combines a CardRequestApi and a RequestCardMapper into a RequestCardApiHelper by calling
 * CardHelperModule.provideRequestCardHelper. Two Providers feed get(): retrofitProvider yields the
 * API and databaseProvider yields the mapper, and both are resolved before the module is called.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper;
import kr.co.lantadex.data.mapper.request.RequestCardMapper;
import kr.co.lantadex.data.retrofit.service.CardRequestApi;

/**
 * Builds a RequestCardApiHelper from a CardRequestApi and a RequestCardMapper through
 * CardHelperModule. No instance is kept between calls.
 */
public final class RequestCardHelperFactory implements Factory<RequestCardApiHelper> {
  private final CardHelperModule module;

  private final Provider<CardRequestApi> retrofitProvider;

  /**
   * Supplies the RequestCardMapper passed as the module method's second argument.
   */
  private final Provider<RequestCardMapper> databaseProvider;

  public RequestCardHelperFactory(CardHelperModule module,
      Provider<CardRequestApi> retrofitProvider, Provider<RequestCardMapper> databaseProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RequestCardApiHelper get() {
    // The API is resolved before the mapper; argument order must match provideRequestCardHelper,
    // API first and mapper second.
    return provideRequestCardHelper(module, retrofitProvider.get(), databaseProvider.get());
  }

  public static RequestCardHelperFactory create(CardHelperModule module,
      Provider<CardRequestApi> retrofitProvider, Provider<RequestCardMapper> databaseProvider) {
    return new RequestCardHelperFactory(module, retrofitProvider, databaseProvider);
  }

  public static RequestCardApiHelper provideRequestCardHelper(CardHelperModule instance,
      CardRequestApi retrofitProvider, RequestCardMapper databaseProvider) {
    // A null module result becomes a NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestCardHelper(retrofitProvider, databaseProvider));
  }
}
