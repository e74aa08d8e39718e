/*
 * Injects two helpers into a ConnectSnsFragment. injectMembers takes one AccountHelper and one
 * OauthHelper from their providers and passes each to a static setter that writes a field on the
 * fragment. The static setters can also be called directly with instances that already exist.
 */
package kr.co.lantadex.ui.settings.account;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.user.AccountHelper;
import kr.co.lantadex.data.helper.user.OauthHelper;

public final class ConnectSnsMembersInjector implements MembersInjector<ConnectSnsFragment> {
  private final Provider<AccountHelper> userHelperProvider;

  private final Provider<OauthHelper> oauthHelperProvider;

  public ConnectSnsMembersInjector(Provider<AccountHelper> userHelperProvider,
      Provider<OauthHelper> oauthHelperProvider) {
    this.userHelperProvider = userHelperProvider;
    this.oauthHelperProvider = oauthHelperProvider;
  }

  public static MembersInjector<ConnectSnsFragment> create(
      Provider<AccountHelper> userHelperProvider, Provider<OauthHelper> oauthHelperProvider) {
    return new ConnectSnsMembersInjector(userHelperProvider, oauthHelperProvider);
  }

  @Override
  public void injectMembers(ConnectSnsFragment instance) {
    // Each provider is asked once per injection, so whether fragments share a helper or get a new
    // one depends on that provider's scope.
    injectUserHelper(instance, userHelperProvider.get());
    injectOauthHelper(instance, oauthHelperProvider.get());
  }

  public static void injectUserHelper(ConnectSnsFragment instance, AccountHelper userHelper) {
    // The AccountHelper goes into the fragment's oauthHelper field, and the OauthHelper below goes
    // into its oauthSaver field.
    instance.oauthHelper = userHelper;
  }

  public static void injectOauthHelper(ConnectSnsFragment instance, OauthHelper oauthHelper) {
    instance.oauthSaver = oauthHelper;
  }
}
