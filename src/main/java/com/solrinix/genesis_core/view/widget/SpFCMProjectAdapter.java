/*
 * Adapts a list of APPFCMProjects to a spinner, showing each project's ProjectID in bold. getView
 * builds the closed spinner row with a database icon, and getDropDownView builds each open-list
 * row the same way but hides the icon. Both inflate a new combo_item row on every call and return
 * it even when filling it fails.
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
import com.solrinix.genesis_core.model.APPFCMProjects;

import java.util.List;

public class SpFCMProjectAdapter extends ArrayAdapter<APPFCMProjects> {

    /**
     * Taken from the Activity once in the constructor and used for every row.
     */
    final LayoutInflater flater;

    public SpFCMProjectAdapter(Activity context, int resource, int textViewResourceId, List<APPFCMProjects> objects) {
        super(context, resource, textViewResourceId, objects);
        this.flater = context.getLayoutInflater();
    }

    @SuppressLint("WrongViewCast")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated for each call instead of taking convertView.
        View rowview = flater.inflate(R.layout.combo_item,null,true);

        try{
            APPFCMProjects rowItem = getItem(position);
            StringBuilder txt = new StringBuilder();
            // A null entry in the list is shown as a bold "UNTITLED".
            if (rowItem != null){
                txt.append("<b>" + rowItem.ProjectID+"</b>");
            } else {
                txt.append("<b>" + "UNTITLED"+"</b>");
            }
            TextView txtTitle = (TextView) rowview.findViewById(R.id.txtTitle);
            txtTitle.setText(Utils.fromHtml(txt.toString()));
            ImageView imageView = rowview.findViewById(R.id.imageView);
            // Only the closed row gets the icon.
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.database_32px));

        }catch (Exception e){
            // If a step fails, the row is still returned with whatever was set before the failure.
            e.fillInStackTrace();
        }
        return rowview;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        View rowview = flater.inflate(R.layout.combo_item,null,true);

        try{
            APPFCMProjects rowItem = getItem(position);

            StringBuilder txt = new StringBuilder();
            if (rowItem != null){
                // The same text as the closed row, so the chosen entry reads the same in both
                // places.
                txt.append("<b>" + rowItem.ProjectID+"</b>");
            } else {
                txt.append("<b>" + "UNTITLED"+"</b>");
            }
            TextView txtTitle = (TextView) rowview.findViewById(R.id.txtTitle);
            txtTitle.setText(Utils.fromHtml(txt.toString()));
            ImageView imageView = rowview.findViewById(R.id.imageView);
            // Open-list rows hide the icon, so only the text shows.
            imageView.setVisibility(View.GONE);

        }catch (Exception e){
            e.fillInStackTrace();
        }
        return rowview;
    }
}
