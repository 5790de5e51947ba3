/*
 * A single hook that receives the CoreApplication instance so an implementer can set it up.
 */
package app.core;

import com.soldalio.naren.core.CoreApplication;

public interface ApplicationInitializer {
    void initialize(CoreApplication application);
}
