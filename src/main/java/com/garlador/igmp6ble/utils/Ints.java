/*
 * Wraps a byte array as a list of 16-bit values, two bytes each, combined by CHexConver.intValue.
 * An odd trailing byte is not counted, and out-of-range reads return 0.
 */
package com.garlador.igmp6ble.utils;

/**
 * this is for replace the Ints
 */

public class Ints {
    byte[] bytes;

    public Ints() {
    }

    /**
     * un refcopy bytes;
     *
     * @param bytes
     */
    public Ints(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        if (this.bytes == null) {
            return 0;
        } else {
            return bytes.length / 2;
        }
    }

    /**
     * u can get a value of int
     *
     * @param index
     * @return
     */
    public int getIntAt(int index) {
        if (size() < 1 || index < 0 || index > size() - 1) {
            return 0;
        }
        return CHexConver.intValue(bytes[index * 2],
                bytes[index * 2 + 1]);
    }

    public String getStringAt(int index)
    {
        int value = getIntAt(index);
        // 32767 and 32766 map to fixed markers. Other values above 32767 are read as signed, so
        // 65535 prints as "-1".
        if (32767 == value)
        {
            return "----";
        }
        else if (32766 == value)
        {
            return "####";
        } else
        {
            if (value > 32767)
            {
                value = value - 65536;
            }
            return value + "";
        }
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
