/*
 * Fills a MainActivity's injected fields from seven providers. The constructor, or create, stores
 * the providers. On each call, injectMembers calls get once on every provider in a fixed order and
 * passes each result to a static setter that writes one field. Because the setters are public and
 * static, the same assignments can also be made one at a time without any provider.
 */
package kr.co.lantadex.ui.main;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.data.helper.ContactHelper;
import kr.co.lantadex.data.helper.HandshakeHelper;
import kr.co.lantadex.data.helper.guidemail.TeamHelper;
import kr.co.lantadex.domain.interactor.recruiter.RecruiterUpdater;
import kr.co.lantadex.ui.main.popup.PopupManager;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are only read inside injectMembers, so whether repeated injections share an object
   * depends on how each provider is scoped.
   */
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<HandshakeHelper> statusHelperProvider;

  private final Provider<RecruiterUpdater> updateRecruiterUserPropertyProvider;

  private final Provider<ContactHelper> contactSyncHelperProvider;

  private final Provider<TeamHelper> teamHelperProvider;

  private final Provider<PopupManager> popupManagerProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<HandshakeHelper> statusHelperProvider,
      Provider<RecruiterUpdater> updateRecruiterUserPropertyProvider,
      Provider<ContactHelper> contactSyncHelperProvider,
      Provider<TeamHelper> teamHelperProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.schedulersProvider = schedulersProvider;
    this.statusHelperProvider = statusHelperProvider;
    this.updateRecruiterUserPropertyProvider = updateRecruiterUserPropertyProvider;
    this.contactSyncHelperProvider = contactSyncHelperProvider;
    this.teamHelperProvider = teamHelperProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  /**
   * Same as the constructor, but returns the instance as the MembersInjector interface.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<HandshakeHelper> statusHelperProvider,
      Provider<RecruiterUpdater> updateRecruiterUserPropertyProvider,
      Provider<ContactHelper> contactSyncHelperProvider,
      Provider<TeamHelper> teamHelperProvider,
      Provider<PopupManager> popupManagerProvider) {
    return new MainActivity_MembersInjector(presenterProvider, schedulersProvider, statusHelperProvider, updateRecruiterUserPropertyProvider, contactSyncHelperProvider, teamHelperProvider, popupManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // If a get call throws, the sequence stops there and every later field stays unset.
    injectPresenter(instance, presenterProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectStatusHelper(instance, statusHelperProvider.get());
    injectUpdateRecruiterUserProperty(instance, updateRecruiterUserPropertyProvider.get());
    injectContactSyncHelper(instance, contactSyncHelperProvider.get());
    injectTeamHelper(instance, teamHelperProvider.get());
    injectPopupManager(instance, popupManagerProvider.get());
  }

  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    // Writes the field directly, so the field must be visible from this package; no null check is
    // made on either argument.
    instance.mainPresenter = presenter;
  }

  public static void injectSchedulers(MainActivity instance, SchedulerProvider schedulers) {
    // Each setter writes exactly the field shown, whatever its name. Here the SchedulerProvider
    // goes into profileHolder; likewise HandshakeHelper goes into handshakeRepository and
    // TeamHelper into dataHelper.
    instance.profileHolder = schedulers;
  }

  public static void injectStatusHelper(MainActivity instance, HandshakeHelper statusHelper) {
    instance.handshakeRepository = statusHelper;
  }

  public static void injectUpdateRecruiterUserProperty(MainActivity instance,
      RecruiterUpdater updateRecruiterUserProperty) {
    instance.updateInteractor = updateRecruiterUserProperty;
  }

  public static void injectContactSyncHelper(MainActivity instance,
      ContactHelper contactSyncHelper) {
    instance.contactSyncRepository = contactSyncHelper;
  }

  public static void injectTeamHelper(MainActivity instance, TeamHelper teamHelper) {
    instance.dataHelper = teamHelper;
  }

  public static void injectPopupManager(MainActivity instance, PopupManager popupManager) {
    // The PopupManager lands in the field sheetLauncher.
    instance.sheetLauncher = popupManager;
  }
}
