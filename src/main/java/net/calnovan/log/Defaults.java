/*
 * Holds one shared string constant, VALUE, for this package.
 */
package net.calnovan.log;

public class Defaults {
    public static final String VALUE = "b";
}
