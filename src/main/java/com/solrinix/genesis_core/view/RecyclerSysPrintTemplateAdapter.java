/*
 * Shows SysPrintTemplate records as cards from the theme_card layout, each with a text summary, a
 * #CODE title and a rendered preview of the label. Binding fills the text synchronously, then
 * starts an RxJava task that renders the preview on an IO thread and delivers the bitmap on the
 * main thread. The ImageView's tag records which template the card currently shows, so a preview
 * that finishes after the card has been rebound is dropped. Clicks on the card and its buttons go
 * to one shared ClickListener along with the bound position.
 */
package com.solrinix.genesis_core.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.SysPrintTemplate;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class RecyclerSysPrintTemplateAdapter extends RecyclerView.Adapter<RecyclerSysPrintTemplateAdapter.CustomViewHolder> {
    /**
     * Kept by reference as given. Positions passed to the listener index into it, and a null list
     * counts as zero rows.
     */
    private final List<SysPrintTemplate> feedItemList;
    /**
     * Shared by all rows and read at click time. It must be set through setOnClickListner before
     * any click arrives.
     */
    private RecyclerSysPrintTemplateAdapter.ClickListener clickListener;

    /**
     * Caches the card views. img shows the rendered preview, and its tag is compared when a render
     * completes.
     */
    static class CustomViewHolder extends RecyclerView.ViewHolder {
        protected final View myView;
        protected final TextView textDesc;
        protected final TextView lblName;
        protected final Button btnDelete;
        protected final Button btnEdit;
        protected final ImageView img;

        public CustomViewHolder(View v) {
            super(v);
            myView = v.findViewById(R.id.myView);
            textDesc = (TextView) v.findViewById(R.id.description);
            lblName = (TextView) v.findViewById(R.id.lblName);
            btnDelete = (Button) v.findViewById(R.id.btnDelete);
            btnEdit = (Button) v.findViewById(R.id.btnEdit);
            img = (ImageView) v.findViewById(R.id.imgtheme);
        }
    }

    public interface ClickListener{
        void onItemClick(View view,int position);
        void onDeleteClick(View view,int position);
        void onEditClick(View view,int position);
    }

    public RecyclerSysPrintTemplateAdapter(Context context, List<SysPrintTemplate> feedItemList) {
        this.feedItemList = feedItemList;
    }

    @NonNull
    @Override
    public RecyclerSysPrintTemplateAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root element's XML layout parameters are ignored and
        // the layout manager supplies defaults.
        @SuppressLint("InflateParams") View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_card, null);
        return new RecyclerSysPrintTemplateAdapter.CustomViewHolder(v);
    }

    /**
     * Builds the summary from the description, density and size, sets the title, configures the
     * buttons, and then starts the preview render for this card.
     */
    @Override
    public void onBindViewHolder(final RecyclerSysPrintTemplateAdapter.CustomViewHolder customViewHolder, int i) {
        try {
            SysPrintTemplate feedItem = feedItemList.get(i);

            StringBuilder sb = new StringBuilder();
            if (feedItem != null) {
                // Here only null skips a line; an empty description or density still writes its
                // label with an empty bold value.
                if(feedItem.DESCRIPTION!=null)
                    sb.append("Description: <b>").append(feedItem.DESCRIPTION).append("</b><br/>");

                if(feedItem.DENSITY!=null)
                    sb.append("Density: <b>").append(feedItem.DENSITY).append("</b><br/>");

                // Always written, with the two size values joined by an x, such as "Preferred
                // Size(CM): 5x3".
                sb.append("Preferred Size(CM): <b>").append(feedItem.CM_X).append("x").append(feedItem.CM_Y).append("</b><br/>");
                customViewHolder.lblName.setText(Utils.fromHtml("#" + feedItem.CODE));
            }

            customViewHolder.textDesc.setText(Utils.fromHtml(sb.toString()));

            // The edit button is hidden for every template, but its click handler is still
            // attached below.
            customViewHolder.btnEdit.setVisibility(View.GONE);
            customViewHolder.itemView.setOnClickListener(v -> clickListener.onItemClick(v,i));
            customViewHolder.btnDelete.setOnClickListener(v -> clickListener.onDeleteClick(v,i));
            customViewHolder.btnEdit.setOnClickListener(v -> clickListener.onEditClick(v,i));
            // System templates hide the delete button and all others show it. The else branch is
            // needed because a recycled card may have been hidden for an earlier system row.
            if(feedItem.IsSystem) {
                customViewHolder.btnDelete.setVisibility(View.GONE);
            } else {
                customViewHolder.btnDelete.setVisibility(View.VISIBLE);
            }

            // Render the label preview off the main thread
            customViewHolder.img.setTag(feedItem);
            // The image was tagged with this template just before this point, so onNext can check
            // by reference that the card still shows it. The callable converts both centimetre
            // sizes to inches with Utils.CM2INCH, lowercases the density, and asks
            // Utils.LabelPreview for a bitmap using the session's printer orientation. The old
            // image stays visible until a new bitmap arrives.
            Observable observable = Observable.fromCallable(() -> {
                try {
                    float w = Utils.CM2INCH(feedItem.CM_X);
                    float h = Utils.CM2INCH(feedItem.CM_Y);
                    // A null DENSITY throws here and is caught just below, so that template gets
                    // no preview.
                    String density = feedItem.DENSITY.toLowerCase();
                    return Utils.LabelPreview(feedItem.BODY,GLOBAL_SESSION.PRINTER_ORIENTATION,density,w,h);
                } catch (Exception ex) {
                    ex.fillInStackTrace();
                }
                // In RxJava 3, fromCallable signals a null result as an error rather than an item,
                // so failed renders reach onError and never reach onNext.
                return null;
            });

            Observer observer = new Observer<Bitmap>() {
                @Override
                public void onSubscribe(Disposable d) {}

                @Override
                public void onNext(Bitmap bmp) {
                    // The tag comparison drops the bitmap if the holder was rebound to a different
                    // template while rendering, so a slow render cannot overwrite a newer row's
                    // preview.
                    if(bmp!=null && customViewHolder.img.getTag()==feedItem) {
                        try {
                            customViewHolder.img.setImageBitmap(bmp);
                        } catch (Exception ex) {}
                    }
                }

                // Errors, including a null render result, leave the image as it was.
                @Override
                public void onError(Throwable e) {}

                @Override
                public void onComplete() {}
            };

            // Rendering runs on the IO scheduler and the result is delivered on the main thread,
            // where the ImageView may be changed. onSubscribe ignores the Disposable, so each
            // render runs to completion even after its card scrolls away.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);


        } catch (Exception ex) {
            // Binding failures are caught here and not rethrown. The steps that follow the failing
            // one, such as starting the render, are then skipped.
            ex.fillInStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    /**
     * Takes effect for cards that are already bound, because their handlers read the field at
     * click time.
     */
    public void setOnClickListner(RecyclerSysPrintTemplateAdapter.ClickListener clickListner){
        this.clickListener = clickListner;
    }
}
