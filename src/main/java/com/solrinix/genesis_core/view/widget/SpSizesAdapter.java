/*
 * Adapts STKMstSizes records to a spinner, showing each size code in bold and, when price display
 * is on, its formatted SellIncl price after a dash. getView builds the closed row with a database
 * icon, and getDropDownView builds each open-list row with the same text and no icon. The
 * view_price flag is fixed at construction and applies to both kinds of row.
 */
package com.solrinix.genesis_core.view.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.STKMstSizes;

import java.util.List;

public class SpSizesAdapter extends ArrayAdapter<STKMstSizes> {

    final LayoutInflater flater;
    /**
     * The true default is always replaced by the constructor argument.
     */
    boolean view_price = true;

    public SpSizesAdapter(Activity context, int resource, int textViewResourceId, List<STKMstSizes> objects,boolean view_price) {
        super(context, resource, textViewResourceId, objects);
        this.flater = context.getLayoutInflater();
        this.view_price = view_price;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a fresh combo_item row rather than taking convertView.
        View rowview = flater.inflate(R.layout.combo_item,null,true);

        try{
            STKMstSizes rowItem = getItem(position);
            StringBuilder txt = new StringBuilder();
            // A null entry shows a bold "UNTITLED" whatever view_price is set to.
            if (rowItem != null){
                // With view_price on, a size "M" reads "<b>M</b> - " followed by
                // Utils.formatDecimal(SellIncl); with it off, only "<b>M</b>".
                if (view_price){
                    txt.append("<b>" + rowItem.SizeCode+"</b>");
                    txt.append(" - " + Utils.formatDecimal(rowItem.SellIncl));
                } else {
                    txt.append("<b>" + rowItem.SizeCode +"</b>");
                }
            } else {
                txt.append("<b>" + "UNTITLED"+"</b>");
            }
            TextView txtTitle = (TextView) rowview.findViewById(R.id.txtTitle);
            txtTitle.setText(Utils.fromHtml(txt.toString()));
            ImageView imageView = rowview.findViewById(R.id.imageView);
            // Only the closed row shows the database icon.
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.database_32px));

        }catch (Exception e){
            // A failure is swallowed, and the row is still returned with what was set before it.
            e.fillInStackTrace();
        }
     return rowview;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        View rowview = flater.inflate(R.layout.combo_item,null,true);

        try{
            STKMstSizes rowItem = getItem(position);

            StringBuilder txt = new StringBuilder();
            if (rowItem != null){
                // Uses the same price rule as the closed row, so both places show the same text.
                if (view_price){
                    txt.append("<b>" + rowItem.SizeCode+"</b>");
                    txt.append(" - " + Utils.formatDecimal(rowItem.SellIncl));
                } else {
                    txt.append("<b>" + rowItem.SizeCode +"</b>");
                }

            } else {
                txt.append("<b>" + "UNTITLED"+"</b>");
            }
            TextView txtTitle = (TextView) rowview.findViewById(R.id.txtTitle);
            txtTitle.setText(Utils.fromHtml(txt.toString()));
            ImageView imageView = rowview.findViewById(R.id.imageView);
            // Open-list rows hide the icon.
            imageView.setVisibility(View.GONE);

        }catch (Exception e){
            e.fillInStackTrace();
        }
        return rowview;
    }

}
