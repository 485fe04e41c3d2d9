/*
 * Keeps a controller's configuration as 21 lists of 16-bit register values. Each list covers one
 * block of addresses that starts at the number in the field name, so a value's list index is its
 * address minus that start. The array form of setValue decodes raw byte arrays, one per block, two
 * bytes at a time and replaces every list. After that, getValue and the single-address setValue
 * read and overwrite registers in place. copyFrom clones another instance and then forces address
 * 1603 to DEFAULT_PASSWORD, and the static helpers compare two instances address by address and
 * report where the first differs from the second.
 */
package com.garlador.igmp6ble.hgm7120;

import android.util.Log;

import com.garlador.igmp6ble.utils.CHexConver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigData7120N {

    /**
     * Log tag for the per-value trace in the array form of setValue and for the difference list
     * printed by getDifferentKeys.
     */
    static final String TAG = "ConfigData7120N";
    /**
     * 常量
     */
    public static final int DEFAULT_PASSWORD = 0x013E;

    /**
     * version and conName are plain text carried along with the registers; within this class only
     * copyFrom reads or writes them, and neither takes part in any comparison.
     */
    public String version="";
    public String conName = "";

    /**
     * Held as a string and copied by copyFrom, but otherwise untouched here; it is not one of the
     * registers, so getDifferent and getDifferentKeys never compare it.
     */
    public String ifWriteContrPassword = "0";

    // 1000	~	25
    public List<Integer> config1000 = new ArrayList<>(26);
    // 1100	~	13
    public List<Integer> config1100 = new ArrayList<>(14);
    // 1200	~	42
    public List<Integer> config1200 = new ArrayList<>(43);
    // 1300	~	38
    public List<Integer> config1300 = new ArrayList<>(39);
    // 1400	~	18
    public List<Integer> config1400 = new ArrayList<>(19);
    // 1500	~	6
    public List<Integer> config1500 = new ArrayList<>(7);
    // 1600	~	10
    public List<Integer> config1600 = new ArrayList<>(11);
    // 1900	~	92
    public List<Integer> config1900 = new ArrayList<>(93);
    // 1993	~	4
    public List<Integer> config1993 = new ArrayList<>(5);
    // 2000	~	92
    public List<Integer> config2000 = new ArrayList<>(93);
    // 2093	~	92
    public List<Integer> config2093 = new ArrayList<>(93);
    // 2186	~	42
    public List<Integer> config2186 = new ArrayList<>(43);
    // 2500	~	92
    public List<Integer> config2500 = new ArrayList<>(93);
    // 2593	~	11
    public List<Integer> config2593 = new ArrayList<>(12);
    // 3000	~	85
    public List<Integer> config3000 = new ArrayList<>(86);
    // 4000	~	9
    public List<Integer> config4000 = new ArrayList<>(10);
    // 4100	~	9
    public List<Integer> config4100 = new ArrayList<>(10);
    // 4200	~	9
    public List<Integer> config4200 = new ArrayList<>(10);
    // 4500	~	3
    public List<Integer> config4500 = new ArrayList<>(4);
    // 4600	~	25
    public List<Integer> config4600 = new ArrayList<>(26);
    // 4700	~	66
    public List<Integer> config4700 = new ArrayList<>(67);


    /**
     * 获取指定地址的值
     * @param addr modbus存储地址
     * @return 当前存储地址对应的值
     */
    public int getValue(int addr) {
        // Missing entries read as 0. An index past the end of a list throws
        // IndexOutOfBoundsException, which the catch swallows, and an address below 1000 matches
        // no branch, so a stored 0 cannot be told apart from an absent one.
        try {
            // Each branch maps an address range to one list and subtracts the range start; the
            // ranges are wider than the lists, so gaps fall to the block below them. For example
            // 1750 lands in config1600 at index 150 and yields 0 unless that list is that long,
            // while 1995 lands in config1993 at index 2. The last branch has no upper limit, so
            // every address from 4700 up is looked up in config4700.
            if (addr >= 1000 && addr<1100) {
                return config1000.get(addr - 1000);
            } else if (addr >= 1100 && addr<1200) {
                return config1100.get(addr - 1100);
            } else if (addr >= 1200 && addr<1300) {
                return config1200.get(addr - 1200);
            } else if (addr >= 1300 && addr<1400) {
                return config1300.get(addr - 1300);
            } else if (addr >= 1400 && addr<1500) {
                return config1400.get(addr - 1400);
            } else if (addr >= 1500 && addr<1600) {
                return config1500.get(addr - 1500);
            } else if (addr >= 1600 && addr<1900) {
                return config1600.get(addr - 1600);
            } else if (addr >= 1900 && addr<1993) {
                return config1900.get(addr - 1900);
            } else if (addr >= 1993 && addr<2000) {
                return config1993.get(addr - 1993);
            } else if (addr >= 2000 && addr<2093) {
                return config2000.get(addr - 2000);
            } else if (addr >= 2093 && addr<2186) {
                return config2093.get(addr - 2093);
            } else if (addr >= 2186 && addr<2500) {
                return config2186.get(addr - 2186);
            } else if (addr >= 2500 && addr<2593) {
                return config2500.get(addr - 2500);
            } else if (addr >= 2593 && addr<3000) {
                return config2593.get(addr - 2593);
            } else if (addr >= 3000 && addr<4000) {
                return config3000.get(addr - 3000);
            } else if (addr >= 4000 && addr<4100) {
                return config4000.get(addr - 4000);
            } else if (addr >= 4100 && addr<4200) {
                return config4100.get(addr - 4100);
            } else if (addr >= 4200 && addr<4500) {
                return config4200.get(addr - 4200);
            } else if (addr >= 4500 && addr<4600) {
                return config4500.get(addr - 4500);
            } else if (addr >= 4600 && addr<4700) {
                return config4600.get(addr - 4600);
            } else if (addr >= 4700) {
                return config4700.get(addr - 4700);
            }
        } catch (Exception ignored) {
        }
        // Reached both for addresses that match no branch and after a swallowed exception.
        return 0;
    }

    /**
     * Uses the same address routing as getValue but only overwrites. List.set needs an existing
     * index, so a write to a list that has not been filled yet, or past its end, throws inside the
     * try and is silently dropped. The lists must therefore be loaded by the array form of
     * setValue or by copyFrom before single registers can be changed; addresses below 1000 are
     * ignored.
     */
    public void setValue(int addr,int value) {
        try {
            if (addr >= 1000 && addr<1100) {
                config1000.set(addr - 1000,value);
            }else  if (addr >= 1100 && addr<1200) {
                config1100.set(addr - 1100,value);
            }else  if (addr >= 1200 && addr<1300) {
                config1200.set(addr - 1200,value);
            }else  if (addr >= 1300 && addr<1400) {
                config1300.set(addr - 1300,value);
            }else  if (addr >= 1400 && addr<1500) {
                config1400.set(addr - 1400,value);
            }else  if (addr >= 1500 && addr<1600) {
                config1500.set(addr - 1500,value);
            }else  if (addr >= 1600 && addr<1900) {
                // As in getValue, every address from 1600 to 1899 routes here, so address 1603
                // written by copyFrom is index 3 of config1600.
                config1600.set(addr - 1600,value);
            }else  if (addr >= 1900 && addr<1993) {
                config1900.set(addr - 1900,value);
            }else  if (addr >= 1993 && addr<2000) {
                config1993.set(addr - 1993,value);
            }else  if (addr >= 2000 && addr<2093) {
                config2000.set(addr - 2000,value);
            }else  if (addr >= 2093 && addr<2186) {
                config2093.set(addr - 2093,value);
            }else  if (addr >= 2186 && addr<2500) {
                config2186.set(addr - 2186,value);
            }else  if (addr >= 2500 && addr<2593) {
                config2500.set(addr - 2500,value);
            }else  if (addr >= 2593 && addr<3000) {
                config2593.set(addr - 2593,value);
            }else  if (addr >= 3000 && addr<4000) {
                config3000.set(addr - 3000,value);
            }else  if (addr >= 4000 && addr<4100) {
                config4000.set(addr - 4000,value);
            }else  if (addr >= 4100 && addr<4200) {
                config4100.set(addr - 4100,value);
            }else  if (addr >= 4200 && addr<4500) {
                config4200.set(addr - 4200,value);
            }else  if (addr >= 4500 && addr<4600) {
                config4500.set(addr - 4500,value);
            }else  if (addr >= 4600 && addr<4700) {
                config4600.set(addr - 4600,value);
            }else  if (addr >= 4700) {
                config4700.set(addr - 4700,value);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * 根据对应的值和长度初始化参数
     */
    public void setValue(byte[] config1000, byte[] config1100, byte[] config1200, byte[] config1300, byte[] config1400, byte[] config1500, byte[] config1600, byte[] config1900,
                         byte[] config1993, byte[] config2000, byte[] config2093, byte[] config2186, byte[] config2500, byte[] config2593, byte[] config3000, byte[] config4000, byte[] config4100, byte[] config4200,
                         byte[] config4500, byte[] config4600, byte[] config4700){
        // 确保至少有 2 个字节以组成 2 个字节的整数

        if (config1000 != null && config1000.length >= 2 && config1100 != null && config1100.length >= 2 && config2000 != null && config2000.length >= 2) {
            // Only config1000, config1100 and config2000 are checked; if any of them is null or
            // shorter than two bytes, nothing changes at all. The other eighteen arrays are read
            // without a null check, so callers must supply all of them, or the method throws after
            // the lists before that array have already been replaced. Each list is cleared before
            // it is refilled, so old contents never mix with new ones.
            this.config1000.clear();
            // Two bytes make one value, so the count is length / 2 and an odd trailing byte is
            // ignored; a 52-byte array gives 26 values for addresses 1000 to 1025.
            for (int i = 0; i < config1000.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config1000[i * 2];
                byte low = config1000[i * 2 + 1];
                // The even-indexed byte is passed as high and the next one as low, and
                // CHexConver.intValue combines the pair into the stored int.
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config1000.add(intValue);
            }

            // Every following block repeats the same loop into its own list, and the bound comes
            // from that block's array alone, so blocks may have different lengths.
            this.config1100.clear();
            for (int i = 0; i < config1100.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config1100[i * 2];
                byte low = config1100[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config1100.add(intValue);
            }

            this.config1200.clear();
            for (int i = 0; i < config1200.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config1200[i * 2];
                byte low = config1200[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config1200.add(intValue);
            }

            this.config1300.clear();
            for (int i = 0; i < config1300.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config1300[i * 2];
                byte low = config1300[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config1300.add(intValue);
            }

            this.config1400.clear();
            for (int i = 0; i < config1400.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config1400[i * 2];
                byte low = config1400[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config1400.add(intValue);
            }

            this.config1500.clear();
            for (int i = 0; i < config1500.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config1500[i * 2];
                byte low = config1500[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config1500.add(intValue);
            }

            this.config1600.clear();
            for (int i = 0; i < config1600.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config1600[i * 2];
                byte low = config1600[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config1600.add(intValue);
            }

            this.config1900.clear();
            for (int i = 0; i < config1900.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config1900[i * 2];
                byte low = config1900[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config1900.add(intValue);
            }

            this.config1993.clear();
            for (int i = 0; i < config1993.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config1993[i * 2];
                byte low = config1993[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config1993.add(intValue);
            }

            this.config2000.clear();
            for (int i = 0; i < config2000.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config2000[i * 2];
                byte low = config2000[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config2000.add(intValue);
            }

            this.config2093.clear();
            for (int i = 0; i < config2093.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config2093[i * 2];
                byte low = config2093[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config2093.add(intValue);
            }

            this.config2186.clear();
            for (int i = 0; i < config2186.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config2186[i * 2];
                byte low = config2186[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config2186.add(intValue);
            }

            this.config2500.clear();
            for (int i = 0; i < config2500.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config2500[i * 2];
                byte low = config2500[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config2500.add(intValue);
            }

            this.config2593.clear();
            for (int i = 0; i < config2593.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config2593[i * 2];
                byte low = config2593[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config2593.add(intValue);
            }

            this.config3000.clear();
            for (int i = 0; i < config3000.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config3000[i * 2];
                byte low = config3000[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config3000.add(intValue);
            }

            this.config4000.clear();
            for (int i = 0; i < config4000.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config4000[i * 2];
                byte low = config4000[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config4000.add(intValue);
            }

            this.config4100.clear();
            for (int i = 0; i < config4100.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config4100[i * 2];
                byte low = config4100[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config4100.add(intValue);
            }

            this.config4200.clear();
            for (int i = 0; i < config4200.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config4200[i * 2];
                byte low = config4200[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config4200.add(intValue);
            }

            this.config4500.clear();
            for (int i = 0; i < config4500.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config4500[i * 2];
                byte low = config4500[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config4500.add(intValue);
            }

            this.config4600.clear();
            for (int i = 0; i < config4600.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config4600[i * 2];
                byte low = config4600[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config4600.add(intValue);
            }

            //保存4700
            this.config4700.clear();
            // Since getValue sends every address from 4700 up to this list, the length of this
            // array decides how far those addresses reach before reading as 0.
            for (int i = 0; i < config4700.length / 2; i++) {
                // 每次获取 2 个字节作为一个 2 字节的整数
                byte high = config4700[i * 2];
                byte low = config4700[i * 2 + 1];
                int intValue = CHexConver.intValue(high, low);
                Log.d(TAG,i+" "+intValue);
                this.config4700.add(intValue);
            }
        }
    }

    public void copyFrom(ConfigData7120N config){
        // Makes this instance a copy of config and then writes DEFAULT_PASSWORD to address 1603,
        // which is config1600 index 3. The source is left unchanged, and if it holds fewer than
        // four config1600 entries that write is silently skipped and no password value is set.
        this.version = config.version;
        this.conName = config.conName;
        this.ifWriteContrPassword = config.ifWriteContrPassword;

        // All lists are cleared before any is refilled. If config is this same object, its lists
        // are emptied first and every addAll then copies nothing, leaving all blocks empty.
        this.config1000.clear();
        this.config1100.clear();
        this.config1200.clear();
        this.config1300.clear();
        this.config1400.clear();
        this.config1500.clear();
        this.config1600.clear();
        this.config1900.clear();
        this.config1993.clear();
        this.config2000.clear();
        this.config2093.clear();
        this.config2186.clear();
        this.config2500.clear();
        this.config2593.clear();
        this.config3000.clear();
        this.config4000.clear();
        this.config4100.clear();
        this.config4200.clear();
        this.config4500.clear();
        this.config4600.clear();
        this.config4700.clear();

        // addAll puts the Integer elements into this object's own lists, so later single-address
        // setValue calls on either instance do not affect the other.
        this.config1000.addAll(config.config1000);
        this.config1100.addAll(config.config1100);
        this.config1200.addAll(config.config1200);
        this.config1300.addAll(config.config1300);
        this.config1400.addAll(config.config1400);
        this.config1500.addAll(config.config1500);
        this.config1600.addAll(config.config1600);
        this.config1900.addAll(config.config1900);
        this.config1993.addAll(config.config1993);
        this.config2000.addAll(config.config2000);
        this.config2093.addAll(config.config2093);
        this.config2186.addAll(config.config2186);
        this.config2500.addAll(config.config2500);
        this.config2593.addAll(config.config2593);
        this.config3000.addAll(config.config3000);
        this.config4000.addAll(config.config4000);
        this.config4100.addAll(config.config4100);
        this.config4200.addAll(config.config4200);
        this.config4500.addAll(config.config4500);
        this.config4600.addAll(config.config4600);
        this.config4700.addAll(config.config4700);

        //重置控制器密码
        setValue(1603,DEFAULT_PASSWORD);

    }

    /**
     * Returns the 100 labels N0001 to N0100. The "0000" pattern pads each number to four digits,
     * so 7 becomes N0007, and the result does not depend on any configuration data.
     */
    public static List<String> getKeys() {
        List<String> keys = new ArrayList<>();
        // A fresh DecimalFormat is created on each call, so callers share no formatter state.
        DecimalFormat df = new DecimalFormat("0000");
        for (int i = 1; i <= 100; i++) {
            keys.add("N"+df.format(i));
        }
        return keys;
    }

    /**
     * Compares only the 1000, 1100 and 2000 blocks, the same three that the array form of setValue
     * requires, and maps each differing address to dataP's value. Addresses come from dataP's list
     * sizes, so entries that exist only in dataH are never visited. Where dataH is shorter,
     * getValue gives 0 for it, so any non-zero dataP value there counts as a difference. If 1005
     * holds 12 in dataP and 10 in dataH, the map gets 1005 mapped to 12.
     */
    public static Map<Integer, Integer> getDifferent(ConfigData7120N dataP,ConfigData7120N dataH) {
        // A HashMap, so iterating the result does not follow address order.
        Map<Integer, Integer> different=new HashMap<>();
        for (int i = 1000; i < 1000 + dataP.config1000.size(); i++) {
            // Both sides go through getValue, which returns int, so the comparison is by value and
            // not by Integer identity.
            int value = dataP.getValue(i);
            if (value!= dataH.getValue(i)) {
                different.put(i, value);
            }
        }
        for (int i = 1100; i < 1100 + dataP.config1100.size(); i++) {
            int value = dataP.getValue(i);
            if (value!= dataH.getValue(i)) {
                different.put(i, value);
            }
        }
        for (int i = 2000; i < 2000 + dataP.config2000.size(); i++) {
            int value = dataP.getValue(i);
            if (value!= dataH.getValue(i)) {
                different.put(i, value);
            }
        }
        return different;
    }

    /**
     * Checks all 21 blocks by the same rules as getDifferent but returns only the addresses. dataP
     * decides how many addresses each block covers, and a missing dataH entry reads as 0.
     */
    public static List<Integer> getDifferentKeys(ConfigData7120N dataP,ConfigData7120N dataH) {
        List<Integer> different=new ArrayList<>();
        // Addresses are appended block by block in increasing base address, and within each block
        // in increasing address.
        for (int i = 1000; i < 1000 + dataP.config1000.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        for (int i = 1100; i < 1100 + dataP.config1100.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        for (int i = 1200; i < 1200 + dataP.config1200.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        for (int i = 1300; i < 1300 + dataP.config1300.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        for (int i = 1400; i < 1400 + dataP.config1400.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        for (int i = 1500; i < 1500 + dataP.config1500.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        for (int i = 1600; i < 1600 + dataP.config1600.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        for (int i = 1900; i < 1900 + dataP.config1900.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        // The 1993 block starts where a full 93-entry 1900 block ends, so getValue routes 1993 to
        // 1999 here rather than to config1900.
        for (int i = 1993; i < 1993 + dataP.config1993.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        for (int i = 2000; i < 2000 + dataP.config2000.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        for (int i = 2093; i < 2093 + dataP.config2093.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        for (int i = 2186; i < 2186 + dataP.config2186.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        for (int i = 2500; i < 2500 + dataP.config2500.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        for (int i = 2593; i < 2593 + dataP.config2593.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        for (int i = 3000; i < 3000 + dataP.config3000.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        for (int i = 4000; i < 4000 + dataP.config4000.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        for (int i = 4100; i < 4100 + dataP.config4100.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        for (int i = 4200; i < 4200 + dataP.config4200.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        for (int i = 4500; i < 4500 + dataP.config4500.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        for (int i = 4600; i < 4600 + dataP.config4600.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        // config4700 is compared only up to dataP's size, even though getValue would accept any
        // higher address.
        for (int i = 4700; i < 4700 + dataP.config4700.size(); i++) {
            if (dataP.getValue(i)!= dataH.getValue(i)) {
                different.add(i);
            }
        }
        // Logs the complete address list under TAG once, before returning it.
        Log.d(TAG,"差异项为:"+different.toString());
        return different;
    }
}
