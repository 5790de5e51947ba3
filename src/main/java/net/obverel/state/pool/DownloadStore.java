package net.obverel.state.pool;

import android.util.SparseArray;

import net.obverel.state.task.DownloadTask;

/** The running download tasks by id. */
public class DownloadStore {
    /**
     * Not synchronized: every access must lock on this array.
     */
    public final SparseArray<DownloadTask> tasks = new SparseArray<>();
}
