/*
 * Fills the fields of an already constructed MybookFragment from nine providers. The constructor
 * and create only store the providers and resolve nothing. When injectMembers runs, it calls get()
 * on each provider once for that fragment and passes the result to a static setter. The search
 * model declared for the base check fragment is set first through BaseCheckFragmentInjector, and
 * the fragment's own fields follow. The static setters assign fields directly from another class,
 * so those fields must stay visible within this package.
 */
package kr.co.lantadex.ui.mybook;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.helper.HandshakeHelper;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;
import kr.co.lantadex.ui.live.candidate.LiveCandidateCarouselAdapter;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class MybookFragment_MembersInjector implements MembersInjector<MybookFragment> {
  private final Provider<SearchModel> searchModelProvider;

  private final Provider<MybookAdapter> adapterProvider;

  private final Provider<LiveCandidateCarouselAdapter> liveCandidateCarouselAdapterProvider;

  private final Provider<MyBookPresenter> presenterProvider;

  private final Provider<HandshakeHelper> statusHelperProvider;

  private final Provider<LiveCandidateHelper> liveHelperProvider;

  private final Provider<StackSearchModel> stackSearchModelProvider;

  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MybookFragment_MembersInjector(
      Provider<SearchModel> searchModelProvider,
      Provider<MybookAdapter> adapterProvider,
      Provider<LiveCandidateCarouselAdapter> liveCandidateCarouselAdapterProvider,
      Provider<MyBookPresenter> presenterProvider,
      Provider<HandshakeHelper> statusHelperProvider,
      Provider<LiveCandidateHelper> liveHelperProvider,
      Provider<StackSearchModel> stackSearchModelProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.searchModelProvider = searchModelProvider;
    this.adapterProvider = adapterProvider;
    this.liveCandidateCarouselAdapterProvider = liveCandidateCarouselAdapterProvider;
    this.presenterProvider = presenterProvider;
    this.statusHelperProvider = statusHelperProvider;
    this.liveHelperProvider = liveHelperProvider;
    this.stackSearchModelProvider = stackSearchModelProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Only wraps the providers and performs no lookups. A provider that cannot yet supply its value
   * therefore fails later, inside injectMembers, not here.
   */
  public static MembersInjector<MybookFragment> create(
      Provider<SearchModel> searchModelProvider,
      Provider<MybookAdapter> adapterProvider,
      Provider<LiveCandidateCarouselAdapter> liveCandidateCarouselAdapterProvider,
      Provider<MyBookPresenter> presenterProvider,
      Provider<HandshakeHelper> statusHelperProvider,
      Provider<LiveCandidateHelper> liveHelperProvider,
      Provider<StackSearchModel> stackSearchModelProvider,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissionsProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MybookFragment_MembersInjector(
        searchModelProvider,
        adapterProvider,
        liveCandidateCarouselAdapterProvider,
        presenterProvider,
        statusHelperProvider,
        liveHelperProvider,
        stackSearchModelProvider,
        rxPermissionsProvider,
        schedulerProvider);
  }

  @Override
  public void injectMembers(MybookFragment instance) {
    // Two providers feed two different setters. searchModelProvider goes to the base-class setter
    // here, while stackSearchModelProvider goes to this class's injectSearchModel further down,
    // which writes the stackSearchModel field.
    BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectLiveCandidateCarouselAdapter(instance, liveCandidateCarouselAdapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectStatusHelper(instance, statusHelperProvider.get());
    injectLiveHelper(instance, liveHelperProvider.get());
    // Whether this field and the base-class search model set at the start hold the same object
    // depends on how the two providers are bound. MybookModule.provideSearchModel returns the
    // StackSearchModel it is given unchanged.
    injectSearchModel(instance, stackSearchModelProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectScheduler(instance, schedulerProvider.get());
  }

  /**
   * Each static setter assigns one field with no null check, so a null from a provider is stored
   * as is. Because the setters are static, they can be called for a fragment without building an
   * injector.
   */
  public static void injectAdapter(MybookFragment instance, MybookAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLiveCandidateCarouselAdapter(
      MybookFragment instance, LiveCandidateCarouselAdapter liveCandidateCarouselAdapter) {
    instance.liveCandidateCarouselAdapter = liveCandidateCarouselAdapter;
  }

  public static void injectPresenter(MybookFragment instance, MyBookPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStatusHelper(MybookFragment instance, HandshakeHelper statusHelper) {
    instance.statusHelper = statusHelper;
  }

  public static void injectLiveHelper(MybookFragment instance, LiveCandidateHelper liveHelper) {
    instance.liveHelper = liveHelper;
  }

  /**
   * Despite its name, this method writes the stackSearchModel field. It does not clash with
   * BaseCheckFragmentInjector.injectSearchModel because that method belongs to another class.
   */
  public static void injectSearchModel(MybookFragment instance, StackSearchModel stackSearchModel) {
    instance.stackSearchModel = stackSearchModel;
  }

  public static void injectRxPermissions(MybookFragment instance, com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectScheduler(MybookFragment instance, SchedulerProvider scheduler) {
    instance.scheduler = scheduler;
  }
}
