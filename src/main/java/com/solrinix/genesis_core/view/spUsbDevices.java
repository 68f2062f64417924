/*
 * Spinner adapter that renders each UsbDevice as an HTML label in the combo_item layout, listing
 * product name, device name, vendor and product IDs, and manufacturer. The closed view adds a USB
 * connector icon, and the drop-down rows hide it. Each call inflates a fresh row, and any
 * exception leaves the row as filled so far.
 */
package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.hardware.usb.UsbDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.control.Utils;

import java.util.List;

public class spUsbDevices extends ArrayAdapter<UsbDevice> {
    private final LayoutInflater flater;

    public spUsbDevices(Activity context, int resource, int txtViewRecourceId, List<UsbDevice> list) {
        super(context, resource, txtViewRecourceId, list);
        // Inflater taken from the activity once and reused for every row.
        flater = context.getLayoutInflater();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UsbDevice myUsb;
        TextView txtTitle;
        ImageView imageViewIcon;
        Drawable flag;
        StringBuilder st;
        View rowview;

        // convertView is ignored, so every call inflates a new row; with a null root the inflated
        // layout root is returned.
        rowview = flater.inflate(R.layout.combo_item, null, true);

        try {
            myUsb = getItem(position);
            txtTitle = (TextView) rowview.findViewById(R.id.txtTitle);
            st = new StringBuilder();
            // A null item shows a red prompt instead of the device fields.
            if (myUsb != null) {
                st.append("Product: " + myUsb.getProductName() + "<br>");
                st.append("Device: " + myUsb.getDeviceName() + "<br>");
                // Vendor and product IDs are ints and print in decimal.
                st.append("Vendor ID: " + myUsb.getVendorId() + "<br>");
                st.append("Product ID: " + myUsb.getProductId() + "<br>");
                // Product and manufacturer names can be null on UsbDevice, and a null concatenates
                // as the text "null".
                st.append("Manufacture: " + myUsb.getManufacturerName() + "<br>");
            } else
                st.append("<font color='#ff0000'>Please Select Valid Device</font>");
            txtTitle.setText(Utils.fromHtml(st.toString()));

            imageViewIcon = (ImageView) rowview.findViewById(R.id.imageView);
            flag = getContext().getResources().getDrawable(R.drawable.icons8_usb_connector_32px);
            imageViewIcon.setImageDrawable(flag);
        } catch (Exception e) {
            // Swallowed so a failing row still returns with whatever was set before the error.
            e.fillInStackTrace();
        }
        return rowview;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        UsbDevice myUsb;
        TextView txtTitle;
        ImageView imageViewIcon;
        StringBuilder st;
        View rowview;

        rowview = flater.inflate(R.layout.combo_item, null, true);

        try {
            myUsb = getItem(position);
            txtTitle = (TextView) rowview.findViewById(R.id.txtTitle);
            st = new StringBuilder();
            if (myUsb != null) {
                st.append("Product: " + myUsb.getProductName() + "<br>");
                st.append("Device: " + myUsb.getDeviceName() + "<br>");
                st.append("Vendor ID: " + myUsb.getVendorId() + "<br>");
                st.append("Product ID: " + myUsb.getProductId() + "<br>");
                st.append("Manufacture: " + myUsb.getManufacturerName() + "<br>");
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
