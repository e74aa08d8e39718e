/*
 * Carries one InjectionFragment and offers the fragment factories a cast to BaseFragment.
 */
package kr.co.lantadex.dagger.factory;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

public class FragmentModule2 {
  private InjectionFragment fragment;

  public FragmentModule2(InjectionFragment fragment) {
    this.fragment = fragment;
  }

  public FragmentModule2() { }

  InjectionFragment getFragment() {
    return fragment;
  }

  /**
   * Casts the argument and ignores the field. A fragment that is not a BaseFragment throws
   * ClassCastException, and null stays null.
   */
  BaseFragment asBaseFragment(InjectionFragment fragment) {
    return (BaseFragment) fragment;
  }
}
