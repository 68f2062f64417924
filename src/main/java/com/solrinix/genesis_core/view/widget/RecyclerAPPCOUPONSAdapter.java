/*
 * Binds APPCOUPONS records into item_card cards for a RecyclerView: the code and description form
 * a bold title, and amount, status, last document and creation time form an HTML-marked body.
 * Taps, long presses and the card's first button go to one ClickListener with the row position, so
 * setOnClickListner must be called before the user touches a row. The list is kept by reference,
 * and addItem, removeItem and restoreItem edit it and send the matching notification.
 */
package com.solrinix.genesis_core.view.widget;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.APPCOUPONS;

import java.util.List;

public class RecyclerAPPCOUPONSAdapter extends RecyclerView.Adapter<RecyclerAPPCOUPONSAdapter.CustomViewHolder> {
    private final List<APPCOUPONS> feedItemList;

    private ClickListener clickListener;

    /**
     * Looks up the card's views once per holder so binding needs no further searches; this adapter
     * leaves btn2, btn3 and myView untouched.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        protected View myView;
        protected Button btn1;

        protected TextView txtTitle;
        protected TextView txtBody;

        protected Button btn2;
        protected Button btn3;

        public CustomViewHolder(View view) {
            super(view);
            this.myView = view.findViewById(R.id.viewMain);
            this.btn1 = (Button) view.findViewById(R.id.btn1);
            this.txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            this.txtBody = (TextView) view.findViewById(R.id.txtBody);

            this.btn2 = (Button) view.findViewById(R.id.btn2);
            this.btn3 = (Button) view.findViewById(R.id.btn3);

        }
    }


    public RecyclerAPPCOUPONSAdapter(List<APPCOUPONS> feedItemList) {
        this.feedItemList = feedItemList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with no parent drops the layout's root params, so MATCH_PARENT width and
        // WRAP_CONTENT height are set explicitly to stretch the card across the list.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, final int i) {
        try {

            APPCOUPONS APPCPN = feedItemList.get(i);

            customViewHolder.txtTitle.setText(Utils.fromHtml("<b>"+APPCPN.CODE+"</b>"+ " - " + APPCPN.DESCRIPTION));

            String sBody="";

            sBody+="Amount <strong>" + Utils.formatDecimal(APPCPN.AMOUNT, 2) + "</strong><br/>";
            // Only a STATUS of A, in either case, reads ACTIVE; any other value, including empty,
            // reads NOT-ACTIVE.
            sBody+=(APPCPN.STATUS.equalsIgnoreCase("A")? "Status <strong>ACTIVE</strong><br/>" : "Status <strong>NOT-ACTIVE</strong><br/>");
            // The last-document and creation lines appear only when their field is non-empty; e.g.
            // a LAST_DOCNO of 1001 with LAST_TXTP INV adds Last Document 1001[INV].
            if (!APPCPN.LAST_DOCNO.isEmpty())
                sBody+="Last Document <strong>"+APPCPN.LAST_DOCNO + "[" + APPCPN.LAST_TXTP + "]</strong><br/>";
            if (!APPCPN.CREATEDATE.isEmpty())
                sBody+="Created <strong>"+APPCPN.CREATEDATE + " " + APPCPN.CREATETIME + "</strong><br/>";

            customViewHolder.txtBody.setText(Utils.fromHtml(sBody));

            // Returning false leaves the long press unconsumed, so the card's click can also fire
            // when the touch ends. Each lambda keeps the position i it was bound with.
            customViewHolder.itemView.setOnLongClickListener(v -> {
                clickListener.onItemLongClick(v, i);
                return false;
            });

            customViewHolder.itemView.setOnClickListener(v -> clickListener.onItemClick(v, i));

            customViewHolder.btn1.setVisibility(View.VISIBLE);

            customViewHolder.btn1.setText("Delete");
            Drawable img = customViewHolder.btn1.getContext().getResources().getDrawable(R.drawable.icons8_delete_bin_32px);
            customViewHolder.btn1.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

            customViewHolder.btn1.setOnClickListener(v -> clickListener.onItemDeleteClick(v, i));

        } catch (Exception ex) {
            // Exceptions while binding are swallowed, and the row keeps whatever was set before
            // the failure.
            ex.fillInStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    public void addItem(APPCOUPONS item) {
        feedItemList.add(item);
        // After the append, the new item sits at size - 1, e.g. index 3 once the list grows to 4.
        notifyItemInserted(feedItemList.size() - 1);
    }

    public void removeItem(int position) {
        feedItemList.remove(position);
        notifyItemRemoved(position);
        // Rows from the removed position onward rebind, so the positions captured in their
        // listeners shift down by one.
        notifyItemRangeChanged(position, feedItemList.size());
    }

    public boolean setOnClickListner(ClickListener clickListner) {
        this.clickListener = clickListner;
        return false;
    }

    public void restoreItem(APPCOUPONS item, int position) {
        feedItemList.add(position, item);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, feedItemList.size() - position);
    }

    public interface ClickListener {
        void onItemClick(View v, int position);
        void onItemDeleteClick(View v, int position);
        void onItemLongClick(View v, int position);
    }
}
