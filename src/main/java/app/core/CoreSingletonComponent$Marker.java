package app.core;

/** Tags the component constructors that only the component's own builders call; always passed as null. */
public final class CoreSingletonComponent$Marker {
  /**
   * Private and never called, so null is the only value this type can take.
   */
  private CoreSingletonComponent$Marker() {
  }
}
