/*
 * A Dagger MembersInjector for BirthdayListFragment: injectMembers assigns the provider's result
 * to the fragment's package-private adapter field, and injectAdapter lets a caller assign a given
 * adapter directly.
 */
package kr.co.lantadex.ui.notifications.birthday;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link BirthdayListFragment}.
 */
public final class BirthdayListFragmentMembersInjector implements MembersInjector<BirthdayListFragment> {
  private final Provider<BirthdayListAdapter> adapterProvider;

  public BirthdayListFragmentMembersInjector(Provider<BirthdayListAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<BirthdayListFragment> create(
      Provider<BirthdayListAdapter> adapterProvider) {
    return new BirthdayListFragmentMembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(BirthdayListFragment instance) {
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Injects the adapter field of the given fragment.
   */
  public static void injectAdapter(BirthdayListFragment instance, BirthdayListAdapter adapter) {
    // This is a plain field write, which is why adapter is not private in the fragment.
    instance.adapter = adapter;
  }
}
