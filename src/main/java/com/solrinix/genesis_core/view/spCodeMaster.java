/*
 * Spinner adapter that renders each CodeMaster as an HTML label with its Code and Description in
 * the combo_item layout, inflating a fresh row on every call. Closed and drop-down rows share the
 * same text; only drop-down rows hide the image view, so the closed view keeps whatever image the
 * layout sets.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;
import com.solrinix.genesis_core.model.CodeMaster;

import java.util.List;

public class spCodeMaster extends ArrayAdapter<CodeMaster> {
    private final LayoutInflater flater;

    public spCodeMaster(Activity context, int resource, int txtViewRecourceId, List<CodeMaster> list) {
        super(context, resource, txtViewRecourceId, list);
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem runs outside any try block here, so a bad position throws to the caller; a null
        // item shows a red prompt instead of the code.
        CodeMaster myCM = getItem(position);
        TextView txtTitle;
        StringBuilder st;
        View rowview;

        // convertView is ignored, so each call inflates a new row whose root is returned because
        // no parent is given.
        rowview = flater.inflate(R.layout.combo_item, null, true);
        txtTitle = (TextView) rowview.findViewById(R.id.txtTitle);
        st = new StringBuilder();
        if (myCM != null) {
            st.append("Code: " + myCM.Code + "<br>");
            st.append("Name: " + myCM.Description + "<br>");
        } else
            st.append("<font color='#ff0000'>Please Select Valid Code</font>");
        txtTitle.setText(Utils.fromHtml(st.toString()));
        return rowview;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        CodeMaster myCM = getItem(position);
        TextView txtTitle;
        ImageView imageViewIcon;
        StringBuilder st;
        View rowview;

        rowview = flater.inflate(R.layout.combo_item, null, true);
        txtTitle = (TextView) rowview.findViewById(R.id.txtTitle);
        st = new StringBuilder();
        if (myCM != null) {
            st.append("Code: " + myCM.Code + "<br>");
            st.append("Name: " + myCM.Description + "<br>");
        } else
            st.append("<font color='#ff0000'>Please Select Valid Code</font>");
        txtTitle.setText(Utils.fromHtml(st.toString()));

        imageViewIcon = (ImageView) rowview.findViewById(R.id.imageView);
        // Hides the icon so drop-down entries are text only.
        imageViewIcon.setVisibility(View.GONE);
        return rowview;
    }
}
