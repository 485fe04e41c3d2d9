/*
 * Holds a controller configuration as three integer lists addressed by number: 1000–1100 go to
 * config1000, 1101–1999 to config1101, and 2000 upward to config2000, each at offset address minus
 * the segment start. The lists are filled from raw buffers of two bytes per value, by copying
 * another instance, or by the XML parser in this package, which names entries with getKeys.
 * getValue and setValue translate addresses and swallow index errors, and the diff helpers rely on
 * this to compare two instances address by address.
 */
package com.garlador.igmp6ble.hgm4000;

import android.util.Log;

import com.garlador.igmp6ble.utils.CHexConver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 组态配置数据，分为1000/1101/2000三段地址，XML中各项以<N + 0xxx>形式命名。
 * */
public class ConfigData4000 {
	static final String TAG = "ConfigData4000N";
	public static final int DEFAULT_PASSWORD = 318;						//无权限时，默认密码
	public String version = "";
	public String conName = "";
	public String ifWriteContrPassword = "0";

	/**
	 * The constructor argument is only an initial capacity, so the lists start empty and setValue
	 * by address does nothing until entries are added.
	 */
	public List<Integer> config1000 = new ArrayList<Integer>(84);
	public List<Integer> config1101 = new ArrayList<Integer>(69);
	public List<Integer> config2000 = new ArrayList<Integer>(64);

	/**
	 * Get the address of the parameter value
	 * */
	public int getValue(int address){
		try{
			if(address >= 1000 && address < 1101){
				return config1000.get(address - 1000);
			}else if(address >= 1101 && address < 2000){
				return config1101.get(address - 1101);
			}else if(address >= 2000){
				return config2000.get(address - 2000);
			}
		}catch(Exception e){
		
		}
		return 0;
	}
	
	/**
	 * Set the address of the parameter value
	 * */
	public void setValue(int address, int value){
		try{
			if(address >= 1000 && address < 1101){
				config1000.set(address - 1000, value);
			}else if(address >= 1101 && address < 2000){
				config1101.set(address - 1101, value);
			}else if(address >= 2000){
				config2000.set(address - 2000, value);
			}
		}catch(Exception e){
			
		}
	}
	
	/**
	 * 将三段原始字节数据(每2字节一个值)存到本地
	 * */
	public void setValue(byte[] value_1000, byte[] value_1101, byte[] value_2000){
		// All three buffers are checked before any list is cleared, so one missing or one-byte
		// buffer leaves every segment unchanged.
		if(value_1000 == null || value_1000.length < 2){
			return;
		}
		if(value_1101 == null || value_1101.length < 2){
			return;
		}
		if(value_2000 == null || value_2000.length < 2){
			return;
		}
		config1000.clear();
		// Byte pairs kk*2 and kk*2+1 give entry kk, so 6 bytes fill addresses 1000–1002 and an odd
		// trailing byte is dropped.
		for(int kk=0; kk < value_1000.length/2; kk++){
			int value = CHexConver.intValue(value_1000[kk*2],value_1000[kk*2+1]);
			Log.d(TAG,kk+" "+value);
			config1000.add(value);
		}
		config1101.clear();
		for(int kk=0; kk < value_1101.length/2; kk++){
			int value = CHexConver.intValue(value_1101[kk*2],value_1101[kk*2+1]);
			Log.d(TAG,kk+" "+value);
			config1101.add(value);
		}
		config2000.clear();
		for(int kk=0; kk < value_2000.length/2; kk++){
			int value = CHexConver.intValue(value_2000[kk*2],value_2000[kk*2+1]);
			Log.d(TAG,kk+" "+value);
			config2000.add(value);
		}
	}
	
	/**
	 * Copy the other param data to this param data
	 * */
	public void copyFrom(ConfigData4000 paramData){
		this.version = paramData.version;
		this.conName = paramData.conName;
		this.ifWriteContrPassword = paramData.ifWriteContrPassword;
		// This instance keeps its own lists and refills them from the source, so later setValue
		// calls on one instance do not change the other.
		this.config1000.clear();
		this.config1101.clear();
		this.config2000.clear();
		this.config1000.addAll(paramData.config1000);
		this.config1101.addAll(paramData.config1101);
		this.config2000.addAll(paramData.config2000);
		//设置无密码读取的参数
		setValue(1073,DEFAULT_PASSWORD);
	}
	
	/**
	 * Get all keys of the parameter
	 * */
	public static List<String> getKeys(){
		// Returns N0001 through N0100, and list index i holds the name for entry i, so only the
		// first 100 entries of a segment have names.
		List<String> resp = new ArrayList<String>();
		DecimalFormat df = new DecimalFormat("0000");
		for (int i = 1; i <= 100; i++) {
			String key = "N" + df.format(i);
			resp.add(key);
		}
		return resp;
	}
	
	/**
	 * Get the different keys and their param value of the parameters between two param data
	 * dataP指设置参数
	 * dataH是从遥控器下载下来的参数
	 * */
	public static Map<Integer, Integer> getDifferent(ConfigData4000 dataP, ConfigData4000 dataH){
		// Ranges come from dataP's list sizes; an address dataH lacks reads as 0 there, so it is
		// reported unless dataP also holds 0. The map takes each address to dataP's value.
		Map<Integer, Integer> resp = new HashMap<Integer, Integer>();
		
		for (int kk = 1000; kk < 1000 + dataP.config1000.size(); kk++) {
			int valueP = dataP.getValue(kk);
			int valueH = dataH.getValue(kk);
			if(valueP != valueH){
				resp.put(kk, valueP);
			}
		}
		for (int kk = 1101; kk < 1101 + dataP.config1101.size(); kk++) {
			int valueP = dataP.getValue(kk);
			int valueH = dataH.getValue(kk);
			if(valueP != valueH){
				resp.put(kk, valueP);
			}
		}
		for (int kk = 2000; kk < 2000 + dataP.config2000.size(); kk++) {
			int valueP = dataP.getValue(kk);
			int valueH = dataH.getValue(kk);
			if(valueP != valueH){
				resp.put(kk, valueP);
			}
		}
 		
		return resp;
	}
	
	/**
	 * Get the different keys of the parameter between two param data
	 * dataP指设置参数
	 * dataH是从遥控器下载下来的参数
	 * */
	public static List<Integer> getDifferentKeys(ConfigData4000 dataP, ConfigData4000 dataH){
		// Same comparison as getDifferent, but returns only the addresses, ascending within each
		// segment and in segment order 1000, 1101, 2000.
		List<Integer> resp = new ArrayList<>();
		for(int kk = 1000; kk < 1000 + dataP.config1000.size(); kk++){
			int valueP = dataP.getValue(kk);
			int valueH = dataH.getValue(kk);
			if(valueP != valueH){
				resp.add(kk);
			}
		}
		for(int kk = 1101; kk < 1101 + dataP.config1101.size(); kk++){
			int valueP = dataP.getValue(kk);
			int valueH = dataH.getValue(kk);
			if(valueP != valueH){
				resp.add(kk);
			}
		}
		for(int kk = 2000; kk < 2000 + dataP.config2000.size(); kk++){
			int valueP = dataP.getValue(kk);
			int valueH = dataH.getValue(kk);
			if(valueP != valueH){
				resp.add(kk);
			}
		}
		Log.d(TAG,"差异项为:"+resp.toString());
		return resp;
	}
	
	
	
}
