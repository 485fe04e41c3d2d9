/*
 * Treats a byte array as a row of bits, eight per byte, and reads single bits by index. Index 0 is
 * the lowest bit of the first byte, and the array is held as given, with no copy.
 */
package com.garlador.igmp6ble.utils;

public class Bits {

    static final String TAG = "Bits";

    byte[] bytes = null;

    public Bits() {

    }

    public Bits(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * 返回bits 总长度
     */
    public int size() {
        if (bytes == null) return 0;
        return bytes.length * 8;
    }

    /**
     * 按照位索引获取值
     */
    public int getBitAt(int nSel) {

        // Any index outside 0 to size()-1, or an absent array, gives 0 instead of throwing.
        if (size() < 1 || nSel < 0 || nSel > size() - 1) {
            return 0;
        }


        // For example, nSel 11 selects byte 1 and bit 3, so the byte value is shifted right by 3
        // and masked to its lowest bit.
        int byteIndex = nSel / 8;
        int bitIndex = nSel % 8;
        int value =  CHexConver.intValue(bytes[byteIndex]);
        value = value>>>bitIndex;
        value = value & 1;
        return value;
    }

    public boolean getBooleanAt(int nSel) {
        return (1 == getBitAt(nSel));
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
