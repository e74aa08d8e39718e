/*
 * Injects five collaborators into CommunityNavigationActivity by direct field assignment.
 * injectMembers asks each provider for an instance and writes it through the matching static
 * inject method. Nothing here links the five values; they are set one after another in a fixed
 * sequence. The activity's fields stay unset until injectMembers has run, so the activity must not
 * read them before injection.
 */
package kr.co.lantadex.ui.community.deeplink;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.data.downloader.ExpertOptionsSource;
import kr.co.lantadex.data.helper.JobCategoryRepository;
import kr.co.lantadex.data.helper.community.CommunityRepository;
import kr.co.lantadex.data.helper.community.PostContract;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

public final class CommunityNavigationActivityMembersInjector implements MembersInjector<CommunityNavigationActivity> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CommunityRepository> communityInteractorProvider;

  private final Provider<PostContract> postInteractorProvider;

  private final Provider<ExpertOptionsSource> downloaderProvider;

  private final Provider<JobCategoryRepository> estimatedJobCategoryInteractorProvider;

  public CommunityNavigationActivityMembersInjector(Provider<SchedulerProvider> schedulerProvider,
      Provider<CommunityRepository> communityInteractorProvider,
      Provider<PostContract> postInteractorProvider,
      Provider<ExpertOptionsSource> downloaderProvider,
      Provider<JobCategoryRepository> estimatedJobCategoryInteractorProvider) {
    this.schedulerProvider = schedulerProvider;
    this.communityInteractorProvider = communityInteractorProvider;
    this.postInteractorProvider = postInteractorProvider;
    this.downloaderProvider = downloaderProvider;
    this.estimatedJobCategoryInteractorProvider = estimatedJobCategoryInteractorProvider;
  }

  /**
   * Static create takes the five providers in the same order as the constructor. Each has a
   * distinct type parameter, so two of them cannot be swapped without a compile error.
   */
  public static MembersInjector<CommunityNavigationActivity> create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CommunityRepository> communityInteractorProvider,
      Provider<PostContract> postInteractorProvider,
      Provider<ExpertOptionsSource> downloaderProvider,
      Provider<JobCategoryRepository> estimatedJobCategoryInteractorProvider) {
    return new CommunityNavigationActivityMembersInjector(schedulerProvider, communityInteractorProvider, postInteractorProvider, downloaderProvider, estimatedJobCategoryInteractorProvider);
  }

  @Override
  public void injectMembers(CommunityNavigationActivity instance) {
    // Each get() is called right before its assignment. If one provider throws, the fields set
    // earlier stay assigned and the later ones stay unset.
    injectScheduler(instance, schedulerProvider.get());
    injectCommunityInteractor(instance, communityInteractorProvider.get());
    injectPostInteractor(instance, postInteractorProvider.get());
    injectDownloader(instance, downloaderProvider.get());
    injectEstimatedJobCategoryInteractor(instance, estimatedJobCategoryInteractorProvider.get());
  }

  /**
   * Each static inject method writes one field and can be used on its own to set a single
   * dependency without touching the other four.
   */
  public static void injectScheduler(CommunityNavigationActivity instance,
      SchedulerProvider scheduler) {
    instance.scheduler = scheduler;
  }

  public static void injectCommunityInteractor(CommunityNavigationActivity instance,
      CommunityRepository communityInteractor) {
    instance.communityInteractor = communityInteractor;
  }

  public static void injectPostInteractor(CommunityNavigationActivity instance,
      PostContract postInteractor) {
    instance.postInteractor = postInteractor;
  }

  public static void injectDownloader(CommunityNavigationActivity instance,
      ExpertOptionsSource downloader) {
    instance.downloader = downloader;
  }

  public static void injectEstimatedJobCategoryInteractor(CommunityNavigationActivity instance,
      JobCategoryRepository estimatedJobCategoryInteractor) {
    // Assigns a JobCategoryRepository to the field estimatedJobCategoryInteractor; these helpers
    // do no checks beyond the Java signature, so null is stored if passed.
    instance.estimatedJobCategoryInteractor = estimatedJobCategoryInteractor;
  }
}
