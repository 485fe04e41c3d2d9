/*
 * Builds the register-read requests for each settings page and the single-coil commands for
 * generator control. Each page name is Chinese when AppManager.language is 0 and English
 * otherwise. Every Request03 is a start address plus a register count; for example, (1002, 14)
 * covers 1002 through 1015.
 */
package com.garlador.acc.worker

import com.garlador.acc.manager.AppManager
import com.garlador.acc.ui.helper.Request03
import com.garlador.acc.ui.helper.Request05

/**
 * linkedMapOf keeps the pages in declaration order. The timer and engine pages both start a read
 * at 1150, with 3 and 35 registers respectively.
 */
fun makeRequestOfConfig(): Map<String, List<Request03>> {
    val result = linkedMapOf<String, List<Request03>>()
    // 1200-1215
    result[if (AppManager.language == 0) "模块设置" else "Module settings"] = listOf(
        Request03(1200, 16),
    )

    // 1002-1015 1150-1152
    result[if (AppManager.language == 0) "定时器设置" else "Timers Setting"] = listOf(
        Request03(1002, 14), // 14
        Request03(1150, 3)
    )

    // 1100-1149 1150-1184 2600-2605
    result[if (AppManager.language == 0) "发动机设置" else "Engine Setting"] = listOf(
        Request03(1100, 50), // 50
        Request03(1150, 35), // 35
        Request03(2600, 6),
    )

    // 1300-1349 1350-1369 1400-1439 1450-1469 1500-1518 1600-1639
    // 1640-1652
    result[if (AppManager.language == 0) "传感器设置" else "Sensor Set"] = listOf(
        Request03(1300, 50),
        Request03(1350, 20),
        Request03(1400, 40),
        Request03(1450, 20),
        Request03(1500, 19),
        Request03(1600, 40),
        Request03(1640, 13),
    )

    // 1700-1731 1732-1764
    result[if (AppManager.language == 0) "输入口设置" else "Input Port Setting"] = listOf(
        Request03(1700, 32),
        Request03(1732, 33),
    )

    // 1900-1939 1940-1985
    result[if (AppManager.language == 0) "输出口设置" else "Relay Outputs Set"] = listOf(
        Request03(1900, 40),
        Request03(1940, 46),
    )

    // 2000-2031
    result[if (AppManager.language == 0) "选择性配置" else "Alternative Configuration"] = listOf(
        Request03(2000, 32),
    )
    return result
}

/**
 * 发送开始发电的指令
 */
fun makeRequestOfStart(): Request05 {
    // Each command builder differs only in its first argument, 0x00 through 0x05, and always
    // passes true.
    return Request05(0x00, true)
}

/**
 * 发送加载的指令
 */
fun makeRequestOfLoad(): Request05 {
    return Request05(0x03, true)
}

/**
 * 发送卸载的指令
 */
fun makeRequestOfXiezai(): Request05 {
    // This builder sends command 0x02.
    return Request05(0x02, true)
}

/**
 * 发送停止发电的指令
 */
fun makeRequestOfStop(): Request05 {
    return Request05(0x01, true)
}

/**
 * 发送复位的指令
 */
fun makeWarmReset(): Request05 {
    // This builder sends command 0x04.
    return Request05(0x04, true)
}

/**
 * 发送主控的指令
 */
fun makeMain(): Request05 {
    // This builder sends command 0x05.
    return Request05(0x05, true)
}
