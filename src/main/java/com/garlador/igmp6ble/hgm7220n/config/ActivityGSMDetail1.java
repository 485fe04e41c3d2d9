/*
 * Shows 21 check boxes bound to consecutive bits of registers from 1796 upward in the inherited
 * service. onCreate gathers the boxes into a list whose positions decide the bits. drawData fills
 * the boxes from the service when it connects or a configuration read is reported, and saveData
 * writes them back bit by bit on pause. A master box sets or clears every listed box, and each box
 * is coloured red when checked and black when not.
 */
package com.garlador.igmp6ble.hgm7220n.config;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm7220n.ActivityBaseHgm7220N;

import java.util.ArrayList;

public class ActivityGSMDetail1 extends ActivityBaseHgm7220N implements  CompoundButton.OnCheckedChangeListener {

	/**
	 * Position in this list, not the number in the field name, picks the bit: list index i maps to
	 * register 1796 + i/16, bit i%16.
	 */
	ArrayList<CheckBox> cbs = new ArrayList<>();

	CheckBox cb_all, 
	cb_1,
	cb_2,
	cb_3,
	cb_4,
	cb_5,
	cb_6,
	cb_7,
	cb_8,
	cb_9,
	cb_10,
	cb_11,
	cb_12,
	cb_13,
	cb_14,
	cb_15,
	cb_16,
	cb_17,
	cb_18,
	cb_19,
	cb_20,
	cb_21;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hgm7220n_activity_gsm1);
		cb_all = (CheckBox) findViewById(R.id.cb_all);
		cb_1 = (CheckBox) findViewById(R.id.cb1);
		cb_2 = (CheckBox) findViewById(R.id.cb2);
		cb_3 = (CheckBox) findViewById(R.id.cb3);
		cb_4 = (CheckBox) findViewById(R.id.cb4);
		cb_5 = (CheckBox) findViewById(R.id.cb5);
		cb_6 = (CheckBox) findViewById(R.id.cb6);
		cb_7 = (CheckBox) findViewById(R.id.cb7);
		cb_8 = (CheckBox) findViewById(R.id.cb8);
		cb_9 = (CheckBox) findViewById(R.id.cb9);
		cb_10 = (CheckBox) findViewById(R.id.cb10);
		cb_11 = (CheckBox) findViewById(R.id.cb11);
		cb_12 = (CheckBox) findViewById(R.id.cb12);
		cb_13 = (CheckBox) findViewById(R.id.cb13);
		cb_14 = (CheckBox) findViewById(R.id.cb14);
		cb_15 = (CheckBox) findViewById(R.id.cb15);
		cb_16 = (CheckBox) findViewById(R.id.cb16);
		cb_17 = (CheckBox) findViewById(R.id.cb17);
		cb_18 = (CheckBox) findViewById(R.id.cb18);
		cb_19 = (CheckBox) findViewById(R.id.cb19);
		cb_20 = (CheckBox) findViewById(R.id.cb20);
		cb_21 = (CheckBox) findViewById(R.id.cb21);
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
		// Saves before the base class pause handling, so edits reach the service when the screen
		// is left.
		saveData();
		super.onPause();
	}
	
	@Override
	public void onServiceConnted() {
		super.onServiceConnted();
		// Fills the boxes once the service is bound, since drawData returns early before that.
		drawData();
	}

	@Override
	public void onNotifyCfgRead(boolean data) {
		super.onNotifyCfgRead(data);
		drawData();
	}
	
	
	int[] intsArr1 = { 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20,
			  21, 21, 21, 21, 21, 21, 21, 21, 21,
			  22, 22, 22, 22,
			  22, 22, 22, 22,
			  27,
			  29, 29, 29, 29, 29, 29, 29
			 };
	int[] intsArr2 = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
			 0, 1, 4, 7, 8, 9, 10, 12, 14,
			  0, 2, 4, 5,
			  6, 8, 9, 10,
			  0,
			  0, 1, 2, 3, 4, 5, 6
			 };
	
	@Override
	public void drawData() {
		if (service == null) return;
		int shifted;
		// 16 check boxes per register, starting at 1796
		for(int i = 0; i <cbs.size(); i++) {
			// Integer division and remainder split the index. i = 17 gives register 1797, bit 1,
			// and i = 20 gives 1797, bit 4. So 1796 holds positions 0 to 15 and 1797 holds 16 to
			// 20.
			shifted = service.getValue(1796 + i/16)>>(i%16);
			// Only the checked state is set here. The colour follows through onCheckedChanged,
			// which setChecked triggers whenever the state changes.
			cbs.get(i).setChecked(((shifted & 1) == 1) ? true : false);
		}
	}

	@Override
	public void saveData() {
		if(service == null) return;
		int register;
		for(int i = 0; i < 21; i++) {
			// The register is read fresh on each pass, so boxes sharing a register each change
			// only their own bit. This uses the same i/16 and i%16 split as drawData, and the
			// bound 21 matches the list size.
			register = service.getValue(1796 + i/16);
			service.setValue(1796 + i/16, BitSet(cbs.get(i).isChecked(), register, i%16));
		}
	}
	
	/**
	 * Returns num with bit bitIndex set when Checked and cleared otherwise. Example: num 5 (binary
	 * 101) with bit 1 and checked gives 7.
	 */
	public int BitSet(boolean Checked, int num, int bitIndex) {
		int resullt;
		
		if (Checked) {// set bite to "1"
			resullt = getBitTo1(num, bitIndex);
		} else {// set bite to "0"
			resullt = getBitTo0(num, bitIndex);
		}

	    return resullt;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// cb_all copies its state to all 21 listed boxes. Each box whose state changes calls back
		// here and is recoloured in the else branch.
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
	
	/**
	 * 位清零操作。通过逻辑运算（与和取反）将对应位上的比特值变为 0
	 * 
	 * 1<<index 表示 1 向左移动n位，就如同二进制的 0001 向左移动 index 位一样
	 */
	private static int getBitTo0(int num, int index) {
		// Example: num 7 with index 0 gives 6.
		return num & (~(1 << index));
	}

	/**
	 * 位置数操作。通过逻辑运算（或运算）将指定位上的比特值变为 1
	 */
	private static int getBitTo1(int num, int index) {
		// Example: num 4 with index 0 gives 5. An index of 32 or more wraps, because Java uses
		// only the low five bits of an int shift count.
		return num | (1 << index);
	}
}
