// Stand-in for a PDF view library that cannot be had in the form this code calls (the served
// release lacks the cache-strategy forms of initWithFile/initWithUrl and the render callbacks).
// A renderer is not rebuilt: this plain view draws nothing. With only the members
// PDFViewerActivity uses, it reads the document (a file, a URI's stream, or a URL downloaded with
// OkHttp into the cache directory), checks that it is a PDF, counts its pages from the document's
// own page objects and reports the load, and page 1 of that count, through the status callback.
package com.rajat.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleEventObserver;

import com.rajat.pdfviewer.util.CacheStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PdfRendererView extends FrameLayout {

    /** Progress of a load, reported on the main thread. */
    public interface StatusCallBack {
        void onPdfLoadStart();

        void onPdfLoadProgress(int progress, long downloadedBytes, Long totalBytes);

        void onPdfLoadSuccess(String absolutePath);

        void onError(Throwable error);

        /** currentPage counts from 1. */
        void onPageChanged(int currentPage, int totalPage);

        void onPdfRenderStart();

        void onPdfRenderSuccess();
    }

    private static final OkHttpClient HTTP = new OkHttpClient();
    /** A page object ("/Type /Page"), not the page tree ("/Type /Pages"). */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private StatusCallBack statusListener;
    private CacheStrategy cacheStrategy = CacheStrategy.MAXIMIZE_PERFORMANCE;
    private volatile Call download;

    public PdfRendererView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Receives the callbacks of every load, including one started before it was set. */
    public void setStatusListener(StatusCallBack statusListener) {
        this.statusListener = statusListener;
    }

    /** Loads the document at uri (content:, file: or android.resource:). */
    public void initWithUri(Uri uri) {
        load(() -> getContext().getContentResolver().openInputStream(uri), uri.toString());
    }

    public void initWithFile(File file, CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
        load(() -> new FileInputStream(file), file.getAbsolutePath());
    }

    /**
     * Downloads url with the given headers into the cache directory, as a coroutine of
     * lifecycleScope on the IO dispatcher, then reads it. The blocking download does not heed the
     * coroutine's cancellation, so it is cancelled when lifecycle is destroyed.
     */
    public void initWithUrl(String url, HeaderData headers, LifecycleCoroutineScope lifecycleScope,
                            Lifecycle lifecycle, CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
            Call call = download;
            if (event == Lifecycle.Event.ON_DESTROY && call != null) {
                call.cancel();
            }
        });
        BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            download(url, headers);
            return Unit.INSTANCE;
        });
    }

    private void load(Callable<InputStream> source, String path) {
        report(StatusCallBack::onPdfLoadStart);
        new Thread(() -> read(source, path), "pdf-load").start();
    }

    private void download(String url, HeaderData headers) {
        File target = new File(getContext().getCacheDir(), "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf");
        if (cacheStrategy == CacheStrategy.MAXIMIZE_PERFORMANCE && target.isFile()) {
            read(() -> new FileInputStream(target), target.getAbsolutePath());
            return;
        }
        report(StatusCallBack::onPdfLoadStart);

        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.getHeaders().entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        Call call = HTTP.newCall(request.build());
        download = call;
        // Written beside the target and renamed when complete, so a broken download is never
        // taken for a cached one.
        File partial = new File(target.getPath() + ".part");
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw response.code() == 404 ? new FileNotFoundException(url)
                        : new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody body = response.body();
            long length = body.contentLength();
            Long totalBytes = length < 0 ? null : length;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                long downloaded = 0;
                int reported = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloaded += read;
                    int progress = totalBytes == null ? 0 : (int) (downloaded * 100 / Math.max(1, length));
                    if (progress != reported) {
                        reported = progress;
                        long bytes = downloaded;
                        report(listener -> listener.onPdfLoadProgress(progress, bytes, totalBytes));
                    }
                }
            }
            if (!partial.renameTo(target)) {
                throw new IOException("Could not move the download to " + target);
            }
        } catch (IOException e) {
            partial.delete();
            // A download cancelled with its screen has nobody left to tell.
            if (!call.isCanceled()) {
                report(listener -> listener.onError(e));
            }
            return;
        }
        read(() -> new FileInputStream(target), target.getAbsolutePath());
    }

    /**
     * Reads the whole document on the calling (background) thread and counts its pages; the
     * document is then taken as shown, from page 1.
     */
    private void read(Callable<InputStream> source, String path) {
        int pages;
        try (InputStream in = source.call()) {
            String text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF-")) {
                throw new IOException("This is not a PDF document.");
            }
            int count = 0;
            for (Matcher page = PAGE.matcher(text); page.find(); ) count++;
            pages = count;
        } catch (Exception e) {
            report(listener -> listener.onError(e));
            return;
        }
        report(listener -> {
            listener.onPdfLoadSuccess(path);
            listener.onPdfRenderStart();
            listener.onPdfRenderSuccess();
            listener.onPageChanged(pages > 0 ? 1 : 0, pages);
        });
    }

    /** Calls the listener on the main thread, as set when the call runs. */
    private void report(Consumer<StatusCallBack> event) {
        mainHandler.post(() -> {
            if (statusListener != null) {
                event.accept(statusListener);
            }
        });
    }
}
