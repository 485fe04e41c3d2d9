/*
 * Holds a controller's parameter table as 23 integer blocks, each tied to a base address, and
 * converts between addresses and list positions. The byte-array setValue fills the blocks by
 * decoding two bytes per value, and copyFrom clones another instance. After either of these,
 * getValue and setValue(int, int) read or replace single values by address. Both single-value
 * accessors pick the block by address range, subtract its base, and turn any failure into 0 or a
 * no-op. The static getDifferent and getDifferentKeys compare two instances address by address,
 * driven by the first instance's block sizes.
 */
package com.garlador.igmp6ble.hgm7220n;

import android.util.Log;

import com.garlador.igmp6ble.utils.CHexConver;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All state lives in public fields, and the static comparison helpers read another instance's
 * blocks directly through them, so renaming or retyping a block touches those helpers too.
 */
public class ConfigData7220N {
    /**
     * Within this class, version and conName are only copied by copyFrom; nothing here parses or
     * checks them.
     */
    public String version = "";
    public String conName = ""; // 控制器名称
    /**
     * copyFrom writes this constant into address 1603, which is index 3 of config1600.
     */
    public static final int DEFAULT_PASSWORD = 318; // 默认密码
    /**
     * Log tag used by the bulk loader and by getDifferentKeys.
     */
    static final String TAG = "ConfigData7220N";
    /*
     * 是否修改了控制器密码 0：无修改 1：有修改
     * */
    public String ifWriteContrPassword = "0";
    /* 参数
     * P1000-config1000  N1000-N1026
     * P1100-config1100  N1100-N1114
     * P1200-conifg1200  N1200-N1242
     * P1300-config1300  N1300-N1338
     * P1400-config1400  N1400-N1418
     * P1500-config1500  N1500-N1506
     * P1600-config1600  N1600-N1612
     * P1700-config1700  N1700-N1775
     * P1776-config1776  N1776-N1835
     * P1900-config1900  N1900-N1992
     * P1993-config1993  N1993-N1997
     * P2000-config2000  N2000-N2092
     * P2093-config2093  N2093-N2185
     * P2186-config2186  N2186-N2228
     * P2500-config2500  N2500-N2592
     * P2593-config2593  N2593-N2604
     * P3000-config3000  N3000-N3085
     * P4000-config4000  N4000-N4009
     * P4100-config4100  N4100-N4109
     * P4200-config4200  N4200-N4209
     * P4500-config4500  N4500-N4503
     * P4600-config4600  N4600-N4625
     * P4700-config4700  N4700-N4766
     * */
    public List<Integer> config1000 = new ArrayList<>(27);
    /**
     * Each initial capacity equals the block's count from the table above, for example 15 for
     * N1100-N1114. Capacity is not size: every list starts empty, so getValue returns 0 and
     * setValue(int, int) does nothing until the bulk setValue or copyFrom adds entries.
     */
    public List<Integer> config1100 = new ArrayList<>(15);
    public List<Integer> config1200 = new ArrayList<>(43);
    public List<Integer> config1300 = new ArrayList<>(39);
    public List<Integer> config1400 = new ArrayList<>(19);
    public List<Integer> config1500 = new ArrayList<>(7);
    public List<Integer> config1600 = new ArrayList<>(13);
    public List<Integer> config1700 = new ArrayList<>(76);
    /**
     * getValue routes 1776 to 1899 here, but a full block holds 60 entries (1776 to 1835), so
     * addresses 1836 to 1899 read as 0.
     */
    public List<Integer> config1776 = new ArrayList<>(60);
    public List<Integer> config1900 = new ArrayList<>(93);
    public List<Integer> config1993 = new ArrayList<>(5);
    public List<Integer> config2000 = new ArrayList<>(93);
    public List<Integer> config2093 = new ArrayList<>(93);
    public List<Integer> config2186 = new ArrayList<>(43);
    public List<Integer> config2500 = new ArrayList<>(93);
    public List<Integer> config2593 = new ArrayList<>(12);
    public List<Integer> config3000 = new ArrayList<>(86);
    public List<Integer> config4000 = new ArrayList<>(10);
    public List<Integer> config4100 = new ArrayList<>(10);
    public List<Integer> config4200 = new ArrayList<>(10);
    public List<Integer> config4500 = new ArrayList<>(4);
    public List<Integer> config4600 = new ArrayList<>(26);
    /**
     * Every address from 4700 upward lands in this block. With 67 entries, 4700 to 4766 resolve,
     * and anything higher reads as 0.
     */
    public List<Integer> config4700 = new ArrayList<>(67);

    /**
     * Finds the block whose half-open range holds the address and returns the element at address
     * minus that base. For example, 1603 falls in [1600, 1700) and reads config1600 index 3. The
     * result is unboxed to int. An index past the block's current size throws, and the catch turns
     * that into 0, so a 0 result cannot tell a stored zero from a missing entry.
     */
    public int getValue(int address) {
        try {
            // Each branch returns, so these plain ifs behave like the else-if chain further down.
            // The ranges are checked low to high and do not overlap.
            if (address >= 1000 && address < 1100) {
                return config1000.get(address - 1000);
            }
            if (address >= 1100 && address < 1200) {
                return config1100.get(address - (1100));
            }
            if (address >= 1200 && address < 1300) {
                return config1200.get(address - (1200));
            }
            if (address >= 1300 && address < 1400) {
                return config1300.get(address - (1300));
            }
            if (address >= 1400 && address < 1500) {
                return config1400.get(address - (1400));
            }
            if (address >= 1500 && address < 1600) {
                return config1500.get(address - (1500));
            }
            if (address >= 1600 && address < 1700) {
                return config1600.get(address - (1600));
            }
            // This range stops at 1776 rather than 1800 because the next block starts there.
            // Widening it would send 1776 onward to the wrong list.
            if (address >= 1700 && address < 1776) {
                return config1700.get(address - (1700));
            }
            if (address >= 1776 && address < 1900) {
                return config1776.get(address - (1776));
            }
            if (address >= 1900 && address < 1993) {
                return config1900.get(address - (1900));
            }
            if (address >= 1993 && address < 2000) {
                return config1993.get(address - (1993));
            }
            if (address >= 2000 && address < 2093) {
                return config2000.get(address - (2000));
            }
            if (address >= 2093 && address < 2186) {
                return config2093.get(address - (2093));
            }
            // A full config2186 holds 43 entries (2186 to 2228), so addresses 2229 to 2499 match
            // this branch but read as 0.
            if (address >= 2186 && address < 2500) {
                return config2186.get(address - (2186));
            }
            if (address >= 2500 && address < 2593) {
                return config2500.get(address - (2500));
            }
            if (address >= 2593 && address < 3000) {
                return config2593.get(address - (2593));
            }
            if (address >= 3000 && address < 4000) {
                return config3000.get(address - (3000));
            }
            if (address >= 4000 && address < 4100) {
                return config4000.get(address - (4000));
            }
            if (address >= 4100 && address < 4200) {
                return config4100.get(address - (4100));
            }
            if (address >= 4200 && address < 4500) {
                return config4200.get(address - (4200));
            } else if (address >= 4500 && address < 4600) {
                return config4500.get(address - (4500));
            } else if (address >= 4600 && address < 4700) {
                return config4600.get(address - (4600));
            } else if (address >= 4700) {
                return config4700.get(address - (4700));
            }
        } catch (Exception e) {

        }
        // Reached for addresses under 1000, which match no branch, and after any caught exception.
        return 0;
    }

    /**
     * Uses the same ranges as getValue but calls List.set, which only replaces an existing element
     * and never grows the list. Writing past a block's current size, or writing while the blocks
     * are still empty, throws inside the try and is swallowed, so the write is dropped without
     * notice. With config1500 at 7 entries, setValue(1506, x) replaces index 6, while
     * setValue(1507, x) and any address below 1000 change nothing.
     */
    public void setValue(int address, int value) {
        try {
            if (address >= 1000 && address < 1100) {
                config1000.set(address - 1000, value);
            } else if (address >= 1100 && address < 1200) {
                config1100.set(address - (1100), value);
            } else if (address >= 1200 && address < 1300) {
                config1200.set(address - 1200, value);
            } else if (address >= 1300 && address < 1400) {
                config1300.set(address - 1300, value);
            } else if (address >= 1400 && address < 1500) {
                config1400.set(address - 1400, value);
            } else if (address >= 1500 && address < 1600) {
                config1500.set(address - 1500, value);
            } else if (address >= 1600 && address < 1700) {
                config1600.set(address - 1600, value);
            } else if (address >= 1700 && address < 1776) {
                config1700.set(address - 1700, value);
            } else if (address >= 1776 && address < 1900) {
                config1776.set(address - (1776), value);
            } else if (address >= 1900 && address < 1993) {
                config1900.set(address - (1900), value);
            } else if (address >= 1993 && address < 2000) {
                config1993.set(address - (1993), value);
            } else if (address >= 2000 && address < 2093) {
                config2000.set(address - (2000), value);
            } else if (address >= 2093 && address < 2186) {
                config2093.set(address - (2093), value);
            } else if (address >= 2186 && address < 2500) {
                config2186.set(address - (2186), value);
            } else if (address >= 2500 && address < 2593) {
                config2500.set(address - (2500), value);
            } else if (address >= 2593 && address < 3000) {
                config2593.set(address - (2593), value);
            } else if (address >= 3000 && address < 4000) {
                config3000.set(address - (3000), value);
            } else if (address >= 4000 && address < 4100) {
                config4000.set(address - (4000), value);
            } else if (address >= 4100 && address < 4200) {
                config4100.set(address - (4100), value);
            } else if (address >= 4200 && address < 4500) {
                config4200.set(address - (4200), value);
            } else if (address >= 4500 && address < 4600) {
                config4500.set(address - (4500), value);
            } else if (address >= 4600 && address < 4700) {
                config4600.set(address - (4600), value);
            } else if (address >= 4700) {
                config4700.set(address - (4700), value);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Rebuilds every block from raw bytes, in the parameter order shown, which puts 1700 and 1776
     * last. Each block's size becomes length / 2, so a 54-byte configData1000 yields 27 values for
     * addresses 1000 to 1026, and a trailing odd byte is ignored. There is no try here: a null
     * array throws NullPointerException at its length check, after the blocks before it have
     * already been replaced.
     */
    public void setValue(byte[] configData1000, byte[] configData1100, byte[] configData1200, byte[] configData1300, byte[] configData1400, byte[] configData1500,
                         byte[] configData1600, byte[] configData1900, byte[] configData1993, byte[] configData2000, byte[] configData2093, byte[] configData2186,
                         byte[] configData2500, byte[] configData2593, byte[] configData3000, byte[] configData4000, byte[] configData4100, byte[] configData4200,
                         byte[] configData4500, byte[] configData4600, byte[] configData4700, byte[] configData1700, byte[] configData1776) {
        int value;
        // Clearing first makes a reload replace the block instead of appending to it. Without the
        // clear, the old values would stay at the low indexes, and getValue would keep returning
        // them.
        config1000.clear();
        for (int i = 0; i < configData1000.length / 2; i++) {
            // Bytes 2i and 2i+1 form value i, with the earlier byte passed first.
            // CHexConver.intValue decides which byte is high-order, so both the reader and the
            // writer of these arrays must agree with it.
            value = CHexConver.intValue(configData1000[i * 2], configData1000[i * 2 + 1]);
            // The logged number is the index within the block, not the address. Add the block's
            // base, here 1000, to get the address.
            Log.d(TAG, i + " " + value);
            config1000.add(value);
        }
        config1100.clear();
        for (int i = 0; i < configData1100.length / 2; i++) {
            value = CHexConver.intValue(configData1100[i * 2], configData1100[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config1100.add(value);
        }
        config1200.clear();
        for (int i = 0; i < configData1200.length / 2; i++) {
            value = CHexConver.intValue(configData1200[i * 2], configData1200[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config1200.add(value);
        }
        config1300.clear();
        for (int i = 0; i < configData1300.length / 2; i++) {
            value = CHexConver.intValue(configData1300[i * 2], configData1300[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config1300.add(value);
        }
        config1400.clear();
        for (int i = 0; i < configData1400.length / 2; i++) {
            value = CHexConver.intValue(configData1400[i * 2], configData1400[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config1400.add(value);
        }
        config1500.clear();
        for (int i = 0; i < configData1500.length / 2; i++) {
            value = CHexConver.intValue(configData1500[i * 2], configData1500[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config1500.add(value);
        }
        config1600.clear();
        for (int i = 0; i < configData1600.length / 2; i++) {
            value = CHexConver.intValue(configData1600[i * 2], configData1600[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config1600.add(value);
        }
        config1900.clear();
        for (int i = 0; i < configData1900.length / 2; i++) {
            value = CHexConver.intValue(configData1900[i * 2], configData1900[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config1900.add(value);
        }
        config1993.clear();
        for (int i = 0; i < configData1993.length / 2; i++) {
            value = CHexConver.intValue(configData1993[i * 2], configData1993[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config1993.add(value);
        }
        config2000.clear();
        for (int i = 0; i < configData2000.length / 2; i++) {
            value = CHexConver.intValue(configData2000[i * 2], configData2000[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config2000.add(value);
        }
        config2093.clear();
        for (int i = 0; i < configData2093.length / 2; i++) {
            value = CHexConver.intValue(configData2093[i * 2], configData2093[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config2093.add(value);
        }
        config2186.clear();
        for (int i = 0; i < configData2186.length / 2; i++) {
            value = CHexConver.intValue(configData2186[i * 2], configData2186[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config2186.add(value);
        }
        config2500.clear();
        for (int i = 0; i < configData2500.length / 2; i++) {
            value = CHexConver.intValue(configData2500[i * 2], configData2500[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config2500.add(value);
        }
        config2593.clear();
        for (int i = 0; i < configData2593.length / 2; i++) {
            value = CHexConver.intValue(configData2593[i * 2], configData2593[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config2593.add(value);
        }
        config3000.clear();
        for (int i = 0; i < configData3000.length / 2; i++) {
            value = CHexConver.intValue(configData3000[i * 2], configData3000[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config3000.add(value);
        }
        config4000.clear();
        for (int i = 0; i < configData4000.length / 2; i++) {
            value = CHexConver.intValue(configData4000[i * 2], configData4000[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config4000.add(value);
        }
        config4100.clear();
        for (int i = 0; i < configData4100.length / 2; i++) {
            value = CHexConver.intValue(configData4100[i * 2], configData4100[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config4100.add(value);
        }
        config4200.clear();
        for (int i = 0; i < configData4200.length / 2; i++) {
            value = CHexConver.intValue(configData4200[i * 2], configData4200[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config4200.add(value);
        }
        config4500.clear();
        for (int i = 0; i < configData4500.length / 2; i++) {
            value = CHexConver.intValue(configData4500[i * 2], configData4500[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config4500.add(value);
        }
        config4600.clear();
        for (int i = 0; i < configData4600.length / 2; i++) {
            value = CHexConver.intValue(configData4600[i * 2], configData4600[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config4600.add(value);
        }
        config4700.clear();
        for (int i = 0; i < configData4700.length / 2; i++) {
            value = CHexConver.intValue(configData4700[i * 2], configData4700[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config4700.add(value);
        }
        // These two blocks come after 4700 only because of the parameter order. No block depends
        // on another, so the order matters only when a null array stops the load partway.
        config1700.clear();
        for (int i = 0; i < configData1700.length / 2; i++) {
            value = CHexConver.intValue(configData1700[i * 2], configData1700[i * 2 + 1]);
            Log.d(TAG, i + " " + value);
            config1700.add(value);
        }
        config1776.clear();
        for (int i = 0; i < configData1776.length / 2; i++) {
            value = CHexConver.intValue(configData1776[i * 2], configData1776[i * 2 + 1]);
            // Unlike the other blocks, this one logs through Log.e, so its values appear at error
            // level in the log.
            Log.e(TAG, i + " " + value);
            config1776.add(value);
        }
    }

    /**
     * Takes the source's three strings and each block's elements into this instance's own lists,
     * so later setValue calls on one instance do not change the other. After copying, it writes
     * DEFAULT_PASSWORD into address 1603. If the copied config1600 has fewer than four entries,
     * that write is swallowed and no entry for 1603 exists.
     */
    public void copyFrom(ConfigData7220N configData7220N) {
        this.version = configData7220N.version;
        this.conName = configData7220N.conName;
        this.ifWriteContrPassword = configData7220N.ifWriteContrPassword;

        // All clears run before any addAll. The source must therefore be another instance: passing
        // this empties each block before addAll reads it, leaving every block empty.
        config1000.clear();
        config1100.clear();
        config1200.clear();
        config1300.clear();
        config1400.clear();
        config1500.clear();
        config1600.clear();
        config1900.clear();
        config1993.clear();
        config2000.clear();
        config2093.clear();
        config2186.clear();
        config2500.clear();
        config2593.clear();
        config3000.clear();
        config4000.clear();
        config4100.clear();
        config4200.clear();
        config4500.clear();
        config4600.clear();
        config4700.clear();
        config1700.clear();
        config1776.clear();
        config1000.addAll(configData7220N.config1000);
        config1100.addAll(configData7220N.config1100);
        config1200.addAll(configData7220N.config1200);
        config1300.addAll(configData7220N.config1300);
        config1400.addAll(configData7220N.config1400);
        config1500.addAll(configData7220N.config1500);
        config1600.addAll(configData7220N.config1600);
        config1900.addAll(configData7220N.config1900);
        config1993.addAll(configData7220N.config1993);
        config2000.addAll(configData7220N.config2000);
        config2093.addAll(configData7220N.config2093);
        config2186.addAll(configData7220N.config2186);
        config2500.addAll(configData7220N.config2500);
        config2593.addAll(configData7220N.config2593);
        config3000.addAll(configData7220N.config3000);
        config4000.addAll(configData7220N.config4000);
        config4100.addAll(configData7220N.config4100);
        config4200.addAll(configData7220N.config4200);
        config4500.addAll(configData7220N.config4500);
        config4600.addAll(configData7220N.config4600);
        config4700.addAll(configData7220N.config4700);
        config1700.addAll(configData7220N.config1700);
        config1776.addAll(configData7220N.config1776);
        // This runs after the addAll calls so the copied value at 1603 cannot overwrite it. The
        // source's own value at 1603 never survives into the copy.
        setValue(1603, DEFAULT_PASSWORD);
    }
    /**
     * Builds 100 labels, N0001 to N0100. DecimalFormat "0000" zero-pads each number to four
     * digits, so 7 becomes N0007 and 100 becomes N0100. A new list is built on each call, so
     * callers may change it freely.
     */
    public static List<String> getKeys() {
        List<String> cp = new ArrayList<>();
        DecimalFormat format = new DecimalFormat("0000");
        for (int i = 1; i <= 100; i++) {
            cp.add("N" + format.format(i));
        }
        return cp;
    }

    /**
     * 获取不同项（上位机配置文件与硬件不同）
     */
    public static Map<Integer, Integer> getDifferent(ConfigData7220N dataP, ConfigData7220N dataH) {
        // Keys are addresses and values come from dataP, not dataH. Only blocks 1000, 1100 and
        // 2000 are compared here, while getDifferentKeys walks all 23 blocks. HashMap defines no
        // iteration order, so callers must not rely on the order of addresses in the result.
        Map<Integer, Integer> cp = new HashMap<>();

        int key, value;

        // The loop length follows dataP's block size. An address that dataH lacks reads as 0
        // there, so a dataP value of 0 at that address is not reported as cp.
        for (int i = 1000; i < 1000 + dataP.config1000.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            // getValue returns a primitive int, so this compares numbers rather than Integer
            // objects. For example, if dataP holds 50 at 1005 and dataH holds 45, the map gets
            // 1005 mapped to 50.
            if (value != dataH.getValue(key))
                cp.put(key, value);
        }

        // The same check for the 1100 block, bounded by dataP.config1100's size (15 when full, so
        // 1100 to 1114).
        for (int i = 1100; i < 1100 + dataP.config1100.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.put(key, value);
        }

        // The same check for the 2000 block. With 93 entries, it covers 2000 to 2092, which ends
        // just below config2093's base.
        for (int i = 2000; i < 2000 + dataP.config2000.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.put(key, value);
        }

        return cp;
    }

    /**
     * Walks all 23 blocks in ascending base order and appends each address where dataP and dataH
     * disagree, so the list comes out in ascending order. Each loop runs over dataP's current
     * size, so an empty dataP block contributes nothing. If a block held more entries than its
     * range width, for example 77 in config1700, the last address (1776) would be read from
     * config1776 in both instances and could appear twice.
     */
    public static List<Integer> getDifferentKeys(ConfigData7220N dataP, ConfigData7220N dataH) {
        List<Integer> cp = new ArrayList<>();

        int key, value;

        for (int i = 1000; i < 1000 + dataP.config1000.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 1100; i < 1100 + dataP.config1100.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 1200; i < 1200 + dataP.config1200.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 1300; i < 1300 + dataP.config1300.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 1400; i < 1400 + dataP.config1400.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 1500; i < 1500 + dataP.config1500.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 1600; i < 1600 + dataP.config1600.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 1700; i < 1700 + dataP.config1700.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }
        // This block starts directly after config1700's 76 addresses, 1700 to 1775, so the two
        // loops together cover 1700 to 1835 without a gap when both blocks are full.
        for (int i = 1776; i < 1776 + dataP.config1776.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 1900; i < 1900 + dataP.config1900.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        // config1993 spans five addresses, 1993 to 1997. getValue still routes 1998 and 1999 here,
        // but this loop never reaches them when the block holds five entries.
        for (int i = 1993; i < 1993 + dataP.config1993.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 2000; i < 2000 + dataP.config2000.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 2093; i < 2093 + dataP.config2093.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 2186; i < 2186 + dataP.config2186.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 2500; i < 2500 + dataP.config2500.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 2593; i < 2593 + dataP.config2593.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 3000; i < 3000 + dataP.config3000.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 4000; i < 4000 + dataP.config4000.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 4100; i < 4100 + dataP.config4100.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 4200; i < 4200 + dataP.config4200.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 4500; i < 4500 + dataP.config4500.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        for (int i = 4600; i < 4600 + dataP.config4600.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        // The last block. Its loop bound comes from dataP alone, so extra entries in
        // dataH.config4700 are never compared.
        for (int i = 4700; i < 4700 + dataP.config4700.size(); i++) {
            key = i;
            value = dataP.getValue(i);
            if (value != dataH.getValue(key))
                cp.add(key);
        }

        // Logs the whole list of differing addresses at debug level before returning it.
        Log.d(TAG, "差异项为:" + cp.toString());
        return cp;
    }
}
