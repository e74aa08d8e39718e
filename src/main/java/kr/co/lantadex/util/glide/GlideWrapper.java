/*
 * Static front for Glide's singleton: the cache-directory, init, hardware-bitmap and teardown
 * methods forward straight to Glide. Each with overload fetches Glide's request manager for the
 * given scope and casts it to GlideRequests. That cast throws ClassCastException if the manager
 * Glide returns is not a GlideRequests.
 */
package kr.co.lantadex.util.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideWrapper {

    public static File getPhotoCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    public static File getPhotoCacheDir(Context context, String fileName) {
        return Glide.getPhotoCacheDir(context, fileName);
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    @Deprecated
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    public static void init(Context context, GlideBuilder builder) {
        Glide.init(context, builder);
    }

    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }

    public static void tearDown() {
        Glide.tearDown();
    }

    /**
     * With a Context, requests follow that Activity's lifecycle when the context is one, and
     * otherwise the application's.
     */
    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    public static GlideRequests with(FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @Deprecated
    public static GlideRequests with(android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * Requests follow the Fragment or Activity that contains the view.
     */
    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }
}
