/*
 * Shows 21 on/off settings stored as consecutive bits, starting at bit 0 of register 2696, with
 * one checkbox per bit. drawData works out the register and bit from each box's list index when
 * the service connects or a configuration read ends. saveData writes each box back on pause with a
 * read-modify-write of that register, so bits above the last box are kept. Label colours follow
 * the check state, and cb_all checks or clears every box.
 */
package com.garlador.igmp6ble.hgm6100_4G.config;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm6100_4G.ActivityBaseHgm6100_4G;

import java.util.ArrayList;

public class ActivityGSMDetail1 extends ActivityBaseHgm6100_4G implements CheckBox.OnCheckedChangeListener {
    CheckBox cb_all, cb_1, cb_2, cb_3, cb_4, cb_5, cb_6, cb_7, cb_8, cb_9, cb_10, cb_11, cb_12, cb_13, cb_14, cb_15, cb_16, cb_17, cb_18, cb_19, cb_20, cb_21;
    /**
     * List order sets the bit mapping. cb_19 is added before cb_18, so index 17 (register 2697,
     * bit 1) drives cb_19 and index 18 (bit 2) drives cb_18.
     */
    ArrayList<CheckBox> cbs = new ArrayList<>();

    int[] intsArr1 = {20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 21, 21, 21, 21, 21, 21, 21, 21, 21, 22, 22, 22, 22, 22, 22, 22, 22, 27, 29, 29, 29, 29, 29, 29, 29};
    int[] intsArr2 = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 0, 1, 4, 7, 8, 9, 10, 12, 14, 0, 2, 4, 5, 6, 8, 9, 10, 0, 0, 1, 2, 3, 4, 5, 6};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm7220n_activity_gsm1);

        cb_all = findViewById(R.id.cb_all);
        cb_1 = findViewById(R.id.cb1);
        cb_2 = findViewById(R.id.cb2);
        cb_3 = findViewById(R.id.cb3);
        cb_4 = findViewById(R.id.cb4);
        cb_5 = findViewById(R.id.cb5);
        cb_6 = findViewById(R.id.cb6);
        cb_7 = findViewById(R.id.cb7);
        cb_8 = findViewById(R.id.cb8);
        cb_9 = findViewById(R.id.cb9);
        cb_10 = findViewById(R.id.cb10);
        cb_11 = findViewById(R.id.cb11);
        cb_12 = findViewById(R.id.cb12);
        cb_13 = findViewById(R.id.cb13);
        cb_14 = findViewById(R.id.cb14);
        cb_15 = findViewById(R.id.cb15);
        cb_16 = findViewById(R.id.cb16);
        cb_17 = findViewById(R.id.cb17);
        cb_18 = findViewById(R.id.cb18);
        cb_19 = findViewById(R.id.cb19);
        cb_20 = findViewById(R.id.cb20);
        cb_21 = findViewById(R.id.cb21);
        cbs.add(cb_1);
        cbs.add(cb_2);
        cbs.add(cb_3);
        cbs.add(cb_4);
        cbs.add(cb_5);
        cbs.add(cb_6);
        cbs.add(cb_7);
        cbs.add(cb_8);
        cbs.add(cb_9);
        cbs.add(cb_10);
        cbs.add(cb_11);
        cbs.add(cb_12);
        cbs.add(cb_13);
        cbs.add(cb_14);
        cbs.add(cb_15);
        cbs.add(cb_16);
        cbs.add(cb_17);
        cbs.add(cb_19);
        cbs.add(cb_18);
        cbs.add(cb_20);
        cbs.add(cb_21);
        cb_all.setOnCheckedChangeListener(this);
        for (int i = 0; i < cbs.size(); i++) {
            cbs.get(i).setOnCheckedChangeListener(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }

    @Override
    protected void onPause() {
        // Writes the boxes back on every pause; nothing is written while service is null.
        saveData();
        super.onPause();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // Boxes are first filled once the service connects; before that, drawData returns at once.
        drawData();
    }

    @Override
    public void onNotifyCfgRead(boolean isSuccess) {
        super.onNotifyCfgRead(isSuccess);
        // Runs after every configuration read, whether it succeeded or not.
        drawData();
    }

    @Override
    public void drawData() {
        if (service == null)
            return;


        // 从 2696 起每个寄存器 16 位，依次对应各复选框
        for (int i = 0; i < cbs.size(); i++) {
            // The register is 2696 plus i / 16 and the bit is i % 16. Index 5 reads bit 5 of 2696
            // and index 18 reads bit 2 of 2697, so the 21 boxes cover bits 0 to 15 of 2696 and
            // bits 0 to 4 of 2697.
            int value1 = service.getValue((i / 16) + 2696);
            int fuwei = (value1 >> (i % 16)) & (1);
            cbs.get(i).setChecked(fuwei == 1);
        }

    }

    @Override
    public void saveData() {
        if (service == null)
            return;

        // The bound 21 matches the number of boxes added in onCreate. If boxes are added to the
        // list, this bound must grow too, or the extra boxes are never saved.
        for (int i = 0; i < 21; i++) {
            // The register is read fresh on each pass, so a bit set in an earlier pass on the same
            // register is not lost.
            int value1 = service.getValue((i / 16) + 2696);
            service.setValue((i / 16) + 2696, BitSet(cbs.get(i).isChecked(), value1, i%16));

        }

    }

    /**
     * Returns value with only the given bit forced to isCheck. For example, true on 0x0000 at
     * position 4 gives 0x0010.
     */
    public int BitSet(boolean isCheck, int value, int position) {
        if (isCheck) {//置1
            value = getBitTo1(value, position);
        } else {//置0
            value = getBitTo0(value, position);
        }
        return value;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Toggling cb_all sets every box to its state and colour. Each box that actually
            // changes also re-enters this method through the default branch.
            case R.id.cb_all:
                for (int i = 0; i < cbs.size(); i++) {
                    cbs.get(i).setChecked(isChecked);
                    if(isChecked){
                        cbs.get(i).setTextColor(Color.RED);
                    }else{
                        cbs.get(i).setTextColor(Color.BLACK);
                    }
                }
                break;
            default:
                // Red marks a checked box and black marks a cleared one.
                if(isChecked){
                    buttonView.setTextColor(Color.RED);
                }else{
                    buttonView.setTextColor(Color.BLACK);
                }
                break;
        }
    }

    /**
     * 将指定位置置0
     *
     * @param num 16进制的数
     * @param i   位置
     */
    private static int getBitTo0(int num, int i) {
        // Example: num 0x1F with i 4 gives 0x0F.
        return num & ~(1 << i);
    }

    /**
     * 将指定位置置1
     *
     * @param num 16进制的数
     * @param i   位置
     */
    private static int getBitTo1(int num, int i) {
        // Example: num 0x00 with i 15 gives 0x8000.
        return num | (1 << i);
    }
}
