/*
 * Fetches a URL with HttpURLConnection into the target file, on the worker thread running the
 * Downloader. If the local file already has the reported length, the transfer is skipped.
 * Otherwise the body streams into a separate temp file with throttled progress posts, and the temp
 * file then replaces the target. The fields hold the current run's state and each call to download
 * overwrites them.
 */
package app.download;

import android.os.Handler;

import app.analytics.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class FileDownloader extends Downloader {
    public File targetFile, tempFile;
    public HttpURLConnection connection;
    public long contentLength;

    @Override
    public final void download(File file, String url) throws Exception {
        targetFile = file;

        URL _url = new URL(url);
        // When the URL begins with the decoded prefix, the connection is cast to
        // HttpsURLConnection; both branches store it in the same field.
        if (url.startsWith(StringDecoder.decode("LHQxcHM=","WqDEJCXR"))) {
            connection = (HttpsURLConnection) _url.openConnection();
        } else {
            connection = (HttpURLConnection) _url.openConnection();
        }

        connection.setRequestProperty(StringDecoder.decode("DG8XdDVuAy07eRdl","HuOyPwnh"), StringDecoder.decode("I3A8bFtjJHQGbwkvLWlw","ljBL2Equ"));
        connection.setRequestMethod(StringDecoder.decode("M0VU","lLPSwghF"));
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.connect();

        int status = connection.getResponseCode();
        // Any status outside 200–299 disconnects and throws, and Downloader.run turns that into an
        // error notification or a map removal.
        if (!(status >= 200 && status < 300)) {
            connection.disconnect();
            throw new Exception(status + connection.getResponseMessage());
        }

        connection.getContentType();
        // getContentLength gives -1 when the length is unknown or above Integer.MAX_VALUE. That
        // same value is sent as totalBytes in progress events.
        contentLength = connection.getContentLength();

        // A local file with the expected size counts as already downloaded
        boolean fileExists = targetFile.length() == contentLength && contentLength > 0;
        Handler handler = this.handler;

        // Example: a 5000-byte target with Content-Length 5000 completes at once. With a length of
        // -1 or 0 the check fails and the file is fetched again.
        if (fileExists) {
            connection.disconnect();
            connection = null;
            File completedFile = targetFile;
            if (listener != null) {
                handler.post(new CompleteNotifier(this, completedFile));
            } else {
                activeTasks.remove(this);
            }
            return;
        }

        // Download into a temporary file first, then move it over the target
        tempFile = new File(String.format(StringDecoder.decode("fXMzJXM=","DrA3bR4g"), targetFile.getAbsolutePath(), contentLength));
        // Opening the stream creates or truncates the temp file, so a partial transfer never
        // touches the target.
        FileOutputStream fos = new FileOutputStream(tempFile);
        try {
            InputStream is = connection.getInputStream();

            byte[] buffer = new byte[8192];
            int len;
            long downloadedBytes = 0;
            long timestamp = System.currentTimeMillis();

            // read returns -1 at end of stream. downloadedBytes is a long, so counts past 2 GB
            // still add up correctly.
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                downloadedBytes += len;

                // Report progress at most every 200 ms
                if (System.currentTimeMillis()-timestamp > 200) {
                    long totalBytes = contentLength;
                    if (listener != null) {
                        handler.post(new ProgressNotifier(this, downloadedBytes, totalBytes));
                    }
                    timestamp = System.currentTimeMillis();
                }
            }
        } finally {
            // The stream is closed before the target is replaced, so the rename moves a fully written
            // file; a failed read or write closes them too.
            connection.disconnect();
            fos.close();
        }
        connection = null;
        // Deleting first clears the destination for renameTo, whose behavior with an existing
        // destination is platform-dependent.
        targetFile.delete();
        tempFile.renameTo(targetFile);

        File completedFile = targetFile;
        if (listener != null) {
            handler.post(new CompleteNotifier(this, completedFile));
        } else {
            activeTasks.remove(this);
        }
    }
}
