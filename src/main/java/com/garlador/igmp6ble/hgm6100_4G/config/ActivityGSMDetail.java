/*
 * Shows 23 on/off settings stored in bits of registers 2677, 2678 and 2680, which are held by the
 * base activity's service, with one checkbox per bit. drawData reads the registers and sets each
 * box from its bit when the service connects or a configuration read ends. saveData runs on pause
 * and writes each box back into its bit with a read-modify-write, so bits not tied to a box keep
 * their value. Every check change, including changes made by drawData, recolours that box's label,
 * and cb_all checks or clears the whole list.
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

public class ActivityGSMDetail extends ActivityBaseHgm6100_4G implements CheckBox.OnCheckedChangeListener {
    CheckBox cb_all, cb_1, cb_2, cb_3, cb_4, cb_5, cb_6, cb_7, cb_8, cb_9, cb_10, cb_11, cb_12, cb_13, cb_14, cb_15, cb_16, cb_17, cb_18, cb_19, cb_20, cb_21, cb_22, cb_23;
    /**
     * Holds cb_1 to cb_23 in order. The list index, not the field name, decides which register bit
     * a box maps to. cb_all is left out, so the bulk toggle and the bit loops never touch it.
     */
    ArrayList<CheckBox> cbs = new ArrayList<>();

    /**
     * Byte slices cached by drawData: a low byte is value & 0xFF and a high byte is value >> 8.
     * The low byte of 2677 is never read.
     */
    int highByte2677, lowByte2678, highByte2678, lowByte2680, highByte2680;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hgm6100n_4g_activity_gsm);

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
        // Listeners are attached only after the list is filled, so onCheckedChanged can walk every
        // box. cb_all shares the same listener and is told apart by its view id.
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
        // Writes the boxes back on every pause. saveData returns early while no service is
        // connected, so edits made in that state are not written.
        saveData();
        super.onPause();
    }

    @Override
    public void onServiceConnted() {
        super.onServiceConnted();
        // Boxes are first filled once the service exists; before that, drawData returns at once
        // because service is null.
        drawData();
    }

    @Override
    public void onNotifyCfgRead(boolean isSuccess) {
        super.onNotifyCfgRead(isSuccess);
        // Refreshes the boxes after each configuration read, even when isSuccess is false; they
        // then show whatever values the service currently holds.
        drawData();
    }

    @Override
    public void drawData() {
        if (service == null)
            return;

        // Example: if register 2677 holds 0x0500, its high byte is 0x05, so boxes 0 and 2 come out
        // checked and boxes 1 and 3 to 7 come out cleared.
        highByte2677 = service.getValue(2677) >> 8;
        lowByte2678 = service.getValue(2678) & 0xFF;
        highByte2678 = service.getValue(2678) >> 8;
        lowByte2680 = service.getValue(2680) & 0xFF;
        highByte2680 = service.getValue(2680) >> 8;
        // 前 8 项取 2677 高字节，9~16 项取 2678 低字节
        for (int i = 0; i < 23; i++) {
            // Boxes 16 to 22 fall through both branches here. They are set one by one below
            // because their bits are scattered across 2678 and 2680.
            if (i < 8) {
                int fuwei = (highByte2677 >> (i)) & (1);
                cbs.get(i).setChecked(fuwei == 1);
            } else if (i < 16) {
                int fuwei = (lowByte2678 >> (i - 8)) & (1);
                cbs.get(i).setChecked(fuwei == 1);
            }
        }
        // Mapping of the remaining boxes: box 16 is bit 13 of 2680, box 17 is bit 15, box 18 is
        // bit 2, box 19 is bit 3, box 20 is bit 4, box 21 is bit 1, and box 22 is bit 9 of 2678.
        // saveData must use the same bits.
        int fuwei2680 = (highByte2680 >> 5) & (1);
        cbs.get(16).setChecked(fuwei2680 == 1);
        int fuwei4 = (highByte2680 >> 7) & (1);
        cbs.get(17).setChecked(fuwei4 == 1);
        int fuwei5 = (lowByte2680 >> 2) & (1);
        cbs.get(18).setChecked(fuwei5 == 1);
        int fuwei6 = (lowByte2680 >> 3) & (1);
        cbs.get(19).setChecked(fuwei6 == 1);
        int fuwei7 = (lowByte2680 >> 4) & (1);
        cbs.get(20).setChecked(fuwei7 == 1);
        int fuwei8 = (lowByte2680 >> 1) & (1);
        cbs.get(21).setChecked(fuwei8 == 1);
        int fuwei9 = (highByte2678 >> 1) & (1);
        cbs.get(22).setChecked(fuwei9 == 1);
    }

    @Override
    public void saveData() {
        if (service == null)
            return;


        // Each pass rereads the register before changing one bit, so bits set by earlier passes
        // are kept. Box i goes to bit i+8 of 2677 (its high byte) and box i+8 goes to bit i of
        // 2678 (its low byte), matching drawData.
        for (int i = 0; i < 8; i++) {
            service.setValue(2677, BitSet(cbs.get(i).isChecked(), service.getValue(2677), i + 8));
            service.setValue(2678, BitSet(cbs.get(i + 8).isChecked(), service.getValue(2678), i));

        }

        // These whole-register bit numbers equal drawData's byte-relative ones. Bit 9 is bit 1 of
        // the high byte, and bits 13 and 15 are bits 5 and 7 of 2680's high byte.
        service.setValue(2678, BitSet(cbs.get(22).isChecked(), service.getValue(2678), 9));
        service.setValue(2680, BitSet(cbs.get(20).isChecked(), service.getValue(2680), 4));
        service.setValue(2680, BitSet(cbs.get(21).isChecked(), service.getValue(2680), 1));

        service.setValue(2680, BitSet(cbs.get(16).isChecked(), service.getValue(2680), 13));
        service.setValue(2680, BitSet(cbs.get(17).isChecked(), service.getValue(2680), 15));
        service.setValue(2680, BitSet(cbs.get(18).isChecked(), service.getValue(2680), 2));
        service.setValue(2680, BitSet(cbs.get(19).isChecked(), service.getValue(2680), 3));
    }

    /**
     * Returns value with only the given bit changed. For example, isCheck true with value 0x0000
     * and position 9 gives 0x0200; isCheck false with value 0x0202 and position 1 gives 0x0200.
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
            // Checking or clearing cb_all pushes that state onto every box. Each setChecked that
            // changes a box also fires this listener again through the default branch, which sets
            // the same colour.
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
                // A checked box gets a red label and a cleared box gets a black one, so the colour
                // tracks the bit value that saveData will write.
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
        // Example: num 0x0F with i 2 gives 0x0F & ~0x04 = 0x0B.
        return num & ~(1 << i);
    }

    /**
     * 将指定位置置1
     *
     * @param num 16进制的数
     * @param i   位置
     */
    private static int getBitTo1(int num, int i) {
        // Example: num 0x08 with i 0 gives 0x09; a bit that is already set stays set.
        return num | (1 << i);
    }
}
