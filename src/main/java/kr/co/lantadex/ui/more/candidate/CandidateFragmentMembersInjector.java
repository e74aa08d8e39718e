/*
 * Dagger members injector that sets CandidateFragment's adapter, presenter and rxPermissions
 * fields from three providers. The assignments reach the fragment's package-visible fields
 * directly, and injectMembers has to run before onCreateView, which uses the adapter and
 * presenter.
 */
package kr.co.lantadex.ui.more.candidate;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CandidateFragmentMembersInjector implements MembersInjector<CandidateFragment> {
  private final Provider<CandidateAdapter> adapterProvider;

  private final Provider<CandidatePresenter> presenterProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  public CandidateFragmentMembersInjector(Provider<CandidateAdapter> adapterProvider,
      Provider<CandidatePresenter> presenterProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  public static MembersInjector<CandidateFragment> create(
      Provider<CandidateAdapter> adapterProvider, Provider<CandidatePresenter> presenterProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider) {
    return new CandidateFragmentMembersInjector(adapterProvider, presenterProvider,
        rxPermissionsProvider);
  }

  @Override
  public void injectMembers(CandidateFragment instance) {
    // Fields are filled in the order adapter, presenter, rxPermissions, and each provider is
    // queried once per call.
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
  }

  public static void injectAdapter(CandidateFragment instance, CandidateAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(CandidateFragment instance, CandidatePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * rxPermissions is used by the fragment when it requests READ_CONTACTS.
   */
  public static void injectRxPermissions(CandidateFragment instance, com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }
}
