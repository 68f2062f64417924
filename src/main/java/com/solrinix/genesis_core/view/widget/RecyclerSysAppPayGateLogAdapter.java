/*
 * Shows payment gateway log entries, each held as a JSONObject, as three-line cards and reports
 * taps by position to one ClickListener. onBindViewHolder reads REQUEST, RESPONSE, REQUEST_URL and
 * DTO through Utils.JSON_String. It shows the URL as the bold title, the request and response in
 * the body, and DTO as the bold footer. The caller's list is shown as it is, with no method here
 * to change it.
 */
package com.solrinix.genesis_core.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;

import java.util.List;

import org.json.JSONObject;

public class RecyclerSysAppPayGateLogAdapter extends RecyclerView.Adapter<RecyclerSysAppPayGateLogAdapter.CustomViewHolder> {
    /**
     * The row click handler reads this field when tapped, so it must be set before the first tap.
     */
    private ClickListener clickListener;

    private final List<JSONObject> feedItemList;

    public RecyclerSysAppPayGateLogAdapter(List<JSONObject> feedItemList) {
        this.feedItemList = feedItemList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with no parent drops the XML root's layout params, so full-width, wrap-height
        // params are set by hand.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_3_lines, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder viewHolder, final int i) {
        try {
            JSONObject item = feedItemList.get(i);
            String strRequest = Utils.JSON_String(item, "REQUEST");
            String strResponse = Utils.JSON_String(item, "RESPONSE");
            String strRequestUrl = Utils.JSON_String(item, "REQUEST_URL");

            String strDto = Utils.JSON_String(item, "DTO");

            // Only non-empty request and response text is added, request first. With an empty
            // request and response "ok" the body is "Response: <strong>ok</strong><br/>", and with
            // both empty the body is blank.
            StringBuilder bld = new StringBuilder();
            if (!strRequest.isEmpty())
                bld.append("Request: <strong>").append(strRequest).append("</strong><br/>");
            if (!strResponse.isEmpty())
                bld.append("Response: <strong>").append(strResponse).append("</strong><br/>");


            viewHolder.edtBody.setText(Utils.fromHtml(bld.toString()));
            viewHolder.txtFooter.setText(Utils.fromHtml("<strong>" + strDto + "</strong>"));
            viewHolder.edtTitle.setText(Utils.fromHtml("<strong>" + strRequestUrl + "</strong>"));

            viewHolder.itemView.setOnClickListener(view -> clickListener.onItemClick(view,i));
        } catch (Exception ex) {
            // The exception goes no further, so a row whose binding failed keeps what its
            // remaining views showed before.
            ex.fillInStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    public void setOnClickListner(ClickListener event) {
        this.clickListener = event;
    }

    public interface ClickListener {
        /**
         * Called when the view is clicked.
         *
         * @param v        view that is clicked
         * @param position of the clicked item
         */
        void onItemClick(View v, int position);
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        protected TextView edtTitle;
        protected TextView edtBody;
        protected TextView txtFooter;

        public CustomViewHolder(View view) {
            super(view);
            this.edtTitle = (TextView) view.findViewById(R.id.txtTitle);
            this.edtBody = (TextView) view.findViewById(R.id.txtBody);
            this.txtFooter = (TextView) view.findViewById(R.id.txtFooter);

        }
    }

}
