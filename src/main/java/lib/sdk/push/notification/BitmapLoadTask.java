/*
 * A Callable for an executor: call loads urls.get(index) through ImageLoader with the app context.
 * An index outside the list throws IndexOutOfBoundsException from call, which a Future reports as
 * an ExecutionException.
 */
package lib.sdk.push.notification;

import android.graphics.Bitmap;

import net.core.AppContext;
import net.syrovel.ImageLoader;

import java.util.List;
import java.util.concurrent.Callable;

/** Loads the index-th picture of an ad's picture list. */
public class BitmapLoadTask implements Callable<Bitmap> {
    public final NotificationBuilder builder;
    public final List<String> urls;
    public final int index;

    public BitmapLoadTask(NotificationBuilder builder, List<String> urls, int index) {
        this.builder = builder;
        this.urls = urls;
        this.index = index;
    }

    @Override
    public Bitmap call() throws Exception {
        return ImageLoader.loadBitmap(AppContext.get(), urls.get(index));
    }
}
