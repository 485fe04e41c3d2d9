/*
 * Lists the plain, non-hidden files of one folder and lets the user share, view, or delete them.
 * The folder and the screen title come from the intent extras, and the configuration folder is
 * used when no folder is given. The list in data is shared with AdapterFile, so any change to it
 * is followed by notifyDataSetChanged. The options menu switches between a view mode and an edit
 * mode; edit mode shows checkboxes, select-all and delete. Tapping a row either shares the file at
 * once or offers a view/send dialog, depending on the title.
 */
package com.garlador.igmp6ble.fileActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.utils.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class ActivityFileList extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Extra holding the absolute path of the folder to list; when it is absent,
     * FileUtils.getCfgFolder is used.
     */
    public static final String KEY_LOC = "key_loc";
    /**
     * Extra holding the screen title; it also decides whether a tap shares the file directly, as
     * checked in onItemClick.
     */
    public static final String KEY_TITLE = "key_title";

    /**
     * The same list object is handed to the adapter, so adding or removing entries here changes
     * what the ListView shows once notifyDataSetChanged is called.
     */
    List<FileEntity> data = null;
    ListView listView = null;
    AdapterFile adapter = null;

    String baseFileLoc = null;
    String title = null;
    Bundle bundle = null;

    /**
     * These are set only in onCreateOptionsMenu; onMenuItemSelected uses them without a null
     * check, so it relies on the menu having been created first.
     */
    MenuItem menu_view;
    MenuItem menu_edit;
    MenuItem menu_selectAll;
    MenuItem menu_delete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_file_list);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            baseFileLoc = bundle.getString(KEY_LOC);
            title = bundle.getString(KEY_TITLE);
        }
        // This covers both a missing extras bundle and a bundle without KEY_LOC.
        if (baseFileLoc == null) {
            baseFileLoc = FileUtils.getCfgFolder(ActivityFileList.this).getAbsolutePath();
        }
        if (title != null) {
            setTitle(title);
        }
        listView = (ListView) findViewById(R.id.listView);
        // The adapter must exist before initData runs, because initData ends by calling
        // adapter.notifyDataSetChanged.
        data = new ArrayList<FileEntity>();
        adapter = new AdapterFile(ActivityFileList.this, data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_file_list_menu, menu);
        menu_view = menu.findItem(R.id.menu_btn_view);
        menu_edit = menu.findItem(R.id.menu_btn_edit);
        menu_selectAll = menu.findItem(R.id.menu_btn_selectAll);
        menu_delete = menu.findItem(R.id.menu_btn_delete);
        // The screen starts in view mode: only the edit button is shown and checkboxes are hidden,
        // matching the menu_btn_view case below.
        menu_view.setVisible(false);
        menu_edit.setVisible(true);
        menu_selectAll.setVisible(false);
        menu_delete.setVisible(false);
        adapter.showCheckBox(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_btn_view:
                menu_view.setVisible(false);
                menu_edit.setVisible(true);
                menu_selectAll.setVisible(false);
                menu_delete.setVisible(false);
                adapter.showCheckBox(false);
                break;
            // Edit mode hides edit and shows view, select-all and delete, and makes checkboxes
            // visible on existing rows and on rows built later.
            case R.id.menu_btn_edit:
                menu_edit.setVisible(false);
                menu_view.setVisible(true);
                menu_selectAll.setVisible(true);
                menu_delete.setVisible(true);
                adapter.showCheckBox(true);
                break;
            case R.id.menu_btn_selectAll:
                // Both the entity flag and any bound checkbox are set. The checkbox's own listener
                // would also copy the state back into checked.
                for (FileEntity e : data) {
                    e.checked = true;
                    if (e.holder != null)
                        e.holder.setChecked(true);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.menu_btn_delete:
                // Selection is read from the bound CheckBox widget, or from FileEntity.checked for a
                // row with no holder.
                for (int i = 0; i < data.size(); i++) {
                    FileEntity e = data.get(i);
                    boolean selected = e.holder != null ? e.holder.isChecked() : e.checked;
                    Log.d("", e.loc + "" + selected);
                    if (selected) {
                        File f = new File(e.loc);
                        f.delete();
                        // Removing at i shifts later entries down by one, so i-- makes the next
                        // pass look at the same index again. For example, with five rows and rows
                        // 2 and 3 selected, row 2 is removed, the old row 3 moves to index 2, and
                        // it is checked on the next pass.
                        data.remove(i);
                        i--;
                        Log.d("", "删除文件" + e.loc);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // Every item is reported as handled, including ids that fall through to default.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int index, long id) {
        // When the title equals the label_pzwj string, a tap skips the dialog and opens a send
        // chooser for the file.
        if (getString(R.string.label_pzwj).equals(title)) {
            FileEntity item = data.get(index);
            File realfile = new File(item.loc);
            // The FileProvider authority is built from the package name plus ".fileprovider"; the
            // dialog path below uses a fixed authority string instead.
            Uri contentUri = FileProvider.getUriForFile(this,
                    getPackageName() + ".fileprovider", realfile);
            Intent intent;
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.label_share_extra_text) + item.name);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(intent, getString(R.string.label_share)));
            return;
        }
        AlertDialog.Builder ab = new AlertDialog.Builder(ActivityFileList.this);
        // The dialog rows come from file_menu_items. Choice 0 views the file, choice 1 shares it,
        // and any other index does nothing.
        ab.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                        this.getResources().getStringArray(R.array.file_menu_items)),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The entry is read with the captured index when the dialog item is
                        // clicked, not when the row was tapped.
                        FileEntity item = data.get(index);
                        File realfile = new File(item.loc);
                        Uri contentUri = FileProvider.getUriForFile(ActivityFileList.this,
                                "com.garlador.igmp6ble.fileprovider", realfile);
                        switch (which) {
                            case 0:
                                Intent intent0 = new Intent(Intent.ACTION_VIEW);
                                intent0.setDataAndType(contentUri, "text/plain");
                                // Without the read grant, the receiving app could not open the
                                // content URI.
                                intent0.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(intent0);
                                break;
                            case 1:
                                Intent intent1 = new Intent(Intent.ACTION_SEND);
                                intent1.setType("text/plain");
                                intent1.putExtra(Intent.EXTRA_STREAM, contentUri);
                                intent1.putExtra(Intent.EXTRA_TEXT, getString(R.string.label_share_extra_text) + item.name);
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(Intent.createChooser(intent1, getString(R.string.label_share)));
                                break;
                            default:
                                break;
                        }
                    }
                });
        ab.create().show();
    }

    /**
     * Rebuilds data from the folder in baseFileLoc; each entry starts unchecked and its full path
     * is stored in loc.
     */
    private void initData() {
        File d = new File(baseFileLoc);
        if (d.exists() && d.isDirectory()) {
            File[] fs = d.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return !pathname.isHidden() && !pathname.isDirectory() && !pathname.getAbsolutePath().startsWith(".");
                }
            });
            // The list is cleared only when the folder exists; otherwise it keeps its old
            // contents, which are empty on the first call from onCreate.
            data.clear();
            for (File f : fs) {
                FileEntity e = new FileEntity();
                e.name = f.getName();
                e.loc = d.getAbsolutePath() + "/" + e.name;
                e.checked = false;
                data.add(e);
            }
        }
        // Runs even when the folder is missing, so the view always reflects the current list.
        adapter.notifyDataSetChanged();
    }
}
