/*
 * Single-method listener that receives one message as a plain string.
 */
package net.ellazo.listener;

public interface MessageListener {
    void onMessage(String message);
}
