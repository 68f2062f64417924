/*
 * Binds a list of AppProfile records to cards built from the profile_card layout, with one card
 * per list entry. Each bind builds an HTML summary of the profile's filled-in fields, renders it
 * through Utils.fromHtml into the description, sets a title, and wires four click targets to one
 * ClickListener supplied through setOnClickListner. The listener is shared by all rows and
 * receives the row position, so callers look the profile up in the same list they passed in.
 */
package com.solrinix.genesis_core.view;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;

import java.util.List;

public class RecyclerProfilesAdapter extends RecyclerView.Adapter<RecyclerProfilesAdapter.CustomViewHolder> {
    /**
     * Kept as passed in and not copied, so listener positions index into this same list. A null
     * list is allowed and getItemCount reports it as zero rows.
     */
    private final List<AppProfile> feedItemList;
    /**
     * Shared by every row and null until setOnClickListner is called, so it must be set before the
     * first click reaches a card.
     */
    private RecyclerProfilesAdapter.ClickListener clickListener;

    /**
     * Caches the card's child views, looked up once per inflated card, so rebinding a recycled
     * card needs no further findViewById calls.
     */
    static class CustomViewHolder extends RecyclerView.ViewHolder {
        protected final View myView;
        protected final TextView textDesc;
        protected final TextView lblName;
        protected final TextView lblAcc;
        protected final Button btnDelete;
        protected final Button btnEdit;
        protected final Button btnDB;

        public CustomViewHolder(View v) {
            super(v);
            myView = v.findViewById(R.id.myView);
            textDesc = (TextView) v.findViewById(R.id.description);
            lblName = (TextView) v.findViewById(R.id.lblName);
            lblAcc = (TextView) v.findViewById(R.id.lblAcc);
            btnDelete = (Button) v.findViewById(R.id.btnDelete);
            btnEdit = (Button) v.findViewById(R.id.btnEdit);
            btnDB = (Button) v.findViewById(R.id.btnDB);
        }
    }

    /**
     * Callbacks for the card body and its three buttons; each receives the clicked view and the
     * position captured when the card was bound.
     */
    public interface ClickListener{
        void onItemClick(View view,int position);
        void onDeleteClick(View view,int position);
        void onEditClick(View view,int position);
        void onDBClick(View view,int position);
    }

    public RecyclerProfilesAdapter(List<AppProfile> feedItemList) {
        this.feedItemList = feedItemList;
    }

    @NonNull
    @Override
    public RecyclerProfilesAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout parameters on the card's root element in XML are
        // not applied and the layout manager supplies defaults instead.
        @SuppressLint("InflateParams") View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_card, null);
        return new RecyclerProfilesAdapter.CustomViewHolder(v);
    }

    /**
     * Fills one card for position i. Lines are appended in a fixed order, each as a label with its
     * value in bold, ending in a line break; optional text fields are skipped when null or empty.
     * Example: Name "Main", no Account, and SelectBranch "Y" give a Name line, a Customer Number
     * line and "Pick Branch On Auth.: Yes", followed by any optional fields that are set.
     */
    @Override
    public void onBindViewHolder(final RecyclerProfilesAdapter.CustomViewHolder customViewHolder, int i) {
        try {
            AppProfile feedItem = feedItemList.get(i);

            StringBuilder sb = new StringBuilder();
            if (feedItem != null) {
                if (feedItem.Name != null && !feedItem.Name.isEmpty())
                    sb.append("Name: <b>").append(feedItem.Name).append("</b><br/>");

                if (feedItem.Account != null && !feedItem.Account.isEmpty())
                    sb.append("Debtor Account: <b>").append(feedItem.Account).append("</b><br/>");

                // Written without any check, so whatever ServerCode holds appears as text,
                // including the word null if it is a null reference.
                sb.append("Customer Number: <b>").append(feedItem.ServerCode).append("</b><br/>");
                // Only the exact string Y counts as Yes; null, a lowercase y or any other value
                // shows No. Calling equals on the literal keeps a null SelectBranch from throwing.
                sb.append("Pick Branch On Auth.: <b>").append("Y".equals(feedItem.SelectBranch)?"Yes":"No").append("</b><br/>");
                if (feedItem.DefaultCO != null && !feedItem.DefaultCO.isEmpty())
                    sb.append("Default CO.: <b>").append(feedItem.DefaultCO).append("</b><br/>");

                if (feedItem.DefaultBranch != null && !feedItem.DefaultBranch.isEmpty())
                    sb.append("Default Branch: <b>").append(feedItem.DefaultBranch).append("</b><br/>");

                if (feedItem.Primary_DB_HOST!=null && !feedItem.Primary_DB_HOST.isEmpty())
                    sb.append("Primary: <b>").append(feedItem.Primary_DB_HOST).append("</b><br/>");

                if (feedItem.Primary_DB_NAME!=null && !feedItem.Primary_DB_NAME.isEmpty())
                    sb.append("Database: <b>").append(feedItem.Primary_DB_NAME).append("</b><br/>");

                // ServerProtocol is placed directly in front of the host with nothing between
                // them, and it is not checked for null.
                if (feedItem.ServerHost != null && !feedItem.ServerHost.isEmpty())
                    sb.append("Server: <b>").append(feedItem.ServerProtocol).append(feedItem.ServerHost).append("</b><br/>");
            }

            // Also runs for a null item, which leaves the description empty.
            customViewHolder.textDesc.setText(Utils.fromHtml(sb.toString()));

            // The title falls back to Genesis Profile when the item is null, the name is null or
            // the name is empty.
            if (feedItem != null && feedItem.Name!= null) {
                customViewHolder.lblName.setText(Utils.fromHtml(feedItem.Name.isEmpty()?"Genesis Profile":feedItem.Name));
            } else {
                customViewHolder.lblName.setText(Utils.fromHtml("Genesis Profile"));
            }

            // Cleared on every bind, so a recycled card cannot keep account text from an earlier
            // row.
            customViewHolder.lblAcc.setText(Utils.fromHtml(""));

            // Listeners are replaced on every bind. Each lambda captures i, so a click reports the
            // position the card had when it was bound, not one shifted by later inserts or
            // removals. The clickListener field is read at click time.
            customViewHolder.itemView.setOnClickListener(v -> clickListener.onItemClick(v,i));
            customViewHolder.btnDelete.setOnClickListener(v -> clickListener.onDeleteClick(v,i));
            customViewHolder.btnEdit.setOnClickListener(v -> clickListener.onEditClick(v,i));
            customViewHolder.btnDB.setOnClickListener(v -> clickListener.onDBClick(v,i));

        } catch (Exception ex) {
            // Any exception during binding ends up here and is not rethrown, so the steps after
            // the failing one are skipped and the card keeps whatever had already been set.
            ex.fillInStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    /**
     * Affects rows that are already bound as well as later ones, because every handler reads the
     * field when the click happens.
     */
    public void setOnClickListner(RecyclerProfilesAdapter.ClickListener clickListner){
        this.clickListener = clickListner;
    }
}
