package com.solrinix.genesis_core.view;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.solrinix.genesis_core.model.ComboItem;

import java.util.List;

/**
 * Spinner adapter for ComboItem rows: each row inflates the given layout and shows the item's
 * title (ComboItem.toString) in the given text view; the selected ComboItem carries the codes in
 * its subtexts.
 */
public class ComboBox extends ArrayAdapter<ComboItem> {

    public ComboBox(@NonNull Context context, int resource, int textViewResourceId, @NonNull List<ComboItem> objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
