/*
 * Declares the one call that injects a HomeFragment's fields.
 */
package kr.co.lantadex.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment fragment);
}
