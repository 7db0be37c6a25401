// Stand-in for OkGo 3.x (not served): the record of file downloads (kept in memory here).
package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();
    private final Map<String, Progress> records = new LinkedHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void put(Progress progress) {
        records.put(progress.filePath, progress);
    }

    /** Forgets every recorded download (the files stay). */
    public synchronized boolean clear() {
        records.clear();
        return records.isEmpty();
    }
}
