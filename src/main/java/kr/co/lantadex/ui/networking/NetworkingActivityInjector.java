/*
 * Component contract that the base activity casts to when it injects a NetworkingActivity.
 */
package kr.co.lantadex.ui.networking;

public interface NetworkingActivityInjector {
  void injectNetworkingActivity(NetworkingActivity networkingActivity);
}
