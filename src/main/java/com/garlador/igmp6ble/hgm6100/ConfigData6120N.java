/*
 * Holds one device configuration as three lists of register values starting at addresses 1000,
 * 1106 and 2000, together with version, name and write-protect text. setValue(byte[]...) fills the
 * lists from device byte arrays, turning each byte pair into one value with CHexConver.intValue.
 * getValue and setValue(int,int) map a register address to a list and an offset. copyFrom
 * duplicates another configuration and then resets register 1073 to DEFAULT_PASSWORD. The two
 * static comparisons walk the first configuration's addresses and report where the second one
 * differs.
 */
package com.garlador.igmp6ble.hgm6100;

import android.util.Log;

import com.garlador.igmp6ble.utils.CHexConver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据配置类，
 * 此实体类同于保持配置文件信息
 */
public class ConfigData6120N {

    static final String TAG = "ConfigData6120N";
    /**
     * 软件版本号
     */
    public String version = "";
    /**
     * 配置文件名称
     */
    public String conName = "";
    /**
     * 写保护，是否需要密码
     */
    public String ifWriteContrPassword = "0";
    /**
     * 默认密码
     */
    public final static int DEFAULT_PASSWORD = 318;

    /**
     * 保存从1000开始的内容。
     */
    public List<Integer> config1000 = new ArrayList<Integer>(84);
    /**
     * 保存1106-1153的内容。
     */
    public List<Integer> config1106 = new ArrayList<Integer>(48);
    /**
     * 保存2000-2037的内容。
     */
    public List<Integer> config2000 = new ArrayList<Integer>(38);

    /**
     * 获取指定索引的值
     *
     * @param index 索引值
     */
    public int getValue(int index) {
        // Addresses 1000–1105 map to config1000, 1106–1999 to config1106, and 2000 and above to
        // config2000; for example 1073 reads config1000[73]. Addresses below 1000, or offsets past
        // a list's end (caught exception), return 0.
        try {
            if (index >= 1000 && index < 1106) {
                return config1000.get(index - 1000);
            } else if (index >= 1106 && index < 2000) {
                return config1106.get(index - 1106);
            } else if (index >= 2000) {
                return config2000.get(index - 2000);
            }
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * 设置指定索引的值
     *
     * @param index 索引值
     */
    public void setValue(int index, int v) {
        try {

            // Uses List.set, so only offsets that already exist can be written; a write to an
            // empty or too-short list throws, is swallowed and changes nothing, and addresses
            // below 1000 are ignored.
            if (index >= 1000 && index < 1106) {
                config1000.set(index - 1000, v);
            } else if (index >= 1106 && index < 2000) {
                config1106.set(index - 1106, v);
            } else if (index >= 2000) {
                config2000.set(index - 2000, v);
            }

        } catch (Exception e) {

        }
    }

    /**
     * 从设备中获取的配置内容，保存在实体类中。
     * @param con1000 0x03地址从1000开始的内容
     * @param con1106 0x03地址1106-1153的内容
     * @param con2000 0x03地址2000-2037的内容
     */
    public void setValue(byte[] con1000, byte[] con1106, byte[] con2000) {
        // All three arrays must be non-null and hold at least 2 bytes, otherwise every list keeps
        // its old contents. Each byte pair yields one value, and an odd trailing byte is dropped;
        // for example 6 bytes give values for addresses 1000 to 1002.
        if (con1000 != null && con1000.length >= 2 && con1106 != null && con1106.length >= 2 && con2000 != null && con2000.length >= 2) {
            config1000.clear();
            for (int i = 0; i < con1000.length / 2; i++) {
                int v = CHexConver.intValue(con1000[2 * i], con1000[2 * i + 1]);
                Log.d(TAG, i + " " + v);
                config1000.add(v);
            }
            config1106.clear();
            for (int i = 0; i < con1106.length / 2; i++) {
                int v = CHexConver.intValue(con1106[2 * i], con1106[2 * i + 1]);
                Log.d(TAG, i + " " + v);
                config1106.add(v);
            }
            config2000.clear();
            for (int i = 0; i < con2000.length / 2; i++) {
                int v = CHexConver.intValue(con2000[2 * i], con2000[2 * i + 1]);
                Log.d(TAG, i + " " + v);
                config2000.add(v);
            }
        }

    }

    /**
     * 将给定配置文件给当前配置文件赋值
     *
     * @param config 源配置文件
     */
    public void copyFrom(ConfigData6120N config) {
        this.version = config.version;
        this.conName = config.conName;
        this.ifWriteContrPassword = config.ifWriteContrPassword;
        // Clearing before addAll makes each list take exactly the source's length.
        this.config1000.clear();
        this.config1106.clear();
        this.config2000.clear();
        this.config1000.addAll(config.config1000);
        this.config1106.addAll(config.config1106);
        this.config2000.addAll(config.config2000);
        // Takes effect only if the copied config1000 has at least 74 entries; otherwise setValue
        // swallows the index error.
        this.setValue(1073, DEFAULT_PASSWORD);
    }

    /**
     * 获取所有的key的名称
     */
    public static List<String> getKeys() {
        List<String> keys = new ArrayList<String>();
        DecimalFormat decimalFormat = new DecimalFormat("0000");
        // Always yields "N0001" to "N0100", regardless of the loaded lists.
        for (int i = 1; i <= 100; i++) {
            keys.add("N" + decimalFormat.format(i));
        }
        return keys;
    }

    /**
     * 比较当前配置文件和额定配置文件哪些不同
     *
     * @param config     当前的要保存的文件
     * @param baseConfig 原始文件
     * @return 不同的地方
     */
    public static Map<Integer, Integer> getDifferent(ConfigData6120N config, ConfigData6120N baseConfig) {
        Map<Integer, Integer> result = new HashMap<Integer, Integer>();
        int v1 = 0;
        int v2 = 0;
        // Loop bounds come from config's list sizes; addresses missing from baseConfig read as 0
        // through getValue. For example, config 1010=5 against base 1010=3 gives the entry {1010:
        // 5}.
        for (int i = 1000; i < config.config1000.size() + 1000; i++) {
            v1 = config.getValue(i);
            v2 = baseConfig.getValue(i);
            if (v1 != v2) {
                result.put(i, v1); // 修改点的索引被记录，内容以现选项为准。
            }
        }
        for (int i = 1106; i < config.config1106.size() + 1106; i++) {
            v1 = config.getValue(i);
            v2 = baseConfig.getValue(i);
            if (v1 != v2) {
                result.put(i, v1); // 修改点的索引被记录，内容以现选项为准。
            }
        }
        for (int i = 2000; i < config.config2000.size() + 2000; i++) {
            v1 = config.getValue(i);
            v2 = baseConfig.getValue(i);
            if (v1 != v2) {
                result.put(i, v1); // 修改点的索引被记录，内容以现选项为准。
            }
        }
        return result;
    }

    /**
     * 比较当前配置文件和传感器配置文件地址的不同
     *
     * @param curConf      选项
     * @param baseConf    传感器
     */
    public static ArrayList<Integer> getDifferentKeys(ConfigData6120N curConf, ConfigData6120N baseConf) {
        // Uses the same walk as getDifferent but returns only the differing addresses, in
        // ascending order within each of the three ranges.
        ArrayList<Integer> list = new ArrayList<>();
        int v1 = 0;
        int v2 = 0;
        for (int i = 1000; i < curConf.config1000.size() + 1000; i++) {
            v1 = curConf.getValue(i);
            v2 = baseConf.getValue(i);
            if (v1 != v2) {
                list.add(i);
            }
        }
        for (int i = 1106; i < curConf.config1106.size() + 1106; i++) {
            v1 = curConf.getValue(i);
            v2 = baseConf.getValue(i);
            if (v1 != v2) {
                list.add(i);
            }
        }
        for (int i = 2000; i < curConf.config2000.size() + 2000; i++) {
            v1 = curConf.getValue(i);
            v2 = baseConf.getValue(i);
            if (v1 != v2) {
                list.add(i);
            }
        }
        Log.d(TAG, "差异项为:"+list.toString());
        return list;
    }
}
