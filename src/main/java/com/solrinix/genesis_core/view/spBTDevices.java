/*
 * Spinner adapter that renders each BluetoothDevice as an HTML label with its name and address,
 * using the combo_item layout for both the closed view and the drop-down rows. The closed view
 * also shows a Bluetooth icon, while drop-down rows hide the icon.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;

import java.util.List;

public class spBTDevices extends ArrayAdapter<BluetoothDevice> {
    private final LayoutInflater flater;

    public spBTDevices(Activity context, int resource, int txtViewRecourceId, List<BluetoothDevice> list) {
        super(context, resource, txtViewRecourceId, list);
        // Inflater taken from the activity once and used for every row.
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BluetoothDevice myBT;
        TextView txtTitle;
        ImageView imageViewIcon;
        Drawable flag;
        StringBuilder st;
        View rowview;

        // A new row is inflated on each call and convertView is never reused; with a null root the
        // attach flag has no effect and the inflated layout root is returned.
        rowview = flater.inflate(R.layout.combo_item, null, true);

        try {
            myBT = getItem(position);
            txtTitle = (TextView) rowview.findViewById(R.id.txtTitle);
            st = new StringBuilder();
            // A null item renders a red prompt to pick a valid device instead of device details.
            if (myBT != null) {
                st.append("Name: " + myBT.getName() + "<br>");
                st.append("Address: " + myBT.getAddress() + "<br>");
            } else
                st.append("<font color='#ff0000'>Please Select Valid Device</font>");
            txtTitle.setText(Utils.fromHtml(st.toString()));

            imageViewIcon = (ImageView) rowview.findViewById(R.id.imageView);
            flag = getContext().getResources().getDrawable(R.drawable.icons8_bluetooth_2_32px);
            imageViewIcon.setImageDrawable(flag);
        } catch (Exception e) {
            // Errors are swallowed, and the row is returned as filled so far.
            e.fillInStackTrace();
        }
        return rowview;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        BluetoothDevice myBT;
        TextView txtTitle;
        ImageView imageViewIcon;
        StringBuilder st;
        View rowview;

        rowview = flater.inflate(R.layout.combo_item, null, true);

        try {
            myBT = getItem(position);
            txtTitle = (TextView) rowview.findViewById(R.id.txtTitle);
            st = new StringBuilder();
            if (myBT != null) {
                st.append("Name: " + myBT.getName() + "<br>");
                st.append("Address: " + myBT.getAddress() + "<br>");
            } else
                st.append("<font color='#ff0000'>Please Select Valid Device</font>");
            txtTitle.setText(Utils.fromHtml(st.toString()));

            imageViewIcon = (ImageView) rowview.findViewById(R.id.imageView);
            // Drop-down rows show text only.
            imageViewIcon.setVisibility(View.GONE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return rowview;
    }
}
