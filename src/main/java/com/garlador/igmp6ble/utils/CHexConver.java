package com.garlador.igmp6ble.utils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Conversions between bytes, ints and hex text used to build and read Modbus frames.
 */
public class CHexConver {

    /**
     * Unsigned 16-bit value of a register sent high byte first: (0x12, 0x34) gives 0x1234, and
     * (0xFF, 0xFF) gives 65535.
     */
    public static int intValue(byte hi, byte lo) {
        return ((hi & 0xFF) << 8) | (lo & 0xFF);
    }

    /**
     * Unsigned value of one byte, 0..255.
     */
    public static int intValue(byte b) {
        return b & 0xFF;
    }

    /**
     * 8位字节转32位整型, 0..255
     */
    public static int byte2Int(byte b) {
        return b & 0xFF;
    }

    /**
     * Lowest 8 bits, so 0x1FF gives (byte)0xFF.
     */
    public static byte int2Byte(int i) {
        return (byte) i;
    }

    /**
     * The four bytes of an int, low byte first: [0] is the low byte, [1] the next one.
     */
    public static byte[] int2ByteArray(int i) {
        byte[] ret = new byte[4];
        ret[0] = (byte) (i & 0xFF);
        ret[1] = (byte) ((i >> 8) & 0xFF);
        ret[2] = (byte) ((i >> 16) & 0xFF);
        ret[3] = (byte) ((i >> 24) & 0xFF);
        return ret;
    }

    /**
     * Keeps the low 8 bits of each entry.
     */
    public static byte[] intArray2ByteArray(int[] arr) {
        if (arr == null) return null;
        byte[] ret = new byte[arr.length];
        for (int i = 0; i < arr.length; i++) {
            ret[i] = (byte) (arr[i] & 0xFF);
        }
        return ret;
    }

    /**
     * Each byte as 0..255.
     */
    public static int[] byteArray2IntArray(byte[] arr) {
        if (arr == null) return null;
        int[] ret = new int[arr.length];
        for (int i = 0; i < arr.length; i++) {
            ret[i] = arr[i] & 0xFF;
        }
        return ret;
    }

    /**
     * Bytes as uppercase hex pairs split by spaces, e.g. "01 03 0A"; null gives "".
     */
    public static String byte2HexStr(byte[] b) {
        if (b == null) return "";
        return byte2HexStr(b, b.length);
    }

    /**
     * The first len bytes (at most the whole array) as in byte2HexStr(byte[]).
     */
    public static String byte2HexStr(byte[] b, int len) {
        if (b == null) return "";
        StringBuilder sb = new StringBuilder();
        int n = Math.min(len, b.length);
        for (int i = 0; i < n; i++) {
            if (i > 0) sb.append(' ');
            sb.append(String.format("%02X", b[i] & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Reads hex pairs back into bytes; spaces between them are skipped, so the output of
     * byte2HexStr, also several joined by spaces, gives the bytes again.
     */
    public static byte[] hexStr2Bytes(String src) {
        String hex = src.replaceAll("\\s", "");
        byte[] ret = new byte[hex.length() / 2];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return ret;
    }

    /**
     * All arrays one after the other, in list order.
     */
    public static byte[] connectByteArrays(List<byte[]> list) {
        int len = 0;
        for (byte[] b : list) {
            len += b.length;
        }
        byte[] ret = new byte[len];
        int pos = 0;
        for (byte[] b : list) {
            System.arraycopy(b, 0, ret, pos, b.length);
            pos += b.length;
        }
        return ret;
    }

    /**
     * Swaps the two bytes of each register, so text stored low byte first reads in order. An odd
     * last byte stays where it is.
     */
    public static byte[] switchHL(byte[] b) {
        byte[] ret = b.clone();
        for (int i = 0; i + 1 < ret.length; i += 2) {
            ret[i] = b[i + 1];
            ret[i + 1] = b[i];
        }
        return ret;
    }

    /**
     * The bytes as ASCII text.
     */
    public static String getASCIIStr(byte[] b) {
        return new String(b, StandardCharsets.US_ASCII);
    }

    /**
     * A 32-bit register pair read as unsigned (high * 65536 + low) taken as a signed int:
     * 4294967286 gives -10. Values in the int range are kept.
     */
    public static double cInt32(double d) {
        if (d > Integer.MAX_VALUE) {
            return d - 4294967296.0;
        }
        return d;
    }

    /**
     * Counts characters whose UTF-8 form is 3 bytes as 2 and all others as 1, and cuts just before
     * the total passes 20.
     */
    public static String getLimitInput(String text) {
        int width = 0;
        int len = text.length();
        for (int i = 0; i < len; i++) {
            String stritem = text.substring(i, i + 1);
            try {
                if (stritem.getBytes("utf-8").length == 3) {
                    width += 2;
                } else {
                    width += 1;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (width > 20) {
                return text.substring(0, i);
            }
        }
        return text;
    }
}
