/*
 * Shows ComboItem entries as plain cards in a RecyclerView and passes taps and long presses to one
 * ClickListener. Each card's title is subtext1 in bold followed by subtext2, and its body is the
 * title field. Handlers carry the position that was current at bind time, so removeItem and
 * restoreItem notify a changed range after editing the list, which rebinds the shifted cards with
 * their new positions.
 */
package com.solrinix.genesis_core.view.widget;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.ComboItem;

import java.util.List;

public class RecyclerSysPromoHdrAdapter extends RecyclerView.Adapter<RecyclerSysPromoHdrAdapter.CustomViewHolder>  {

    /**
     * Held by reference, so edits made through this adapter also change the caller's list.
     */
    private final List<ComboItem> feedItemList;

    private ClickListener clickListener;

    public RecyclerSysPromoHdrAdapter(List<ComboItem> feedItemList) {
        this.feedItemList = feedItemList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A null parent gives the inflated card no layout params, so they are set next to fill the
        // width and wrap the height.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new CustomViewHolder(view);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onBindViewHolder(final CustomViewHolder holder, @SuppressLint("RecyclerView") final int i) {

        //Setting text view title
        try{

            ComboItem feedItem = feedItemList.get(i);
            // For example, subtext1 "A" and subtext2 "B" give the title "<b>A</b> - B" before
            // Utils.fromHtml.
            holder.txtTitle.setText(Utils.fromHtml(  "<b>" + feedItem.subtext1 + "</b>"+ " - "+feedItem.subtext2));
            String body = feedItem.title;
            holder.txtBody.setText(Utils.fromHtml(body));

            // Returning false does not consume the long press, so releasing it also runs the click
            // handler below.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    clickListener.onItemLongClick(v, i);
                    return false;
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // i is the bind-time position, which stays right only as long as list edits go
                    // through the methods below.
                    clickListener.onItemClick(v, i);
                }
            });


        }catch (Exception e){
            // The exception is swallowed, and the card keeps whatever text it had.
            e.fillInStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        return (null != feedItemList ? feedItemList.size() : 0);
    }


    public void addItem(ComboItem newItem) {
        feedItemList.add(newItem);
        // The appended item sits at the old size, which is now size - 1.
        notifyItemInserted(feedItemList.size() - 1);
    }

    public void removeItem(final int position) {
        feedItemList.remove(position);
        notifyItemRemoved(position);
        // position must be a valid index, or List.remove throws before the view is told anything.
        notifyItemRangeChanged(position, feedItemList.size());
    }


    /**
     * The handlers set in onBindViewHolder call this listener directly, so it has to be set before
     * a card is tapped; the returned value is always false.
     */
    public boolean setOnClickListner(ClickListener clickListner){

        this.clickListener = clickListner;
        return false;
    }

    public void restoreItem(ComboItem item, int position) {
        feedItemList.add(position, item);
        notifyItemInserted(position);
        // Inserting at 2 into a list that becomes size 6 rebinds the 4 cards from 2 through 5.
        notifyItemRangeChanged(position, feedItemList.size() - position);
    }

    public interface ClickListener{
        void onItemClick(View v, int position);
        void onItemLongClick(View v, int position);

    }

    /**
     * Looks up the card's child views once so binding can reuse them.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        protected View myView;
        protected Button btn1,btn2,btn3;
        protected TextView txtTitle, txtBody;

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


}
