/*
 * Shows a fixed screen of the config group: onCreate inflates its layout and onCreateOptionsMenu
 * switches the inherited menu to the config model; no device values are read or written here.
 */
package com.garlador.igmp6ble.hgm6100.config;

import android.os.Bundle;
import android.view.Menu;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;

//压力传感器
public class Activity09YLCGQ extends ActivityBaseHgm6100 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hgm6120_activity_09ylcgq);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        setMenuModel(MENU_MODEL_CONFIG);

        return true;
    }
}
