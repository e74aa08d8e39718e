/*
 * Supplies a MyCommentRepository: get() resolves a MyCommentService from the stored Provider and
 * passes it to CommunityHelperModule.provideMyCommentHelper. The static create builds the factory
 * from a module and a provider, and the static provideMyCommentHelper wraps the module call in
 * Preconditions.checkNotNullFromProvides, so a null return throws NullPointerException at lookup
 * instead of failing later in a consumer.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.MyCommentRepository;
import kr.co.lantadex.data.retrofit.service.community.MyCommentService;

public final class MyCommentHelperFactory implements Factory<MyCommentRepository> {
  private final CommunityHelperModule module;
  
  private final Provider<MyCommentService> myCommentProvider;
  
  public MyCommentHelperFactory(CommunityHelperModule module,
      Provider<MyCommentService> myCommentProvider) {
    this.module = module;
    this.myCommentProvider = myCommentProvider;
  }
  
  @Override
  public MyCommentRepository get() {
    return provideMyCommentHelper(module, myCommentProvider.get());
  }

  public static MyCommentHelperFactory create(
      CommunityHelperModule module,
      Provider<MyCommentService> myCommentProvider) {
    return new MyCommentHelperFactory(module, myCommentProvider);
  }

  public static MyCommentRepository provideMyCommentHelper(CommunityHelperModule module,
      MyCommentService myCommentService) {
    return Preconditions.checkNotNullFromProvides(module.provideMyCommentHelper(myCommentService));
  }
}
