/*
 * Holds a 1790 configuration as two lists of integer values addressed by register number:
 * 1000–1105 in config1000 and 1106–1999 in config1106. It also keeps version, name and
 * password-write flag strings. The lists are filled from raw byte pairs, by the XML parser, or by
 * copyFrom, and getValue/setValue translate register numbers into list indexes. The static compare
 * methods walk the registers of a first instance and report where a second one differs.
 */
package com.garlador.igmp6ble.hgm1790;

import android.util.Log;

import com.garlador.igmp6ble.utils.CHexConver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表示1790的工程配置数据
 *
 */
public class ConfigData1790 {

    static final String TAG = "ConfigData1790";

    /**
     * 默认控制密码
     */
    public static final int DEFAULT_PASSWORD = 318;

    /**
     * 版本号
     */
    public String version = "";
    public String conName = "";
    /**
     * 写控制密码
     */
    public String ifWriteContrPassword = "0";
    /**
     * 1000~1105
     */
    public List<Integer> config1000 = new ArrayList<Integer>(84);
    /**
     * 1106~1999
     */
    public List<Integer> config1106 = new ArrayList<Integer>(48);

    /**
     * Maps a register to a list index. For example, 1073 reads config1000 index 73 and 1110 reads
     * config1106 index 4. Addresses outside both ranges, or past the end of the list, return 0.
     */
    public int getValue(int addr) {
        try {
            if (addr >= 1000 && addr < 1106) {
                return config1000.get(addr - 1000);
            }
            if (addr >= 1106 && addr < 2000) {
                return config1106.get(addr - 1106);
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Changes only an existing entry and never grows a list; an index past the end throws inside
     * the try and leaves everything unchanged.
     */
    public void setValue(int addr, int value) {
        try {
            if (addr >= 1000 && addr < 1106) {
                config1000.set(addr - 1000, value);
                return;
            } else if (addr >= 1106 && addr < 2000) {
                config1106.set(addr - 1106, value);
                return;
            }
        } catch (Exception e) {
        }
    }

    public void setValue(byte[] value1000, byte[] value1106) {
        // Both arrays must hold at least one byte pair, or neither list is touched.
        if (value1000 == null || value1000.length < 2 || value1106 == null || value1106.length < 2)
            return;
        config1000.clear();
        // Each two bytes become one value, and an odd trailing byte is ignored. For example, six
        // bytes give three values, at indexes 0, 1 and 2.
        for (int i = 0; i < value1000.length / 2; i++) {
            int v = CHexConver.intValue(value1000[i * 2], value1000[i * 2 + 1]);
            Log.d(TAG, i + " " + v);
            config1000.add(v);
        }
        config1106.clear();
        for (int i = 0; i < value1106.length / 2; i++) {
            int v = CHexConver.intValue(value1106[i * 2], value1106[i * 2 + 1]);
            Log.d(TAG, i + " " + v);
            config1106.add(v);
        }
    }

    public void copyFrom(ConfigData1790 c) {
        version = c.version;
        conName = c.conName;
        ifWriteContrPassword = c.ifWriteContrPassword;
        config1000.clear();
        config1106.clear();
        config1000.addAll(c.config1000);
        config1106.addAll(c.config1106);
        // After copying, register 1073 is forced to DEFAULT_PASSWORD (318), provided config1000
        // has at least 74 entries.
        setValue(1073, DEFAULT_PASSWORD);
    }

    /**
     * Returns "N0001" through "N0100"; a key's list index is its number minus one, so "N0005" maps
     * to index 4.
     */
    public static List<String> getKeys() {
        List<String> key = new ArrayList<String>();
        DecimalFormat df = new DecimalFormat("0000");
        for (int i = 1; i <= 100; i++) {
            key.add("N" + df.format(i));
        }
        return key;
    }

    /**
     * Only dataP's list sizes are walked, and the map holds dataP's value for each differing
     * register. A register missing from dataH reads as 0 and counts as different unless dataP also
     * has 0; entries that exist only in dataH are never compared.
     */
    public static Map<Integer, Integer> getDifferent(ConfigData1790 dataP,
                                                     ConfigData1790 dataH) {
        Map<Integer, Integer> different = new HashMap<Integer, Integer>();
        for (int i = 1000; i < dataP.config1000.size() + 1000; i++) {
            int p = dataP.getValue(i);
            int h = dataH.getValue(i);
            if (p != h) {
                different.put(i, p);
            }
        }
        for (int i = 1106; i < dataP.config1106.size() + 1106; i++) {
            int p = dataP.getValue(i);
            int h = dataH.getValue(i);
            if (p != h) {
                different.put(i, p);
            }
        }
        return different;
    }

    /**
     * Same scan as getDifferent, returning only the register numbers, in ascending order.
     */
    public static List<Integer> getDifferentKeys(ConfigData1790 dataP, ConfigData1790 dataH) {
        List<Integer> different = new ArrayList<Integer>();
        for (int i = 1000; i < dataP.config1000.size() + 1000; i++) {
            int p = dataP.getValue(i);
            int h = dataH.getValue(i);
            if (p != h) {
                different.add(i);
            }
        }
        for (int i = 1106; i < dataP.config1106.size() + 1106; i++) {
            int p = dataP.getValue(i);
            int h = dataH.getValue(i);
            if (p != h) {
                different.add(i);
            }
        }
        Log.d(TAG, "差异项为:" + different.toString());
        return different;
    }

}
