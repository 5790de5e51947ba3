/*
 * Subclasses Glide's RequestManager so that as builds a GlideRequest directly. As a result, the
 * typed entry points asBitmap, asDrawable, asGif and load(String) hand back GlideRequest builders,
 * and their casts succeed. Each method reads a start time and passes it with a fixed label to
 * LogFormatter, in the same way as GlideRequest. setRequestOptions converts incoming options to
 * GlideOptions before the superclass stores them.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.text.LogFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that creates {@link GlideRequest}s and reports how long its calls take.
 */
public class GlideRequests extends RequestManager {

  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    // The superclass uses the lifecycle to start, stop and clear this manager's requests as the
    // owning component changes state.
    super(glide, lifecycle, treeNode, context);
    long start = System.currentTimeMillis();
    LogFormatter.reportElapsed(start, "com.soldalio.naren.core.GlideRequests.<init>");
  }



  @NonNull
  @Override
  @CheckResult
  public <T> RequestBuilder<T> as(@NonNull Class<T> resourceClass) {
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // In Glide's RequestManager, each typed request starts from as. Constructing GlideRequest here
    // is therefore what lets the casts in asBitmap, asDrawable, asGif and load succeed, and
    // passing this ties each request to this manager.
    RequestBuilder<T> result = new GlideRequest<T>(glide, /*requestManager=*/ this, resourceClass, context);
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequests.as", start,
        "com.soldalio.naren.core.GlideRequests.as");
    return result;
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Bitmap> asBitmap() {
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // The superclass applies its bitmap decode options on top of as(Bitmap.class); apply returns
    // that same builder, so it is still a GlideRequest.
    GlideRequest<Bitmap> result = (GlideRequest<Bitmap>) super.asBitmap();
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequests.asBitmap", start,
        "com.soldalio.naren.core.GlideRequests.asBitmap");
    return result;
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> asDrawable() {
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    GlideRequest<Drawable> result = (GlideRequest<Drawable>) super.asDrawable();
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequests.asDrawable", start,
        "com.soldalio.naren.core.GlideRequests.asDrawable");
    return result;
  }

  @SuppressWarnings("CheckResult")
  @NonNull
  @Override
  @CheckResult
  public GlideRequest<GifDrawable> asGif() {
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    GlideRequest<GifDrawable> result = (GlideRequest<GifDrawable>) super.asGif();
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequests.asGif", start,
        "com.soldalio.naren.core.GlideRequests.asGif");
    return result;
  }

  @SuppressWarnings("CheckResult")
  @Override
  @NonNull
  @CheckResult
  public GlideRequest<Drawable> load(@Nullable String string) {
    long start = System.currentTimeMillis();
    long innerStart = System.currentTimeMillis();
    // The superclass goes through asDrawable, so the result is a GlideRequest of Drawable that
    // carries the string as its model.
    GlideRequest<Drawable> result = (GlideRequest<Drawable>) super.load(string);
    LogFormatter.reportNestedElapsed(innerStart, "com.soldalio.naren.core.GlideRequests.load", start,
        "com.soldalio.naren.core.GlideRequests.load");
    return result;
  }

  @Override
  public void setRequestOptions(
      @NonNull RequestOptions o) {
    // Options that are already GlideOptions pass through as they are, so passing a converted
    // result again copies nothing. The timed span covers any copy plus the superclass store.
    long start = System.currentTimeMillis();
    // Options that are not GlideOptions yet are copied into a new GlideOptions first.
    super.setRequestOptions((RequestOptions)
        (o instanceof GlideOptions
            ? o
            : new GlideOptions().applyOptions(o)));
    LogFormatter.reportElapsed(start, "com.soldalio.naren.core.GlideRequests.setRequestOptions");
  }
}
