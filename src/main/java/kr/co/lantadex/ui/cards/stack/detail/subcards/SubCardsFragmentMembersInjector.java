/*
 * Assigns a SubCardsAdapter from the provider to SubCardsFragment.adapter, following Dagger's
 * MembersInjector contract. The static injectAdapter does the assignment, so it can be called
 * without an injector.
 */
package kr.co.lantadex.ui.cards.stack.detail.subcards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubCardsFragmentMembersInjector implements MembersInjector<SubCardsFragment> {
  private final Provider<SubCardsAdapter> provider;

  public SubCardsFragmentMembersInjector(Provider<SubCardsAdapter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SubCardsFragment> create(Provider<SubCardsAdapter> provider) {
    return new SubCardsFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(SubCardsFragment instance) {
    // Must run before the fragment's onViewCreated, which uses adapter.
    injectAdapter(instance, provider.get());
  }

  public static void injectAdapter(SubCardsFragment instance, SubCardsAdapter adapter) {
    instance.adapter = adapter;
  }
}
