/*
 * Shows SysAppParam records as cards and reports taps and long presses, by position, to one
 * ClickListener. onCreateViewHolder inflates an item_card whose views CustomViewHolder looks up
 * once, and onBindViewHolder then fills in the title and a display form of the value. addItem,
 * removeItem and restoreItem change the caller's list in place, and each sends the matching notify
 * call.
 */
package com.solrinix.genesis_core.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.SysAppParam;

import java.util.List;

public class RecyclerSysAppAdapter extends RecyclerView.Adapter<RecyclerSysAppAdapter.CustomViewHolder> {
    /**
     * The row handlers read this field when a row is tapped, not when it is bound. So
     * setOnClickListner must run before the first tap, and a later call also affects rows already
     * bound.
     */
    private ClickListener clickListener;

    private final List<SysAppParam> feedItemList;

    public RecyclerSysAppAdapter(List<SysAppParam> feedItemList) {
        this.feedItemList = feedItemList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with no parent drops the root layout params from the XML, so full-width,
        // wrap-height params are set by hand below.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_card, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder viewHolder, final int i) {
        try {
            SysAppParam item = feedItemList.get(i);

            viewHolder.txtTitle.setText(Utils.fromHtml("<b>"+ item.PARAMNO+"</b> - "+ item.PARAMNAME));

            String strValue = item.PARAMVALUE;
            // For a choice field, FIELDDETAILS holds value=label pairs separated by semicolons,
            // and the row shows the label whose value matches PARAMVALUE ignoring case. With
            // "Y=Yes;N=No" and value "y" the text is "Yes". Entries without exactly one "=" are
            // skipped, the last match wins, and with no match the raw value stays.
            if (item.FIELDTYPE.equals("C")) {
                String[] arrOptions = item.FIELDDETAILS.split(";");
                for (String data : arrOptions)
                {
                    String[] arrValue = data.split("=");
                    if(arrValue.length==2)
                    {
                        String val = arrValue[0];
                        String desc= arrValue[1];
                        if(val.equalsIgnoreCase(item.PARAMVALUE)) strValue = desc;

                    }
                }
            }else
            {
                // A PASSWORD field shows only what Utils.CharReplicate builds from "*" and the
                // value's length, never the value itself.
                if(item.FIELDDETAILS.equals("PASSWORD"))
                    strValue = Utils.CharReplicate("*",item.PARAMVALUE.length());
            }
            viewHolder.txtBody.setText(Utils.fromHtml(strValue));

            viewHolder.itemView.setOnLongClickListener(
                    (view) -> {
                        // Returning false reports the long press as not handled, so Android can go
                        // on to its usual handling, such as a click on release.
                        clickListener.onItemLongClick(view,i);
                        return false;
                    });
            viewHolder.itemView.setOnClickListener(view -> clickListener.onItemClick(view,i));

        }catch(Exception ex){ex.fillInStackTrace();}
    }

    @Override
    public int getItemCount() {
        return (null != feedItemList ? feedItemList.size() : 0);
    }
    public void addItem(SysAppParam data)
    {
        feedItemList.add(data);
        notifyItemInserted(feedItemList.size() - 1);
    }
    public void removeItem(int pos)
    {
        feedItemList.remove(pos);
        notifyItemRemoved(pos);
        // Rows after the removed one must be rebound because their handlers captured the old
        // index. Removing position 1 from four items leaves three, so this call covers three rows
        // starting at position 1.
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
    }

    public boolean setOnClickListner (ClickListener event)
    {
        this.clickListener = event;
        return false;
    }

    public void restoreItem(SysAppParam item, int position) {
        feedItemList.add(position, item);
        notifyItemInserted(position);
        // Rebinds from the inserted row to the end so the shifted rows get their new index.
        // Inserting at 2 into five items gives six, so four rows are rebound.
        notifyItemRangeChanged(position, feedItemList.size() - position);
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        protected View myView;
        protected Button btn1;
        protected TextView txtTitle;
        protected TextView txtBody;
        protected Button btn2;
        protected Button btn3;
        public CustomViewHolder(View view) {
            super(view);

            this.myView = (View) view.findViewById(R.id.viewMain);
            this.btn1 = (Button) view.findViewById(R.id.btn1);
            this.txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            this.txtBody= (TextView) view.findViewById(R.id.txtBody);
            this.btn2 = (Button) view.findViewById(R.id.btn2);
            this.btn3 = (Button) view.findViewById(R.id.btn3);
        }
    }
}
