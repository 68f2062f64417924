/*
 * Renders DBSettings entries as combo_item rows, used both for the closed view and for the
 * drop-down. Each row shows DisplayName and a database icon. The row background shows whether the
 * entry has a database name: an empty DBDBase gives the error border, anything else the success
 * border.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.model.DBSettings;

import java.util.List;
import java.util.Objects;

public class SettingsAdapter extends ArrayAdapter<DBSettings>
{
    final         LayoutInflater flater;
    private final Context mContext;

    public SettingsAdapter(Activity context, int resource, int textResourceId, List<DBSettings> list)
    {
        super(context, resource, textResourceId, list);
        flater   = context.getLayoutInflater();
        mContext = context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
       DBSettings item = getItem(position);
       // Inflated with a null parent, so root layout parameters declared in combo_item are not
       // applied.
       View v = flater.inflate(R.layout.combo_item, null, true);

        TextView txtTitle = (TextView) v.findViewById(R.id.txtTitle);
        txtTitle.setText(Objects.requireNonNull(item).DisplayName);

        ImageView imgIcon = (ImageView) v.findViewById(R.id.imageView);
        imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.database_32px));

        // Example: an entry with DisplayName set but DBDBase "" still gets the error border.
        if (item.DBDBase.isEmpty())
        {
            v.setBackground(mContext.getResources().getDrawable(R.drawable.box_border_bottom_error));
        }
        else
        {
            v.setBackground(mContext.getResources().getDrawable(R.drawable.box_border_bottom_success));
        }
        return v;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        DBSettings item = getItem(position);
        View v = flater.inflate(R.layout.combo_item, null, true);

        TextView txtTitle = (TextView) v.findViewById(R.id.txtTitle);
        txtTitle.setText(Objects.requireNonNull(item).DisplayName);

        ImageView imgIcon = (ImageView) v.findViewById(R.id.imageView);
        imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.database_32px));

        if (item.DBDBase.isEmpty())
        {
            v.setBackground(mContext.getResources().getDrawable(R.drawable.box_border_bottom_error));
        }
        else
        {
            v.setBackground(mContext.getResources().getDrawable(R.drawable.box_border_bottom_success));
        }
        return v;
    }
}
