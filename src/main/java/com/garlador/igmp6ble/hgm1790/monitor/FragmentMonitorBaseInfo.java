/*
 * Renders one block of register words into this fragment's text fields. refreshData reads fixed
 * word indexes from an Ints, turns each one into a display string with its unit, and sets it on
 * the TextViews bound in onCreateView. Several words carry marker values that replace the number
 * with a placeholder such as "++++", "####", "----" or "OFF". onCreateView must run before
 * refreshData, because it loads the fdjzt string array and binds the views that refreshData writes
 * to. onResume asks the service to send sensor names each time the fragment comes back to the
 * foreground.
 */
package com.garlador.igmp6ble.hgm1790.monitor;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm1790.FragementActivityBaseHgm1790;
import com.garlador.igmp6ble.hgm1790.ServiceBle1790;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.Ints;

import java.text.DecimalFormat;

public class FragmentMonitorBaseInfo extends Fragment {
    static final String TAG = "FragmentMonitorBaseInfo";

    TextView fdjzs, dcdy, fdjwd, jyyl, label_ryw, fdjzt, yckjzt, ryw;
    View v;

    /**
     * refreshData indexes this array with word 34 after clamping it to 0..15, so the fdjzt
     * resource needs at least 16 entries.
     */
    String[] strArrayFDJZT;

    ServiceBle1790 service = null;
    Bits bits = null;
    byte[] bytes = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        strArrayFDJZT = getResources().getStringArray(R.array.fdjzt);

        v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm1790_fragement_monitor_base_info);
        fdjzs = v.findViewById(R.id.fdjzs);
        dcdy = v.findViewById(R.id.dcdy);//起动电池
        fdjwd = v.findViewById(R.id.fdjwd);
        jyyl = v.findViewById(R.id.jyyl);
        label_ryw = v.findViewById(R.id.label_ryw);
        fdjzt = v.findViewById(R.id.fdjzt);
        yckjzt = v.findViewById(R.id.yckjzt);
        ryw = v.findViewById(R.id.ryw);

        // The service is taken from the hosting activity, so the fragment must be attached to a
        // FragementActivityBaseHgm1790, or this cast throws ClassCastException.
        service = ((FragementActivityBaseHgm1790) getActivity()).service;
        return v;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResId) {
        return inflater.inflate(layoutResId, container, false);
    }

    public void refreshData(Ints reg) {
        Log.d(TAG, "refreshData");
        // These three formats give zero, one and two decimals: whole units, the tenths-scaled word
        // 24, and the Bar and Psi values.
        DecimalFormat format = new DecimalFormat("0");
        DecimalFormat format_1 = new DecimalFormat("0.0");
        DecimalFormat format_2 = new DecimalFormat("0.00");
        // A null block fills the numeric fields with dashes and clears the two state texts, then
        // returns before any word is read.
        if (reg == null) {
            fdjzs.setText("- - -");
            dcdy.setText("- - -");
            fdjwd.setText("- - -");
            jyyl.setText("- - -");
            fdjzt.setText("");
            yckjzt.setText("");
            return;
        } else {
            int word23 = reg.getIntAt(23);
            if (word23 == 0x7FFF) {
                fdjzs.setText("++++r/min");
            } else if (word23 == 0x7FFE) {
                fdjzs.setText("####r/min");
            } else {
                fdjzs.setText(format.format(word23) + "r/min");
            }
            int word24 = reg.getIntAt(24);
            if (word24 == 0x7FFF) {
                dcdy.setText("++++V");
            } else if (word24 == 0x7FFE) {
                dcdy.setText("####V");
            } else {
                // Word 24 is stored in tenths, so 245 prints as 24.5V.
                dcdy.setText(format_1.format(word24 / 10.0) + "V");
            }
            int word17 = reg.getIntAt(17);
            if (word17 == 0x8000) {
                fdjwd.setText("----");
            } else if (word17 == 0x8001) {
                fdjwd.setText("OFF");
            } else if (word17 == 0x7FFF) {
                fdjwd.setText("++++℃,++++℉");
            } else if (word17 == 0x7FFE) {
                fdjwd.setText("####℃,####℉");
            } else {
                // Words arrive unsigned in 0..65535, so values above 0x7FFF become negative: 65526
                // turns into -10, which shows as -10℃ and 14℉ (-10 × 1.8 + 32).
                if (word17 > 0x7FFF) {
                    word17 = word17 - 65536;
                }
                fdjwd.setText(word17 + "℃," + format.format(word17 * 1.8 + 32.0) + "℉");
            }

            int word19 = reg.getIntAt(19);
            if (word19 == 0x8000) {
                jyyl.setText("----");
            } else if (word19 == 0x8001) {
                jyyl.setText("OFF");
            } else if (word19 == 0x7FFF) {
                jyyl.setText("++++kPa,++++Bar,++++Psi");
            } else if (word19 == 0x7FFE) {
                jyyl.setText("####kPa,####Bar,####Psi");
            } else {
                // This uses the same signed conversion as word 17. A value of 250 then shows as
                // 250kPa, 2.50Bar and 36.26Psi.
                if (word19 > 0x7FFF) {
                    word19 = word19 - 65536;
                }
                //1kpa=0.01Bar=0.1450377 Psi
                jyyl.setText(word19 + "kPa," + format_2.format(word19 / 100.0) + "Bar," + format_2.format(word19 * 0.1450377439) + "Psi");
            }
            // Word 21 goes to ryw with a percent sign, using the same markers and sign handling as
            // word 17.
            int word21 = reg.getIntAt(21);
            if (word21 == 0x8000) {
                ryw.setText("----");
            } else if (word21 == 0x7FFF) {
                ryw.setText("+++%");
            } else if (word21 == 0x7FFE) {
                ryw.setText("####%");
            } else if (word21 == 0x8001) {
                ryw.setText("OFF");
            } else {
                if (word21 > 0x7FFF) {
                    word21 = word21 - 65536;
                }
                ryw.setText(word21 + "%");
            }
        }
        int word38 = reg.getIntAt(38);
        int word34 = reg.getIntAt(34);//发动机状态
        // States outside 0..15 fall back to index 0, which keeps the array lookup below in range.
        if (word34 > 15 || word34 < 0) {
            word34 = 0;
        }
        // Word 35 adds a seconds suffix: 12 gives " 12s", and zero gives nothing.
        String remain_time = reg.getIntAt(35) == 0 ? "" : " " + reg.getIntAt(35) + "s";
        // States 0, 2, 8, 9 and 14 never show the suffix. With state 3 and word 35 = 12, the text
        // is the array's fourth entry followed by " 12s".
        if (word34 == 0 || word34 == 2 || word34 == 8 || word34 == 9 || word34 == 14) {
            remain_time = "";
        }
        fdjzt.setText(strArrayFDJZT[word34] + remain_time);

        int word36 = reg.getIntAt(36);//原车控制状态
        // Only 0, 1 and 2 are handled. Any other value is treated as 0, so word 37's seconds are
        // shown after label_kj.
        if (word36 > 2 || word36 < 0) {
            word36 = 0;
        }
        if (word36 == 0) {
            yckjzt.setText(getResources().getString(R.string.label_kj) + " " + reg.getIntAt(37) + "s");
        } else if (1 == word36) {
            yckjzt.setText(getResources().getString(R.string.label_tj) + " " + reg.getIntAt(37) + "s");
        } else if (2 == word36) {
            yckjzt.setText("");
        }
    }

    public void refreshSensorNames(boolean sensor, Ints bits) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is skipped when getActivity returns null or when the activity's service
        // field is still null.
        ActivityMonitorBaseInfo activityMonitorBaseInfo = (ActivityMonitorBaseInfo) getActivity();
        if (activityMonitorBaseInfo != null && activityMonitorBaseInfo.service != null) {
            activityMonitorBaseInfo.service.ctrSensorNames();
        }
    }
}
