/*
 * Supplies sales-rep rows to a spinner from the shared combo_item layout, showing each rep's
 * RepName. The closed spinner shows the name with a user icon, while drop-down rows hide the icon.
 * Both methods inflate a new row on every call and ignore convertView.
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
import com.solrinix.genesis_core.model.SysSalesRep;

import java.util.List;
import java.util.Objects;

public class SysSaleRepAdapter extends ArrayAdapter<SysSalesRep> {

    final LayoutInflater flater;

    public SysSaleRepAdapter(Activity activity, int resource, int textviewid, List<SysSalesRep> items) {
        super(activity, resource, textviewid, items);

        flater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowview = flater.inflate(R.layout.combo_item, null, true);

        try {

            // A null item makes requireNonNull throw. The catch swallows this and returns the row
            // with the layout's default text.
            SysSalesRep rowItem = getItem(position);

            TextView txtTitle = rowview.findViewById(R.id.txtTitle);
            txtTitle.setText(Objects.requireNonNull(rowItem).RepName);

            ImageView imageView = rowview.findViewById(R.id.imageView);
            // Uses the single-argument getDrawable, which resolves against the context's theme.
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.user_16px));

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return rowview;

    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {

        View rowview = flater.inflate(R.layout.combo_item, null, true);

        try {

            SysSalesRep rowItem = getItem(position);

            TextView txtTitle = rowview.findViewById(R.id.txtTitle);
            txtTitle.setText(Objects.requireNonNull(rowItem).RepName);

            ImageView imageView = rowview.findViewById(R.id.imageView);
            // GONE also removes the icon's space, so drop-down rows show only the name.
            imageView.setVisibility(View.GONE);

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return rowview;
    }
}
