/*
 * Supplies warehouse rows to a spinner from the shared combo_item layout, showing each entry's
 * WHNAME. The closed spinner shows the name with a warehouse icon, while drop-down rows hide the
 * icon. Both methods inflate a new row on every call and ignore convertView.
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
import com.solrinix.genesis_core.model.SYSWH;

import java.util.List;
import java.util.Objects;

public class SysWHAdapter extends ArrayAdapter<SYSWH> {

    final LayoutInflater flater;

    public SysWHAdapter(Activity activity, int resource, int textviewid, List<SYSWH> items) {
        super(activity, resource, textviewid, items);

        flater = activity.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowview = flater.inflate(R.layout.combo_item, null, true);

        try {

            // A null item makes requireNonNull throw. The catch swallows this and returns the row
            // with the layout's default text.
            SYSWH rowItem = getItem(position);

            TextView txtTitle = rowview.findViewById(R.id.txtTitle);
            txtTitle.setText(Objects.requireNonNull(rowItem).WHNAME);

            ImageView imageView = rowview.findViewById(R.id.imageView);
            // Uses the single-argument getDrawable, which resolves against the context's theme.
            imageView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.warehouse_32px));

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

            SYSWH rowItem = getItem(position);

            TextView txtTitle = rowview.findViewById(R.id.txtTitle);
            txtTitle.setText(Objects.requireNonNull(rowItem).WHNAME);

            ImageView imageView = rowview.findViewById(R.id.imageView);
            // GONE also removes the icon's space, so drop-down rows show only the warehouse name.
            imageView.setVisibility(View.GONE);

        } catch (Exception e) {
            e.fillInStackTrace();
        }

        return rowview;
    }
}
