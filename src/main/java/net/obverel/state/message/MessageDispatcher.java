/*
 * Pushes download snapshots into FileDownloader's message flow, through one shared dispatcher that
 * its holder class builds.
 */
package net.obverel.state.message;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;

/** Hands a download snapshot to FileDownloader's message flow. */
public class MessageDispatcher {
    /**
     * The instance is built when Holder is first touched.
     */
    public static class Holder {
        public static final MessageDispatcher instance = new MessageDispatcher();
    }

    public void dispatch(MessageSnapshot snapshot) {
        MessageSnapshotFlow.getImpl().inflow(snapshot);
    }
}
