/*
 * Decodes a 32-byte controller identification block into a series name, a CAN flag, a detail
 * number and finally one of the MODEL_CODE_* values that HDModelUtil.jump accepts. setBytes stores
 * the block and runs the two analysis steps in order, because the second reads the serieName and
 * detialModel fields the first sets. The text comes from the first 20 bytes and the detail number
 * from the last byte. A series and detail pair that is not listed leaves modelCode at its previous
 * value, which starts as MODEL_CODE_ERROR.
 */
package com.garlador.igmp6ble.utils;

import android.util.Log;

import java.util.Arrays;

public class HDModelinfo {
    static final String TAG = "HDModelinfo";

    public static final int MODEL_CODE_ERROR = -1;
    public static final int MODEL_CODE_HGM6110N_NC_CAN = 0;
    public static final int MODEL_CODE_HGM6120N_NC_CAN = 1;
    public static final int MODEL_CODE_HGM4010N_NC_CAN = 2;
    public static final int MODEL_CODE_HGM4020N_NC_CAN = 3;
    public static final int MODEL_CODE_HGM1790N = 4;
    public static final int MODEL_CODE_HGM410N = 5;
    public static final int MODEL_CODE_HGM420N = 6;
    public static final int MODEL_CODE_HGM7120N = 7;
    public static final int MODEL_CODE_HGM7110N = 8;
    public static final int MODEL_CODE_3664G = 9;
    public static final int MODEL_CODE_4100LT = 10;
    public static final int MODEL_CODE_HGM7220N = 11;
    public static final int MODEL_CODE_HGM6110N_4G = 12;
    public static final int MODEL_CODE_HGM6120N_4G = 13;

    /**
     * detail of modelinfo in bytes
     */
    byte[] bytes_HDModel = null;
    private boolean isCan = false;
    private int detialModel = -1;
    private String serieName;

    /**
     * the modelcode for the device type
     */
    public int modelCode = -1;
    public HDModelinfo() {
    }

    public HDModelinfo(byte[] btArr) {
        setBytes(btArr);
    }


    public void setBytes(byte[] btArr) {
        // A null or wrongly sized block is ignored and the earlier state kept; a 32-byte array is
        // stored by reference, not copied.
        if (btArr == null || btArr.length != 32) {
            return;
        }
        bytes_HDModel = btArr;

        analysisSerieName_IsCan_detialModel();
        analysisModelCode();
    }


    private void analysisSerieName_IsCan_detialModel() {
        if (bytes_HDModel == null || bytes_HDModel.length != 32) {
            return;
        }

        String modelText = CHexConver.getASCIIStr(CHexConver.switchHL(Arrays.copyOfRange(bytes_HDModel, 0, 20)));
        modelText = modelText.toUpperCase().trim();
        Log.e(TAG, "控制器大型号:"+modelText);
        // Later tests override earlier ones. "HGM6100CAN" first matches "N", giving "HGM6100CA"
        // with isCan false, then "CAN" gives "HGM6100" with isCan true. "CMM366B_NC" is cut to
        // "CMM366B_" and then set back to the whole text by the prefix test.
        if (modelText.length() > 3) {
            //including "HGM6100N" :
            if (modelText.endsWith("N")) {
                serieName = modelText.substring(0, modelText.length() - 1);
                isCan = false;
            }
            //including "CMM366B_NC" :
            if (modelText.endsWith("NC")) {
                serieName = modelText.substring(0, modelText.length() - 2);
                isCan = false;
            }
            //including HGM6100CAN:
            if (modelText.endsWith("CAN")) {
                serieName = modelText.substring(0, modelText.length() - 3);
                isCan = true;
            }
            if(modelText.startsWith("CMM366B")){
                serieName = modelText;
            }
            if(modelText.endsWith("4100LT")){
                serieName = modelText;
            }
            if(modelText.startsWith("HGM7220")){
                serieName = modelText;
            }
            if (modelText.startsWith("HGM6100N-4G")){
                serieName = modelText;
            }
        }
        // Read from byte 31 whatever the text was, so it is set even when no series name was
        // found.
        detialModel = CHexConver.intValue(bytes_HDModel[bytes_HDModel.length - 1]);
    }

    private void analysisModelCode() {

        Log.e(TAG, "serieName:"+serieName);
        Log.e(TAG, "detialModel:"+detialModel);
        if (serieName == null || detialModel < 0) {
            modelCode = MODEL_CODE_ERROR;
            Log.d(TAG, "MODEL_CODE_ERROR");
            return;
        }
        // Tested before the plain HGM6100 prefix, which "HGM6100N-4G" would also match.
        if(serieName .startsWith("HGM6100N-4G")){
            if(detialModel==10){
                modelCode = MODEL_CODE_HGM6120N_4G;
            }else if(detialModel==11){
                modelCode = MODEL_CODE_HGM6110N_4G;
            }
        }
        else if (serieName.startsWith("HGM6100")) {
            // 0x0B is 11 and 0x0A is 10, the same last-byte values HDModelUtil.getModel6100 uses
            // for its 6110 and 6120 codes. Within each series, a detail number not listed assigns
            // nothing.
            if (detialModel == 0x0B) {

                modelCode = MODEL_CODE_HGM6110N_NC_CAN;
                Log.d(TAG, "MODEL_CODE_HGM6110N_NC_CAN");
            } else if (detialModel == 0x0A) {
                modelCode = MODEL_CODE_HGM6120N_NC_CAN;
                Log.d(TAG, "MODEL_CODE_HGM6120N_NC_CAN");
            }
        } else if (serieName.startsWith("HGM4000")) {
            if (detialModel == 0x14) {
                modelCode = MODEL_CODE_HGM4020N_NC_CAN;
                Log.d(TAG, "MODEL_CODE_HGM4020N_NC_CAN");
            } else if (detialModel == 0x15) {
                modelCode = MODEL_CODE_HGM4010N_NC_CAN;
                Log.d(TAG, "MODEL_CODE_HGM4010N_NC_CAN");
            }
        } else if (serieName.startsWith("HGM1790")) {
            modelCode = MODEL_CODE_HGM1790N;
        } else if (serieName.startsWith("HGM400")) {
            if (detialModel == 0x14) {
                modelCode = MODEL_CODE_HGM420N;
                Log.d(TAG, "MODEL_CODE_HGM420N");
            } else if (detialModel == 0x15) {
                modelCode = MODEL_CODE_HGM410N;
                Log.d(TAG, "MODEL_CODE_HGM410N_N");
            }
        } else if (serieName.startsWith("HGM7120")) {
            // 0xBC is 188 and 0xBB is 187.
            if (detialModel == 0xBC) {
                modelCode = MODEL_CODE_HGM7120N;
                Log.d(TAG, "MODEL_CODE_HGM7120N");
            } else if (detialModel == 0xBB) {
                modelCode = MODEL_CODE_HGM7110N;
                Log.d(TAG, "MODEL_CODE_HGM7110N_N");
            }
        }else if (serieName.startsWith("HGM7110")) {
            modelCode = MODEL_CODE_HGM7110N;
        }else if (serieName.startsWith("CMM366B")) {
            modelCode = MODEL_CODE_3664G;
        } else if (serieName.endsWith("4100LT")) {
            modelCode = MODEL_CODE_4100LT;
        }
        else if (serieName.startsWith("HGM7220")) {
            modelCode = MODEL_CODE_HGM7220N;
        }

    }


    /**
     * get the modelcode for different type
     *
     * @return the model code, or MODEL_CODE_ERROR if unknown
     */
    public int getModelCode() {
        return modelCode;
    }

    public boolean isCan() {
        return isCan;

    }


}
