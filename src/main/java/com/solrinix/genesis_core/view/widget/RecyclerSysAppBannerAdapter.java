/*
 * Shows SysAppBanner records as image cards with a title, a From/To date range and a Delete
 * button. Taps, long presses and delete presses are reported by position to one ClickListener.
 * onCreateViewHolder inflates item_image_card and CustomViewHolder caches its views.
 * onBindViewHolder builds an image URL from the shared GLOBAL_SESSION state and hands it to
 * Utils.DisplayImage. addItem, removeItem and restoreItem edit the caller's list in place and send
 * the matching notify call.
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
import com.solrinix.genesis_core.model.SysAppBanner;

import java.util.List;

public class RecyclerSysAppBannerAdapter extends RecyclerView.Adapter<RecyclerSysAppBannerAdapter.CustomViewHolder> {
    /**
     * Every row handler reads this field when it is tapped, including the Delete button, so it
     * must be set before the first tap.
     */
    private ClickListener clickListener;

    private final List<SysAppBanner> feedItemList;

    public RecyclerSysAppBannerAdapter(List<SysAppBanner> feedItemList) {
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
        // Any exception during binding is caught here, such as one from a null session field or
        // item field. The rest of the row then keeps what it showed before.
        try {
            SysAppBanner item = feedItemList.get(i);

            viewHolder.txtTitle.setText(Utils.fromHtml("<b>"+ item.CODE+"</b> - "+ item.DESCRIPTION));



            // The URL is plain concatenation, so ServerURL must end with a slash. With APP "A",
            // CODE "B1", server code "S", company "x" and branch "y" it reads ServerURL +
            // "V1/LOCAL-IMAGE/A/APPBANNER/B1?h=200&client=S&co=X&branch=Y". Company and branch are
            // upper-cased.
            String url = GLOBAL_SESSION.connection.ServerURL +"V1/LOCAL-IMAGE/"+item.APP+"/APPBANNER/"+ item.CODE + "?h=200";
            url = url +"&client="+ GLOBAL_SESSION.CurrentProfile.ServerCode;
            url = url +"&co="+ GLOBAL_SESSION.ACCOUNT_COMPANY.toUpperCase();
            url = url +"&branch="+ GLOBAL_SESSION.ACCOUNT_BRANCH.toUpperCase();
            Utils.DisplayImage(viewHolder.img.getContext(), url,viewHolder.img);

            // FROMDATE and TODATE are shown as given, each in bold on its own line.
            String strDesc = "";
            strDesc = strDesc + "From <strong>"+ item.FROMDATE+"</strong><br/>";
            strDesc = strDesc + "To <strong>"+ item.TODATE+"</strong><br/>";

            viewHolder.txtBody.setText(Utils.fromHtml(strDesc));

            viewHolder.itemView.setOnLongClickListener(
                    (view) -> {
                        clickListener.onItemLongClick(view,i);
                        return false;
                    });
            viewHolder.itemView.setOnClickListener(view -> clickListener.onItemClick(view,i));
            // btn1 is set up again on every bind because holders are reused. Each row gets the
            // same Delete label, the bin icon on its left and the delete handler.
            viewHolder.btn1.setVisibility(View.VISIBLE);
            viewHolder.btn1.setText("Delete");
            Drawable img = viewHolder.btn1.getContext().getResources().getDrawable( R.drawable.icons8_delete_bin_32px );
            viewHolder.btn1.setCompoundDrawablesWithIntrinsicBounds( img, null, null, null);
            viewHolder.btn1.setOnClickListener(view -> clickListener.onItemDeleteClick(view,i));
        }catch(Exception ex){ex.fillInStackTrace();}
    }

    @Override
    public int getItemCount() {
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    public void addItem(SysAppBanner data)
    {
        feedItemList.add(data);
        notifyItemInserted(feedItemList.size() - 1);
    }
    public void removeItem(int pos)
    {
        feedItemList.remove(pos);
        notifyItemRemoved(pos);
        // The shifted rows must be rebound because their handlers captured the old index. Removing
        // position 0 from three items calls notifyItemRangeChanged(0, 2).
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
         * Called with the row's bound position when that row's Delete button, btn1, is pressed.
         */
        void onItemDeleteClick(View v, int position);
    }

    public boolean setOnClickListner (ClickListener event)
    {
        this.clickListener = event;
        return false;
    }

    public void restoreItem(SysAppBanner item, int position) {
        feedItemList.add(position, item);
        notifyItemInserted(position);
        // Rebinds from the new row to the end so the rows below it report their shifted position.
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
        }
    }
}
