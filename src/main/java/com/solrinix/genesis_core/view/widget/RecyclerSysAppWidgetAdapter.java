/*
 * Lists SysAppWidget settings as cards in a RecyclerView and reports user actions to one
 * ClickListener. onBindViewHolder builds an HTML summary of each record and colours the card by
 * its display flag, and the holder sets up a Delete button that is shown only for PROMOTION rows.
 * Every handler reads holder.getAdapterPosition() when it fires, so swapItems and restoreItem can
 * move or insert rows without rebinding the rest. swapItems also reports each move to the
 * listener, so a listener must be set before any move or tap.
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
import com.solrinix.genesis_core.model.SysAppWidget;

import java.util.Collections;
import java.util.List;

public class RecyclerSysAppWidgetAdapter extends RecyclerView.Adapter<RecyclerSysAppWidgetAdapter.CustomViewHolder>  {

    /**
     * Held by reference, so add, remove, restore and swap all change the caller's list as well.
     */
    private final List<SysAppWidget> feedItemList;

    private ClickListener clickListener;

    public RecyclerSysAppWidgetAdapter(List<SysAppWidget> feedItemList) {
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

            SysAppWidget feedItem = feedItemList.get(i);
            holder.txtTitle.setText(Utils.fromHtml(  "<b>" + feedItem.LINE + "</b>"+ " - "+feedItem.TYPE));
            // The body is built up as HTML lines joined by <br/>, with each value in <strong>, and
            // the whole text goes through Utils.fromHtml at the end.
            String body = "Display Text <strong>" + feedItem.DESCRIPTION+"</strong>";

            // Only a case-insensitive "CAROUSEL" shows as Carousel; any other non-null layout
            // shows as Grid.
            String layout =  feedItem.LAYOUT.equalsIgnoreCase("CAROUSEL") ? "Carousel" : "Grid";
            body += "<br/>" +" Layout <strong>" + layout+"</strong>";

            // Promotion rows add a number line, shown as "N/A" when PARAM is empty, and a name
            // line only when PARAM_NAME is not empty.
            if (feedItem.TYPE.equalsIgnoreCase("PROMOTION")) {
                String t = "N/A";
                if (!feedItem.PARAM.isEmpty()) {
                    t = feedItem.PARAM;
                }
                body += "<br/>" +" Promotion Number <strong>" + t + "</strong>";
                if (!feedItem.PARAM_NAME.isEmpty()) {
                    body += "<br/>" +" Promotion Name <strong>" + feedItem.PARAM_NAME + "</strong>";
                }
            }
            body += "<br/>" + " Max Items <strong>" + feedItem.MAX_ITEMS + "</strong>";
            // DISPLAY "y" or "Y" shows YES and any other value shows NO, and VIEW_MORE follows the
            // same rule.
            body += "<br/>" + " Display <strong>" + (feedItem.DISPLAY.equalsIgnoreCase("Y") ? "YES" : "NO") + "</strong>";
            body += "<br/>" + " View More Button <strong>" + (!feedItem.VIEW_MORE.equalsIgnoreCase("Y") ? "NO" : "YES") + "</strong>";

            holder.txtBody.setText(Utils.fromHtml(body));

            // getAdapterPosition() can return RecyclerView.NO_POSITION (-1) while a removal is
            // still pending, so the listener may receive -1.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    clickListener.onItemLongClick(v, holder.getAdapterPosition());
                    return false;
                }
            });


            // Returning true consumes the long press, so a long press on Delete calls
            // onDeleteClick once and the click handler does not also fire.
            holder.btn1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                clickListener.onDeleteClick(v, holder.getAdapterPosition());
                return true;
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });

            // Both branches set visibility because a recycled holder may still show the button
            // from an earlier PROMOTION row.
            if (feedItem.TYPE.equalsIgnoreCase("PROMOTION")){
                holder.btn1.setVisibility(View.VISIBLE);
            } else {
                holder.btn1.setVisibility(View.GONE);
            }

            holder.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onDeleteClick(v, holder.getAdapterPosition());
                }
            });

            // Green for displayed rows and red for all others, set on every bind so recycled cards
            // do not keep the old colour.
            if (feedItem.DISPLAY.equalsIgnoreCase("Y")){
                holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.colorGreenLight));
            } else {
                holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.colorRed));
            }

        }catch (Exception e){
            // The exception is swallowed, leaving the card with whatever was already set.
            e.fillInStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        return (null != feedItemList ? feedItemList.size() : 0);
    }


    public void addItem(SysAppWidget newItem) {
        feedItemList.add(newItem);
        notifyItemInserted(feedItemList.size() - 1);
    }

    public void removeItem(final int position) {
        feedItemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, feedItemList.size());
    }

    public SysAppWidget getItem(final int position) {
       // Throws IndexOutOfBoundsException for a position outside the list.
       return feedItemList.get(position);
    }

    /**
     * Stores the listener that handlers and swapItems call; the returned value is always false.
     */
    public boolean setOnClickListner(ClickListener clickListner){

        this.clickListener = clickListner;
        return false;
    }

    public void restoreItem(SysAppWidget item, int position) {
        feedItemList.add(position, item);
        // No range rebind is needed here because handlers look up their position when clicked.
        notifyItemInserted(position);
    }

    /**
     * For example, swapItems(1, 2) exchanges the two entries, notifies a move from 1 to 2, then
     * calls onMovedItem(1, 2); with no listener set the last call throws.
     */
    public void swapItems(int fromPosition,int toPosition) {
        Collections.swap(feedItemList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        clickListener.onMovedItem(fromPosition,toPosition);
    }

    /**
     * Callbacks for a tap, a long press, a delete and a move, with positions taken at the time of
     * the event.
     */
    public interface ClickListener{
        void onItemClick(View v, int position);
        void onItemLongClick(View v, int position);
        void onDeleteClick(View v, int position);
        void onMovedItem(int oldindex,int newindex);
    }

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

            // The Delete text and its left-side bin icon are the same for every row, so they are
            // set once when the holder is created.
            btn1.setText("Delete");
            Drawable img = view.getContext().getResources().getDrawable(R.drawable.icons8_delete_bin_32px);
            btn1.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
        }
    }


}
