/*
 * Binds a list of FileEntity rows to views that show a checkbox, the file name and the full path.
 * Each built row stores its CheckBox in the entity's holder field, and ActivityFileList reads and
 * sets selection through that field. checkBoxFlag decides checkbox visibility for rows built
 * later, and showCheckBox also updates the rows already bound.
 */
package com.garlador.igmp6ble.fileActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garlador.igmp6ble.R;

import java.util.List;

/**
 * 配置文件适配器
 *
 */
public class AdapterFile extends BaseAdapter {
    /**
     * This holds the caller's list itself, so changes the activity makes to its data list appear
     * here.
     */
    public List<FileEntity> myData = null;
    private LayoutInflater inflater;
    Context myContext = null;
    public boolean checkBoxFlag = true;

    public AdapterFile(Context context, List<FileEntity> aData) {
        myData = aData;
        myContext = context;
        inflater = LayoutInflater.from(context);
    }

    @SuppressWarnings("unused")
    private AdapterFile() {
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of throwing.
        return myData != null ? myData.size() : 0;
    }

    @Override
    public FileEntity getItem(int position) {
        return myData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final FileEntity item = getItem(position);
        // convertView is not reused; every call inflates a new row, and the line below replaces
        // the entity's holder with the new CheckBox.
        View view = inflater.inflate(R.layout.item_file, null);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView comment = (TextView) view.findViewById(R.id.comment);

        if (!checkBoxFlag) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
        // The state is set before this row's listener is attached, so restoring it does not
        // trigger the new listener.
        checkBox.setChecked(item.checked);
        // The tag links the widget back to its entity, so the listener updates the entity whose
        // row it is in.
        checkBox.setTag(getItem(position));
        getItem(position).holder = checkBox;
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FileEntity info = (FileEntity) buttonView.getTag();
                info.checked = isChecked;
            }
        });

        name.setText(item.name);
        comment.setText(item.loc);

        return view;
    }

    /**
     * Only entities whose row has been built have a holder to update; other rows pick up the flag
     * in getView.
     */
    public void showCheckBox(boolean visible) {
        checkBoxFlag = visible;
        for (FileEntity t : myData) {
            if (t.holder != null)
                t.holder.setVisibility(visible?View.VISIBLE:View.GONE);
        }

    }
}
