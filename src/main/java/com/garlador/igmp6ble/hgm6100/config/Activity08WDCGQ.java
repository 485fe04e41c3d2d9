/*
 * Shows a fixed layout and selects the configuration menu model; it reads and writes no service
 * values itself.
 */
package com.garlador.igmp6ble.hgm6100.config;

import android.os.Bundle;
import android.view.Menu;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100.ActivityBaseHgm6100;

public class Activity08WDCGQ extends ActivityBaseHgm6100 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hgm6120_activity_08wdcgq);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The base menu is set up first, then the configuration model is chosen, in the same order
        // as the other configuration screens.
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }
}
