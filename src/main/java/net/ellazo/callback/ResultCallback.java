/*
 * Callback that reports either an IndexedLabel result or an error message.
 */
package net.ellazo.callback;

import net.ellazo.model.IndexedLabel;

public interface ResultCallback {
    void onIndexed(IndexedLabel indexedLabel);
    void onError(String message);
}
