/*
 * Shows 49 check boxes that mirror single bits of numbered registers held by the inherited
 * service, and writes them back. onCreate collects the boxes in a list whose order fixes the bit
 * each one stands for. drawData reads the registers into the boxes when the service connects or a
 * configuration read is reported, and saveData writes them back on pause. The first 41 boxes take
 * their register offset and bit from two parallel tables, and the last 8 map to bits 0 to 7 of
 * register 1790. A master box sets every listed box at once; a checked box is drawn red, an
 * unchecked one black.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;

import java.util.ArrayList;

public class ActivityGSMDetail extends ActivityBaseHgm7220N implements CompoundButton.OnCheckedChangeListener {
    private int intExtra;

    /**
     * Boxes in the order cb_1 to cb_49. A box's position in this list is the index used by the bit
     * tables and by the loops in drawData and saveData. cb_all is not in the list, so the master
     * box carries no bit.
     */
    ArrayList<CheckBox> cbs = new ArrayList<>();

    CheckBox cb_all,
            cb_1, cb_2, cb_3, cb_4, cb_5, cb_6, cb_7, cb_8, cb_9, cb_10, cb_11, cb_12, cb_13, cb_14, cb_15, cb_16,
            cb_17, cb_18, cb_19, cb_20, cb_21, cb_22, cb_23, cb_24, cb_25, cb_26, cb_27, cb_28, cb_29, cb_30, cb_31,
            cb_32, cb_33, cb_34, cb_35, cb_36, cb_37, cb_38, cb_39, cb_40, cb_41, cb_42, cb_43, cb_44, cb_45, cb_46,
            cb_47, cb_48, cb_49;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm7220n_activity_gsm);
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
        cb_22 = findViewById(R.id.cb22);
        cb_23 = findViewById(R.id.cb23);
        cb_24 = findViewById(R.id.cb24);
        cb_25 = findViewById(R.id.cb25);
        cb_26 = findViewById(R.id.cb26);
        cb_27 = findViewById(R.id.cb27);
        cb_28 = findViewById(R.id.cb28);
        cb_29 = findViewById(R.id.cb29);
        cb_30 = findViewById(R.id.cb30);
        cb_31 = findViewById(R.id.cb31);
        cb_32 = findViewById(R.id.cb32);
        cb_33 = findViewById(R.id.cb33);
        cb_34 = findViewById(R.id.cb34);
        cb_35 = findViewById(R.id.cb35);
        cb_36 = findViewById(R.id.cb36);
        cb_37 = findViewById(R.id.cb37);
        cb_38 = findViewById(R.id.cb38);
        cb_39 = findViewById(R.id.cb39);
        cb_40 = findViewById(R.id.cb40);
        cb_41 = findViewById(R.id.cb41);
        cb_42 = findViewById(R.id.cb42);
        cb_43 = findViewById(R.id.cb43);
        cb_44 = findViewById(R.id.cb44);
        cb_45 = findViewById(R.id.cb45);
        cb_46 = findViewById(R.id.cb46);
        cb_47 = findViewById(R.id.cb47);
        cb_48 = findViewById(R.id.cb48);
        cb_49 = findViewById(R.id.cb49);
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
        cbs.add(cb_18);
        cbs.add(cb_19);
        cbs.add(cb_20);
        cbs.add(cb_21);
        cbs.add(cb_22);
        cbs.add(cb_23);
        cbs.add(cb_24);
        cbs.add(cb_25);
        cbs.add(cb_26);
        cbs.add(cb_27);
        cbs.add(cb_28);
        cbs.add(cb_29);
        cbs.add(cb_30);
        cbs.add(cb_31);
        cbs.add(cb_32);
        cbs.add(cb_33);
        cbs.add(cb_34);
        cbs.add(cb_35);
        cbs.add(cb_36);
        cbs.add(cb_37);
        cbs.add(cb_38);
        cbs.add(cb_39);
        cbs.add(cb_40);
        cbs.add(cb_41);
        cbs.add(cb_42);
        cbs.add(cb_43);
        cbs.add(cb_44);
        cbs.add(cb_45);
        cbs.add(cb_46);
        cbs.add(cb_47);
        cbs.add(cb_48);
        cbs.add(cb_49);
        // The master box and every listed box share this activity as listener, and
        // onCheckedChanged tells them apart by view id.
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
        // Writes the boxes back before the base class pause handling runs, so a change made on
        // this screen reaches the service when the screen is left.
        saveData();
        super.onPause();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // The service can still be null while onCreate runs, so the boxes are first filled once
        // the base class reports the connection.
        drawData();
    }

    @Override
    public void onNotifyCfgRead(boolean data) {
        super.onNotifyCfgRead(data);
        drawData();
    }


    // Register offsets (relative to 1756) of the first 41 check boxes
    int[] intsArr1 = {20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20,
            21, 21, 21, 21, 21, 21, 21, 21, 21,
            22, 22, 22, 22,
            22, 22, 22, 22,
            27,
            29, 29, 29, 29, 29, 29, 29
    };
    // Bit positions within those registers
    int[] intsArr2 = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
            0, 1, 4, 7, 8, 9, 10, 12, 14,
            0, 2, 4, 5,
            6, 8, 9, 10,
            0,
            0, 1, 2, 3, 4, 5, 6};

    @Override
    public void drawData() {
        // Returns without change until the service is bound; onServiceConnted calls this again
        // later.
        if (service == null) return;
        Log.e("drawData 1776 = ", "" + service.getValue(1776));
        for (int i = 0; i < 41; i++) {
            // The shift binds tighter than &, so this is (value >> bit) & 1. Example: i = 18 gives
            // offset 21 and bit 4, so cb_19 shows bit 4 of register 1777; i = 33 gives register
            // 1783, bit 0.
            int bit = service.getValue(1756 + intsArr1[i]) >> intsArr2[i] & 1;
            cbs.get(i).setChecked(bit == 1);
            // The colour is set here as well, because setChecked fires onCheckedChanged only when
            // a box's state actually changes.
            if (bit == 1) {
                cbs.get(i).setTextColor(Color.RED);
            } else {
                cbs.get(i).setTextColor(Color.BLACK);
            }
        }

        // Boxes cb_42 to cb_49 (list positions 41 to 48) hold bits 0 to 7 of register 1790. The
        // bound 41 above plus 8 here must add up to the list size of 49.
        for (int i = 0; i < 8; i++) {
            int bit = service.getValue(1790) >> i & 1;
            cbs.get(41 + i).setChecked(bit == 1);
            if (bit == 1) {
                cbs.get(41 + i).setTextColor(Color.RED);
            } else {
                cbs.get(41 + i).setTextColor(Color.BLACK);
            }
        }
    }

    @Override
    public void saveData() {
        if (service == null) return;
        //数据保存
        service.setValue(1776, intExtra);
        for (int i = 0; i < 41; i++) {
            // Read-modify-write. The register is fetched on every pass, so each pass changes only
            // its own bit and keeps the others as getValue returns them, including bits no box
            // covers. The sixteen boxes at offset 20 all share register 1776.
            int register = service.getValue(1756 + intsArr1[i]);
            service.setValue(1756 + intsArr1[i], BitSet(cbs.get(i).isChecked(), register, intsArr2[i]));
        }
        for (int i = 0; i < 8; i++) {
            int register = service.getValue(1790);
            // Same read-modify-write for register 1790, where box 41 + i owns bit i.
            service.setValue(1790, BitSet(cbs.get(41 + i).isChecked(), register, i));
        }
        Log.e("saveData 1776 = ", "" + service.getValue(1776));
    }


    /**
     * Returns num with bit bitIndex forced to 1 when Checked, else to 0, leaving all other bits
     * alone. Example: num 10 (binary 1010) with bit 0 and checked gives 11; unchecked with bit 1
     * gives 8. Java masks int shift counts to five bits, so bitIndex must stay within 0 to 31.
     */
    public int BitSet(boolean Checked, int num, int bitIndex) {
        int resullt;
        if (Checked) {
            resullt = getBitTo1(num, bitIndex);
        } else {
            resullt = getBitTo0(num, bitIndex);
        }
        return resullt;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggling cb_all pushes its state onto every listed box. Each setChecked that changes a
        // box fires this method again for that box, which then takes the else branch.
        if (buttonView.getId() == R.id.cb_all) {
            for (int i = 0; i < cbs.size(); i++) {
                cbs.get(i).setChecked(isChecked);
                if (isChecked) {
                    cbs.get(i).setTextColor(Color.RED);
                } else {
                    cbs.get(i).setTextColor(Color.BLACK);
                }
            }
        } else {
            if (isChecked) {
                buttonView.setTextColor(Color.RED);
            } else {
                buttonView.setTextColor(Color.BLACK);
            }
        }
    }

    private static int getBitTo0(int num, int bitIndex) {
        // Clears one bit by ANDing with a mask that has every bit set except bitIndex. Example:
        // num 15 with bitIndex 2 gives 11.
        return num & ~(1 << bitIndex);
    }

    private static int getBitTo1(int num, int bitIndex) {
        // Sets one bit by ORing in 1 << bitIndex. Example: num 8 with bitIndex 0 gives 9.
        return num | (1 << bitIndex);
    }
}
