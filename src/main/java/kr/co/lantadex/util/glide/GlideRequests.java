package kr.co.lantadex.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager whose requests are built as {@link GlideRequestBuilder}s and whose
 * request options are always {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {

  /**
   * Glide constructs request managers through this constructor. It only passes its arguments on to
   * RequestManager.
   */
  public GlideRequests(Glide glide, Lifecycle lifecycle,
      RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // This is the single place builders are created. The asX() and load() methods of
    // RequestManager route through as(), so the casts to GlideRequestBuilder in this class hold.
    return new GlideRequestBuilder<>(glide, this, resourceClass, context);
  }

  /**
   * Merges the given options into the current defaults. The cast holds because RequestManager
   * returns this instance.
   */
  @NonNull
  @CheckResult
  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  /**
   * Replaces the current defaults instead of merging. The options still pass through
   * setRequestOptions below, so they are kept as GlideOptions.
   */
  @Override
  public synchronized GlideRequests setDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

  /**
   * The listener is added to every request this manager starts. The cast holds because the super
   * call returns this instance.
   */
  @NonNull
  @Override
  public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
    return (GlideRequests) super.addDefaultRequestListener(requestListener);
  }

  /**
   *
   * @return a request builder for loading a {@link android.graphics.Bitmap}
   * @see #asDrawable()
   * @see #asFile()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Bitmap> asBitmap() {
    // Decodes to a Bitmap even when the source is animated.
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  /**
   *
   * @return a request builder for loading a {@link GifDrawable}
   * @see #asDrawable()
   * @see #asFile()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<GifDrawable> asGif() {
    // Fails for sources that do not decode as a GIF, instead of falling back to a still image.
    return (GlideRequestBuilder<GifDrawable>) super.asGif();
  }

  /**
   *
   * @return a request builder to load a {@link Drawable}
   * @see #asFile()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }

  /**
   * Returns a request builder that loads the given model as a {@link Drawable}.
   *
   * @param bitmap The {@link Bitmap} to load.
   *
   * @see #asDrawable()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
    return (GlideRequestBuilder<Drawable>) super.load(bitmap);
  }

  /**
   * Returns a request builder that loads the given model as a {@link Drawable}.
   *
   * @param drawable The {@link Drawable} to load.
   *
   * @see #asDrawable()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
    return (GlideRequestBuilder<Drawable>) super.load(drawable);
  }

  /**
   * Returns a request builder that loads the given model as a {@link Drawable}.
   *
   * @param string The string representing the model to load.
   *
   * @see #asDrawable()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Drawable> load(@Nullable String string) {
    return (GlideRequestBuilder<Drawable>) super.load(string);
  }

  /**
   * Returns a request builder that loads the given model as a {@link Drawable}.
   *
   * @param uri The {@link android.net.Uri} to load.
   *
   * @see #asDrawable()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Drawable> load(@Nullable Uri uri) {
    return (GlideRequestBuilder<Drawable>) super.load(uri);
  }

  /**
   * Returns a request builder that loads the given model as a {@link Drawable}.
   *
   * @param file The {@link java.io.File} to load.
   *
   * @see #asDrawable()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Drawable> load(@Nullable File file) {
    return (GlideRequestBuilder<Drawable>) super.load(file);
  }

  /**
   * Returns a request builder that loads the given model as a {@link Drawable}.
   *
   * @param resourceId The id of the {@link
   * android.content.res.Resources Resource} containing the desired data.
   *
   * @see #asDrawable()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Drawable> load(@Nullable @DrawableRes Integer resourceId) {
    return (GlideRequestBuilder<Drawable>) super.load(resourceId);
  }

  /**
   * Returns a request builder that loads the given model as a {@link Drawable}.
   *
   * @param url The {@link URL} to load.
   *
   * @see #asDrawable()
   */
  @NonNull
  @CheckResult
  @Deprecated
  @Override
  public GlideRequestBuilder<Drawable> load(@Nullable URL url) {
    // URL is routed through the same Drawable path as the other models.
    return (GlideRequestBuilder<Drawable>) super.load(url);
  }

  /**
   * Returns a request builder that loads the given model as a {@link Drawable}.
   *
   * @see #asDrawable()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Drawable> load(@Nullable byte[] model) {
    return (GlideRequestBuilder<Drawable>) super.load(model);
  }

  /**
   * Returns a request builder that loads the given model as a {@link Drawable}.
   *
   * @param model the model representing the resource.
   *
   * @see #asDrawable()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<Drawable> load(@Nullable Object model) {
    return (GlideRequestBuilder<Drawable>) super.load(model);
  }

  /**
   * The result resolves to a cached File rather than a decoded image.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<File> downloadOnly() {
    return (GlideRequestBuilder<File>) super.downloadOnly();
  }

  /**
   * @see #downloadOnly()
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<File> download(@Nullable Object model) {
    return (GlideRequestBuilder<File>) super.download(model);
  }

  /**
   * Unlike downloadOnly(), this keeps the manager's default options.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequestBuilder<File> asFile() {
    return (GlideRequestBuilder<File>) super.asFile();
  }

  /**
   * This keeps the stored options always a GlideOptions, so later code can rely on that type.
   */
  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      // Plain RequestOptions are copied onto a fresh GlideOptions instead of being stored as they
      // are.
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }

}
