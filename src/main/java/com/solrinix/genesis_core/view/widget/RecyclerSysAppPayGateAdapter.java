/*
 * Shows payment gateway settings, each held as a JSONObject, as three-line cards and reports taps
 * by position to one ClickListener. onBindViewHolder reads the string fields through
 * Utils.JSON_String. It puts CODE and TITLE in the title, lists only the non-empty API and
 * parameter fields in the body, and shows DTO in bold as the footer. There is no add or remove
 * method, and getItemCount follows the list's current size.
 */
package com.solrinix.genesis_core.view.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;

import java.util.List;

import org.json.JSONObject;

public class RecyclerSysAppPayGateAdapter extends RecyclerView.Adapter<RecyclerSysAppPayGateAdapter.CustomViewHolder> {
    /**
     * The row click handler reads this field when tapped, so it must be set before the first tap.
     */
    private ClickListener clickListener;

    /**
     * Held by reference, so changes the caller makes to the list need a notify call before they
     * show.
     */
    private final List<JSONObject> feedItemList;

    public RecyclerSysAppPayGateAdapter(List<JSONObject> feedItemList) {
        this.feedItemList = feedItemList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.card_3_lines, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder viewHolder, final int i) {
        // Catches any exception during binding. If Utils.JSON_String returned null for a key, the
        // isEmpty check would throw and end up here, leaving the remaining views unset.
        try {
            JSONObject item = feedItemList.get(i);

            String strCode = Utils.JSON_String(item,"CODE");
            String strTitle = Utils.JSON_String(item,"TITLE");
            String strAPIId = Utils.JSON_String(item,"APIID");
            String strAPIKey  = Utils.JSON_String(item,"APIKEY");
            String strAPIToken  = Utils.JSON_String(item,"APITOKEN");
            String strParam1 = Utils.JSON_String(item,"PARAM1");
            String strParam2 = Utils.JSON_String(item,"PARAM2");
            String strParam3 = Utils.JSON_String(item,"PARAM3");
            String strParam4 = Utils.JSON_String(item,"PARAM4");
            String strParam5 = Utils.JSON_String(item,"PARAM5");

            String strDto = Utils.JSON_String(item,"DTO");

            // Each non-empty field adds one "Label: <strong>value</strong><br/>" line in a fixed
            // order, and empty fields are left out. With only APIID "a1" and PARAM2 "p" set, the
            // body is "API ID: <strong>a1</strong><br/>Param #2: <strong>p</strong><br/>".
            StringBuilder bld= new StringBuilder();
            if(!strAPIId.isEmpty()) bld.append("API ID: <strong>").append(strAPIId).append("</strong><br/>");
            if(!strAPIKey.isEmpty()) bld.append("API KEY: <strong>").append(strAPIKey).append("</strong><br/>");
            if(!strAPIToken.isEmpty()) bld.append("API TOKEN: <strong>").append(strAPIToken).append("</strong><br/>");
            if(!strParam1.isEmpty()) bld.append("Param #1: <strong>").append(strParam1).append("</strong><br/>");
            if(!strParam2.isEmpty()) bld.append("Param #2: <strong>").append(strParam2).append("</strong><br/>");
            if(!strParam3.isEmpty()) bld.append("Param #3: <strong>").append(strParam3).append("</strong><br/>");
            if(!strParam4.isEmpty()) bld.append("Param #4: <strong>").append(strParam4).append("</strong><br/>");
            if(!strParam5.isEmpty()) bld.append("Param #5: <strong>").append(strParam5).append("</strong><br/>");

            viewHolder.edtBody.setText(Utils.fromHtml(bld.toString()));
            viewHolder.txtFooter.setText(Utils.fromHtml("<strong>"+ strDto+"</strong>"));


            // The title reads as the bold code, a dash, then the plain title.
            viewHolder.edtTitle.setText(Utils.fromHtml("<strong>"+strCode+"</strong> - " + strTitle));

            // Only a plain tap is reported, since this adapter sets no long-press handler.
            viewHolder.itemView.setOnClickListener(view -> clickListener.onItemClick(view,i));

        }catch(Exception ex){ex.fillInStackTrace();}
    }

    @Override
    public int getItemCount() {
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    /**
     * Stores the listener that every row's click handler reads when tapped, and returns nothing.
     */
    public void setOnClickListner (ClickListener event)
    {
        this.clickListener = event;
    }
    public interface ClickListener {
        /**
         * Called when the view is clicked.
         *
         * @param v view that is clicked
         * @param position of the clicked item
         */
        void onItemClick(View v, int position);
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        protected TextView edtTitle;
        protected TextView edtBody;
        protected TextView txtFooter;

        public CustomViewHolder(View view) {
            super(view);
            this.edtTitle = (TextView) view.findViewById(R.id.txtTitle);
            this.edtBody= (TextView) view.findViewById(R.id.txtBody);
            this.txtFooter = (TextView) view.findViewById(R.id.txtFooter);

        }
    }
}
