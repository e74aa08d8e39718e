/*
 * Lets the activity component inject the members of an InputUrlWebViewActivity.
 */
package kr.co.lantadex.ui.settings.developer;

public interface InputUrlWebViewActivityInjector {
  void injectInputUrlWebViewActivity(InputUrlWebViewActivity inputUrlWebViewActivity);
}
