/*
 * Component contract whose inject method supplies dependencies to a MybookFragment.
 */
package kr.co.lantadex.ui.mybook;

public interface MybookFragmentComponent {
  void inject(MybookFragment fragment);
}
