package app.push.handler;

/** A listener the push SDK keeps for messages still pending delivery (no member is called on it). */
public interface Listener {
}
