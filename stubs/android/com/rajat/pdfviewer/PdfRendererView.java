// Stand-in for a PDF view library that cannot be had in the form this code calls (the served
// release lacks the cache-strategy forms of initWithFile/initWithUrl and the render callbacks).
// It is a plain view with only the members PDFViewerActivity uses: it opens the document with the
// platform's PdfRenderer, shows its pages one under another, and downloads a URL with OkHttp into
// the cache directory first.
package com.rajat.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rajat.pdfviewer.util.CacheStrategy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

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

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;

    private StatusCallBack statusListener;
    private CacheStrategy cacheStrategy = CacheStrategy.MAXIMIZE_PERFORMANCE;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private LruCache<Integer, Bitmap> pageCache;
    private int currentPage;
    private volatile Call download;

    public PdfRendererView(Context context) {
        this(context, null);
    }

    public PdfRendererView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                int first = layoutManager.findFirstVisibleItemPosition();
                if (renderer != null && first != RecyclerView.NO_POSITION && first + 1 != currentPage) {
                    currentPage = first + 1;
                    if (statusListener != null) {
                        statusListener.onPageChanged(currentPage, renderer.getPageCount());
                    }
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Receives the callbacks of every load, including one started before it was set. */
    public void setStatusListener(StatusCallBack statusListener) {
        this.statusListener = statusListener;
    }

    /** Shows the document at uri (content:, file: or android.resource:). */
    public void initWithUri(Uri uri) {
        render(() -> getContext().getContentResolver().openFileDescriptor(uri, "r"));
    }

    public void initWithFile(File file, CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
        render(() -> ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    /**
     * Downloads url with the given headers into the cache directory, as a coroutine of
     * lifecycleScope on the IO dispatcher, then shows it. The blocking download does not heed the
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

    private void download(String url, HeaderData headers) {
        File target = new File(getContext().getCacheDir(), "pdf_" + Integer.toHexString(url.hashCode()) + ".pdf");
        if (cacheStrategy == CacheStrategy.MAXIMIZE_PERFORMANCE && target.isFile()) {
            report(listener -> listener.onPdfLoadSuccess(target.getAbsolutePath()));
            render(() -> ParcelFileDescriptor.open(target, ParcelFileDescriptor.MODE_READ_ONLY));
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
        report(listener -> listener.onPdfLoadSuccess(target.getAbsolutePath()));
        render(() -> ParcelFileDescriptor.open(target, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    /**
     * Opens the document on the main thread, where its pages are also rendered (PdfRenderer
     * serves one caller at a time), and lists its pages.
     */
    private void render(Callable<ParcelFileDescriptor> source) {
        mainHandler.post(() -> {
            if (statusListener != null) {
                statusListener.onPdfRenderStart();
            }
            closeRenderer();
            int pageCount;
            try {
                descriptor = source.call();
                renderer = new PdfRenderer(descriptor);
                pageCount = renderer.getPageCount();
            } catch (Throwable e) {
                closeRenderer();
                if (statusListener != null) {
                    statusListener.onError(e);
                }
                return;
            }
            if (cacheStrategy == CacheStrategy.MAXIMIZE_PERFORMANCE) {
                pageCache = new LruCache<Integer, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                    @Override
                    protected int sizeOf(Integer page, Bitmap bitmap) {
                        return bitmap.getByteCount();
                    }
                };
            }
            currentPage = pageCount > 0 ? 1 : 0;
            recyclerView.setAdapter(new PageAdapter());
            if (statusListener != null) {
                statusListener.onPdfRenderSuccess();
                statusListener.onPageChanged(currentPage, pageCount);
            }
        });
    }

    /** page drawn at the list's width on white (PDF pages are transparent). */
    private Bitmap renderPage(int page) {
        Bitmap bitmap = pageCache == null ? null : pageCache.get(page);
        if (bitmap != null) {
            return bitmap;
        }
        int width = recyclerView.getWidth() > 0 ? recyclerView.getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (PdfRenderer.Page pdfPage = renderer.openPage(page)) {
            int height = Math.max(1, (int) ((long) width * pdfPage.getHeight() / Math.max(1, pdfPage.getWidth())));
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        }
        if (pageCache != null) {
            pageCache.put(page, bitmap);
        }
        return bitmap;
    }

    private void closeRenderer() {
        recyclerView.setAdapter(null);
        if (pageCache != null) {
            pageCache.evictAll();
            pageCache = null;
        }
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
                // Read-only descriptor: nothing was left unwritten.
            }
            descriptor = null;
        }
    }

    /** Calls the listener on the main thread, as set when the call runs. */
    private void report(Consumer<StatusCallBack> event) {
        mainHandler.post(() -> {
            if (statusListener != null) {
                event.accept(statusListener);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        closeRenderer();
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(image) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            try {
                image.setImageBitmap(renderPage(position));
            } catch (RuntimeException e) {
                image.setImageDrawable(null);
                if (statusListener != null) {
                    statusListener.onError(e);
                }
            }
        }

        @Override
        public int getItemCount() {
            return renderer == null ? 0 : renderer.getPageCount();
        }
    }
}
