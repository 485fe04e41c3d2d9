/*
 * Shows a page of engine readings taken from a register snapshot. onCreateView inflates the
 * layout, looks up every TextView and keeps the hosting ActivityMonitorBaseInfo. refreshData later
 * fills those views from an Ints snapshot. A null snapshot resets each value to dashes. Otherwise
 * each register is read by index and checked against two marker values, with 32767 shown as "++++"
 * and 32766 as "####", and the rest is formatted with its units. The views inside view_zqxx are
 * filled only when the activity's isZengQiang flag is set; otherwise they are disabled and show
 * the null-value label. refreshData relies on the views and activity set in onCreateView, so it
 * must be called after it.
 */
package com.garlador.igmp6ble.hgm6100.monitor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.Ints;
import com.garlador.igmp6ble.utils.ViewUtil;

import java.text.DecimalFormat;

public class FragmentMonitorBaseInfo extends Fragment {

    static final String TAG = "FragmentMonitorBaseInfo";

    View v;

    private ActivityMonitorBaseInfo activity;

    Bits bits = null;
    byte[] bytes = null;

    TextView fdjzs;
    TextView dcdy;
    TextView djdy;
    TextView fdjwd;
    TextView ryw;
    TextView jyyl;

    TextView lqyw;
    TextView lqyyl;
    TextView ryyl;
    TextView rywd;
    TextView wlyl;
    TextView jywd;
    TextView jqkwd;
    TextView pqkwd;
    TextView ryxh;
    TextView ljryxh;

    /**
     * Holds the views that are filled only on the isZengQiang path; when the flag is off, ViewUtil
     * disables it.
     */
    LinearLayout view_zqxx;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm6120_fragement_monitor_base_info);
        fdjzs = v.findViewById(R.id.fdjzs);
        dcdy = v.findViewById(R.id.dcdy);
        djdy = v.findViewById(R.id.djdy);
        fdjwd = v.findViewById(R.id.fdjwd);
        jyyl = v.findViewById(R.id.jyyl);
        ryw = v.findViewById(R.id.ryw);

        lqyyl = v.findViewById(R.id.lqyyl);
        lqyw = v.findViewById(R.id.lqyw);
        ryyl = v.findViewById(R.id.ryyl);
        rywd = v.findViewById(R.id.rywd);
        wlyl = v.findViewById(R.id.wlyl);
        jywd = v.findViewById(R.id.jywd);
        jqkwd = v.findViewById(R.id.jqkwd);
        ryxh = v.findViewById(R.id.ryxh);
        pqkwd = v.findViewById(R.id.pqkwd);
        ljryxh = v.findViewById(R.id.ljryxh);

        view_zqxx = v.findViewById(R.id.view_zqxx);

        // The cast throws ClassCastException if any other activity hosts this fragment. The
        // reference is kept so refreshData can read isZengQiang on each non-null refresh.
        activity = (ActivityMonitorBaseInfo) getActivity();

        return v;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, 
            int layoutID) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; savedInstanceState is not used.
        return inflater.inflate(layoutID, container, false);
    }

    /**
     * A null argument blanks all sixteen values. A snapshot always decodes registers 17, 19, 21
     * and 23 to 25, and decodes registers 58 to 66, 68 and 69 only when isZengQiang is set.
     */
    public void refreshData(Ints ints) {
        // df1 rounds to a whole number, df2 keeps one decimal and df3 keeps two; all three are
        // built fresh on each call.
        DecimalFormat df1 = new DecimalFormat("0");
        DecimalFormat df2 = new DecimalFormat("0.0");
        DecimalFormat df3 = new DecimalFormat("0.00");
        if(ints == null) {
            // 未实时更新
            fdjzs.setText("- - -");
            dcdy.setText("- - -");
            djdy.setText("- - -");
            fdjwd.setText("- - -");
            jyyl.setText("- - -");
            ryw.setText("- - -");

            lqyyl.setText("- - -");
            lqyw.setText("- - -");
            ryyl.setText("- - -");
            rywd.setText("- - -");
            wlyl.setText("- - -");
            jywd.setText("- - -");
            jqkwd.setText("- - -");
            ryxh.setText("- - -");
            pqkwd.setText("- - -");
            ljryxh.setText("- - -");
        } else {
            // Register 23 is shown in r/min without scaling, so 1500 gives "1500r/min".
            int speed = ints.getIntAt(23);
            if(speed == 32767) {
                fdjzs.setText("++++r/min");
            } else if(speed == 32766) {
                fdjzs.setText("####r/min");
            } else {
                fdjzs.setText(df1.format(speed) + "r/min");
            }

            // Register 24 is in tenths of a volt, so 245 becomes "24.5V". No sign conversion is
            // done here, so raw values above 32767 stay positive.
            int dcbetVoltage = ints.getIntAt(24);
            if(dcbetVoltage == 32767) {
                dcdy.setText("++++V");
            } else if(dcbetVoltage == 32766) {
                dcdy.setText("####V");
            } else {
                dcdy.setText(df2.format(dcbetVoltage / 10.0) + "V");
            }

            // Register 25 uses the same tenths scaling as register 24, so 2301 gives "230.1V".
            int acVtalv = ints.getIntAt(25);
            if(acVtalv == 32767) {
                djdy.setText("++++V");
            } else  if(acVtalv == 32766){
                djdy.setText("####V");
            } else {
                djdy.setText(df2.format(acVtalv / 10.0) + "V");
            }

            // Here the marker check runs on the raw value, before the 16-bit sign conversion.
            // After that conversion, raw 65526 becomes -10 and is shown as "-10℃,14℉", since
            // -10*1.8+32 = 14.
            int engineTemperature = ints.getIntAt(17);
            if(engineTemperature == 32766) {
                fdjwd.setText("####℃,####℉");
            } else if(engineTemperature == 32767) {
                fdjwd.setText("++++℃,++++℉");
            }else {
                if(engineTemperature > 32767){
                    engineTemperature = engineTemperature - 65536;
                }
                fdjwd.setText(engineTemperature + "℃," + df1.format( engineTemperature * 1.8 + 32) + "℉");
            }

            // Register 21 is shown as a whole percentage, with no scaling or sign conversion.
            int oildata = ints.getIntAt(21);
            if(oildata == 32766) {
                ryw.setText("####%");
            } else if(oildata == 32767){
                ryw.setText("++++%");
            } else {
                ryw.setText( oildata + "%");
            }

            // Register 19 is in kPa. Bar is kPa/100 and psi is kPa*0.1450377439, so 350 gives
            // "350kPa,3.50Bar,50.76Psi".
            int JYYL = ints.getIntAt(19);
            if(JYYL == 32766) {
                jyyl.setText("####kPa,####bar,####Psi");
            } else if(JYYL == 32767){
                jyyl.setText("++++kPa,++++bar,++++Psi");
            } else {
                jyyl.setText(JYYL + "kPa," + df3.format(JYYL / 100.0) + "Bar," + df3.format(JYYL * 0.1450377439) + "Psi");
            }

            if(!activity.isZengQiang){
                // 非增强机型禁用增强信息区
                ViewUtil.setEnabled(view_zqxx, false);
                lqyyl.setText(R.string.label_null_value);
                lqyw.setText(R.string.label_null_value);
                ryyl.setText(R.string.label_null_value);
                rywd.setText(R.string.label_null_value);
                wlyl.setText(R.string.label_null_value);
                jywd.setText(R.string.label_null_value);
                jqkwd.setText(R.string.label_null_value);
                pqkwd.setText(R.string.label_null_value);
                ryxh.setText(R.string.label_null_value);
                ljryxh.setText(R.string.label_null_value);
            } else {
                // Each register from 58 to 66 is read as a 16-bit two's-complement value: anything
                // above 32767 has 65536 subtracted, so 65535 becomes -1. The markers are checked
                // after this step, and both markers are at most 32767, so they pass through it
                // unchanged.
                int airpressureData = ints.getIntAt(60);
                if (airpressureData > 32767) {
                    airpressureData = airpressureData - 65536;
                }
                if (airpressureData == 32766) {
                    lqyyl.setText("####kPa,####Bar,####Psi");
                } else if (airpressureData == 32767) {
                    lqyyl.setText("++++kPa,++++Bar,++++Psi");
                } else {
                    lqyyl.setText(airpressureData + "kPa," + df3.format(airpressureData / 100.0) + "Bar,"  + df3.format(airpressureData * 0.1450377439) + "Psi");
                }

                // Register 58 is shown as a whole percentage after the sign conversion.
                int airFlowPercentageData = ints.getIntAt(58);
                if (airFlowPercentageData > 32767) {
                    airFlowPercentageData = airFlowPercentageData - 65536;
                }
                if (airFlowPercentageData == 32766) {
                    lqyw.setText("####%");
                } else if (airFlowPercentageData == 32767) {
                    lqyw.setText("++++%");
                } else {
                    lqyw.setText(airFlowPercentageData + "%");
                }

                // Register 61 uses the same kPa, bar and psi conversion as register 19.
                int fuelInletPressureData = ints.getIntAt(61);
                if (fuelInletPressureData > 32767) {
                    fuelInletPressureData = fuelInletPressureData - 65536;
                }
                if (fuelInletPressureData == 32766) {
                    ryyl.setText("####kPa,####Bar,####Psi");
                } else if (fuelInletPressureData == 32767) {
                    ryyl.setText("++++kPa,++++Bar,++++Psi");
                } else {
                    ryyl.setText(fuelInletPressureData + "kPa," + df3.format(fuelInletPressureData / 100.0) + "Bar," + df3.format(fuelInletPressureData * 0.1450377439) + "Psi");
                }

                // Registers 62, 59, 63 and 64 are shown as whole ℃ plus ℉ rounded by df1, so 85
                // gives "85℃,185℉".
                int fuelInletTemperatureData = ints.getIntAt(62);
                if (fuelInletTemperatureData > 32767) {
                    fuelInletTemperatureData = fuelInletTemperatureData - 65536;
                }
                if (fuelInletTemperatureData == 32766) {
                    rywd.setText("####℃,####℉");
                } else if (fuelInletTemperatureData == 32767) {
                    rywd.setText("++++℃,++++℉");
                } else {
                    rywd.setText(fuelInletTemperatureData + "℃," + df1.format(fuelInletTemperatureData * 1.8 + 32.0) + "℉");
                }

                // Register 65 uses the same pressure conversion as register 61.
                int fuelWaterPressureData = ints.getIntAt(65);
                if (fuelWaterPressureData > 32767) {
                    fuelWaterPressureData = fuelWaterPressureData - 65536;
                }
                if (fuelWaterPressureData == 32766) {
                    wlyl.setText("####kPa,####Bar,####Psi");
                } else if (fuelWaterPressureData == 32767) {
                    wlyl.setText("++++kPa,++++Bar,++++Psi");
                } else {
                    wlyl.setText(fuelWaterPressureData + "kPa," + df3.format(fuelWaterPressureData / 100.0) + "Bar," + df3.format(fuelWaterPressureData * 0.1450377439) + "Psi");
                }

                int oilTemperatureData = ints.getIntAt(59);
                if (oilTemperatureData > 32767) {
                    oilTemperatureData = oilTemperatureData - 65536;
                }
                if (oilTemperatureData == 32766) {
                    jywd.setText("####℃,####℉");
                } else if (oilTemperatureData == 32767) {
                    jywd.setText("++++℃,++++℉");
                } else {
                    jywd.setText(oilTemperatureData + "℃," + df1.format(oilTemperatureData * 1.8 + 32.0) + "℉");
                }

                int airTemperatureData = ints.getIntAt(63);
                if (airTemperatureData > 32767) {
                    airTemperatureData = airTemperatureData - 65536;
                }
                if (airTemperatureData == 32766) {
                    jqkwd.setText("####℃,####℉");
                } else if (airTemperatureData == 32767) {
                    jqkwd.setText("++++℃,++++℉");
                } else {
                    jqkwd.setText(airTemperatureData + "℃," + df1.format(airTemperatureData * 1.8 + 32.0) + "℉");
                }

                int airDischargeTemperatureData = ints.getIntAt(64);
                if (airDischargeTemperatureData > 32767) {
                    airDischargeTemperatureData = airDischargeTemperatureData - 65536;
                }
                if (airDischargeTemperatureData == 32766) {
                    pqkwd.setText("####℃,####℉");
                } else if (airDischargeTemperatureData == 32767) {
                    pqkwd.setText("++++℃,++++℉");
                } else {
                    pqkwd.setText(airDischargeTemperatureData + "℃," + df1.format(airDischargeTemperatureData * 1.8 + 32.0) + "℉");
                }

                // Register 66 is in tenths of L/h, so 123 becomes "12.3L/h" and a converted -5
                // becomes "-0.5L/h".
                int fuelFlowData = ints.getIntAt(66);
                if (fuelFlowData > 32767) {
                    fuelFlowData = fuelFlowData - 65536;
                }
                if (fuelFlowData == 32766) {
                    ryxh.setText("####L/h");
                } else if (fuelFlowData == 32767) {
                    ryxh.setText("++++L/h");
                } else {
                    ryxh.setText(df2.format(fuelFlowData / 10.0) + "L/h");
                }

                // Register 69 is the high word and register 68 the low word of one 32-bit value,
                // so high 1 and low 2 give 65538. The low word is ORed in, so it must fit in 16
                // bits or it overwrites high-word bits. The two markers here are the two largest
                // positive ints, and the result is shown in whole litres without scaling.
                int totalFuelConsumptionData = (ints.getIntAt(69) << 16) | ints.getIntAt(68);
                if (totalFuelConsumptionData == 2147483646) {
                    ljryxh.setText("####L");
                } else if (totalFuelConsumptionData == 2147483647) {
                    ljryxh.setText("++++L");
                } else {
                    ljryxh.setText(totalFuelConsumptionData + "L");
                }
            }
        }
    }
}
