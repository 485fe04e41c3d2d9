/*
 * Shares an alarm flag and a BLE-connected flag as interface constants.
 */
package com.garlador.igmp6ble.hgm6100;

public interface ActivityBaseFlag {
    /**
     * 是否有报警
     */
    public static boolean flagAlarm = false;
    /**
     * 是否连接状态
     */
    public static boolean flagConnectStateBle = false;
}
