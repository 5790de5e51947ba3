package net.obverel.state.pool;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import net.obverel.state.DownloadHost;
import net.obverel.state.task.DownloadTask;

/** The download pool: its store of running tasks. */
public class DownloadHostImpl implements DownloadHost {
    public final DownloadStore store = new DownloadStore();

    /** True when a live task runs this model's download. */
    public boolean containsModel(FileDownloadModel model) {
        // A null model counts as not running.
        if (model == null) {
            return false;
        }
        // SparseArray is not thread-safe, so writers must lock on the same tasks object.
        synchronized (store.tasks) {
            DownloadTask task = store.tasks.get(model.getId());
            return task != null && task.isAlive();
        }
    }
}
