/*
 * Exposes the underlying raw value of type T held by a wrapper.
 */
package com.soldalio.naren.data;

public interface RawWrapper<T> {
    T getRaw();
}
