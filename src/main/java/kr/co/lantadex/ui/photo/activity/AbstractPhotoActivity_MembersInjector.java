/*
 * Fills the two helper fields of an AbstractPhotoActivity from the providers it was built with.
 * injectMembers asks each provider for an instance and hands it to a static setter. Those setters
 * write the fields directly, so other code can set one field without a full injector. The fields
 * are written in a fixed order, card helper first.
 */
package kr.co.lantadex.ui.photo.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.sharebook.SharebookCardHelper;
import kr.co.lantadex.data.helper.stack.CardHelper;

public final class AbstractPhotoActivity_MembersInjector implements MembersInjector<AbstractPhotoActivity> {
  private final Provider<CardHelper> cardHelperProvider;

  private final Provider<SharebookCardHelper> sharebookCardHelperProvider;

  public AbstractPhotoActivity_MembersInjector(Provider<CardHelper> cardHelperProvider,
      Provider<SharebookCardHelper> sharebookCardHelperProvider) {
    this.cardHelperProvider = cardHelperProvider;
    this.sharebookCardHelperProvider = sharebookCardHelperProvider;
  }

  /**
   * Factory form of the constructor; the providers are kept and queried again on every
   * injectMembers call.
   */
  public static MembersInjector<AbstractPhotoActivity> create(
      Provider<CardHelper> cardHelperProvider,
      Provider<SharebookCardHelper> sharebookCardHelperProvider) {
    return new AbstractPhotoActivity_MembersInjector(cardHelperProvider, sharebookCardHelperProvider);
  }

  @Override
  public void injectMembers(AbstractPhotoActivity instance) {
    // Each injection calls get() again, so whether instances are shared between activities is
    // decided by the providers' binding.
    injectCardHelper(instance, cardHelperProvider.get());
    injectSharebookCardHelper(instance, sharebookCardHelperProvider.get());
  }

  public static void injectCardHelper(AbstractPhotoActivity instance, CardHelper cardHelper) {
    instance.cardHelper = cardHelper;
  }

  public static void injectSharebookCardHelper(AbstractPhotoActivity instance,
      SharebookCardHelper sharebookCardHelper) {
    instance.sharebookCardHelper = sharebookCardHelper;
  }
}
