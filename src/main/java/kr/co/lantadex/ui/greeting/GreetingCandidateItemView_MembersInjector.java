/*
 * Fills the glide field of a GreetingCandidateItemView with a Glide RequestManager taken from the
 * stored Provider, with one provider call per injectMembers.
 */
package kr.co.lantadex.ui.greeting;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GreetingCandidateItemView_MembersInjector
    implements MembersInjector<GreetingCandidateItemView> {
  private final Provider<com.bumptech.glide.RequestManager> glideProvider;

  public GreetingCandidateItemView_MembersInjector(Provider<com.bumptech.glide.RequestManager> glideProvider) {
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<GreetingCandidateItemView> create(
      Provider<com.bumptech.glide.RequestManager> glideProvider) {
    return new GreetingCandidateItemView_MembersInjector(glideProvider);
  }

  @Override
  public void injectMembers(GreetingCandidateItemView instance) {
    injectGlide(instance, glideProvider.get());
  }

  public static void injectGlide(GreetingCandidateItemView instance, com.bumptech.glide.RequestManager glide) {
    // Any RequestManager passed in, null included, replaces the view's current one without a
    // check.
    instance.glide = glide;
  }
}
