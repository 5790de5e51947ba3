package app.callback.result;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import net.core.AppContext;
import sdk.core.result.ResultHolder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Forwards a message of the long connection to another app on this device: an ordered broadcast
 * "com.mob.intent.FORWARD" to the target package, whose receiver answers with result extras.
 */
public class Dispatcher {
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final Dispatcher instance = new Dispatcher();
    private Handler handler;

    public static Dispatcher getInstance() {
        return instance;
    }

    /** Waits up to timeoutMillis for the answer; the holder's response stays null without one. */
    public ResultHolder forward(int what, Bundle data, String targetPackage, int timeoutMillis) {
        final ResultHolder holder = new ResultHolder();
        final CountDownLatch latch = new CountDownLatch(1);
        Context context = AppContext.getContext();
        // putExtras runs after putExtra, so a "what" key inside data replaces the given what.
        Intent intent = new Intent("com.mob.intent.FORWARD").setPackage(targetPackage).putExtra("what", what).putExtras(data);
        BroadcastReceiver resultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent result) {
                // The broadcast starts with RESULT_CANCELED, so a receiver that never sets
                // RESULT_OK leaves response null.
                if (getResultCode() == Activity.RESULT_OK) {
                    holder.response = getResultExtras(false);
                }
                latch.countDown();
            }
        };
        // The result receiver runs on the handler thread rather than this one, so waiting on the
        // latch here does not hold up delivery.
        context.sendOrderedBroadcast(intent, null, resultReceiver, handler(), Activity.RESULT_CANCELED, null, null);
        try {
            // After a timeout the holder is returned as it is; a late answer can still set
            // response afterwards.
            latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers can still see the interrupt.
            Thread.currentThread().interrupt();
        }
        return holder;
    }

    /**
     * Synchronized so that concurrent first calls start only one HandlerThread.
     */
    private synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("mob-forward");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
