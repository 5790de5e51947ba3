package net.push.notification;

/** Receives the colour found while walking a notification's views. */
public interface ColorSink {
}
