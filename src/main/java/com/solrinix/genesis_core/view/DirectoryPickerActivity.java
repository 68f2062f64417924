package com.solrinix.genesis_core.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.solrinix.genesis_core.R;
import com.solrinix.genesis_core.model.GENFILE;
import com.solrinix.genesis_core.model.MyAppActivity;
import com.solrinix.genesis_core.view.widget.FolderAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lets the user walk through the folders, starting at the "location" extra, and choose one.
 * Extras read: "title" (the header), "location" (the folder to start in; when it does not exist
 * yet, the nearest folder above it that does, and without one the external storage root),
 * "request_code" (handed back as it came) and "pickFiles" (files are listed too, and a tap on one
 * chooses it). A tap on a folder goes into it, Up goes to the folder above, "Select this folder"
 * chooses the folder shown. The choice is answered with RESULT_OK and the extras "request_code"
 * and "data" (the chosen path); closing the screen answers RESULT_CANCELED.
 */
public class DirectoryPickerActivity extends MyAppActivity {
    private final ArrayList<GENFILE> entries = new ArrayList<>();
    private FolderAdapter adapter;
    private TextView txtPath, txtNoFolders;
    private Button btnUp;
    private File current;
    private boolean pickFiles;
    private String requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory_picker);
        Binding(null);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String location = intent.getStringExtra("location");
        requestCode = intent.getStringExtra("request_code");
        pickFiles = intent.getBooleanExtra("pickFiles", false);

        TextView txtHeader = findViewById(R.id.txtHeader);
        ImageButton btnPower = findViewById(R.id.btnPower);
        ListView lstFolders = findViewById(R.id.lstFolders);
        Button btnSelect = findViewById(R.id.btnSelect);
        txtPath = findViewById(R.id.txtPath);
        txtNoFolders = findViewById(R.id.txtNoFolders);
        btnUp = findViewById(R.id.btnUp);

        txtHeader.setText(title == null || title.isEmpty() ? "Select Directory" : title);
        adapter = new FolderAdapter(this, entries);
        lstFolders.setAdapter(adapter);
        lstFolders.setOnItemClickListener((parent, view, position, id) -> open(entries.get(position)));
        btnUp.setOnClickListener(v -> {
            File above = current.getParentFile();
            if (above != null) {
                show(above);
            }
        });
        btnSelect.setOnClickListener(v -> choose(current));
        btnPower.setOnClickListener(v -> finish());

        File start = location == null || location.isEmpty() ? null : new File(location);
        while (start != null && !start.isDirectory()) {
            start = start.getParentFile();
        }
        show(start != null ? start : Environment.getExternalStorageDirectory());
    }

    /** Lists folder: its folders (and files, with pickFiles), folders first, by name. */
    void show(File folder) {
        current = folder;
        txtPath.setText(folder.getAbsolutePath());
        entries.clear();
        File[] children = folder.listFiles();
        if (children != null) {
            Arrays.sort(children, (a, b) -> a.isDirectory() != b.isDirectory()
                    ? (a.isDirectory() ? -1 : 1)
                    : a.getName().compareToIgnoreCase(b.getName()));
            for (File child : children) {
                if (child.isDirectory() || pickFiles) {
                    entries.add(new GENFILE(child.getName(), child.isDirectory()));
                }
            }
        }
        adapter.notifyDataSetChanged();
        txtNoFolders.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        // Folders the app may not read (such as the one above the storage root) are not offered.
        File above = folder.getParentFile();
        btnUp.setEnabled(above != null && above.canRead());
    }

    void open(GENFILE entry) {
        File target = new File(current, entry.name);
        if (entry.folder) {
            show(target);
        } else {
            choose(target);
        }
    }

    void choose(File chosen) {
        Intent data = new Intent();
        data.putExtra("request_code", requestCode);
        data.putExtra("data", chosen.getAbsolutePath());
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
