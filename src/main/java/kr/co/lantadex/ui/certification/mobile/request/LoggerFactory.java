/*
 * Dagger factory that yields a Logger by passing a RequestModule.LoggerArgument to
 * RequestModule.provideLogger, with get() resolving the argument from its provider at call time.
 */
package kr.co.lantadex.ui.certification.mobile.request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.data.analytics.Logger;

public final class LoggerFactory implements Factory<Logger> {
  private final RequestModule module;

  private final Provider<RequestModule.LoggerArgument> configProvider;

  public LoggerFactory(RequestModule module, Provider<RequestModule.LoggerArgument> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Logger get() {
    return provideLogger(module, configProvider.get());
  }

  public static LoggerFactory create(RequestModule module,
      Provider<RequestModule.LoggerArgument> configProvider) {
    return new LoggerFactory(module, configProvider);
  }

  public static Logger provideLogger(RequestModule module, RequestModule.LoggerArgument config) {
    // Fails with a NullPointerException when the module gives back null, so consumers of this
    // Logger binding never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideLogger(config));
  }
}
