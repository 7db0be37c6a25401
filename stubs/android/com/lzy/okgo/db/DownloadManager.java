// Stand-in for OkGo 3.x (not served): the record of file downloads, which this stand-in does not keep.
package com.lzy.okgo.db;

public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Forgets the recorded downloads (the files stay): none are recorded here, since nothing reads them. */
    public void clear() {
    }
}
