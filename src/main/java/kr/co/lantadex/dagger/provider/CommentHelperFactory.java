/*
 * Supplies a CommentRepository: get() resolves a CommentService from the stored Provider and
 * passes it to CommunityHelperModule.provideCommentHelper. The static create builds the factory
 * from a module and a provider, and the static provideCommentHelper can be called directly with a
 * ready service; both paths end in a non-null check that throws NullPointerException if the module
 * returns null.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.CommentRepository;
import kr.co.lantadex.data.retrofit.service.community.CommentService;

public final class CommentHelperFactory implements Factory<CommentRepository> {
  private final CommunityHelperModule module;
  
  private final Provider<CommentService> commentProvider;
  
  public CommentHelperFactory(CommunityHelperModule module,
      Provider<CommentService> commentProvider) {
    this.module = module;
    this.commentProvider = commentProvider;
  }
  
  @Override
  public CommentRepository get() {
    return provideCommentHelper(module, commentProvider.get());
  }

  public static CommentHelperFactory create(
      CommunityHelperModule module, Provider<CommentService> commentProvider) {
    return new CommentHelperFactory(module, commentProvider);
  }

  public static CommentRepository provideCommentHelper(CommunityHelperModule module,
      CommentService commentService) {
    return Preconditions.checkNotNullFromProvides(module.provideCommentHelper(commentService));
  }
}
