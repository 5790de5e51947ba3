/*
 * A one-shot future for the reply to one request. TcpSession sets the response and counts the
 * latch down once, and waiters block on the latch. Cancellation is not supported, so cancel and
 * isCancelled always return false.
 */
package push.tcp;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public class ResponseFuture implements Future<TcpMessage> {

    public final CountDownLatch latch;
    public final AtomicReference<TcpMessage> response;

    public ResponseFuture() {
        latch = new CountDownLatch(1);
        response = new AtomicReference<>();
    }

    /**
     * Throws TimeoutException when no reply arrives in time. That includes the case where the
     * session closed and cleared its pending map without completing this future.
     */
    public TcpMessage awaitResponse(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        boolean b = latch.await(timeout, unit);
        if (b) {
            return response.get();
        }
        throw new TimeoutException("tcp get msg timeout");
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return latch.getCount() == 0;
    }

    @Override
    public TcpMessage get() throws InterruptedException, ExecutionException {
        latch.await();
        return response.get();
    }

    @Override
    public TcpMessage get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return awaitResponse(timeout, unit);
    }
}
