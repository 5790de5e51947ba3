/*
 * Finishes a logout. It drops the stored auth ticket, opens the phone login screen as a fresh
 * task, and resets two state flags on the auth manager. It is a zero-argument callback bound to
 * one AuthManager2 instance, and the screen is launched with the application context that manager
 * supplies.
 */
package app.common;

import android.content.Context;
import android.content.Intent;

import app.util.text.LogFormatter;
import com.soldalio.naren.ui.activity.auth.LoginPhoneActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoutCompleteAction extends Lambda<Unit> implements Function0<Unit> {
    public final AuthManager2 authManager;

    @Override
    public Unit invoke() {
        long startReport1 = System.currentTimeMillis();
        long startReport = System.currentTimeMillis();
        // The ticket is cleared through the ticket manager and its stored key is removed before
        // the login screen is launched.
        TicketManager.instance.clearTicket();KeyValueStore.instance.remove("naren_auth_ticket_token");
        Context context = AuthManager2.getApplication(this.authManager);
        Intent intent = new Intent(context, LoginPhoneActivity.class);
        // New task with a cleared back stack.
        intent.setFlags(268468224);
        context.startActivity(intent);
        AuthManager2 authManager = this.authManager;
        long startReportScreen = System.currentTimeMillis();
        authManager.isInAuthenticatedScreen = false;
        LogFormatter.reportElapsed(startReportScreen, "com.soldalio.naren.common.AuthManager.access$setInAuthenticatedScreen$p");
        AuthManager2 authManager1 = this.authManager;
        long startReportLogout = System.currentTimeMillis();
        // The logout-in-progress flag is cleared as the final state change, after the login screen
        // has been started and the authenticated-screen flag reset.
        authManager1.isLogoutInProgress = false;
        LogFormatter.reportTwoElapsed(startReportLogout, "com.soldalio.naren.common.AuthManager.access$setLogoutInProgress$p", startReport, "com.soldalio.naren.common.AuthManager$doLogout$1.invoke");
        Unit result = Unit.INSTANCE;
        LogFormatter.reportElapsed(startReport1, "com.soldalio.naren.common.AuthManager$doLogout$1.invoke");
        return result;
    }

    public LogoutCompleteAction(AuthManager2 authManager) {
        super(0);
        long startReport = System.currentTimeMillis();this.authManager = authManager;
        LogFormatter.reportElapsed(startReport, "com.soldalio.naren.common.AuthManager$doLogout$1.<init>");
    }
}
