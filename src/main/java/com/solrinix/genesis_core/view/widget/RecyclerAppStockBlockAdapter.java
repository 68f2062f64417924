/*
 * Binds APPStockBlacklist records into item_card cards: the stock code is the bold title and the
 * description is the body. Taps, long presses, deletions and reordering go to one ClickListener.
 * The first button gets its label and delete icon once per holder, and each bind routes both its
 * click and its long press to onDeleteClick for that row. The list is edited in place by addItem,
 * removeItem, restoreItem and swapItems, each followed by its RecyclerView notification. swapItems
 * also calls the listener, so one must be set before swapItems runs or any row is touched.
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
import com.solrinix.genesis_core.model.APPStockBlacklist;

import java.util.Collections;
import java.util.List;

//APPStockBlacklist
public class RecyclerAppStockBlockAdapter extends RecyclerView.Adapter<RecyclerAppStockBlockAdapter.CustomViewHolder> {
    private final List<APPStockBlacklist> feedItemList;

    private RecyclerAppStockBlockAdapter.ClickListener clickListener;

    /**
     * btn1's label and icon are set once per holder because every row in this adapter shows the
     * same delete action.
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
            this.btn1 = view.findViewById(R.id.btn1);
            this.txtTitle = view.findViewById(R.id.txtTitle);
            this.txtBody = view.findViewById(R.id.txtBody);

            this.btn2 = view.findViewById(R.id.btn2);
            this.btn3 = view.findViewById(R.id.btn3);

            btn1.setText("Delete");
            Drawable drawable_delete = view.getContext().getResources().getDrawable(R.drawable.icons8_delete_bin_32px);
            btn1.setCompoundDrawablesWithIntrinsicBounds(drawable_delete,null,null,null);

        }
    }


    public RecyclerAppStockBlockAdapter(List<APPStockBlacklist> feedItemList) {
        this.feedItemList = feedItemList;
    }

    @Override
    public RecyclerAppStockBlockAdapter.CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With no parent given, the layout's root params are lost, so full width and wrap-content
        // height are applied by hand.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        RecyclerAppStockBlockAdapter.CustomViewHolder viewHolder = new RecyclerAppStockBlockAdapter.CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerAppStockBlockAdapter.CustomViewHolder customViewHolder, final int i) {
        try {

            APPStockBlacklist STOCK = feedItemList.get(i);

            customViewHolder.txtTitle.setText(Utils.fromHtml("<b>"+STOCK.STOCKCODE+"</b> "));

            String sBody="";
            sBody+="Description <strong>" + STOCK.DESCRIPTION + "</strong>";

            customViewHolder.txtBody.setText(Utils.fromHtml(sBody));

            // Returning false lets the card's click also fire after a long press, while btn1's
            // long press returns true, so it triggers onDeleteClick without a following click.
            customViewHolder.itemView.setOnLongClickListener(v -> {
                clickListener.onItemLongClick(v, i);
                return false;
            });

            customViewHolder.btn1.setOnLongClickListener(v -> {
                clickListener.onDeleteClick(v, i);
                return true;
            });

            customViewHolder.itemView.setOnClickListener(v -> clickListener.onItemClick(v, i));
            customViewHolder.btn1.setVisibility(View.VISIBLE);
            customViewHolder.btn1.setOnClickListener(v -> clickListener.onDeleteClick(v, i));

        } catch (Exception ex) {
            // Binding errors are swallowed, leaving the row partly filled.
            ex.fillInStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    public void addItem(APPStockBlacklist item) {
        feedItemList.add(item);
        notifyItemInserted(feedItemList.size() - 1);
    }

    public void removeItem(int position) {
        feedItemList.remove(position);
        notifyItemRemoved(position);
        // Rows from the removed position onward rebind so their listeners report shifted
        // positions; e.g. removing index 1 of 4 makes the old index 2 report 1.
        notifyItemRangeChanged(position, feedItemList.size());
    }

    public APPStockBlacklist getItem (int position) {
        return feedItemList.get(position);
    }

    public boolean setOnClickListner(RecyclerAppStockBlockAdapter.ClickListener clickListner) {
        this.clickListener = clickListner;
        return false;
    }

    public void restoreItem(APPStockBlacklist item, int position) {
        feedItemList.add(position, item);
        notifyItemInserted(position);
        // The count runs from position to the end; inserting at 1 into 3 items gives 4 items and
        // rebinds 3 rows, indexes 1 to 3.
        notifyItemRangeChanged(position, feedItemList.size() - position);
    }

    /**
     * Collections.swap exchanges only the two entries, e.g. swapping 1 and 2 in [A, B, C] gives
     * [A, C, B]. The RecyclerView is told of the move before the listener hears of it.
     */
    public void swapItems(int fromPosition, int toPosition){
        Collections.swap(feedItemList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        clickListener.onMovedItem(fromPosition, toPosition);
    }

    public interface ClickListener {
        void onItemClick(View v, int position);
        void onDeleteClick(View v, int position);
        void onItemLongClick(View v, int position);
        void onMovedItem(int fromPosition, int toPosition);
    }

}
