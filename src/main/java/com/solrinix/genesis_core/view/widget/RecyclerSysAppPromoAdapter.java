/*
 * Shows SysAppPromo records as cards in a RecyclerView and reports taps to one ClickListener.
 * onCreateViewHolder inflates the shared item_card layout. onBindViewHolder fills the title and
 * body from the record and wires the card and its Delete button to the listener. addItem,
 * removeItem and restoreItem edit the list the adapter was given and then notify the view. Each
 * handler carries the position the card was bound at, so the remove and restore methods also ask
 * for later cards to be rebound, and a listener must be set through setOnClickListner before any
 * card is tapped.
 */
package com.solrinix.genesis_core.view.widget;

import android.annotation.SuppressLint;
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
import com.solrinix.genesis_core.model.SysAppPromo;

import java.util.List;

public class RecyclerSysAppPromoAdapter extends RecyclerView.Adapter<RecyclerSysAppPromoAdapter.CustomViewHolder>  {

    /**
     * Held by reference, so every add, remove or restore here also changes the caller's list.
     */
    private final List<SysAppPromo> feedItemList;

    private ClickListener clickListener;

    public RecyclerSysAppPromoAdapter(List<SysAppPromo> feedItemList) {
        this.feedItemList = feedItemList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent leaves the card without layout params, so the next lines
        // give it full width and wrapped height.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new CustomViewHolder(view);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onBindViewHolder(final CustomViewHolder holder, @SuppressLint("RecyclerView") final int i) {
        try{

            // Any exception here, such as no listener set, is caught below and leaves the recycled
            // card showing its previous content.
            SysAppPromo feedItem = feedItemList.get(i);
            // The title is the promotion in bold, a dash, then its type, for example "<b>P1</b> -
            // CPR", and it is passed through Utils.fromHtml.
            holder.txtTitle.setText(Utils.fromHtml(  "<b>" + feedItem.PROMOTION + "</b>"+ " - "+feedItem.PROMOTIONTYPE));
            String body = "";
            // The match ignores case, so "cpr" also selects CPR_DESCRIPTION, and a null type falls
            // through to VAR_DESCRIPTION.
            if ("CPR".equalsIgnoreCase(feedItem.PROMOTIONTYPE)) {
                body  = feedItem.CPR_DESCRIPTION;
            } else {
                body  = feedItem.VAR_DESCRIPTION;
            } ;

            holder.txtBody.setText(Utils.fromHtml(body));

            // Returning false leaves the long press unconsumed, so releasing it also fires the
            // click listener below.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // i is the position at bind time, which only stays correct because the edit
                    // methods rebind the cards after them.
                    clickListener.onItemLongClick(v, i);
                    return false;
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(v, i);
                }
            });


            // Visibility and text are set on every bind because holders are recycled between rows.
            holder.btn1.setVisibility(View.VISIBLE);
            holder.btn1.setText("Delete");
            holder.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemDeleteClick(v, i);
                }
            });
            // Delete icon on the left of the button
            Drawable img = holder.btn1.getContext().getResources().getDrawable(R.drawable.icons8_delete_bin_32px);
            holder.btn1.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);

        }catch (Exception e){
            // The exception is swallowed, so the card keeps whatever was set before the failing
            // step.
            e.fillInStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        return (null != feedItemList ? feedItemList.size() : 0);
    }


    public void addItem(SysAppPromo newItem) {
        feedItemList.add(newItem);
        // The new item is last, so for a list that grows from 3 to 4 this notifies position 3.
        notifyItemInserted(feedItemList.size() - 1);
    }

    /**
     * position must be a valid index, or List.remove throws IndexOutOfBoundsException before any
     * notify call runs.
     */
    public void removeItem(final int position) {
        feedItemList.remove(position);
        notifyItemRemoved(position);
        // Rebinding from the removed position onward gives the shifted cards handlers with their
        // new positions.
        notifyItemRangeChanged(position, feedItemList.size());
    }


    /**
     * Stores the listener that every card handler calls; the returned value is always false.
     */
    public boolean setOnClickListner(ClickListener clickListner){

        this.clickListener = clickListner;
        return false;
    }

    public void restoreItem(SysAppPromo item, int position) {
        feedItemList.add(position, item);
        notifyItemInserted(position);
        // Inserting at 1 into a list that becomes size 5 rebinds the 4 cards from position 1 on,
        // so their captured positions move up by one.
        notifyItemRangeChanged(position, feedItemList.size() - position);
    }

    /**
     * Callbacks for a tap, a long press and the Delete button, each given the tapped view and the
     * card's bound position.
     */
    public interface ClickListener{
        void onItemClick(View v, int position);
        void onItemLongClick(View v, int position);

        void onItemDeleteClick(View v, int position);
    }

    /**
     * Caches the card's child views once per holder, so binding does not search the view tree
     * again.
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
