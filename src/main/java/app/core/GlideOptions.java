/*
 * Subclass of Glide's RequestOptions that keeps the builder chain typed as GlideOptions while
 * timing each call. Each overridden setter delegates to RequestOptions, casts the result back to
 * GlideOptions, and reports two elapsed times under its own name. The base setters return either
 * this object or, with auto-clone on, a clone of it. Cloning keeps the runtime class, so the cast
 * holds. apply and clone route through applyOptions and copy, so each of those calls is timed
 * twice.
 */
package app.core;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import app.util.text.LogFormatter;

/**
 * An instance starts with Glide's defaults from the no-arg constructor, and options are added by
 * chaining setters. Once it is locked, changing it in place is refused by Glide unless auto-clone
 * is on.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    @Override
    public RequestOptions useAnimationPool(boolean value) {
        long __traceStart = System.currentTimeMillis();
        long innerStart = System.currentTimeMillis();
        // The cast depends on the base method returning a GlideOptions. Any other RequestOptions
        // would throw ClassCastException here. Every setter below follows the same pattern.
        GlideOptions ret = (GlideOptions) super.useAnimationPool(value);
        LogFormatter.reportTwoElapsed(innerStart, "com.soldalio.naren.core.GlideOptions.useAnimationPool", __traceStart, "com.soldalio.naren.core.GlideOptions.useAnimationPool");
        return ret;
    }

    @Override
    public RequestOptions autoClone() {
        long __traceStart = System.currentTimeMillis();
        long innerStart = System.currentTimeMillis();
        // autoClone locks this object and turns on auto-cloning. Later setters then return a
        // changed copy and leave this one as it is, so callers must keep the returned value.
        GlideOptions ret = (GlideOptions) super.autoClone();
        LogFormatter.reportTwoElapsed(innerStart, "com.soldalio.naren.core.GlideOptions.autoClone", __traceStart, "com.soldalio.naren.core.GlideOptions.autoClone");
        return ret;
    }

    @Override
    public RequestOptions decode(Class aClass) {
        long __traceStart = System.currentTimeMillis();
        long innerStart = System.currentTimeMillis();
        // Takes a raw Class naming the resource type Glide should decode into.
        GlideOptions ret = (GlideOptions) super.decode(aClass);
        LogFormatter.reportTwoElapsed(innerStart, "com.soldalio.naren.core.GlideOptions.decode", __traceStart, "com.soldalio.naren.core.GlideOptions.decode");
        return ret;
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        long __traceStart = System.currentTimeMillis();
        long innerStart = System.currentTimeMillis();
        // Chooses which data and resources Glide writes to its disk cache for requests built from
        // these options.
        GlideOptions ret = (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
        LogFormatter.reportTwoElapsed(innerStart, "com.soldalio.naren.core.GlideOptions.diskCacheStrategy", __traceStart, "com.soldalio.naren.core.GlideOptions.diskCacheStrategy");
        return ret;
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy strategy) {
        long __traceStart = System.currentTimeMillis();
        long innerStart = System.currentTimeMillis();
        // Chooses how Glide scales the source image down while decoding it.
        GlideOptions ret = (GlideOptions) super.downsample(strategy);
        LogFormatter.reportTwoElapsed(innerStart, "com.soldalio.naren.core.GlideOptions.downsample", __traceStart, "com.soldalio.naren.core.GlideOptions.downsample");
        return ret;
    }

    @Override
    public RequestOptions lock() {
        long __traceStart = System.currentTimeMillis();
        long innerStart = System.currentTimeMillis();
        // Returns this rather than the base result, so the chain keeps its GlideOptions type
        // without a cast.
        super.lock();
        LogFormatter.reportTwoElapsed(innerStart, "com.soldalio.naren.core.GlideOptions.lock", __traceStart, "com.soldalio.naren.core.GlideOptions.lock");
        return this;
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        long __traceStart = System.currentTimeMillis();
        long innerStart = System.currentTimeMillis();
        // The optional* transforms apply only to image types that support them and are skipped for
        // other types instead of failing.
        GlideOptions ret = (GlideOptions) super.optionalCenterCrop();
        LogFormatter.reportTwoElapsed(innerStart, "com.soldalio.naren.core.GlideOptions.optionalCenterCrop", __traceStart, "com.soldalio.naren.core.GlideOptions.optionalCenterCrop");
        return ret;
    }

    @Override
    public RequestOptions optionalCenterInside() {
        long __traceStart = System.currentTimeMillis();
        long innerStart = System.currentTimeMillis();
        GlideOptions ret = (GlideOptions) super.optionalCenterInside();
        LogFormatter.reportTwoElapsed(innerStart, "com.soldalio.naren.core.GlideOptions.optionalCenterInside", __traceStart, "com.soldalio.naren.core.GlideOptions.optionalCenterInside");
        return ret;
    }

    @Override
    public RequestOptions optionalFitCenter() {
        long __traceStart = System.currentTimeMillis();
        long innerStart = System.currentTimeMillis();
        GlideOptions ret = (GlideOptions) super.optionalFitCenter();
        LogFormatter.reportTwoElapsed(innerStart, "com.soldalio.naren.core.GlideOptions.optionalFitCenter", __traceStart, "com.soldalio.naren.core.GlideOptions.optionalFitCenter");
        return ret;
    }

    @Override
    public RequestOptions override(int width, int height) {
        long __traceStart = System.currentTimeMillis();
        long innerStart = System.currentTimeMillis();
        // Fixes the target size in pixels. For example, override(200, 100) loads the image at 200
        // by 100 instead of the view's measured size.
        GlideOptions ret = (GlideOptions) super.override(width, height);
        LogFormatter.reportTwoElapsed(innerStart, "com.soldalio.naren.core.GlideOptions.override", __traceStart, "com.soldalio.naren.core.GlideOptions.override");
        return ret;
    }

    @Override
    public RequestOptions placeholder(int resourceId) {
        long __traceStart = System.currentTimeMillis();
        long innerStart = System.currentTimeMillis();
        // Takes a drawable resource id to show while the load is in progress.
        GlideOptions ret = (GlideOptions) super.placeholder(resourceId);
        LogFormatter.reportTwoElapsed(innerStart, "com.soldalio.naren.core.GlideOptions.placeholder", __traceStart, "com.soldalio.naren.core.GlideOptions.placeholder");
        return ret;
    }

    @Override
    public RequestOptions priority(Priority priority) {
        long __traceStart = System.currentTimeMillis();
        long innerStart = System.currentTimeMillis();
        // Sets the request's priority among other pending loads.
        GlideOptions ret = (GlideOptions) super.priority(priority);
        LogFormatter.reportTwoElapsed(innerStart, "com.soldalio.naren.core.GlideOptions.priority", __traceStart, "com.soldalio.naren.core.GlideOptions.priority");
        return ret;
    }

    @Override
    public RequestOptions set(Option option, Object value) {
        long __traceStart = System.currentTimeMillis();
        long innerStart = System.currentTimeMillis();
        // Stores one typed Option value. The value becomes part of the options that load and cache
        // lookups see.
        GlideOptions ret = (GlideOptions) super.set(option, value);
        LogFormatter.reportTwoElapsed(innerStart, "com.soldalio.naren.core.GlideOptions.set", __traceStart, "com.soldalio.naren.core.GlideOptions.set");
        return ret;
    }

    @Override
    public RequestOptions signature(Key key) {
        long __traceStart = System.currentTimeMillis();
        long innerStart = System.currentTimeMillis();
        // Adds the key to the cache key, so changing it makes Glide load afresh instead of reusing
        // an entry cached under the old key.
        GlideOptions ret = (GlideOptions) super.signature(key);
        LogFormatter.reportTwoElapsed(innerStart, "com.soldalio.naren.core.GlideOptions.signature", __traceStart, "com.soldalio.naren.core.GlideOptions.signature");
        return ret;
    }

    @Override
    public RequestOptions sizeMultiplier(float sizeMultiplier) {
        long __traceStart = System.currentTimeMillis();
        long innerStart = System.currentTimeMillis();
        // Scales the target size. For example, 0.5 with a 200 by 100 target loads at 100 by 50.
        // Glide rejects values outside 0 to 1.
        GlideOptions ret = (GlideOptions) super.sizeMultiplier(sizeMultiplier);
        LogFormatter.reportTwoElapsed(innerStart, "com.soldalio.naren.core.GlideOptions.sizeMultiplier", __traceStart, "com.soldalio.naren.core.GlideOptions.sizeMultiplier");
        return ret;
    }

    @Override
    public RequestOptions skipMemoryCache(boolean skip) {
        long __traceStart = System.currentTimeMillis();
        long innerStart = System.currentTimeMillis();
        // skipMemoryCache(true) bypasses only the in-memory cache for these options. Disk caching
        // is still controlled by diskCacheStrategy.
        GlideOptions ret = (GlideOptions) super.skipMemoryCache(skip);
        LogFormatter.reportTwoElapsed(innerStart, "com.soldalio.naren.core.GlideOptions.skipMemoryCache", __traceStart, "com.soldalio.naren.core.GlideOptions.skipMemoryCache");
        return ret;
    }

    @Override
    public RequestOptions transform(Transformation transformation) {
        long __traceStart = System.currentTimeMillis();
        long innerStart = System.currentTimeMillis();
        // Registers the given transformation for the loaded image, which Glide runs after
        // decoding.
        GlideOptions ret = (GlideOptions) super.transform(transformation);
        LogFormatter.reportTwoElapsed(innerStart, "com.soldalio.naren.core.GlideOptions.transform", __traceStart, "com.soldalio.naren.core.GlideOptions.transform");
        return ret;
    }

    /**
     * super() runs first, so the base defaults are in place before timing starts.
     */
    public GlideOptions() {
        super();
        long __traceStart = System.currentTimeMillis();
        LogFormatter.reportElapsed(__traceStart, "com.soldalio.naren.core.GlideOptions.<init>");
    }

    /**
     * Typed form of apply. It merges the values that options has set into this object, or into a
     * clone if auto-clone is on, and returns the result as a GlideOptions.
     */
    public GlideOptions applyOptions(BaseRequestOptions<?> options) {
        long __traceStart = System.currentTimeMillis();
        GlideOptions ret;
        ret = (GlideOptions) super.apply(options);
        LogFormatter.reportElapsed(__traceStart, "com.soldalio.naren.core.GlideOptions.apply");
        return ret;
    }

    /**
     * Typed clone. The copy keeps this object's runtime class, so the cast succeeds. Glide returns
     * it unlocked, so it can be changed even when this object is locked.
     */
    public GlideOptions copy() {
        long __traceStart = System.currentTimeMillis();
        GlideOptions ret;
        ret = (GlideOptions) super.clone();
        LogFormatter.reportElapsed(__traceStart, "com.soldalio.naren.core.GlideOptions.clone");
        return ret;
    }

    @Override
    public RequestOptions apply(BaseRequestOptions other) {
        long __traceStart = System.currentTimeMillis();
        GlideOptions ret;
        ret = applyOptions(other);
        LogFormatter.reportElapsed(__traceStart, "com.soldalio.naren.core.GlideOptions.apply");
        return ret;
    }

    @Override
    public RequestOptions clone() {
        long __traceStart = System.currentTimeMillis();
        GlideOptions ret;
        ret = copy();
        LogFormatter.reportElapsed(__traceStart, "com.soldalio.naren.core.GlideOptions.clone");
        return ret;
    }
}
