/*
 * Keeps the bitmap for the current screen banner. Each setSchedule call clears the old image and,
 * when the current banner has an image URL, asks Picasso to load it into imageCallback. On devices
 * with a soft navigation bar, the loaded bitmap is cropped on an IO thread before it is stored.
 * The imageRequest counter ties each load to the schedule that started it, so a result that
 * arrives after a newer schedule is dropped. The single instance is created lazily through get().
 */
package kr.co.lantadex.data.manager;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import kr.co.lantadex.data.retrofit.ad.banner.CampaignData.Banner;
import kr.co.lantadex.data.entity.banner.BannerSchedule;
import kr.co.lantadex.util.RxThreadUtils;
import kr.co.lantadex.util.ScreenUtil;
import kr.co.lantadex.util.media.BitmapUtil;
import kr.co.lantadex.util.text.StringUtils;

public class ScreenBannerManager extends BannerTrackingManager {

	private static ScreenBannerManager instance;

	private Bitmap bannerImage;

	/**
	 * Generation number of the current schedule. Every setSchedule call bumps it, and the callback
	 * compares against it before storing a result.
	 */
	private volatile int imageRequest;

	public Bitmap getBannerImage() {
		return bannerImage;
	}

	@Override
	public void setSchedule(BannerSchedule schedule) {
		super.setSchedule(schedule);
		// Bumped before the early return, so a load still in flight for the previous schedule is
		// ignored even when the new schedule is null.
		imageRequest++;

		if (this.schedule == null) {
			bannerImage = null;
			return;
		}

		final Banner banner = getCurrentBanner();
		if (banner != null && !StringUtils.isEmpty(banner.getImageUrl())) {
			bannerImage = null;
			Picasso.get().load(banner.getImageUrl()).into(imageCallback);
		} else {
			bannerImage = null;
		}
	}

	// 이미지 콜백
	private Target imageCallback = new Target() {

		@Override
		public void onPrepareLoad(Drawable placeHolderDrawable) {

		}

		@Override
		public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
			// 소프트 네비게이션바를 가진 기기의 경우 IO 스레드에서 이미지를 48만큼 잘라낸다.
			if (!ScreenUtil.hasSoftNavigationBar()) {
				bannerImage = bitmap;
				return;
			}

			// Captured on the loading thread, then checked on the IO thread and again after
			// cropping. A schedule change during either step discards the crop.
			final int request = imageRequest;
			RxThreadUtils.runOnIOThread(() -> {
				if (request == imageRequest) {
					cropBitmap(bitmap);
				}
			});
		}

		private void cropBitmap(Bitmap bitmap) {
			int request = imageRequest;
			int navbarHeightDp = 48;

			// Example: for a 1080x1920 bitmap the arguments are 0, 48, 1080 and 1872.
			Bitmap cropped = BitmapUtil.crop(bitmap, 0, navbarHeightDp, bitmap.getWidth(), bitmap.getHeight() - navbarHeightDp);
			if (request == imageRequest) {
				bannerImage = cropped;
			}
		}

		@Override
		public void onBitmapFailed(Exception e, Drawable errorDrawable) {
		}
	};

	@Override
	public String getCategory() {
		return "screen";
	}

	public static ScreenBannerManager get() {
		if (instance == null) {
			initTimer();
		}
		return instance;
	}

	private synchronized static void initTimer() {
		if (instance != null) {
			return;
		}
		instance = new ScreenBannerManager();
	}

	private ScreenBannerManager() {

	}

}
