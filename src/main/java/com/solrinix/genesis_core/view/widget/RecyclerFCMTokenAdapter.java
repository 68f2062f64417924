/*
 * Lists APPFCMTokens records in three-line rows: the device id and name as the title, the optional
 * account and version details plus the creation time as the body, and the last active date and
 * time as the bottom line. The data is held in one list supplied by the caller. Tapping a row
 * passes the view and its position to the listener set through setOnClickListner.
 */
package com.solrinix.genesis_core.view.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.APPFCMTokens;

import java.util.List;

public class RecyclerFCMTokenAdapter extends RecyclerView.Adapter<RecyclerFCMTokenAdapter.CustomViewHolder> {

    private ClickListener clickListener;
    private final List<APPFCMTokens> feedItemList;

    public RecyclerFCMTokenAdapter(List<APPFCMTokens> feedItemList) {
        this.feedItemList = feedItemList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout parameters are set on the next line to give the
        // row the full width.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_item_3_lines, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        try {
            final APPFCMTokens item = feedItemList.get(position);

            StringBuilder sb=new StringBuilder();
            String SV;

                // Each optional field is assigned to SV and added only when it is not empty; each
                // value is escaped and wrapped in bold, and each line ends with <br>.
                if (!(SV=item.LAST_USERCODE).isEmpty())
                    sb.append("Last Account No.: <b>").append(TextUtils.htmlEncode(SV)).append("</b><br>");

                if (!(SV=item.LAST_USERNAME).isEmpty())
                    sb.append("Last Account Name: <b>").append(TextUtils.htmlEncode(SV)).append("</b><br>");

                if (!(SV=item.APPVERSION).isEmpty())
                    sb.append("App Version: <b>").append(TextUtils.htmlEncode(SV)).append("</b><br>");

                // The creation date and time are always added and are not escaped.
                sb.append("Created Time: <b>").append(item.CREATED_DATE).append(" ").append(item.CREATED_TIME).append("</b><br>");

            holder.edtBottomLine.setText(Utils.fromHtml("<b>"+item.ACTIVE_DATE+" "+item.ACTIVE_TIME+"</b> "));
            holder.edtBody.setText(Utils.fromHtml(sb.toString()));

            // When the id and name match, ignoring case, only the id is shown; otherwise the title
            // is "id - name" with the name in bold.
            if (item.DEVICEID.equalsIgnoreCase(item.DEVICENAME))
                holder.edtTitle.setText(Utils.fromHtml(TextUtils.htmlEncode(item.DEVICEID)));
            else
                holder.edtTitle.setText(Utils.fromHtml(TextUtils.htmlEncode(item.DEVICEID) +" - <b>"+ TextUtils.htmlEncode(item.DEVICENAME) +"<b>" ));

            // The position is captured at bind time, and the lambda runs later, when the row is
            // tapped.
            holder.itemView.setOnClickListener(v -> {
                clickListener.onItemClick(v, position);
            });

        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }



    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return (feedItemList != null) ? feedItemList.size() : 0;
    }



    /**
     * Caches the three text views of the row layout so binding does not search for them again.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        protected TextView edtTitle;
        protected TextView edtBody;
        protected TextView edtBottomLine;

        public CustomViewHolder(View itemview) {
            super(itemview);
            this.edtTitle = (TextView) itemview.findViewById(R.id.txtTitle);
            this.edtBody = (TextView) itemview.findViewById(R.id.txtBody);
            this.edtBottomLine = (TextView) itemview.findViewById(R.id.txtBottomLine);
        }

    }

    /**
     * Must be set before any row is tapped, since the row handler calls this listener directly.
     */
    public void setOnClickListner(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onItemClick(View view, int position);
    }
}
