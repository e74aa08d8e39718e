/*
 * Dagger members injector for TrashedProfileDialog. It holds one Provider per dependency, and
 * injectMembers takes a value from each provider and writes it into the dialog. The first five
 * values go through BaseDialogMembersInjector for the base dialog's fields. The other five go
 * through this class's static inject methods. create and the constructor build the same object,
 * and the static methods can also be called alone to set a single field.
 */
package kr.co.lantadex.ui.teams.teambook.settings.trash.list;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.helper.sharebook.TrashedCardHelper;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.BaseDialogMembersInjector;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

import rx.subscriptions.CompositeSubscription;

public final class TrashedProfileDialogMembersInjector implements MembersInjector<TrashedProfileDialog> {

    @Override
    public void injectMembers(TrashedProfileDialog instance) {

        // get() is called on each provider at every injection, so whether dialogs share an
        // instance depends on how that binding is scoped.
        BaseDialogMembersInjector.injectContext(instance ,context.get());
        BaseDialogMembersInjector.injectDialog(instance ,baseDialog.get());
        BaseDialogMembersInjector.injectActivityDialog(instance ,activity.get());
        BaseDialogMembersInjector.injectSubscription(instance ,subscription.get());
        BaseDialogMembersInjector.injectRxPermissions(instance ,rxPermissions.get());

        // The dialog's own fields are set after the base dialog's fields.
        injectGlide(instance, glide.get());
        injectResources(instance, resources.get());
        injectScheduler(instance, scheduler.get());
        injectSharebookTrashHelper(instance, sharebookTrashHelper.get());
        injectTeamDownloader(instance, teamDownloader.get());
    }
    /**
     * All ten providers are final, set once by the constructor, and read only in injectMembers.
     */
    private final Provider<Context> context;
    private final Provider<BaseDialog> baseDialog;
    private final Provider<BaseActivity> activity;
    private final Provider<CompositeSubscription> subscription;
    private final Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissions;
    private final Provider<RequestManager> glide;
    private final Provider<ResourceProvider> resources;
    private final Provider<SchedulerProvider> scheduler;
    private final Provider<TrashedCardHelper> sharebookTrashHelper;
    private final Provider<SharebookDownloader> teamDownloader;

    /**
     * Parameters follow the same order as create and the field list.
     */
    public TrashedProfileDialogMembersInjector(
            Provider<Context> context,
            Provider<BaseDialog> baseDialog,
            Provider<BaseActivity> activity,
            Provider<CompositeSubscription> subscription,
            Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissions,
            Provider<RequestManager> glide,
            Provider<ResourceProvider> resources,
            Provider<SchedulerProvider> scheduler,
            Provider<TrashedCardHelper> sharebookTrashHelper,
            Provider<SharebookDownloader> teamDownloader) {
        this.context = context;
        this.baseDialog = baseDialog;
        this.activity = activity;
        this.subscription = subscription;
        this.rxPermissions = rxPermissions;
        this.glide = glide;
        this.resources = resources;
        this.scheduler = scheduler;
        this.sharebookTrashHelper = sharebookTrashHelper;
        this.teamDownloader = teamDownloader;
    }

    /**
     * Same as calling the constructor, but returned as the MembersInjector interface.
     */
    public static MembersInjector<TrashedProfileDialog> create(
            Provider<Context> context,
            Provider<BaseDialog> baseDialog,
            Provider<BaseActivity> activity,
            Provider<CompositeSubscription> subscription,
            Provider<com.tbruyelle.rxpermissions.RxPermissions> rxPermissions,
            Provider<RequestManager> glide,
            Provider<ResourceProvider> resources,
            Provider<SchedulerProvider> scheduler,
            Provider<TrashedCardHelper> sharebookTrashHelper,
            Provider<SharebookDownloader> teamDownloader) {
        return new TrashedProfileDialogMembersInjector(context, baseDialog, activity, subscription, rxPermissions, glide, resources, scheduler, sharebookTrashHelper, teamDownloader);
    }

    /**
     * These setters write the dialog's fields directly, so those fields must be visible from this
     * package. Field names differ from the parameter names; here glide lands in requestManager.
     */
    public static void injectGlide(TrashedProfileDialog instance, RequestManager glide) {
        instance.requestManager = glide;
    }

    public static void injectResources(TrashedProfileDialog instance, ResourceProvider resources) {
        instance.resources = resources;
    }

    public static void injectScheduler(TrashedProfileDialog instance, SchedulerProvider scheduler) {
        // The scheduler provider goes into the dialog field named schedulers.
        instance.schedulers = scheduler;
    }

    public static void injectSharebookTrashHelper(TrashedProfileDialog instance, TrashedCardHelper sharebookTrashHelper) {
        // The trash helper goes into the dialog field named sharebookRepository.
        instance.sharebookRepository = sharebookTrashHelper;
    }

    public static void injectTeamDownloader(TrashedProfileDialog instance, SharebookDownloader teamDownloader) {
        instance.teamDownloader = teamDownloader;
    }
}
