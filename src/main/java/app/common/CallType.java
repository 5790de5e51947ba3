package app.common;

/** Kind of a call; goes into Intent extras (enums are Serializable). */
public enum CallType {
    /**
     * Serialization stores the constant's name, so renaming one breaks extras that are read back.
     */
    VIDEO,
    VOICE
}
