/*
 * Shows a list of GENFILE entries as rows built from the filerow layout, each with a folder or
 * file icon and the entry's name, using the host activity's inflater.
 */
package com.solrinix.genesis_core.view.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.model.GENFILE;

import java.util.ArrayList;

public class FolderAdapter extends ArrayAdapter<GENFILE> {
    final Activity context;
    /**
     * This is the same list handed to the superclass, so indexes into it match the positions
     * getView receives.
     */
    final ArrayList<GENFILE> data;

    public FolderAdapter(Activity context, ArrayList<GENFILE> data) {
        super(context, R.layout.filerow,data);
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View row = inflater.inflate(R.layout.filerow, parent, false);
        ImageView imageView = (ImageView) row.findViewById(R.id.fp_iv_icon);
        TextView textView = (TextView) row.findViewById(R.id.fp_tv_name);
        // The folder flag alone picks the icon, and the name is shown as stored.
        if (data.get(position).folder){
            imageView.setImageResource(R.drawable.folder);
        } else {
            imageView.setImageResource(R.drawable.fp_file);
        }
        textView.setText(data.get(position).name);
        return row;
    }
}
