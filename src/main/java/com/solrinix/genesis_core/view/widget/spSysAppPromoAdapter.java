/*
 * Adapts SysAppPromo records to a spinner, showing each promotion in bold followed by a
 * description. The description is CPR_DESCRIPTION, or VAR_DESCRIPTION when CPR_DESCRIPTION is
 * empty. getView builds the closed row with a database icon, and getDropDownView builds each
 * open-list row with the same text and no icon. Both inflate a new combo_item row on every call.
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
import com.solrinix.genesis_core.model.SysAppPromo;

import java.util.List;

public class spSysAppPromoAdapter extends ArrayAdapter<SysAppPromo> {

    /**
     * Taken from the Activity once and used to inflate every row.
     */
    final LayoutInflater flater;

    public spSysAppPromoAdapter(Activity context, int resource, int textViewResourceId, List<SysAppPromo> objects) {
        super(context, resource, textViewResourceId, objects);
        this.flater = context.getLayoutInflater();
    }

    @SuppressLint("WrongViewCast")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowview = flater.inflate(R.layout.combo_item,null,true);

        try{
            SysAppPromo rowItem = getItem(position);


            StringBuilder txt = new StringBuilder();
            // A null entry shows a bold "UNTITLED" instead.
            if (rowItem != null){
                txt.append("<b>" + rowItem.PROMOTION+"</b>");
                // For example, an empty CPR_DESCRIPTION with VAR_DESCRIPTION "X" gives "<b>P</b> -
                // X"; a null CPR_DESCRIPTION throws and is caught below.
                txt.append(" - " + (rowItem.CPR_DESCRIPTION.isEmpty() ? rowItem.VAR_DESCRIPTION : rowItem.CPR_DESCRIPTION));
            } else {
                txt.append("<b>" + "UNTITLED"+"</b>");
            }
            TextView txtTitle = (TextView) rowview.findViewById(R.id.txtTitle);
            txtTitle.setText(Utils.fromHtml(txt.toString()));
            ImageView imageView = rowview.findViewById(R.id.imageView);
            // Only the closed row gets the icon.
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.database_32px));

        }catch (Exception e){
            // The row is still returned when filling it fails, holding whatever was set before the
            // error.
            e.fillInStackTrace();
        }
     return rowview;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        View rowview = flater.inflate(R.layout.combo_item,null,true);

        try{
            SysAppPromo rowItem = getItem(position);

            StringBuilder txt = new StringBuilder();
            if (rowItem != null){
                txt.append("<b>" + rowItem.PROMOTION+"</b>");
                // The same rule as the closed row, so the picked entry matches what the list
                // shows.
                txt.append(" - " + (rowItem.CPR_DESCRIPTION.isEmpty() ? rowItem.VAR_DESCRIPTION : rowItem.CPR_DESCRIPTION));
            } else {
                txt.append("<b>" + "UNTITLED"+"</b>");
            }
            TextView txtTitle = (TextView) rowview.findViewById(R.id.txtTitle);
            txtTitle.setText(Utils.fromHtml(txt.toString()));
            ImageView imageView = rowview.findViewById(R.id.imageView);
            // Open-list rows hide the icon and show only text.
            imageView.setVisibility(View.GONE);

        }catch (Exception e){
            e.fillInStackTrace();
        }
        return rowview;
    }
}
