/*
 * Adapts a list of SysBranch records for a spinner, labelling the closed view with each branch's
 * toString() in a freshly inflated combo_item row, while dropdown rows are left to ArrayAdapter's
 * own handling of the resource ids passed to the constructor.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.model.SysBranch;

import java.util.List;
import java.util.Objects;

public class SpBranchAdapter extends ArrayAdapter<SysBranch> {
    final LayoutInflater flater;

    public SpBranchAdapter(@NonNull Activity context, int resource, int textViewResourceId, @NonNull List<SysBranch> objects) {
        super(context, resource, textViewResourceId, objects);
        flater = context.getLayoutInflater();
    }



    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View rowView = flater.inflate(R.layout.combo_item, null, true);
        SysBranch item = getItem(position);

        TextView txtTitle = (TextView)rowView.findViewById(R.id.txtTitle);
        // A null item stops here with a NullPointerException rather than showing a blank label.
        txtTitle.setText(Objects.requireNonNull(item).toString());

        return rowView;
    }


}
