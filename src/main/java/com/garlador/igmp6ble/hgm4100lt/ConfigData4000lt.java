/*
 * Holds one controller parameter set as three integer lists addressed by number: 1000 to 1100,
 * 1101 to 1999, and 2000 upward. Each list index is the address minus the base of its range.
 * Values arrive from byte arrays of two bytes per value, from XML through the parser, or from
 * another instance. The static helpers list the XML element names and find the addresses whose
 * values differ between two sets.
 */
package com.garlador.igmp6ble.hgm4100lt;

import android.util.Log;

import com.garlador.igmp6ble.utils.CHexConver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 参数配置类
 */
public class ConfigData4000lt {

    static final String TAG="ConfigData4000lt";
    public String version = "";
    public String conName = "";
    public String ifWriteContrPassword = "0";

    /**
     * The numbers passed to the constructors are only initial capacities; list sizes come from
     * whatever data is loaded.
     */
    public List<Integer> config2000 =new ArrayList<Integer>(64); //每组偏移量2000

    public List<Integer> config1000 =new ArrayList<Integer>(84); //每组偏移量1000
    public List<Integer> config1101 =new ArrayList<Integer>(69); //每组偏移量1101
    public static final int DEFAULT_PASSWORD=318;

    /**
     * Address 1073 maps to config1000 index 73, and 2005 to config2000 index 5. An address below
     * 1000, or an index past a list's end, gives 0 because the exception is swallowed.
     */
    public int getValue(int key){
        try{
            if(key>=1000&&key<1101)return config1000.get(key-1000);
            if(key>=1101&&key<2000)return config1101.get(key-1101);
            if(key>=2000)return config2000.get(key-2000);
        }catch(Exception e){
        }
        return 0;
    }

    /**
     * Same address mapping as getValue; set only replaces an existing entry, so an address past a
     * list's end changes nothing.
     */
    public void setValue(int key,int value){
        try{
            if(key>=1000&&key<1101)config1000.set(key-1000, value);
            else if(key>=1101&&key<2000)config1101.set(key-1101, value);
            else if(key>=2000)config2000.set(key-2000, value);
        }catch(Exception e){
        }
    }

    /**
     * 用字节数据替换全部参数，每2字节为一个值
     * @param C0 1000起的参数数据
     * @param Cnn 1101起的参数数据
     * @param Fac 2000起的参数数据
     */
    public void setValue(byte[] C0,byte[] Cnn,byte[] Fac){
        // If any array is null or shorter than two bytes, all three lists keep their old contents.
        if(C0==null||C0.length<2||Cnn==null||Cnn.length<2||Fac==null||Fac.length<2){
            return;
        }
        //1000起参数
        this.config1000.clear();
        // Each pair of bytes becomes one value, so a 7-byte array yields 3 values and its last
        // byte is dropped.
        for(int i=0;i<C0.length/2;i++){
            int value=CHexConver.intValue(C0[2*i], C0[2*i+1]);
            Log.d(TAG, i+" "+value);
            this.config1000.add(value);
        }
        //1101起参数
        this.config1101.clear();
        for(int i=0;i<Cnn.length/2;i++){
            int value=CHexConver.intValue(Cnn[2*i], Cnn[2*i+1]);
            Log.d(TAG, i+" "+value);
            this.config1101.add(value);
        }
        //2000起参数
        this.config2000.clear();
        for(int i=0;i<Fac.length/2;i++){
            int value=CHexConver.intValue(Fac[2*i], Fac[2*i+1]);
            Log.d(TAG, i+" "+value);
            this.config2000.add(value);
        }
    }


    public void copyFrom(ConfigData4000lt d){
        this.version = d.version;
        this.conName = d.conName;
        this.ifWriteContrPassword = d.ifWriteContrPassword;
        this.config1000.clear();this.config1101.clear();this.config2000.clear();
        this.config1000.addAll(d.config1000);
        this.config1101.addAll(d.config1101);
        this.config2000.addAll(d.config2000);
        // Forces address 1073 to DEFAULT_PASSWORD (318) in the copy; if config1000 holds 73 or
        // fewer entries, this does nothing.
        this.setValue(1073, DEFAULT_PASSWORD);
    }

    public static List<String> getKeys(){

        List<String> key = new ArrayList<String>();
        DecimalFormat nf = new DecimalFormat("0000");
        int precount=100;//共100个参数

        // Produces N0001 to N0100; the parser and the serializer use the position in this list as
        // the index inside each section.
        for (int i = 1; i < 1 + precount; i++) {
            key.add("N" + nf.format(i));
        }
        return key;
    }

    /**比较2个参数，key为地址，value为参数的值*/
    public static Map<Integer, Integer> getDifferent(ConfigData4000lt data1,
                                                     ConfigData4000lt data2) {

        Map<Integer, Integer> different = new HashMap<Integer, Integer>();

        // Only data1's list sizes set the range. An address beyond data2's list reads 0 there, so
        // it counts as different unless data1 also holds 0. The map stores data1's value.
        for(int temp=data1.config1000.size(), i = 1000; i <temp+1000; i++) {
            int v1 = data1.getValue(i);
            int v2 = data2.getValue(i);
            if (v1 != v2) {
                different.put(i, v1);
            }
        }
        for(int temp=data1.config1101.size(), i = 1101; i <temp+1101; i++) {
            int v1 = data1.getValue(i);
            int v2 = data2.getValue(i);
            if (v1 != v2) {
                different.put(i, v1);
            }
        }
        for(int temp=data1.config2000.size(), i = 2000; i <temp+2000; i++) {
            int v1 = data1.getValue(i);
            int v2 = data2.getValue(i);
            if (v1 != v2) {
                different.put(i, v1);
            }
        }
        return different;
    }

    public static List<Integer> getDifferentKeys(ConfigData4000lt data1,
                                                 ConfigData4000lt data2) {
        List<Integer> different = new ArrayList<Integer>();

        // Same walk as getDifferent, but collects only the addresses, in order: the 1000 section,
        // then 1101, then 2000.
        for(int temp=data1.config1000.size(), i = 1000; i <temp+1000; i++) {
            int v1 = data1.getValue(i);
            int v2 = data2.getValue(i);
            if (v1 != v2) {
                different.add(i);
            }
        }
        for(int temp=data1.config1101.size(), i = 1101; i <temp+1101; i++) {
            int v1 = data1.getValue(i);
            int v2 = data2.getValue(i);
            if (v1 != v2) {
                different.add(i);
            }
        }
        for(int temp=data1.config2000.size(), i = 2000; i <temp+2000; i++) {
            int v1 = data1.getValue(i);
            int v2 = data2.getValue(i);
            if (v1 != v2) {
                different.add(i);
            }
        }
        Log.d(TAG,"差异项为:"+different.toString());
        return different;
    }

}
