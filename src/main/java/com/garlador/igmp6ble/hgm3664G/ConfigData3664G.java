/*
 * Holds one device configuration as six integer lists, each covering a block of register numbers
 * starting at 1100, 1200, 1300, 1500, 1860 and 5000. Values enter either from raw byte arrays, two
 * bytes per value, or from the XML parser. getValue and setValue address them by register number
 * and map it to an index by subtracting the block's start. getDifferentKeys compares two instances
 * register by register, and getKeys supplies the item tag names the parser turns into list
 * indexes.
 */
package com.garlador.igmp6ble.hgm3664G;

import android.util.Log;

import com.garlador.igmp6ble.utils.CHexConver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ConfigData3664G {
	static final String TAG=ConfigData3664G.class.getSimpleName();
	public static final int DEFAULT_PASSWORD=318;
	public String version="";
	public String conName="";
	public String ifWriteContrPassword="0";
	/**
	 * These numbers are initial capacities only; every list starts empty and is filled by
	 * setValue(byte[]...), copyFrom or the parser.
	 */
	public List<Integer> config1100=new ArrayList<Integer>(59);
	public List<Integer> config1200=new ArrayList<Integer>(8);
	public List<Integer> config1300=new ArrayList<Integer>(44);
	public List<Integer> config1500=new ArrayList<Integer>(6);

	public List<Integer> config1860=new ArrayList<Integer>(60);
	public List<Integer> config5000=new ArrayList<Integer>(19);

	public ConfigData3664G() {
	}
	/**
	 * An unmapped key returns 0, and so does a mapped key past the list's current size, because
	 * the IndexOutOfBoundsException is swallowed; e.g. getValue(1305) reads config1300 index 5, or
	 * 0 if fewer than six values are loaded.
	 */
	public int getValue(int key){
		try{
			if(key>=1100&&key<1160){
				return config1100.get(key-1100);
			}else if(key>=1200&&key<1208){
				return config1200.get(key-1200);
			}else if(key>=1300&&key<1345){
				return config1300.get(key-1300);
			}else if(key>=1500&&key<1507){
				return config1500.get(key-1500);
			}else if(key>=1860&&key<1921){
				return config1860.get(key-1860);
			}else if(key>=5000&&key<5021){
				return config5000.get(key-5000);
			}
		}catch(Exception e){}
		return 0;
	}
	/**
	 * Only replaces existing elements: List.set never grows a list, so a key past the loaded size
	 * is dropped without notice. For the first three blocks the accepted ranges are wider here
	 * than in getValue.
	 */
	public void setValue(int key,int value){
		try{
			if(key>=1100&&key<1200){
				config1100.set(key-1100,value);
			}else if(key>=1200&&key<1300){
				config1200.set(key-1200,value);
			}else if(key>=1300&&key<1400){
				config1300.set(key-1300,value);
			}else if(key>=1500&&key<1507){
				config1500.set(key-1500,value);
			}else if(key>=1860&&key<1921){
				config1860.set(key-1860,value);
			}else if(key>=5000&&key<5021){
				config5000.set(key-5000,value);
			}
		}catch(Exception e){}
	}
	public void setValue(byte[] config_1100,byte[] config_1200,byte[] config_1300,byte[] config_1500,byte[] config_1860,byte[] config_5000) {
		// All six arrays are checked before any list is cleared, so one null or short argument
		// leaves the whole object unchanged.
		if (config_1100 == null || config_1100.length < 2) return;
		if (config_1200 == null || config_1200.length < 2) return;
		if (config_1300 == null || config_1300.length < 2) return;
		if (config_1500 == null || config_1500.length < 2) return;
		if (config_1860 == null || config_1860.length < 2) return;
		if (config_5000 == null || config_5000.length < 2) return;
		int value = 0;
		config1100.clear();
		// Each consecutive byte pair becomes one value through CHexConver.intValue; a trailing odd
		// byte is ignored, so 118 bytes give 59 values.
		for (int i=0;i<(config_1100.length/2);i++) {
			value = CHexConver.intValue(config_1100[i*2],config_1100[i*2+1]);
			Log.d(TAG,i+" "+value);
			config1100.add(value);
		}
		config1200.clear();
		for (int i=0;i<(config_1200.length/2);i++) {
			value = CHexConver.intValue(config_1200[i*2],config_1200[i*2+1]);
			Log.d(TAG,i+" "+value);
			config1200.add(value);
		}
		config1300.clear();
		for (int i=0;i<(config_1300.length/2);i++) {
			value = CHexConver.intValue(config_1300[i*2],config_1300[i*2+1]);
			Log.d(TAG,i+" "+value);
			config1300.add(value);
		}
		config1500.clear();
		for (int i=0;i<(config_1500.length/2);i++) {
			value = CHexConver.intValue(config_1500[i*2],config_1500[i*2+1]);
			Log.d(TAG,i+" "+value);
			config1500.add(value);
		}
		config1860.clear();
		for (int i=0;i<(config_1860.length/2);i++) {
			value = CHexConver.intValue(config_1860[i*2],config_1860[i*2+1]);
			Log.d(TAG,i+" "+value);
			config1860.add(value);
		}
		config5000.clear();
		for (int i=0;i<(config_5000.length/2);i++) {
			value = CHexConver.intValue(config_5000[i*2],config_5000[i*2+1]);
			Log.d(TAG,i+" "+value);
			config5000.add(value);
		}
	}
	/**
	 * 从另外一个CongfigModel拷贝值
	 * @param model
	 */
	public void copyFrom(ConfigData3664G model){
		this.version=model.version;
		this.conName=model.conName;
		this.ifWriteContrPassword=model.ifWriteContrPassword;
		// The lists are cleared and refilled rather than replaced, so references to this object's
		// lists held elsewhere keep seeing the current data.
		this.config1100.clear();
		this.config1200.clear();
		this.config1300.clear();
		this.config1500.clear();
		this.config1860.clear();
		this.config5000.clear();
		
		this.config1100.addAll(model.config1100);
		this.config1200.addAll(model.config1200);
		this.config1300.addAll(model.config1300);
		this.config1500.addAll(model.config1500);
		this.config1860.addAll(model.config1860);
		this.config5000.addAll(model.config5000);
		
	}
	
	
	/**
	 * Returns "N0001" to "N0100"; a name's index in this list, e.g. 0 for "N0001", is the list
	 * position the parser uses.
	 */
	public static List<String> getKeys(){
		List<String> keys=new ArrayList<String>();
		DecimalFormat format=new DecimalFormat("0000");
		for(int i=1;i<=100;i++){
			keys.add("N"+format.format(i));
		}
		return keys;
	}
	/**
	 * Iterates over dataP's list sizes only; a register missing from dataH reads as 0 there, so it
	 * is reported whenever dataP holds a nonzero value. Returns register numbers, e.g. 1302 when
	 * index 2 of config1300 differs.
	 */
	public static List<Integer> getDifferentKeys(ConfigData3664G dataP, ConfigData3664G dataH){
		List<Integer> result=new ArrayList<Integer>();
		for(int key=1100;key<(1100+dataP.config1100.size());key++){
			if(dataP.getValue(key)!=dataH.getValue(key)){
				result.add(key);
			}
		}
		for(int key=1200;key<(1200+dataP.config1200.size());key++){
			if(dataP.getValue(key)!=dataH.getValue(key)){
				result.add(key);
			}
		}
		for(int key=1300;key<(1300+dataP.config1300.size());key++){
			if(dataP.getValue(key)!=dataH.getValue(key)){
				result.add(key);
			}
		}
		for(int key=1500;key<(1500+dataP.config1500.size());key++){
			if(dataP.getValue(key)!=dataH.getValue(key)){
				result.add(key);
			}
		}
		for(int key=1860;key<(1860+dataP.config1860.size());key++){
			if(dataP.getValue(key)!=dataH.getValue(key)){
				result.add(key);
			}
		}
		for(int key=5000;key<(5000+dataP.config5000.size());key++){
			if(dataP.getValue(key)!=dataH.getValue(key)){
				result.add(key);
			}
		}
		Log.d(TAG, "差异项为:"+result.toString());
		return result;
	}

}
