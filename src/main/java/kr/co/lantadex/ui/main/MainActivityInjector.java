/*
 * The contract the activity component implements, so inject can fill a MainActivity's fields.
 */
package kr.co.lantadex.ui.main;

public interface MainActivityInjector {
  void injectMainActivity(MainActivity mainActivity);
}
