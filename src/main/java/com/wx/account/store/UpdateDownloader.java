/*
 * download fixes the url, listener and target file, then start launches a worker thread that runs
 * fetch. fetch reads file.length() to decide whether to ask for a byte range, then writes the body
 * and posts each outcome to the main-looper handler. The volatile flags running and finished are
 * shared between that worker and the caller's thread. They make resume a no-op while a fetch runs
 * or after it completes, and make install a no-op until the file is complete. download must come
 * first, because resume does nothing while url is null.
 */
package com.wx.account.store;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.wx.sdk.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new APK into the app's files dir on a background thread and reports progress
 * (0..1), the end or a failure on the main thread. After a failure, resume goes on from the bytes
 * already fetched. install hands the file to the system's package installer through the SDK's
 * FileProvider.
 */
public class UpdateDownloader {
    /**
     * Bound to the main looper so that onProgress, onFinish and onFail run on the UI thread, even
     * though fetch runs on a worker thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String url;
    public File file;
    public DownloadListener listener;
    /**
     * Volatile because the worker thread writes these flags and resume or install reads them on
     * another thread.
     */
    public volatile boolean running;
    public volatile boolean finished;

    public interface DownloadListener {
        void onProgress(float progress);

        void onFinish();

        void onFail();
    }

    public void download(Activity activity, String url, DownloadListener listener) {
        this.url = url;
        this.listener = listener;
        // The name is fixed, so each download call deletes the previous file. The next fetch then
        // sees length 0 and starts from byte 0 instead of appending to an older, unrelated partial
        // file.
        this.file = new File(activity.getFilesDir(), "update.apk");
        file.delete();
        start();
    }

    public void resume() {
        // Starts a new fetch only after download has set url, only when no thread is running, and
        // only when the file is not already complete. Repeated calls during a fetch start nothing.
        if (url != null && !running && !finished) {
            start();
        }
    }

    public void install(Activity activity) {
        // Does nothing until a fetch has read the whole body, so a partial APK is never handed to
        // the installer.
        if (!finished) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".provider". It must match a FileProvider whose
        // paths cover the files dir; otherwise getUriForFile throws IllegalArgumentException.
        Uri apk = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        intent.setDataAndType(apk, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start as its own task. The read grant lets it open the
        // content URI, since it cannot read the app's private files directly.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public final void start() {
        // Set before the thread starts, so a resume call made right after this returns sees
        // running and does not start a second fetch.
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch();
            }
        }).start();
    }

    public final void fetch() {
        HttpURLConnection connection = null;
        try {
            // Bytes already on disk. File.length() returns 0 for a missing file, so a fresh
            // download sends no Range header.
            long have = file.length();
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (have > 0) {
                // Open-ended range from the first missing byte. For example, 1000 bytes on disk
                // sends "bytes=1000-".
                connection.setRequestProperty("Range", "bytes=" + have + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code);
            }
            // A 206 reply means the server honoured the range, so the body is appended. A 200
            // reply carries the whole file, so have is reset and the file is overwritten from the
            // start. For example, with 1000 bytes on disk a 200 reply truncates the file and
            // counts from 0.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                have = 0;
            }
            // getContentLength returns -1 when the length is unknown. total is then -1 and every
            // progress report is 0.
            long length = connection.getContentLength();
            // On a resumed fetch the body holds only the remainder. For example, 1000 bytes on
            // disk plus a 4000-byte body gives total 5000.
            long total = length < 0 ? -1 : have + length;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int n;
                int shown = -1;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    have += n;
                    // The arithmetic is done in long, so have * 100 cannot overflow for large
                    // files, and the result is capped at 100. For example, 2500 of 5000 gives 50,
                    // and the listener receives 0.5f.
                    final int percent = total > 0 ? (int) Math.min(100, have * 100 / total) : 0;
                    // Posts only when the whole percent changes, so one fetch queues about a
                    // hundred progress updates at most, not one per 8 KB chunk.
                    if (percent != shown) {
                        shown = percent;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(percent / 100f);
                            }
                        });
                    }
                }
            }
            // The try-with-resources block has already closed the stream, so the file is complete
            // on disk before finished lets install use it.
            finished = true;
            running = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish();
                }
            });
        } catch (IOException e) {
            LogUtils.e("UpdateDownloader", "download: " + e);
            running = false;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFail();
                }
            });
        } finally {
            // Runs on both the success and failure paths and releases the connection's resources.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
