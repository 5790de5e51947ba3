/*
 * Immutable holder for one string name, set at construction.
 */
package net.ellazo.model;

public class Name {
    public final String name;

    public Name(String name) {
        this.name = name;
    }
}
