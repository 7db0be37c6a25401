// Stand-in for OkGo 3.x (not served): state of one transfer.
package com.lzy.okgo.model;

public class Progress {
    public String url;
    public String fileName;
    public String filePath;
    /** 0..1 */
    public float fraction;
    public long totalSize;
    public long currentSize;

    public Progress copy() {
        Progress p = new Progress();
        p.url = url;
        p.fileName = fileName;
        p.filePath = filePath;
        p.fraction = fraction;
        p.totalSize = totalSize;
        p.currentSize = currentSize;
        return p;
    }
}
