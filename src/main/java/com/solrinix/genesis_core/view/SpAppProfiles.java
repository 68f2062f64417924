/*
 * Adapts a list of AppProfile records for a spinner, turning each into an HTML label of the
 * profile's bold Name followed by its Primary_DB_NAME. getView builds the row shown in the closed
 * spinner with a database icon, while getDropDownView builds the same label for the open list with
 * the icon hidden. Both inflate combo_item anew on each call and read their data through
 * ArrayAdapter.getItem.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.AppProfile;

import java.util.List;

public class SpAppProfiles extends ArrayAdapter<AppProfile> {
    /**
     * Taken from the Activity once in the constructor and shared by both row builders.
     */
    final LayoutInflater flater;

    public SpAppProfiles(@NonNull Activity context, int resource, int textViewResourceId, @NonNull List<AppProfile> objects) {
        super(context, resource, textViewResourceId, objects);
        flater = context.getLayoutInflater();


    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // With a null root the attach flag has no effect, so the bare combo_item view is returned;
        // convertView is not reused.
        View rowview = flater.inflate(R.layout.combo_item, null, true);

        try
        {
            AppProfile str = getItem(position);

            StringBuilder sb = new StringBuilder();
            // For Name "Main" and Primary_DB_NAME "SALES" the label is "<b>Main</b> - SALES", an
            // empty Name leaves only the database name, and a null item shows a bold UNTITLED.
            if (str != null)
            {
                if (!str.Name.isEmpty())
                {
                   sb.append("<b>").append(str.Name).append("</b> - ").append(str.Primary_DB_NAME);
                }else
                {
                    sb.append(str.Primary_DB_NAME);
                }
            }else
            {
                sb.append("<b>UNTITLED</b>");
            }


            TextView txtTitle = (TextView)rowview.findViewById(R.id.txtTitle);
            txtTitle.setText(Utils.fromHtml(sb.toString()));

            ImageView imgView = (ImageView)rowview.findViewById(R.id.imageView);
            imgView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.database_32px));
        }catch (Exception e){
e.fillInStackTrace();
        }

        return rowview;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View rowview = flater.inflate(R.layout.combo_item, null, true);

        try
        {
            AppProfile str = getItem(position);

            StringBuilder sb = new StringBuilder();
            if (str != null)
            {
                if (!str.Name.isEmpty())
                {
                    sb.append("<b>").append(str.Name).append("</b> - ").append(str.Primary_DB_NAME);
                }else
                {
                    sb.append(str.Primary_DB_NAME);
                }
            }else
            {
                sb.append("<b>UNTITLED</b>");
            }



            TextView txtTitle = (TextView)rowview.findViewById(R.id.txtTitle);
            txtTitle.setText(Utils.fromHtml(sb.toString()));
            ImageView imgView = (ImageView)rowview.findViewById(R.id.imageView);
            // Dropdown rows differ from the closed view only in hiding the icon.
            imgView.setVisibility(View.GONE);

            }catch (Exception e){
            e.fillInStackTrace();
        }

        return rowview;
    }


}
