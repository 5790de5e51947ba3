package net.obverel.state;

/** The pool that runs the FileDownloader tasks (PushUtils' dispatch helpers look into it). */
public interface DownloadHost {
}
