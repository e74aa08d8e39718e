package kr.co.lantadex.data.manager;

/**
 * Banner tracker for the "line" category, kept as a lazily created shared instance.
 */
public class LineBannerManager extends BannerTrackingManager {

  private static LineBannerManager instance;

  public static LineBannerManager get() {
    // The unlocked check avoids locking once the instance exists; createInstance checks again
    // under the lock.
    if (instance == null) {
      LineBannerManager.createInstance();
    }

    return instance;
  }

  private static synchronized void createInstance() {
    if (instance != null) {
      return;
    }

    instance = new LineBannerManager();
  }

  public boolean hasBanner() {
    if (schedule == null) {
      return false;
    }
    return !schedule.getBanners().isEmpty();
  }

  @Override
  public String getCategory() {
    return "line";
  }

}
