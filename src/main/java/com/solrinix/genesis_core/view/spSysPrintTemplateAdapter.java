/*
 * Spinner adapter that shows each SysPrintTemplate's DESCRIPTION in black, reusing the TextView
 * that ArrayAdapter builds from the given resource.
 */
package com.solrinix.genesis_core.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.solrinix.genesis_core.model.SysPrintTemplate;

import java.util.List;

public class spSysPrintTemplateAdapter extends ArrayAdapter<SysPrintTemplate> {
    /**
     * The same list object handed to the super constructor; count and item lookup read from it
     * directly.
     */
    private final List<SysPrintTemplate> values;

    public spSysPrintTemplateAdapter(Context context, int textViewResourceId, List<SysPrintTemplate> objects) {
        super(context, textViewResourceId, objects);
        values = objects;
    }

    public int getCount() {
        return values.size();
    }

    public SysPrintTemplate getItem(int position) {
        return values.get(position);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the constructor's resource to be a plain TextView layout; the text
        // ArrayAdapter set is then replaced by DESCRIPTION.
        TextView txtView = (TextView) super.getView(position, convertView, parent);
        txtView.setTextColor(Color.BLACK);
        txtView.setText(values.get(position).DESCRIPTION);
        return txtView;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView txtView = (TextView) super.getDropDownView(position, convertView, parent);
        txtView.setTextColor(Color.BLACK);
        txtView.setText(values.get(position).DESCRIPTION);
        return txtView;
    }
}
