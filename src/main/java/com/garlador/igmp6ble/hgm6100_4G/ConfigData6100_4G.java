/*
 * Keeps a controller's configuration as six lists of ints, one per address block (1000, 1106,
 * 2000, 2500, 2600, 2676), where an address minus its block base gives the list index. The lists
 * are filled from raw two-byte pairs or by the XML parser. The serializer writes them out, and the
 * diff methods compare two instances. getValue and setValue route an address to its block by
 * range. setValue only replaces existing entries, so a block must be filled before single writes
 * take effect.
 */
package com.garlador.igmp6ble.hgm6100_4G;

import android.util.Log;

import com.garlador.igmp6ble.utils.CHexConver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigData6100_4G {
	
	public static final int DEFAULT_PASSWORD  = 318;
	
	static final String TAG = "ConfigData6100_4G";
	
	public String version = "";
	public String conName = "";
	public String ifWriteContrPassword = "0";
	
	/**
	 * The constructor arguments are only initial capacities, so every list starts empty. Until a
	 * block is filled, getValue reads 0 there and setValue(int,int) does nothing.
	 */
	public List<Integer> config1000 = new ArrayList<Integer>(84);
	public List<Integer> config1106 = new ArrayList<Integer>(48);
	public List<Integer> config2000 = new ArrayList<Integer>(60);
	public List<Integer> config2500 = new ArrayList<Integer>(67);
	public List<Integer> config2600 = new ArrayList<Integer>(76);
	public List<Integer> config2676 = new ArrayList<Integer>(60);
	
	/**
	 * Picks the block whose range holds i and reads at i minus its base, so 2013 reads config2000
	 * index 13. Every address from 2676 up goes to config2676. Addresses below 1000, or indexes
	 * past a block's current size, are caught and give 0, so a 0 cannot tell an absent entry from
	 * a stored zero.
	 */
	public int getValue(int i){
		try{
			if(i >= 1000 && i< 1106){
				return config1000.get(i-1000);
			}else if(i>=1106 && i< 2000){
				return config1106.get(i-1106);
			}else if(i>=2000 && i<2500){
				return config2000.get(i-2000);
			}else if(i>=2500 && i<2600){
				return config2500.get(i-2500);
			}else if(i>=2600 && i<2676){
				return config2600.get(i-2600);
			}else if(i>=2676){
				return config2676.get(i-2676);
			}
		}catch(Exception e){
		}
		return 0;
	}
	
	/**
	 * Uses the same routing as getValue, but List.set only replaces an entry that exists. A write
	 * below 1000 or past a block's size is swallowed without notice.
	 */
	public void setValue(int i,int value){
		try{
			if(i >= 1000 && i< 1106){
				config1000.set(i-1000, value);
			}else if(i>=1106 && i< 2000){
				config1106.set(i-1106,value);
			}else if(i>=2000 && i<2500){
				config2000.set(i-2000,value);
			}else if(i>=2500 && i<2600){
				config2500.set(i-2500,value);
			}else if(i>=2600 && i<2676){
				config2600.set(i-2600,value);
			}else if(i>=2676){
				config2676.set(i-2676,value);
			}
		}catch(Exception e){
		}
	}
	
	/**
	 * Decodes each array as consecutive byte pairs through CHexConver.intValue, one entry per
	 * pair, so a 6-byte array gives 3 entries and an odd trailing byte is dropped. Only the 1000,
	 * 1106 and 2000 arrays are checked. If any of them is null or shorter than 2, the method
	 * returns before anything is cleared.
	 */
	public void setValue(byte[] config1000b, byte[] config1106b, byte[] config2600b, byte[] config2676b, byte[] config2000b, byte[] config2500b){
		if(config1000b == null || config1000b.length < 2 || config1106b == null || config1106b.length < 2
				||  config2000b == null || config2000b.length < 2 ){
			return ;
		}
		
		// Clearing first makes each block's size follow its array, and that size sets the address
		// range the diff methods cover.
		config1000.clear();
		for(int i = 0;i < config1000b.length / 2;i ++){
			int value = CHexConver.intValue(config1000b[i*2], config1000b[i*2+1]);
			Log.d(TAG,i + " " + value);
			config1000.add(value);
		}
		
		config1106.clear();
		for(int i = 0;i < config1106b.length / 2;i ++){
			int value = CHexConver.intValue(config1106b[i*2], config1106b[i*2+1]);
			Log.d(TAG,i + " " + value);
			config1106.add(value);
		}
		
		config2000.clear();
		for(int i = 0;i < config2000b.length / 2;i ++){
			int value = CHexConver.intValue(config2000b[i*2], config2000b[i*2+1]);
			Log.d(TAG,i + " " + value);
			config2000.add(value);
		}
		
		config2500.clear();
		for(int i = 0;i < config2500b.length / 2;i ++){
			int value = CHexConver.intValue(config2500b[i*2], config2500b[i*2+1]);
			Log.d(TAG,i + " " + value);
			config2500.add(value);
		}
		
		config2600.clear();
		for(int i = 0;i < config2600b.length / 2;i ++){
			int value = CHexConver.intValue(config2600b[i*2], config2600b[i*2+1]);
			Log.d(TAG,i + " " + value);
			config2600.add(value);
		}
		
		config2676.clear();
		for(int i = 0;i < config2676b.length / 2;i ++){
			int value = CHexConver.intValue(config2676b[i*2], config2676b[i*2+1]);
			Log.d(TAG,i + " " + value);
			config2676.add(value);
		}
	}
	
	/**
	 * Clearing before addAll makes each block exactly the source's size. Address 1073 is then
	 * forced to DEFAULT_PASSWORD. If config1000 has fewer than 74 entries, that write is dropped.
	 */
	public void copyFrom(ConfigData6100_4G source){
		version = source.version;
		conName = source.conName;
		ifWriteContrPassword = source.ifWriteContrPassword;
		config1000.clear();
		config1106.clear();
		config2000.clear();
		config2500.clear();
		config2600.clear();
		config2676.clear();
		config1000.addAll(source.config1000);
		config1106.addAll(source.config1106);
		config2000.addAll(source.config2000);
		config2500.addAll(source.config2500);
		config2600.addAll(source.config2600);
		config2676.addAll(source.config2676);
		setValue(1073,DEFAULT_PASSWORD);
	}
	
	/**
	 * Builds the 100 XML element names N0001 to N0100. List index i names block index i, so index
	 * 0 is N0001 and index 99 is N0100.
	 */
	public static List<String> getKeys(){
		List<String> list = new ArrayList<String>();
		
		DecimalFormat formatter = new DecimalFormat("0000");
		
		for(int i = 1; i <= 100; i ++){
			list.add("N" + formatter.format(i));
		}
		
		return list;
	}
	
	/**
	 * Compares only the 1000, 1106 and 2000 blocks, over the addresses present in dataP, and maps
	 * each differing address to dataP's value. Entries missing from dataH read as 0, so a nonzero
	 * dataP value there counts as a difference, and extra dataH entries are never looked at.
	 */
	public static Map<Integer,Integer> getDifferent(ConfigData6100_4G dataP, ConfigData6100_4G dataH){
		Map<Integer,Integer> map = new HashMap<Integer,Integer>();
		for(int i = 1000; i < dataP.config1000.size() + 1000; i ++){
			int v0 = dataP.getValue(i);
			int v1 = dataH.getValue(i);
			if(v0 != v1){
				map.put(i, v0);
			}
		}

		for(int i = 1106; i < dataP.config1106.size() + 1106; i ++){
			int v0 = dataP.getValue(i);
			int v1 = dataH.getValue(i);
			if(v0 != v1){
				map.put(i, v0);
			}
		}

		for(int i = 2000; i < dataP.config2000.size() + 2000; i ++){
			int v0 = dataP.getValue(i);
			int v1 = dataH.getValue(i);
			if(v0 != v1){
				map.put(i, v0);
			}
		}
						
		return map;
	}

	/**
	 * Works like getDifferent but covers all six blocks and returns only the addresses, ascending
	 * within and across blocks.
	 */
	public static ArrayList<Integer> getDifferentKeys(ConfigData6100_4G dataP, ConfigData6100_4G dataH){
		ArrayList<Integer> list = new ArrayList<Integer>();
		for(int i = 1000; i < dataP.config1000.size() + 1000; i ++){
			int v0 = dataP.getValue(i);
			int v1 = dataH.getValue(i);
			if(v0 != v1){
				list.add(i);
			}
		}

		for(int i = 1106; i < dataP.config1106.size() + 1106; i ++){
			int v0 = dataP.getValue(i);
			int v1 = dataH.getValue(i);
			if(v0 != v1){
				list.add(i);
			}
		}

		for(int i = 2000; i < dataP.config2000.size() + 2000; i ++){
			int v0 = dataP.getValue(i);
			int v1 = dataH.getValue(i);
			if(v0 != v1){
				list.add(i);
			}
		}
						
		
		for(int i = 2500; i < dataP.config2500.size() + 2500; i ++){
			int v0 = dataP.getValue(i);
			int v1 = dataH.getValue(i);
			if(v0 != v1){
				list.add(i);
			}
		}
		
		for(int i = 2600; i < dataP.config2600.size() + 2600; i ++){
			int v0 = dataP.getValue(i);
			int v1 = dataH.getValue(i);
			if(v0 != v1){
				list.add(i);
			}
		}
		
		for(int i = 2676; i < dataP.config2676.size() + 2676; i ++){
			int v0 = dataP.getValue(i);
			int v1 = dataH.getValue(i);
			if(v0 != v1){
				list.add(i);
			}
		}
		
		Log.d(TAG,"差异项为:" + list.toString());
		return list;
	}
	
}
