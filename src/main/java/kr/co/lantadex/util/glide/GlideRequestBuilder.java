/*
 * Typed Glide request builder: every option, listener, thumbnail, error and load method delegates
 * to RequestBuilder and casts the result back. This way a chain started from a typed request
 * manager keeps GlideRequestBuilder<TranscodeType> up to the final target call. TranscodeType is
 * the resource type the request delivers, fixed by the transcodeClass given to the constructor.
 * The one added behaviour is the download-only path, where getDownloadOnlyRequest hands Glide a
 * File-typed builder made from this one with the download-only options applied.
 */
package kr.co.lantadex.util.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * {@link RequestBuilder} whose chained methods return {@link GlideRequestBuilder}.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
    implements Cloneable {

  /**
   * Package-private, so only classes in this package create root builders; transcodeClass fixes
   * what the request resolves to, for example Drawable.class for a builder that delivers
   * Drawables.
   */
  GlideRequestBuilder(Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Makes a builder for another result type from an existing builder, reusing its Glide instance
   * and settings; asFile uses it to switch to File.
   */
  GlideRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Glide calls this when a download-only request is wanted; returning asFile keeps that request a
   * GlideRequestBuilder.
   */
  @Override
  protected RequestBuilder getDownloadOnlyRequest() {
    return asFile();
  }

  // Request for the source file, with the download-only options applied.
  protected GlideRequestBuilder<File> asFile() {
    // The new builder starts from this one, so it loads the same model, and the download-only
    // options are then applied on top, replacing any conflicting settings taken from this builder.
    return new GlideRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  /**
   * Every override below follows this pattern. RequestBuilder returns this builder or a clone of
   * it, and the clone keeps the runtime class, so the cast back to
   * GlideRequestBuilder<TranscodeType> holds.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
    return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
  }

  /**
   * When true, the request can only succeed from memory or disk cache and fails instead of
   * fetching the source.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean flag) {
    return (GlideRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(flag);
  }

  /**
   * Chooses which data Glide writes to and reads from the disk cache; for example,
   * DiskCacheStrategy.NONE stores nothing.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> diskCacheStrategy(
      DiskCacheStrategy strategy) {
    return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
    return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(
      Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(int id) {
    return (GlideRequestBuilder<TranscodeType>) super.placeholder(id);
  }

  /**
   * Shown when the model is null, in place of the error drawable.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> fallback(
      Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.fallback(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> fallback(int id) {
    return (GlideRequestBuilder<TranscodeType>) super.fallback(id);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> error(
      Drawable drawable) {
    return (GlideRequestBuilder<TranscodeType>) super.error(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> error(int id) {
    return (GlideRequestBuilder<TranscodeType>) super.error(id);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> theme(
      Resources.Theme theme) {
    return (GlideRequestBuilder<TranscodeType>) super.theme(theme);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skip) {
    return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
  }

  /**
   * Fixed pixel size for the load instead of the size measured from the target.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> override(int width, int height) {
    return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> override(int size) {
    return (GlideRequestBuilder<TranscodeType>) super.override(size);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> signature(
      com.bumptech.glide.load.Key key) {
    return (GlideRequestBuilder<TranscodeType>) super.signature(key);
  }

  /**
   * Sets one typed option; a second call with the same option replaces the earlier value.
   */
  @Override
  public <Y> GlideRequestBuilder<TranscodeType> set(
      Option<Y> option, Y value) {
    return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> decode(Class<?> clazz) {
    return (GlideRequestBuilder<TranscodeType>) super.decode(clazz);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> encodeFormat(
      Bitmap.CompressFormat format) {
    return (GlideRequestBuilder<TranscodeType>) super.encodeFormat(format);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> encodeQuality(
      int quality) {
    return (GlideRequestBuilder<TranscodeType>) super.encodeQuality(quality);
  }

  /**
   * Video frame position, in microseconds.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> frame(
      long value) {
    return (GlideRequestBuilder<TranscodeType>) super.frame(value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> format(DecodeFormat format) {
    return (GlideRequestBuilder<TranscodeType>) super.format(format);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> disallowHardwareConfig() {
    return (GlideRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> downsample(
      DownsampleStrategy strategy) {
    return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> timeout(
      int timeout) {
    return (GlideRequestBuilder<TranscodeType>) super.timeout(timeout);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> centerCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> fitCenter() {
    return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> centerInside() {
    return (GlideRequestBuilder<TranscodeType>) super.centerInside();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> circleCrop() {
    return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> transform(
      Transformation<Bitmap> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
  }

  /**
   * Several transformations combined and applied in the order given.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> transform(
      Transformation<Bitmap>... transformations) {
    return (GlideRequestBuilder<TranscodeType>) super.transform(transformations);
  }

  @Deprecated
  @Override
  public GlideRequestBuilder<TranscodeType> transforms(
      Transformation<Bitmap>... transformations) {
    return (GlideRequestBuilder<TranscodeType>) super.transforms(transformations);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalTransform(
      Transformation<Bitmap> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
  }

  @Override
  public <Y> GlideRequestBuilder<TranscodeType> optionalTransform(
      Class<Y> resourceClass, Transformation<Y> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.optionalTransform(
        resourceClass, transformation);
  }

  @Override
  public <Y> GlideRequestBuilder<TranscodeType> transform(
      Class<Y> resourceClass, Transformation<Y> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> dontTransform() {
    return (GlideRequestBuilder<TranscodeType>) super.dontTransform();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> dontAnimate() {
    return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();
  }

  /**
   * Further mutator calls fail after this; use clone to get an editable copy.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> lock() {
    return (GlideRequestBuilder<TranscodeType>) super.lock();
  }

  /**
   * Locks this builder but makes each later mutator return a changed copy.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> autoClone() {
    return (GlideRequestBuilder<TranscodeType>) super.autoClone();
  }

  /**
   * @return A copy of this request builder.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  /**
   * Merges the given options: values they set replace this builder's values, and values they leave
   * unset keep this builder's.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
    return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  /**
   * Animation used when the resource reaches the target; the ? super TranscodeType bound lets
   * options written for a supertype be used for this result type.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType>
      transitionOptions) {
    return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
  }

  /**
   * Replaces all listeners added earlier with this one; passing null removes them all.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
    return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
  }

  /**
   * Appends to the existing listeners instead of replacing them, so each added listener is told of
   * the outcome.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
    return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
  }

  /**
   * This request is started only if the main one fails, and its result is shown in place of the
   * error drawable.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {
    return (GlideRequestBuilder<TranscodeType>) super.error(errorBuilder);
  }

  /**
   * Builds the fallback request from a model instead of a ready builder, reusing this builder's
   * settings.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> error(Object obj) {
    return (GlideRequestBuilder<TranscodeType>) super.error(obj);
  }

  /**
   * Loads another request alongside this one and shows its result until the main request
   * completes.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
    return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
  }

  @SafeVarargs
  @Override
  public final GlideRequestBuilder<TranscodeType> thumbnail(
      RequestBuilder<TranscodeType>... thumbnails) {
    return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnails);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> thumbnail(List<RequestBuilder<TranscodeType>> thumbnails) {
    return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnails);
  }

  /**
   * Thumbnail taken from the same model at a fraction of the target size; for example, 0.25f asks
   * for a quarter-size image.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> thumbnail(
      float sizeMultiplier) {
    return (GlideRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  /**
   * The model type is decided at run time, and Glide picks a loader that matches the object's
   * class.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> load(Object o) {
    return (GlideRequestBuilder<TranscodeType>) super.load(o);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Bitmap o) {
    return (GlideRequestBuilder<TranscodeType>) super.load(o);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Drawable o) {
    return (GlideRequestBuilder<TranscodeType>) super.load(o);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(String o) {
    return (GlideRequestBuilder<TranscodeType>) super.load(o);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Uri o) {
    return (GlideRequestBuilder<TranscodeType>) super.load(o);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(File o) {
    return (GlideRequestBuilder<TranscodeType>) super.load(o);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Integer o) {
    return (GlideRequestBuilder<TranscodeType>) super.load(o);
  }

  @Deprecated
  @Override
  public GlideRequestBuilder<TranscodeType> load(URL o) {
    return (GlideRequestBuilder<TranscodeType>) super.load(o);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(byte[] o) {
    return (GlideRequestBuilder<TranscodeType>) super.load(o);
  }
}
