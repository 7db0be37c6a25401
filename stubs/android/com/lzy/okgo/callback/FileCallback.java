// Stand-in for OkGo 3.x (not served): callback that saves the response body into a file, reporting progress.
package com.lzy.okgo.callback;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.exception.StorageException;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // With no file name given, this stub takes the last URL path segment, while OkGo first
        // looks at the Content-Disposition header.
        String name = destFileName;
        if (TextUtils.isEmpty(name)) {
            List<String> segments = response.request().url().pathSegments();
            name = segments.isEmpty() ? "download" : segments.get(segments.size() - 1);
        }
        // A null destFileDir throws NullPointerException here, whereas OkGo falls back to a
        // download folder on external storage.
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            response.close();
            throw new StorageException("cannot create folder " + destFileDir);
        }
        File file = new File(dir, name);
        final Progress progress = new Progress();
        ResponseBody body = response.body();
        long totalSize = body == null ? -1 : body.contentLength();
        long currentSize = 0;
        try (InputStream in = body == null ? null : body.byteStream();
             OutputStream out = new FileOutputStream(file)) {
            if (in != null) {
                byte[] buffer = new byte[8192];
                float reported = -1f;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    currentSize += n;
                    if (totalSize > 0) progress.fraction = currentSize * 1f / totalSize;
                    if (progress.fraction - reported >= 0.01f) {
                        reported = progress.fraction;
                        report(progress);
                    }
                }
            }
        } finally {
            response.close();
        }
        progress.fraction = 1f;
        report(progress);
        return file;
    }

    private void report(Progress progress) {
        final Progress copy = progress.copy();
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(copy);
            }
        });
    }
}
