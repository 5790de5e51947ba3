package app.push.handler;

/** Where the app's push receiver is registered; PushManager dispatches received messages to it. */
public class ServiceRegistry {
    public static class Holder {
        public static final ServiceRegistry instance = new ServiceRegistry();
    }

    /** Null until the app registers a receiver. */
    public volatile ServiceHolder holder;
}
