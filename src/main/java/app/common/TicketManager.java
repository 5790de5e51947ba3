/*
 * Reads, writes and removes the session ticket under a single KeyValueStore key, through one
 * shared instance.
 */
package app.common;

/** The auth ticket of the signed-in session (KeyValueStore "naren_auth_ticket"). */
public final class TicketManager {
    public static final TicketManager instance = new TicketManager();

    public String getTicket() {
        // The null default means no ticket is stored, as after clearTicket.
        return KeyValueStore.instance.getString("naren_auth_ticket", null);
    }

    public void setTicket(String ticket) {
        KeyValueStore.instance.putString("naren_auth_ticket", ticket);
    }

    public void clearTicket() {
        KeyValueStore.instance.remove("naren_auth_ticket");
    }
}
