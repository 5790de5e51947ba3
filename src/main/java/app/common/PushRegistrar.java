package app.common;

import com.mob.pushsdk.MobPush;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Registration with the push service (MobPush): hands each callback the device's registration id. */
public final class PushRegistrar {
    public static final PushRegistrar instance = new PushRegistrar();

    public void addRegistrationCallback(Function1<? super String, Unit> callback) {
        // Each call asks the SDK again; the callback gets the id whenever MobPush delivers it,
        // possibly after this method returns.
        MobPush.getRegistrationId(registrationId -> callback.invoke(registrationId));
    }
}
