/*
 * Wraps Glide's RequestBuilder so that construction and each overridden builder step read a start
 * time from System.currentTimeMillis, delegate to the matching superclass method, and pass that
 * start time with a fixed label to LogFormatter. Most steps take two timestamps and call
 * reportNestedElapsed with the same label for both spans. The constructor, apply, applyOptions and
 * clone use reportElapsed with a single one. Apart from apply, each builder method returns
 * GlideRequest by casting the superclass result, so chained calls keep this type. apply routes
 * through applyOptions, so one apply call reports the apply label twice.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.text.LogFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder that reports how long each of its builder calls takes.
 */
public class GlideRequest<TranscodeType>
    extends RequestBuilder<TranscodeType>
    implements Cloneable {

  /**
   * All four arguments go to RequestBuilder unchanged. The start time is read only after the
   * superclass constructor returns, so the span handed to LogFormatter excludes that setup.
   */
  public GlideRequest(
      @NonNull Glide glide,
      @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass,
      @NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
    long start = System.currentTimeMillis();
    LogFormatter.reportElapsed(start, "com.soldalio.naren.core.GlideRequest.<init>");
  }

  /**
   * The return type stays RequestBuilder to match the superclass signature; applyOptions is the
   * variant typed as GlideRequest. The span measured here encloses the one applyOptions reports
   * under the same label.
   */
  @NonNull
  @Override
  @CheckResult
  public RequestBuilder<TranscodeType> apply(
      @NonNull BaseRequestOptions<?> o) {
    long start = System.currentTimeMillis();
    GlideRequest<TranscodeType> res = applyOptions(o);
    LogFormatter.reportElapsed(start, "com.soldalio.naren.core.GlideRequest.apply");
    return res;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> applyOptions(
      @NonNull BaseRequestOptions<?> requestOptions) {
    long start = System.currentTimeMillis();
    // super.apply merges the given options into this builder's own. The cast relies on it
    // returning this builder or a copy of it, and a copy keeps the runtime class GlideRequest.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.apply(requestOptions);
    LogFormatter.reportElapsed(start, "com.soldalio.naren.core.GlideRequest.apply");
    return result;
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> load(
      @Nullable Object o) {
    long start = System.currentTimeMillis();
    // A second timestamp marks the inner span around the superclass call. For example, with start
    // 1000, innerStart 1001 and the call ending at 1012, there are 12 ms from start to the end and
    // 11 ms from innerStart.
    long innerStart = System.currentTimeMillis();
    // The Object overload accepts any model type that Glide can resolve through its registered
    // loaders.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.load(o);
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.load", start,
        "com.soldalio.naren.core.GlideRequest.load");
    return result;
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> load(
      @Nullable String string) {
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // Having a String overload lets a URL or path argument bind here rather than to load(Object),
    // by Java's most-specific overload rule.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.load(string);
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.load", start,
        "com.soldalio.naren.core.GlideRequest.load");
    return result;
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> signature(
      @NonNull Key key) {
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // The key becomes part of the cache identity, so a new key makes Glide treat the same model as
    // a different cached entry.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.signature(key);
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.signature", start,
        "com.soldalio.naren.core.GlideRequest.signature");
    return result;
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> clone() {
    long start = System.currentTimeMillis();
    // Object.clone keeps the runtime class, so the cast to GlideRequest holds for the copy Glide
    // returns.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.clone();
    LogFormatter.reportElapsed(start, "com.soldalio.naren.core.GlideRequest.clone");
    return result;
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> sizeMultiplier (float sizeMultiplier){
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // Glide rejects values outside 0 to 1 with IllegalArgumentException. For example, 0.5 asks for
    // the image at half the target's width and height.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.sizeMultiplier", start,
        "com.soldalio.naren.core.GlideRequest.sizeMultiplier");
    return result;
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> skipMemoryCache (boolean skipMemoryCache){
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // A value of true bypasses only the in-memory cache for this request; disk caching is governed
    // separately by diskCacheStrategy.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.skipMemoryCache", start,
        "com.soldalio.naren.core.GlideRequest.skipMemoryCache");
    return result;
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> diskCacheStrategy (@NonNull DiskCacheStrategy diskCacheStrategy){
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // The strategy decides whether source data, decoded results, both or neither are written to
    // and read from the disk cache.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.diskCacheStrategy", start,
        "com.soldalio.naren.core.GlideRequest.diskCacheStrategy");
    return result;
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> priority (@NonNull Priority priority){
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // The priority orders this load against other pending loads in Glide's executors.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.priority(priority);
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.priority", start,
        "com.soldalio.naren.core.GlideRequest.priority");
    return result;
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> placeholder (@DrawableRes int placeholderId){
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // The id must name a drawable resource, which is shown while the load is in progress;
    // @DrawableRes lets lint flag ids of other resource types.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.placeholder(placeholderId);
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.placeholder", start,
        "com.soldalio.naren.core.GlideRequest.placeholder");
    return result;
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> useAnimationPool(boolean value) {
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // The flag is stored with the other request options and read by Glide when it runs this
    // request.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.useAnimationPool(value);
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.useAnimationPool", start,
        "com.soldalio.naren.core.GlideRequest.useAnimationPool");
    return result;
  }

  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy dsl) {
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // The strategy decides how the decoded image is scaled against the requested size, for example
    // keeping the whole image inside it or filling it.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.downsample(dsl);
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.downsample", start,
        "com.soldalio.naren.core.GlideRequest.downsample");
    return result;
  }

  /**
   * Sets the size for the image.
   */
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> override(int width, int height) {
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // Both values are pixels and replace the size Glide would otherwise take from the target. For
    // example, override(200, 100) decodes for a 200 by 100 area.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.override(width, height);
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.override", start,
        "com.soldalio.naren.core.GlideRequest.override");
    return result;
  }

  @Override
  @NonNull
  public GlideRequest<TranscodeType> lock() {
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // After lock, Glide throws IllegalStateException on further option changes to this builder
    // unless auto-clone is enabled, so later changes belong on a clone.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.lock();
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.lock", start,
        "com.soldalio.naren.core.GlideRequest.lock");
    return result;
  }

  /**
   * Adds a request listener to the builder.
   **/
  @Override
  @CheckResult
  @NonNull
  public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // Listeners accumulate here rather than replacing earlier ones, so several listeners can
    // observe one request.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.addListener(requestListener);
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.addListener", start,
        "com.soldalio.naren.core.GlideRequest.addListener");
    return result;
  }


  @NonNull
  @Override
  @CheckResult
  public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> o) {
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // Only a Transformation of Bitmap fits this override's parameter; Glide also applies it to
    // drawables that wrap a bitmap.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.transform(o);
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.transform", start,
        "com.soldalio.naren.core.GlideRequest.transform");
    return result;
  }


  @Override
  @NonNull
  @CheckResult
  public <T> GlideRequest<TranscodeType> set(@NonNull Option<T> option, @NonNull T value) {
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // The generic T ties the value's type to the option's type, and setting the same Option again
    // replaces the earlier value.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.set(option, value);
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.set", start,
        "com.soldalio.naren.core.GlideRequest.set");
    return result;
  }


  /**
   * Applies the centerCrop transformation.
   */
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> centerCrop(){
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // centerCrop scales the image to fill the requested size and crops the overflow. It is a
    // required transformation, unlike optionalCenterCrop below.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.centerCrop();
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.centerCrop", start,
        "com.soldalio.naren.core.GlideRequest.centerCrop");
    return result;
  }


  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> decode(@NonNull Class<?> arg) {
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // Sets the resource class that Glide decodes into before transcoding to TranscodeType.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.decode(arg);
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.decode", start,
        "com.soldalio.naren.core.GlideRequest.decode");
    return result;
  }


  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterCrop(){
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // Unlike centerCrop, Glide skips this transformation for resource types it cannot transform
    // instead of failing the load.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.optionalCenterCrop", start,
        "com.soldalio.naren.core.GlideRequest.optionalCenterCrop");
    return result;
  }


  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalCenterInside(){
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // Only images larger than the requested size are shrunk, keeping their aspect ratio. For
    // example, a 50 by 50 image in a 100 by 100 area stays 50 by 50.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.optionalCenterInside();
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.optionalCenterInside", start,
        "com.soldalio.naren.core.GlideRequest.optionalCenterInside");
    return result;
  }


  @Override
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> optionalFitCenter(){
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // The image is scaled up or down to fit within the requested size with its aspect ratio kept.
    // For example, 400 by 200 into 100 by 100 yields 100 by 50.
    GlideRequest<TranscodeType> result = (GlideRequest<TranscodeType>) super.optionalFitCenter();
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequest.optionalFitCenter", start,
        "com.soldalio.naren.core.GlideRequest.optionalFitCenter");
    return result;
  }
}
