/*
 * Lists AppTrigger records in cards built from the profile_card layout, showing each trigger's
 * codes, task details, parameters, request, response and status as an HTML summary titled with its
 * RecID. Binding is synchronous: one pass over the item's fields builds the text, and then the
 * card body and two buttons are wired to a shared ClickListener that receives the bound position.
 * The list is kept as given and may be null, which shows as no rows.
 */
package com.solrinix.genesis_core.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppTrigger;

import java.util.List;

public class RecyclerTriggersAdapter extends RecyclerView.Adapter<RecyclerTriggersAdapter.CustomViewHolder> {
    /**
     * Not copied, so positions sent to the listener index into the caller's own list.
     */
    private final List<AppTrigger> feedItemList;
    /**
     * Null until setOnClickListner is called; the click handlers read it each time a click
     * happens.
     */
    private RecyclerTriggersAdapter.ClickListener clickListener;

    /**
     * Caches the card's child views once per inflated card so that rebinding does no further
     * lookups.
     */
    static class CustomViewHolder extends RecyclerView.ViewHolder {
        protected final View myView;
        protected final TextView textDesc;
        protected final TextView lblName;
        protected final TextView lblAcc;
        protected final Button btnDelete;
        protected final Button btnEdit;

        public CustomViewHolder(View v) {
            super(v);
            myView = v.findViewById(R.id.myView);
            textDesc = (TextView) v.findViewById(R.id.description);
            lblName = (TextView) v.findViewById(R.id.lblName);
            lblAcc = (TextView) v.findViewById(R.id.lblAcc);
            btnDelete = (Button) v.findViewById(R.id.btnDelete);
            btnEdit = (Button) v.findViewById(R.id.btnEdit);
        }
    }

    /**
     * Each callback receives the clicked view and the position the card had when it was bound.
     */
    public interface ClickListener{
        void onItemClick(View view,int position);
        void onDeleteClick(View view,int position);
        void onEditClick(View view,int position);
    }

    public RecyclerTriggersAdapter(Context context, List<AppTrigger> feedItemList) {
        this.feedItemList = feedItemList;
    }

    @NonNull
    @Override
    public RecyclerTriggersAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the profile_card layout, which is inflated without a parent so its root XML
        // layout parameters are not applied.
        @SuppressLint("InflateParams") View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_card, null);
        return new RecyclerTriggersAdapter.CustomViewHolder(v);
    }

    /**
     * Fills the card for position i in a fixed field order, writing each line as a label with a
     * bold value followed by a line break.
     */
    @Override
    public void onBindViewHolder(final RecyclerTriggersAdapter.CustomViewHolder customViewHolder, int i) {
        try {
            AppTrigger feedItem = feedItemList.get(i);

            StringBuilder sb = new StringBuilder();
            if (feedItem != null) {
                // CO and BRANCH appear whenever they are non-null, even when empty, while the text
                // fields from TASK onward also require a non-empty value.
                if (feedItem.CO != null)
                    sb.append("Company Code: <b>").append(feedItem.CO).append("</b><br/>");

                if(feedItem.BRANCH!=null)
                    sb.append("Branch Code: <b>").append(feedItem.BRANCH).append("</b><br/>");

                if(feedItem.TASK!=null && !feedItem.TASK.isEmpty())
                    sb.append("Task: <b>").append(feedItem.TASK).append("</b><br/>");

                if(feedItem.TASK_ACTION!=null && !feedItem.TASK_ACTION .isEmpty())
                    sb.append("Task's Action: <b>").append(feedItem.TASK_ACTION ).append("</b><br/>");

                if(feedItem.TXTP!=null && !feedItem.TXTP.isEmpty())
                    sb.append("TxTp: <b>").append(feedItem.TXTP).append("</b><br/>");

                if(feedItem.DOCNO!=null && !feedItem.DOCNO.isEmpty())
                    sb.append("Doc.No.: <b>").append(feedItem.DOCNO).append("</b><br/>");

                if(feedItem.STOCKCODE !=null && !feedItem.STOCKCODE .isEmpty())
                    sb.append("Code: <b>").append(feedItem.STOCKCODE ).append("</b><br/>");

                if(feedItem.LINKCODE !=null && !feedItem.LINKCODE .isEmpty())
                    sb.append("Link Code: <b>").append(feedItem.LINKCODE ).append("</b><br/>");

                if(feedItem.PARAM_1  !=null && !feedItem.PARAM_1  .isEmpty())
                    sb.append("Param #1: <b>").append(feedItem.PARAM_1 ).append("</b><br/>");

                if(feedItem.PARAM_2  !=null && !feedItem.PARAM_2  .isEmpty())
                    sb.append("Param #2: <b>").append(feedItem.PARAM_2 ).append("</b><br/>");

                if(feedItem.PARAM_3  !=null && !feedItem.PARAM_3  .isEmpty())
                    sb.append("Param #3: <b>").append(feedItem.PARAM_3 ).append("</b><br/>");

                if(feedItem.PARAM_4  !=null && !feedItem.PARAM_4  .isEmpty())
                    sb.append("Param #4: <b>").append(feedItem.PARAM_4 ).append("</b><br/>");

                if(feedItem.PARAM_5  !=null && !feedItem.PARAM_5  .isEmpty())
                    sb.append("Param #5: <b>").append(feedItem.PARAM_5 ).append("</b><br/>");

                // The request line is always written. Date, time and user are appended unchecked,
                // so any of them that is a null reference shows as the word null.
                sb.append("Req.Time: <b>").append(feedItem.REQ_DATE).append(" ").append(feedItem.REQ_TIME).append(" By:").append(feedItem.REQ_USER).append("</b><br/>");

                // Only RES_DATE decides whether the response line appears. RES_TIME and RES_USER
                // are appended as they are.
                if(feedItem.RES_DATE!=null  && !feedItem.RES_DATE .isEmpty())
                    sb.append("Resp.Time: <b>").append(feedItem.RES_DATE ).append(" ").append(feedItem.RES_TIME ).append(" By:").append(feedItem.RES_USER ).append("</b><br/>");

                if(feedItem.RES_MSG!=null  && !feedItem.RES_MSG  .isEmpty())
                    sb.append("Resp.MSG: <b>").append(feedItem.RES_MSG  ).append("</b><br/>");

                if(feedItem.STATUS!=null  && !feedItem.STATUS .isEmpty())
                    sb.append("Status: <b>").append(feedItem.STATUS ).append("</b><br/>");

                // Set only for a non-null item, so a card bound to a null entry keeps the title it
                // had before.
                customViewHolder.lblName.setText(Utils.fromHtml("#" + feedItem.RecID));
            }

            // Runs for null items as well, leaving the description empty in that case.
            customViewHolder.textDesc.setText(Utils.fromHtml(sb.toString()));
            // Cleared on every bind so that reused cards show no account text.
            customViewHolder.lblAcc.setText(Utils.fromHtml(""));

            // Each lambda captures i, so the listener gets the position the card had when it was
            // bound rather than one updated after later list changes.
            customViewHolder.itemView.setOnClickListener(v -> clickListener.onItemClick(v,i));
            customViewHolder.btnDelete.setOnClickListener(v -> clickListener.onDeleteClick(v,i));
            customViewHolder.btnEdit.setOnClickListener(v -> clickListener.onEditClick(v,i));

        } catch (Exception ex) {
            // Exceptions are caught here and not rethrown, so the card keeps whatever was set
            // before the failure.
            ex.fillInStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    /**
     * Replaces the listener for all cards at once, because each click handler reads the field when
     * it fires.
     */
    public void setOnClickListner(RecyclerTriggersAdapter.ClickListener clickListner){
        this.clickListener = clickListner;
    }
}
