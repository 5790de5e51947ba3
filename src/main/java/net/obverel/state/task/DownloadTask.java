package net.obverel.state.task;

import com.liulishuo.filedownloader.model.FileDownloadModel;

/** One running download: its model, alive until it ends. */
public class DownloadTask {
    public final FileDownloadModel model;
    /**
     * Volatile so other threads see the end without taking a lock.
     */
    public volatile boolean alive = true;

    public DownloadTask(FileDownloadModel model) {
        this.model = model;
    }

    public boolean isAlive() {
        return alive;
    }
}
