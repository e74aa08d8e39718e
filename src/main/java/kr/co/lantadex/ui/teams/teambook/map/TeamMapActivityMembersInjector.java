/*
 * Fills the dependency fields of a TeamMapActivity from four Provider instances. The constructor
 * or create stores the providers. injectMembers then asks each provider for a value and hands it
 * to the matching static setter, which assigns a package-visible field on the activity. The static
 * setters can also be called directly to set one field without any provider.
 */
package kr.co.lantadex.ui.teams.teambook.map;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.util.resource.ResourceProvider;

public final class TeamMapActivityMembersInjector implements MembersInjector<TeamMapActivity> {
  private final Provider<TeamMapPresenter> presenter;
  private final Provider<ResourceProvider> resources;
  private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissions;
  private final Provider<RequestManager> glide;

  public TeamMapActivityMembersInjector(
      Provider<TeamMapPresenter> presenter,
      Provider<ResourceProvider> resources,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissions,
      Provider<RequestManager> glide) {
    this.presenter = presenter;
    this.resources = resources;
    this.rxPermissions = rxPermissions;
    this.glide = glide;
  }

  public static MembersInjector<TeamMapActivity> create(
      Provider<TeamMapPresenter> presenter,
      Provider<ResourceProvider> resources,
      Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissions,
      Provider<RequestManager> glide) {
    return new TeamMapActivityMembersInjector(presenter, resources, rxPermissions, glide);
  }

  @Override
  public void injectMembers(TeamMapActivity instance) {
    // get is called on every provider each time a TeamMapActivity is injected, so whether
    // instances are shared depends on each provider. The order is presenter, resources,
    // permissions, then image loader.
    injectPresenter(instance, presenter.get());
    injectResources(instance, resources.get());
    injectRxPermissions(instance, rxPermissions.get());
    injectGlide(instance, glide.get());
  }

  public static void injectPresenter(
      TeamMapActivity instance, TeamMapPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResources(
      TeamMapActivity instance, ResourceProvider resources) {
    instance.resourceProvider = resources;
  }

  public static void injectRxPermissions(
      TeamMapActivity instance, com.tbruyelle.rxpermissions.RxPermissions rxPermissions) {
    // The RxPermissions value is stored in the activity field named rxBus, not in a field named
    // after permissions.
    instance.rxBus = rxPermissions;
  }

  public static void injectGlide(TeamMapActivity instance, RequestManager glide) {
    instance.imageLoader = glide;
  }
}
