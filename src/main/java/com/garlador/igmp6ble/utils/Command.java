/*
 * Pairs an outgoing command frame with its response and times the round trip. setComm accepts a
 * frame only when its length matches (8 by default) and Common.crcCheck passes, then stores it and
 * stamps commTime. setResult accepts a 192-byte response only after a command was accepted; it
 * reduces the response with Common.getValidBytes and then getDataBytes, stamps resultTime and sets
 * resultFlag. reset clears both sides so the object can be reused.
 */
package com.garlador.igmp6ble.utils;

import android.util.Log;

public class Command {
    static final String TAG = "Command";


    public boolean resultFlag = false;

    private long commTime = System.currentTimeMillis();
    private long resultTime = commTime;

    private byte[] resultHex = null;
    private boolean commFlag = false;
    private byte[] commHex = null;


    //接入数据时完成校验
    /**
     * 创建指令（含校验码）
     */
    public boolean setComm(byte[] comm) {
        // Cleared first, so after a rejected frame setResult refuses responses until a valid frame
        // is set.
        commFlag = false;

        if (comm != null && comm.length == 8 && Common.crcCheck(comm)) {
            commFlag = true;
            this.commHex = comm;
            commTime = System.currentTimeMillis();
        }

        return commFlag;
    }

    /**
     * 创建指令（含校验码）
     * <p>
     * length 总长度
     */
    public boolean setComm(byte[] comm, int length) {
        commFlag = false;
        if (comm != null && comm.length == length && Common.crcCheck(comm)) {
            commFlag = true;
            this.commHex = comm;
            commTime = System.currentTimeMillis();
        }
        return commFlag;
    }

    /**
     * 设置结果
     */
    public boolean setResult(byte[] result) {
        // A response that arrives before any accepted command fails this check and is only logged.
        if (commFlag && result != null && result.length == 192) {

            Log.e("Command", "" + CHexConver.byte2HexStr(result));

            // The order matters: getDataBytes works on the output of getValidBytes, not on the raw
            // 192 bytes.
            this.resultHex = Common.getValidBytes(result);
            this.resultHex = Common.getDataBytes(this.resultHex);
            this.resultTime = System.currentTimeMillis();
            resultFlag = true;
            return true;
        } else {
            Log.d("Command","长度不合法");
            Log.d("Command","长度"+CHexConver.byte2HexStr(this.commHex));
            Log.d("Command","不合法"+CHexConver.byte2HexStr(result));
        }
        return false;
    }

    /**
     * 重置
     */
    public void reset() {
        resultFlag = false;
        commFlag = false;
        commHex = null;
        resultHex = null;
        // Setting both stamps to the same moment makes getTimer return -1 until the next accepted
        // result.
        commTime = System.currentTimeMillis();
        resultTime = commTime;
    }

    /**
     * 获取数据
     */
    public byte[] getCommand() {
        return commHex;
    }

    public byte[] getResult() {
        return resultHex;
    }

    /**
     * 获取指令耗时
     */
    public int getTimer() {
        // For example, commTime 1000 and resultTime 1250 give 250 ms; equal stamps, as after
        // reset, give -1.
        if (resultTime <= commTime) return -1;
        return (int) (resultTime - commTime);
    }
}
