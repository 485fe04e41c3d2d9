/*
 * One file row: its name, full path, selection flag and bound checkbox.
 */
package com.garlador.igmp6ble.fileActivity;

import android.widget.CheckBox;

public class FileEntity {
    public String name;
    public String loc;

    public boolean checked = false;
    public CheckBox holder = null;
}
