package net.obverel.state.error;

import com.liulishuo.filedownloader.exception.PathConflictException;

/** FileDownloader's path conflict: another task (id) already downloads to the same path. */
public class ErrorInfo extends PathConflictException {
    public ErrorInfo(int anotherSamePathTaskId, String conflictPath, String targetPath) {
        // The arguments pass unchanged to PathConflictException.
        super(anotherSamePathTaskId, conflictPath, targetPath);
    }
}
