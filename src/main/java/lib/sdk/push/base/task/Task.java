package lib.sdk.push.base.task;

/** A unit of work of the MobPush pool; running it executes it. */
public abstract class Task implements Runnable {
    public abstract void execute();

    @Override
    public void run() {
        // Lets any Task be given to an Executor or Thread.
        execute();
    }
}
