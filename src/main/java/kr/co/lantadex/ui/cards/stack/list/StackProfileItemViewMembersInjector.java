/*
 * Dagger members injector that sets the Glide RequestManager field of BaseStackProfileItemView
 * from a Provider, once per injectMembers call. Because it is generic over Model, one injector
 * class serves profile item views for any BaseStack subtype, and create() is the factory that
 * builds it.
 */
package kr.co.lantadex.ui.cards.stack.list;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.entity.stack.BaseStack;

public final class StackProfileItemViewMembersInjector<Model extends BaseStack> implements MembersInjector<BaseStackProfileItemView<Model>> {
  private final Provider<RequestManager> glideProvider;

  public StackProfileItemViewMembersInjector(Provider<RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static <Model extends BaseStack> MembersInjector<BaseStackProfileItemView<Model>> create(
      Provider<RequestManager> glideProvider) {
    return new StackProfileItemViewMembersInjector<Model>(glideProvider);
  }

  @Override
  public void injectMembers(BaseStackProfileItemView<Model> instance) {
    injectGlide(instance, glideProvider.get());
  }

  public static <Model extends BaseStack> void injectGlide(BaseStackProfileItemView<Model> instance, RequestManager glide) {
    // The field is assigned directly, so glide must not be private in BaseStackProfileItemView.
    instance.glide = glide;
  }
}
