/*
 * Turns controller identification into model codes and opens the matching main screen.
 * getModel6100 sorts a 32-byte identification block into one of four 6100-series codes defined
 * here. jump takes a code, stores it in BaseApplication.devModel and starts the Activity for that
 * model; codes 0 to 13 match HDModelinfo's MODEL_CODE_* values. Screens for codes 0 to 13 get the
 * code as the "model" extra plus NEW_TASK and CLEAR_TASK flags. Codes 14 and 15 open MainActivity
 * with a "module_name" extra instead.
 */
package com.garlador.igmp6ble.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.garlador.acc.MainActivity;
import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.hgm1790.ActivityMainHgm1790;
import com.garlador.igmp6ble.hgm3664G.ActivityMainHgm3664G;
import com.garlador.igmp6ble.hgm400.ActivityMainHgm410;
import com.garlador.igmp6ble.hgm400.ActivityMainHgm420;
import com.garlador.igmp6ble.hgm4000.ActivityMainHgm4010;
import com.garlador.igmp6ble.hgm4000.ActivityMainHgm4020;
import com.garlador.igmp6ble.hgm4100lt.ActivityMainHgm4100lt;
import com.garlador.igmp6ble.hgm6100.ActivityMainHgm6110;
import com.garlador.igmp6ble.hgm6100.ActivityMainHgm6120;
import com.garlador.igmp6ble.hgm6100_4G.ActivityMainHgm6110_4G;
import com.garlador.igmp6ble.hgm6100_4G.ActivityMainHgm6120_4G;
import com.garlador.igmp6ble.hgm7120.ActivityMainHgm7110N;
import com.garlador.igmp6ble.hgm7120.ActivityMainHgm7120N;
import com.garlador.igmp6ble.hgm7220n.ActivityMainHgm7220N;

public class HDModelUtil {
    /**
     * MODEL_HGM6110N and MODEL_HGM6120N equal HDModelinfo's codes 0 and 1, so jump opens screens
     * for them. The CAN codes -2 and -3, like MODEL_ERROR, match no branch in jump.
     */
    public static final int MODEL_ERROR = -1;
    public static final int MODEL_HGM6110N = 0;
    public static final int MODEL_HGM6120N = 1;
    public static final int MODEL_HGM6110CAN = -2;
    public static final int MODEL_HGM6120CAN = -3;

    /**
     * Needs exactly 32 bytes. Any other length or unknown text returns MODEL_ERROR.
     */
    public static int getModel6100(byte[] btArr) {
        int ret = MODEL_ERROR;
        if (btArr == null || btArr.length != 32) {
            return ret;
        }
        // Text is read from the whole 32-byte block, not a fixed prefix.
        String modelText = CHexConver.getASCIIStr(CHexConver.switchHL(btArr));
        boolean is6100CAN = false;
        boolean isHGM6120N = false;
        // contains rather than equals, so other text around the model name does not block a match.
        // "HGM6100CAN" does not contain "HGM6100N", so the two tests cannot both match.
        if (modelText.contains("HGM6100N")) {
            is6100CAN = false;
        } else if (modelText.contains("HGM6100CAN")) {
            is6100CAN = true;
        } else {
            return ret;
        }

        // The last byte is 10 for the 6120 codes and 11 for the 6110 codes. Any other value
        // returns MODEL_ERROR.
        if (10 == CHexConver.intValue(btArr[btArr.length - 1])) {
            isHGM6120N = true;
        } else if (11 == CHexConver.intValue(btArr[btArr.length - 1])) {
            isHGM6120N = false;
        } else {
            return ret;
        }

        // The two flags pick one of four codes. For example, "HGM6100CAN" text with a last byte of
        // 11 gives MODEL_HGM6110CAN (-2), and "HGM6100N" with 10 gives MODEL_HGM6120N (1).
        if (isHGM6120N && is6100CAN) {
            ret = MODEL_HGM6120CAN;
        } else if (isHGM6120N && !is6100CAN) {
            ret = MODEL_HGM6120N;
        } else if (!isHGM6120N && !is6100CAN) {
            ret = MODEL_HGM6110N;
        } else if (!isHGM6120N && is6100CAN) {
            ret = MODEL_HGM6110CAN;
        }

        return ret;
    }

    /**
     * The caller is finished only when a screen is started. Codes 0 to 13 follow HDModelinfo's
     * MODEL_CODE_* values. Any other code, including the error and CAN codes, stores the code but
     * starts nothing, and the caller stays open.
     */
    public static void jump(Activity cont, int devModel) {
        Intent iMain = null;
        Log.d("jump", "开始跳转了:" + devModel);
        ((BaseApplication) (cont.getApplicationContext())).devModel = devModel;

        // Each branch writes the same value to devModel that was already stored above. An
        // unmatched code also stays stored, because the write above runs first.
        if (devModel == HDModelinfo.MODEL_CODE_HGM6110N_NC_CAN) {
            ((BaseApplication) (cont.getApplicationContext())).devModel = HDModelinfo.MODEL_CODE_HGM6110N_NC_CAN;
            iMain = new Intent(cont, ActivityMainHgm6110.class);
            iMain.putExtra("model", devModel);
            // NEW_TASK with CLEAR_TASK makes the new screen the root of a fresh task, removing
            // every Activity already on the back stack.
            iMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (devModel == HDModelinfo.MODEL_CODE_HGM6120N_NC_CAN) {
            ((BaseApplication) (cont.getApplicationContext())).devModel = HDModelinfo.MODEL_CODE_HGM6120N_NC_CAN;
            iMain = new Intent(cont, ActivityMainHgm6120.class);
            iMain.putExtra("model", devModel);
            iMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (devModel == HDModelinfo.MODEL_CODE_HGM4010N_NC_CAN) {
            ((BaseApplication) (cont.getApplicationContext())).devModel = HDModelinfo.MODEL_CODE_HGM4010N_NC_CAN;
            iMain = new Intent(cont, ActivityMainHgm4010.class);
            iMain.putExtra("model", devModel);
            iMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (devModel == HDModelinfo.MODEL_CODE_HGM4020N_NC_CAN) {
            ((BaseApplication) (cont.getApplicationContext())).devModel = HDModelinfo.MODEL_CODE_HGM4020N_NC_CAN;
            iMain = new Intent(cont, ActivityMainHgm4020.class);
            iMain.putExtra("model", devModel);
            iMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (devModel == HDModelinfo.MODEL_CODE_HGM1790N) // 发电机组
        {
            ((BaseApplication) (cont.getApplicationContext())).devModel = HDModelinfo.MODEL_CODE_HGM1790N;
            iMain = new Intent(cont, ActivityMainHgm1790.class);
            iMain.putExtra("model", devModel);
            iMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (devModel == HDModelinfo.MODEL_CODE_HGM410N) // 发电机组
        {
            ((BaseApplication) (cont.getApplicationContext())).devModel = HDModelinfo.MODEL_CODE_HGM410N;
            iMain = new Intent(cont, ActivityMainHgm410.class);
            iMain.putExtra("model", devModel);
            iMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (devModel == HDModelinfo.MODEL_CODE_HGM420N) // 发电机组
        {
            ((BaseApplication) (cont.getApplicationContext())).devModel = HDModelinfo.MODEL_CODE_HGM420N;
            iMain = new Intent(cont, ActivityMainHgm420.class);
            iMain.putExtra("model", devModel);
            iMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (devModel == HDModelinfo.MODEL_CODE_HGM7120N) {
            ((BaseApplication) (cont.getApplicationContext())).devModel = HDModelinfo.MODEL_CODE_HGM7120N;
            iMain = new Intent(cont, ActivityMainHgm7120N.class);
            iMain.putExtra("model", devModel);
            iMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (devModel == HDModelinfo.MODEL_CODE_HGM7110N) {
            ((BaseApplication) (cont.getApplicationContext())).devModel = HDModelinfo.MODEL_CODE_HGM7110N;
            iMain = new Intent(cont, ActivityMainHgm7110N.class);
            iMain.putExtra("model", devModel);
            iMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        else if (devModel == HDModelinfo.MODEL_CODE_3664G) {
            ((BaseApplication) (cont.getApplicationContext())).devModel = HDModelinfo.MODEL_CODE_3664G;
            iMain = new Intent(cont, ActivityMainHgm3664G.class);
            iMain.putExtra("model", devModel);
            iMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        else if (devModel == HDModelinfo.MODEL_CODE_4100LT) {
            ((BaseApplication) (cont.getApplicationContext())).devModel = HDModelinfo.MODEL_CODE_4100LT;
            iMain = new Intent(cont, ActivityMainHgm4100lt.class);
            iMain.putExtra("model", devModel);
            iMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }else if (devModel == HDModelinfo.MODEL_CODE_HGM7220N) {
            ((BaseApplication) (cont.getApplicationContext())).devModel = HDModelinfo.MODEL_CODE_HGM7220N;
            iMain = new Intent(cont, ActivityMainHgm7220N.class);
            iMain.putExtra("model", devModel);
            iMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        else if (devModel == HDModelinfo.MODEL_CODE_HGM6110N_4G) {
            ((BaseApplication) (cont.getApplicationContext())).devModel = HDModelinfo.MODEL_CODE_HGM6110N_4G;
            iMain = new Intent(cont, ActivityMainHgm6110_4G.class);
            iMain.putExtra("model", devModel);
            iMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        else if (devModel == HDModelinfo.MODEL_CODE_HGM6120N_4G) {
            ((BaseApplication) (cont.getApplicationContext())).devModel = HDModelinfo.MODEL_CODE_HGM6120N_4G;
            iMain = new Intent(cont, ActivityMainHgm6120_4G.class);
            iMain.putExtra("model", devModel);
            iMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        else if (devModel == 14) {
            iMain = new Intent(cont, MainActivity.class);

            iMain.putExtra("module_name", "ACC4100B");
        }
        else if (devModel == 15) {
            iMain = new Intent(cont, MainActivity.class);

            iMain.putExtra("module_name", "ACC7200");
        }
        // The caller is finished before the new screen starts; when no branch matched, both calls
        // are skipped.
        if (iMain != null) {
            cont.finish();
            cont.startActivity(iMain);
        }
    }
}
