/*
 * Follows the plain config-screen pattern: onCreate only inflates this screen's layout, and
 * onCreateOptionsMenu selects the config menu model after the base class has built the menu.
 */
package com.garlador.igmp6ble.hgm6100.config;

import android.os.Bundle;
import android.view.Menu;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;

//日用温传感器
public class Activity10RYWCGQ extends ActivityBaseHgm6100 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hgm6120_activity_10rywcgq);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        setMenuModel(MENU_MODEL_CONFIG);

        return true;
    }
}
