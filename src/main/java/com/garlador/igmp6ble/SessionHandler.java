/*
 * Defines integer codes for Message.what and string keys for values carried with messages, for use
 * across the app. handleMessage switches on what but has no cases, so a message delivered to a
 * plain instance of this class has no effect. The two constructors choose which Looper, and so
 * which thread, the handler runs on.
 */
package com.garlador.igmp6ble;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SessionHandler  extends Handler {

    public static final int FDJ = 24;

    public static final int WHAT_CONNN_DEV = 17;
    public static final int WHAT_GET_DEV_MODEL = 18;
    public static final int WHAT_GET_LINE_MODEL = 23;
    public static final int WHAT_SENSOR_NAMES = 22;



    /**
     * 配置文件创建通知
     */
    public static final int WHAT_CONFING_CREATED = 20;




    /**
     * 配置文件　打开　完成
     */
    public static final int WHAT_CONFING_OPEND = 21;
    /**
     *配置　获取型号　获取属性　获取完成
     */
    public static final int WHAT_CONFING_READ = 0;
    /**
     *配置　获取型号　获取属性　获取完成带完成进度
     */
    public static final int WHAT_CONFING_READPRO = 999;

    public static final int WHAT_CONFING_WRITE = 1;

    /**
     *配置　保存
     */
    public static final int WHAT_CONFIG_SAVE = 19;




    /**
     * 设备信息
     */
    public static final int WHAT_DEVICEINFO_GET = 2;
    /**
     * 实时数据获取
     */
    public static final int WHAT_MONITOR = 3;
    /**
     * 历史数据获取
     */
    public static final int WHAT_HISTORY_GET = 4;

    /**
     * 历史数据获取　完成
     */
    public static final int WHAT_HISTORY_SWEEP = 5;
    /**
     * 设置时间
     */
    public static final int WHAT_SET_dateTime = 6;
    /**
     * 设置总运行时长
     */
    public static final int WHAT_SET_TotalRunTime = 7;

    /**
     * 设置发电机启动次数
     */
    public static final int WHAT_SET_setLaunchedTimes = 8;

    /**
     * 设置有用功电能
     */
    public static final int WHAT_SET_kWh = 9;
    /**
     * 设置无用功电能
     */
    public static final int WHAT_SET_Kvarh = 10;

    /**
     * 设置视在功电能
     */
    public static final int WHAT_SET_KVAh = 11;
    /**
     * Shares the value 11 with WHAT_SET_KVAh, so a receiver that switches on what cannot tell
     * these two codes apart.
     */
    public static final int WHAT_CONNN = 11;
    public static final int WHAT_HEART_BEAT = 12;
    public static final int WHAT_SWITCH_MODEL = 13;
    public static final int WHAT_BASE_STATE = 14;
    public static final int WHAT_NEEDPASSWORD = 15;
    public static final int WHAT_GET_TIMER_ENABLE = 16;
    public static final int   WHAT_SWITCH_LOCK = 111;
    public static final int WHAT_GET_READ_FINISH = 25;
    public static final int WHAT_GET_WRITE_CIOUD = 26;
    public static final int WHAT_GET_WRITE_CIOUD2 = 31;

    public static final int WHAT_READJZ = 27;
    public static final int WHAT_UPDATA = 28;
    public static final int WHAT_INJZ = 29;
    public static final int WHAT_OUTJZ = 30;


    /**
     * Key strings: a sender and its receiver must use the same constant, or the value is not found
     * under that key.
     */
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_fileLoc = "fileLoc";
    public static final String KEY_DATE_TIME = "dateTime";
    public static final String KEY_FLAG_INT = "flag_int";
    public static final String KEY_INT = "intValue";

    public static final String KEY_HOURS = "hours";
    public static final String KEY_MINUTES = "minutes";
    public static final String KEY_TIMES = "times";
    public static final String KEY_BOOLEAN = "booleanValue";
    public static final String KEY_kWh = "kWh";
    public static final String KEY_Kvarh= "kvarh";
    public static final String KEY_KVAh = "KVAh";

    public static final String KEY_msgStr = "msgStr";
    public static final String KEY_passWord = "passWord";




    public static final String KEY_DEV_MODEL = "model";
    public static final String KEY_BYTES = "bytes";
    public static final String KEY_BYTES01 = "bytes01";

    public static final String KEY_BYTES03 = "bytes03";
    public static final String KEY_PERCENT = "percent";
    public static final String KEY_HOUR ="hour";
    public static final String KEY_MINUTE ="minute";
    public static final String KEY_SECOND ="second";
    public static final String KEY_MONTH ="month";
    public static final String KEY_DAY ="day";
    public static final String KEY_YEARS ="years";
    /**
     * The no-argument Handler constructor binds to the calling thread's Looper and throws if that
     * thread has none.
     */
    public SessionHandler() {
    }

    /**
     * Messages are handled on the thread that runs the given Looper.
     */
    public SessionHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // No case is listed, so every what value falls through with no effect.
        switch (msg.what) {

        }
    }


}
