/*
 * Holds one device configuration as three lists of integers addressed by numeric keys: 1000–1100
 * index config1000, 1101–1999 index config1101, and 2000 and above index config2000. The lists are
 * filled from byte arrays by setValue(byte[]...) or by ConfigXmlPaser400. getValue and setValue
 * read and write them key by key, copyFrom duplicates another instance, and getDifferent and
 * getDifferentKeys compare two instances key by key.
 */
package com.garlador.igmp6ble.hgm400;

import android.util.Log;

import com.garlador.igmp6ble.utils.CHexConver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigData400 {
	public static final int DEFAULT_PASSWORD = 318;
	static final String TAG = "ConfigData400N";
	public String version = "";
	public String conName = "";
	public String ifWriteContrPassword = "0";
	public List<Integer> config1000 = new ArrayList<Integer>(84);
	public List<Integer> config1101 = new ArrayList<Integer>(69);
	public List<Integer> config2000 = new ArrayList<Integer>(50);


	/**
	 * Key 1073 reads config1000 index 73. Keys below 1000 return 0, and an index past the end of
	 * its list is caught, so it also returns 0.
	 */
	public int getValue(int key) {

		int value = 0;
		try {

			if (key >= 1000 && key < 1101)
				value = config1000.get(key - 1000);
			else if (key >= 1101 && key < 2000)
				value = config1101.get(key - 1101);
			else if (key >= 2000)
				value = config2000.get(key - 2000);
			else
				return 0;
		} catch (Exception e) {
		}

		return value;
	}

	/**
	 * Only replaces existing entries; a key with no stored entry, or a key below 1000, changes
	 * nothing.
	 */
	public void setValue(int key, int value) {

		try {
			if (key >= 1000 && key < 1101)
				config1000.set(key - 1000, value);
			else if (key >= 1101 && key < 2000)
				config1101.set(key - 1101, value);
			else if (key >= 2000)
				config2000.set(key - 2000, value);

		} catch (Exception e) {
		}
	}

	/**
	 * If any of the three arrays is null or shorter than 2 bytes, all three lists keep their old
	 * contents.
	 */
	public void setValue(byte[] bytes1000, byte[] bytes1101, byte[] bytes2000) {
		if (bytes1000 == null || bytes1000.length < 2|| bytes1101 == null || bytes1101.length < 2
				|| bytes2000 == null || bytes2000.length < 2)
			return;

		int key = 0;
		int value = 0;

		config1000.clear();
		// Every two bytes form one value through CHexConver.intValue, so a 6-byte array gives
		// three entries at indexes 0–2; an odd trailing byte is dropped.
		for (int i = 0; i < bytes1000.length / 2; i++) {
			value = CHexConver.intValue(bytes1000[i * 2], bytes1000[i * 2 + 1]);
			key = i ;
			Log.d(TAG, key + " " + value);
			config1000.add(value);
		}

		config1101.clear();
		for (int i = 0; i < bytes1101.length / 2; i++) {
			value = CHexConver.intValue(bytes1101[i * 2], bytes1101[i * 2 + 1]);
			key = i ;
			Log.d(TAG, key + " " + value);
			config1101.add(value);
		}

		config2000.clear();
		for (int i = 0; i < bytes2000.length / 2; i++) {
			value = CHexConver.intValue(bytes2000[i * 2], bytes2000[i * 2 + 1]);
			key = i ;
			Log.d(TAG, key + " " + value);
			config2000.add(value);
		}


	}

	/**
	 * 复制
	 */
	public void copyFrom(ConfigData400 src) {

		version = src.version;

		conName = src.conName;

		ifWriteContrPassword = src.ifWriteContrPassword;

		config1000.clear();
		config1101.clear();
		config2000.clear();
		config1000.addAll(src.config1000);
		config1101.addAll(src.config1101);
		config2000.addAll(src.config2000);


		// After copying, key 1073 (config1000 index 73) is set to DEFAULT_PASSWORD, 318. If the
		// copied list has fewer than 74 entries, nothing is set.
		setValue(1073, DEFAULT_PASSWORD);
	}

	/**
	 * 获取所有config的key值
	 */
	public static List<String> getKeys() {
		List<String> keys = new ArrayList<String>();
		DecimalFormat decimalFormat = new DecimalFormat("0000");
		// Yields N0001 to N0100; the "0000" pattern pads with zeros, so 7 becomes N0007. List
		// index i - 1 holds name N000i, and ConfigXmlPaser400 uses that index as the list
		// position.
		for (int i = 1; i <= 100; i++) {
			keys.add("N" + decimalFormat.format(i));
		}
		return keys;
	}

	/**
	 * 比较两个config差异，并返回差异项
	 */
	public static Map<Integer, Integer> getDifferent(ConfigData400 cfgLeft, ConfigData400 cfg2) {
		// Only keys within cfgLeft's list sizes are compared, and a key missing from cfg2 reads as
		// 0 there. Each differing key maps to cfgLeft's value.
		Map<Integer, Integer> map = new HashMap<Integer, Integer>();

		for (int i = 1000; i < cfgLeft.config1000.size()+1000; i++) {
			if (cfgLeft.getValue(i) != cfg2.getValue(i)) {
				map.put(i,  cfgLeft.getValue(i));
			}
		}


		for (int i = 1101; i < cfgLeft.config1101.size()+1101; i++) {
			if (cfgLeft.getValue(i) != cfg2.getValue(i)) {
				map.put(i,  cfgLeft.getValue(i));
			}
		}


		for (int i = 2000; i < cfgLeft.config2000.size()+2000; i++) {
			if (cfgLeft.getValue(i) != cfg2.getValue(i)) {
				map.put(i,  cfgLeft.getValue(i));
			}
		}
		return map;
	}
	/**
	 * Uses the same comparison as getDifferent but returns only the keys, ascending within each
	 * list, with the config1000 range first.
	 */
	public static ArrayList<Integer> getDifferentKeys(ConfigData400 cfgLeft, ConfigData400 cfg2) {
		ArrayList<Integer> list = new ArrayList<>();

		for (int i = 1000; i < cfgLeft.config1000.size()+1000; i++) {
			if (cfgLeft.getValue(i) != cfg2.getValue(i)) {
				list.add(i);
			}
		}


		for (int i = 1101; i < cfgLeft.config1101.size()+1101; i++) {
			if (cfgLeft.getValue(i) != cfg2.getValue(i)) {
				list.add(i);
			}
		}


		for (int i = 2000; i < cfgLeft.config2000.size()+2000; i++) {
			if (cfgLeft.getValue(i) != cfg2.getValue(i)) {
				list.add(i);
			}
		}
		Log.d(TAG,"差异项为:"+list.toString());
		return list;
	}
}
