/*
 * Single-method callback that hands its implementer one ApiResponse.
 */
package net.ellazo.callback;

import net.ellazo.model.ApiResponse;

public interface ApiCallback {
    void onResponse(ApiResponse response);
}
