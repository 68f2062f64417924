/*
 * Shows SysAppImage records as image cards with Edit and Delete buttons, and reports presses by
 * position to one ClickListener. Edit goes to onItemClick, Delete goes to onItemDeleteClick, and a
 * long press on the card goes to onItemLongClick. onBindViewHolder builds the image URL from
 * GLOBAL_SESSION state and the item's folder, code and subcode, then hands it to
 * Utils.DisplayImage. addItem, removeItem and restoreItem edit the caller's list in place with the
 * matching notify call.
 */
package com.solrinix.genesis_core.view.widget;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.GLOBAL_SESSION;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.SysAppImage;

import java.util.List;

public class RecyclerSysAppImageAdapter extends RecyclerView.Adapter<RecyclerSysAppImageAdapter.CustomViewHolder> {
    /**
     * The button and long-press handlers read this field when tapped, so it must be set before the
     * first tap.
     */
    private ClickListener clickListener;
    private final List<SysAppImage> feedItemList;

    public RecyclerSysAppImageAdapter(List<SysAppImage> feedItemList) {
        this.feedItemList = feedItemList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_image_card, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder viewHolder, final int i) {
        try {
            SysAppImage item = feedItemList.get(i);

            viewHolder.txtTitle.setText(Utils.fromHtml("<b>"+ item.CODE+"</b>"));



            // The app id comes from CURRENT_APPID in the session, not from a field of the item.
            // With FOLDER "F", CODE "C" and SUBCODE "2" the path is ServerURL + "V1/LOCAL-IMAGE/"
            // + app id + "/APPIMAGES/F/C/2?h=200". The client, the upper-cased company and the
            // upper-cased branch follow.
            String url = GLOBAL_SESSION.connection.ServerURL + "V1/LOCAL-IMAGE/" + GLOBAL_SESSION.CURRENT_APPID + "/APPIMAGES/" + item.FOLDER + "/" + item.CODE + "/" +item.SUBCODE+ "?h=200";
            url = url +"&client="+ GLOBAL_SESSION.CurrentProfile.ServerCode;
            url = url +"&co="+ GLOBAL_SESSION.ACCOUNT_COMPANY.toUpperCase();
            url = url +"&branch="+ GLOBAL_SESSION.ACCOUNT_BRANCH.toUpperCase();
            Utils.DisplayImage(viewHolder.img.getContext(), url,viewHolder.img);

            String strDesc = "";
            strDesc = strDesc + "<strong>"+ item.DESCRIPTION+"</strong>";
            // The Number line appears only when CODE and SUBCODE match ignoring case. Otherwise
            // the body is just the bold description.
            if(item.CODE.equalsIgnoreCase(item.SUBCODE))
                strDesc = strDesc + "<br/>Number <strong>"+ item.SUBCODE+"</strong><br/>";

            viewHolder.txtBody.setText(Utils.fromHtml(strDesc));

            // The card itself gets no plain click handler here. Only the long press and the two
            // buttons report to the listener.
            viewHolder.itemView.setOnLongClickListener(
                    (view) -> {
                        clickListener.onItemLongClick(view,i);
                        return false;
                    });
            viewHolder.btn1.setVisibility(View.VISIBLE);
            viewHolder.btn1.setText("Edit");
            Drawable img = viewHolder.btn1.getContext().getResources().getDrawable( R.drawable.icons8_edit_property_32px );
            viewHolder.btn1.setCompoundDrawablesWithIntrinsicBounds( img, null, null, null);
            // Edit reports through onItemClick, so for this adapter onItemClick means edit.
            viewHolder.btn1.setOnClickListener(view -> clickListener.onItemClick(view,i));
            viewHolder.btn2.setVisibility(View.VISIBLE);
            viewHolder.btn2.setText("Delete");
             img = viewHolder.btn1.getContext().getResources().getDrawable( R.drawable.icons8_delete_bin_32px );
            viewHolder.btn2.setCompoundDrawablesWithIntrinsicBounds( img, null, null, null);
            // Delete reports through onItemDeleteClick with the position the row was bound at.
            viewHolder.btn2.setOnClickListener(view -> clickListener.onItemDeleteClick(view,i));
        }catch(Exception ex){ex.fillInStackTrace();}
    }

    @Override
    public int getItemCount() {
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    public void addItem(SysAppImage data)
    {
        feedItemList.add(data);
        notifyItemInserted(feedItemList.size() - 1);
    }
    public void removeItem(int pos)
    {
        feedItemList.remove(pos);
        notifyItemRemoved(pos);
        // The shifted rows must be rebound because their handlers hold the index captured at bind
        // time. Removing position 2 from five items calls notifyItemRangeChanged(2, 4).
        notifyItemRangeChanged(pos, feedItemList.size());
    }

    public interface ClickListener {
        /**
         * Called when the view is clicked.
         *
         * @param v view that is clicked
         * @param position of the clicked item
         */
        void onItemClick(View v, int position);
        /**
         * Called when the view is clicked and held
         *
         * @param v view that is clicked
         * @param position of the clicked item
         */
        void onItemLongClick(View v, int position);

        /**
         * Called with the row's bound position when that row's Delete button, btn2, is pressed.
         */
        void onItemDeleteClick(View v, int position);
    }

    public boolean setOnClickListner (ClickListener event)
    {
        this.clickListener = event;
        return false;
    }

    public void restoreItem(SysAppImage item, int position) {
        feedItemList.add(position, item);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, feedItemList.size() - position);
    }
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        protected View myView;
        protected Button btn1;
        protected TextView txtTitle;
        protected TextView txtBody;
        protected Button btn2;
        protected Button btn3;
        protected ImageView img;


        public CustomViewHolder(View view) {
            super(view);
            this.myView = (View) view.findViewById(R.id.viewMain);
            this.btn1 = (Button) view.findViewById(R.id.btn1);
            this.txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            this.txtBody= (TextView) view.findViewById(R.id.txtBody);
            this.btn2 = (Button) view.findViewById(R.id.btn2);
            this.btn3 = (Button) view.findViewById(R.id.btn3);
            this.img= (ImageView) view.findViewById(R.id.imgView);
            // Both buttons are shown as soon as the holder is created, and onBindViewHolder sets
            // them visible again on each bind.
            this.btn1.setVisibility(View.VISIBLE);
            this.btn2.setVisibility(View.VISIBLE);

        }
    }

}
