/*
 * Dagger members injector for BaseService: injectMembers takes a Context from the provider and
 * writes it into the protected field.
 */
package kr.co.lantadex.background.service.base;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseServiceMembersInjector implements MembersInjector<BaseService> {
  private final Provider<Context> contextProvider;

  public BaseServiceMembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<BaseService> create(Provider<Context> contextProvider) {
      return new BaseServiceMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(BaseService instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Static so that subclass injectors can reuse it for the inherited field. It assigns directly,
   * so whatever the provider returns is stored as is.
   */
  public static void injectContext(BaseService instance, Context context) {
    instance.context = context;
  }
}
