package app;

import android.content.Context;

/** Named by the app's meta-data "guard_listener": told when MobGuard pulled the app up. */
public interface GuardListener {
    /**
     * The implementing class is looked up by its name in meta-data, so renaming it breaks that
     * link.
     */
    void onAppActive(Context context);
}
