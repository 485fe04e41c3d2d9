/*
 * Shows one monitor screen of generator readings, taken from an Ints register array and written
 * into text views. onCreateView inflates the layout, looks up the views, loads the two status
 * string arrays and keeps the host activity and its service. refreshData formats each register
 * with shared rules: 32767 shows "++++", 32766 shows "####", and for most signed readings a raw
 * value above 32767 is read as a negative 16-bit number. refreshSensorNames stores the optional
 * sensor type in label_kbccgq's tag and sets label_ryw's enabled state, and refreshData reads both
 * back. onResume asks the service for the sensor names.
 */
package com.garlador.igmp6ble.hgm4100lt.monitor;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.FragementActivityBaseHgm4100lt;
import com.garlador.igmp6ble.hgm4100lt.ServiceBle4000lt;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.Ints;
import com.garlador.igmp6ble.utils.ViewUtil;

import java.text.DecimalFormat;

public class FragmentMonitorBaseInfo extends Fragment{
	static final String TAG = "FragmentMonitorBaseInfo";
	View v;

	TextView fdjzs;//发电机转速
	TextView dcdy;//电池电压
	TextView djdy;//DC电压
	TextView fdjwd;//发电机温度
	TextView jyyl;//机油压力
	TextView label_ryw;//燃油位
	TextView ryw;//燃油位数值
	TextView label_kbccgq;//可选传感器D
	TextView kbccgq;//可选传感器D数值
    /**
     * Indexed by the ATS state, which refreshData clamps to 0..5, so the array needs at least six
     * entries.
     */
    String[] strArrayATS;
    /**
     * Indexed by the generator state, which refreshData clamps to 0..15, so the array needs at
     * least sixteen entries.
     */
    String[] strArrayFDJZT;
    /**
     * Its isZengQiang flag decides whether refreshData fills or blanks the view_zqxx group.
     */
    private ActivityMonitorBaseInfo activity;
	TextView lqyyl;//进气口处压力
	TextView lqyw;//空气滤清器前后差
	TextView ryyl;//燃油机械压力
	TextView rywd;
	TextView wlyl;
	TextView jywd;//润滑油/机油油温
	TextView jqkwd;//进气口处温度/增压器后温度
	TextView ryxh;//燃油消耗
	TextView pqkwd;//增压器前空气温度
	TextView ljryxh;//累计燃油消耗
	/**
	 * Container that is enabled or disabled as a whole through ViewUtil.setEnabled.
	 */
	View view_zqxx;//增压信息
    TextView atszt;
    TextView fdjzt;
    TextView yckjzt;
	ServiceBle4000lt service = null;
	Bits bits=null;
	byte[] bytes = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	strArrayATS = getResources().getStringArray(R.array.atsZT);
    	strArrayFDJZT = getResources().getStringArray(R.array.fdjzt);
    	v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm4000_fragement_monitor_base_info);
    	fdjzs = (TextView)v.findViewById(R.id.fdjzs);
    	dcdy = (TextView)v.findViewById(R.id.dcdy);
    	djdy = (TextView)v.findViewById(R.id.djdy);
    	fdjwd = (TextView)v.findViewById(R.id.fdjwd);
    	jyyl = (TextView)v.findViewById(R.id.jyyl);
    	label_ryw = (TextView)v.findViewById(R.id.label_ryw);
    	ryw = (TextView)v.findViewById(R.id.ryw);
    	label_kbccgq = (TextView)v.findViewById(R.id.label_kbccgq);
    	// Tag 0 means no optional sensor; refreshData casts this tag to Integer, so it must hold
    	// an Integer.
    	label_kbccgq.setTag(0);
    	kbccgq = (TextView)v.findViewById(R.id.kbccgq);
    	lqyyl = (TextView)v.findViewById(R.id.lqyyl);
    	lqyw = (TextView)v.findViewById(R.id.lqyw);
    	ryyl = (TextView)v.findViewById(R.id.ryyl);
    	rywd = (TextView)v.findViewById(R.id.rywd);
    	wlyl = (TextView)v.findViewById(R.id.wlyl);
    	jywd = (TextView)v.findViewById(R.id.jywd);
    	jqkwd = (TextView)v.findViewById(R.id.jqkwd);
    	ryxh = (TextView)v.findViewById(R.id.ryxh);
    	pqkwd = (TextView)v.findViewById(R.id.pqkwd);
    	ljryxh = (TextView)v.findViewById(R.id.ljryxh);
    	view_zqxx = v.findViewById(R.id.view_zqxx);
        atszt = (TextView)v.findViewById(R.id.atszt);
        fdjzt = (TextView)v.findViewById(R.id.fdjzt);
        yckjzt = (TextView)v.findViewById(R.id.yckjzt);
    	// The host must be castable to both ActivityMonitorBaseInfo and
    	// FragementActivityBaseHgm4100lt, or these casts throw ClassCastException.
    	activity = (ActivityMonitorBaseInfo)getActivity();
    	service = ((FragementActivityBaseHgm4100lt)getActivity()).service;
        return v;
    }
    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutResourceId) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(layoutResourceId, container, false);
    }
    
    public void refreshData(Ints ints){
    	Log.d(TAG, "refreshData");
    	// Formats for zero, one and two decimal places.
    	DecimalFormat decF1 = new DecimalFormat("0");
    	DecimalFormat decF2 = new DecimalFormat("0.0");
    	DecimalFormat decF3 = new DecimalFormat("0.00");
    	// With no data, every reading shows dashes and the three status lines are cleared.
    	if(ints == null){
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
            atszt.setText("");
            fdjzt.setText("");
            yckjzt.setText("");
    	}else{

    		int ZS = ints.getIntAt(23);
    		if(ZS == 32767)
        		fdjzs.setText("++++r/min");
    		else if(ZS == 32766)
    			fdjzs.setText("####r/min");
    		else
    			fdjzs.setText(decF1.format(ZS)+"r/min");
    		// Register holds tenths of a volt: 245 becomes "24.5V".
    		int DCDY = ints.getIntAt(24);
    		if(DCDY == 32767)
    			dcdy.setText("++++V");
    		else if(DCDY == 32766)
    			dcdy.setText("####V");
    		else
    			dcdy.setText(decF2.format((double)DCDY/10)+"V");
    		int DJDY = ints.getIntAt(25);
    		if(DJDY == 32767)
    			djdy.setText("++++V");
    		else if(DJDY == 32766)
    			djdy.setText("####V");
    		else
    			djdy.setText(decF2.format((double)DJDY/10)+"V");
    		int FDJWD = ints.getIntAt(17);//发电机温度
    		if(FDJWD == 32767)
    			fdjwd.setText("++++℃,++++℉");
    		else if(FDJWD == 32766)
    			fdjwd.setText("####℃,####℉");
    		else{
    			// The sentinels are checked first, so only real readings are converted: 65526
    			// becomes -10, shown as "-10℃,14℉".
    			if(FDJWD > 32767){
    				FDJWD = FDJWD - 65536;
    			}
    			fdjwd.setText(FDJWD+"℃,"+decF1.format(FDJWD*1.8+32)+"℉");
    		}
    		int JYYL = ints.getIntAt(19);
    		if(JYYL == 32767){
    			jyyl.setText("++++kPa,++++Bar,++++Psi");
    		}else if(JYYL == 32766){
    			jyyl.setText("####kPa,####Bar,####Psi");
    		}
    		else{
    			// Pressure in kPa, with no signed conversion: 250 gives "250kPa,2.50Bar,36.26Psi".
    			jyyl.setText(JYYL+"kPa,"+decF3.format(JYYL/100.00)+"Bar,"+decF3.format(JYYL*0.1450377439)+"Psi");
    		}
    		int RYW = ints.getIntAt(21);
            // label_ryw's enabled state is set by refreshSensorNames from the high byte of
            // register 27.
            if(label_ryw.isEnabled()){
            	if(RYW == 32767)
            		ryw.setText("++++%");
            	else if(RYW == 32766)
            		ryw.setText("####%");
            	else
            		ryw.setText(RYW+"%");
            }else{
            	ryw.setText(R.string.label_null_value);
            }
            // The tag chooses how register 30 is read: 1 temperature, 2 pressure, 3 percent, 0 no
            // sensor; any other tag leaves kbccgq's text as it was.
            int CCGQ = ints.getIntAt(30);
            if(label_kbccgq.getTag() != null){
            	int sel = (Integer)label_kbccgq.getTag();
                if(sel == 0){
                	kbccgq.setText(R.string.label_null_value);
                }else if(1 == sel){
            		if(CCGQ == 32767)
            			kbccgq.setText("++++℃,++++℉");
            		else if(CCGQ == 32766)
            			kbccgq.setText("####℃,####℉");
            		else{
            			if(CCGQ > 32767){
            				CCGQ = CCGQ - 65536;
            			}
            			kbccgq.setText(CCGQ+"℃,"+decF1.format(CCGQ*1.8+32)+"℉");
            		}
                }else if(2 == sel){
        			if(CCGQ == 32767){
        				kbccgq.setText("++++kPa,++++Bar,++++Psi");
        			}else if(CCGQ == 32766){
        				kbccgq.setText("####kPa,####Bar,####Psi");
        			}
        			else{
        				kbccgq.setText(CCGQ+"kPa,"+decF3.format(CCGQ/100.00)+"Bar,"+decF3.format(CCGQ*0.1450377439)+"Psi");
        			}
                }else if(3 == sel){
                	if(CCGQ == 32767)
                		kbccgq.setText("++++%");
                	else if(CCGQ == 32766)
                		kbccgq.setText("####%");
                	else
                		kbccgq.setText(CCGQ+"%");
                }
            }
            
            // Without the boost-info option, the whole group is greyed out and every field shows
            // the null label.
            if(!activity.isZengQiang){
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
            }else{
            	ViewUtil.setEnabled(view_zqxx, true);
            	//SPM4-Rccgq 进气口处压力
            	int LQYYL = ints.getIntAt(60);
            	if(LQYYL == 32766){
            		lqyyl.setText("####kPa,####Bar,####Psi");
            	}else if(LQYYL == 32767){
            		lqyyl.setText("++++kPa,++++Bar,++++Psi");
            	}else{
            		if(LQYYL > 32767)
        				LQYYL = LQYYL - 65536;
            		lqyyl.setText(LQYYL+"kPa,"+decF3.format(LQYYL/100.00)+"Bar,"+decF3.format(LQYYL*0.1450377439)+"Psi");
            	}
            	//SPM4-Rcyccgq 空气滤清器前后差
            	int LQYW = ints.getIntAt(58);
            	if(LQYW == 32766){
            		lqyw.setText("####%");
            	}else if(LQYW == 32767){
            		lqyw.setText("++++%");
            	}else{
            		if(LQYW > 32767)
    					LQYW = LQYW - 65536;
            		lqyw.setText(LQYW+"%");
            	}
            	//SPM4-Rzccgq 燃油机械压力
            	int RYYL = ints.getIntAt(61);//压力
            	// The conversion runs before the sentinel checks here, which gives the same result
            	// because 32766 and 32767 are not above 32767.
            	if(RYYL > 32767){
    				RYYL = RYYL - 65536;
            	}
            	if(RYYL == 32766){
            		ryyl.setText("####kPa,####Bar,####Psi");
            	}else if(RYYL == 32767){
            		ryyl.setText("++++kPa,++++Bar,++++Psi");
            	}
            	else{
            		ryyl.setText(RYYL+"kPa,"+decF3.format(RYYL/100.00)+"Bar,"+decF3.format(RYYL*0.1450377439)+"Psi");
            	}
            	//SPM4-Rzwdccgq 燃油机械压力后温度
        		int RZWD = ints.getIntAt(62);
        		if(RZWD == 32766){
        			rywd.setText("####℃,####℉");
        		}else if(RZWD == 32767){
        			rywd.setText("++++℃,++++℉");
        		}else{
        			if(RZWD > 32767)
        				RZWD = RZWD - 65536;
        			rywd.setText(RZWD+"℃,"+decF1.format(RZWD*1.8+32)+"℉");
        		}
            	//SPM4-LYccgq 过滤器前机油压力
            	int WLYL = ints.getIntAt(65);//压力
            	if(WLYL > 32767){
    				WLYL = WLYL - 65536;
            	}
            	if(WLYL == 32766){
            		wlyl.setText("####kPa,####Bar,####Psi");
            	}else if(WLYL == 32767){
            		wlyl.setText("++++kPa,++++Bar,++++Psi");
            	}
            	else{
            		wlyl.setText(WLYL+"kPa,"+decF3.format(WLYL/100.00)+"Bar,"+decF3.format(WLYL*0.1450377439)+"Psi");
            	}
            	//SPM4-JYccgq 润滑油油温
        		int JYWD = ints.getIntAt(59);
        		if(JYWD == 32766){
        			jywd.setText("####℃,####℉");
        		}else if(JYWD == 32767){
        			jywd.setText("++++℃,++++℉");
        		}else{
        			if(JYWD > 32767)
        				JYWD = JYWD - 65536;
        			jywd.setText(JYWD+"℃,"+decF1.format(JYWD*1.8+32)+"℉");
        		}    	
            	//SPM4-JQKSWDccg 进气口处温度
        		int JQKWD = ints.getIntAt(63);
        		if(JQKWD == 32766){
        			jqkwd.setText("####℃,####℉");
        		}else if(JQKWD == 32767){
        			jqkwd.setText("++++℃,++++℉");
        		}else{
        			if(JQKWD > 32767)
        				JQKWD = JQKWD - 65536;
        			jqkwd.setText(JQKWD+"℃,"+decF1.format(JQKWD*1.8+32)+"℉");
        		}    		
            	//SPM4-PQKSWDccgq 增压器前空气温度
        		int PQKWD = ints.getIntAt(64);
        		if(PQKWD == 32766){
        			pqkwd.setText("####℃,####℉");
        		}else if(PQKWD == 32767){
        			pqkwd.setText("++++℃,++++℉");
        		}else{
        			if(PQKWD > 32767)
        				PQKWD = PQKWD - 65536;
        			pqkwd.setText(PQKWD+"℃,"+decF1.format(PQKWD*1.8+32)+"℉");
        		}  
            	//SPM4-RyxhccgqL/H RYLI 燃油消耗
        		int RYLI = ints.getIntAt(66);
        		if(RYLI > 32767){
        			RYLI = RYLI - 65536;
        		}
        		if(RYLI == 32766){
        			ryxh.setText("####L/h");
        		}else if(RYLI == 32767){
        			ryxh.setText("++++L/h");
        		}else{
        			// Tenths of a litre per hour: 125 becomes "12.5L/h".
        			ryxh.setText(decF2.format(RYLI/10.0)+"L/h");
        		}    		
            	//SPM4-RyxhccgqL累计燃油消耗
        		int Ccgq_Rygh_ZLOW = ints.getIntAt(68);
        		int Ccgq_Rygh_ZHight = ints.getIntAt(69);
        		// Joins two 16-bit registers into one int, high word first: high 1 and low 5 give
        		// 65541; a high word of 0x8000 or more makes the int negative.
        		int Value = (Ccgq_Rygh_ZHight<<16)|Ccgq_Rygh_ZLOW;
        		// The 32-bit sentinels are Integer.MAX_VALUE minus one and Integer.MAX_VALUE.
        		if(Value == 2147483646){
        			ljryxh.setText("####L");
        		}else if(Value == 2147483647){
        			ljryxh.setText("++++L");
        		}else{
        			ljryxh.setText(Value +"L");
        		}
            }
            //ATS状态
        	int ATSZT=ints.getIntAt(38);
        	// An out-of-range state falls back to entry 0; the remaining time is added only when
        	// both state and time are nonzero, so state 2 with 15 gives "<name> 15s".
        	if(ATSZT > 5 || ATSZT < 0){
        		ATSZT = 0;
        	}
        	int Time_ATS_Remain = ints.getIntAt(39);
        	atszt.setText(strArrayATS[ATSZT]+((ATSZT==0||Time_ATS_Remain==0)?"":" "+Time_ATS_Remain+"s"));
            //发电机状态
            int FDJzt = ints.getIntAt(34);
            if(FDJzt > 15 || FDJzt < 0){
            	FDJzt = 0;
            }
        	int Time_FDJ_Star_Remain = ints.getIntAt(35);//启动计时
        	String FDJzt_str = strArrayFDJZT[FDJzt];
        	// For states other than 0, 2, 8, 9 and 14 a space and the start countdown are added;
        	// when the countdown is 0 only the trailing space is added.
        	if (FDJzt !=0 && FDJzt !=2 && FDJzt !=8 && FDJzt !=9 && FDJzt !=14) {				
            	FDJzt_str = FDJzt_str+ (" "+(Time_FDJ_Star_Remain==0?"":Time_FDJ_Star_Remain+"s"));
        	}
            fdjzt.setText(FDJzt_str);
            
            //冷却预润滑预热状态
        	int yckj_state = ints.getIntAt(36);
        	// State 0 shows the label_kj text and state 1 the label_tj text, each followed by the
        	// seconds in register 37; state 2 clears the line.
        	if(yckj_state > 2 || yckj_state < 0){
        		yckj_state = 0;
        	}
            if(yckj_state == 0){
            	yckjzt.setText(getResources().getString(R.string.label_kj)+ints.getIntAt(37)+"s");
            }else if(1 == yckj_state){
            	yckjzt.setText(getResources().getString(R.string.label_tj)+ints.getIntAt(37)+"s");
            }else if(2 == yckj_state){
            	yckjzt.setText("");
            }
    	}
        
    }
    
    /**
     * Does nothing when refresh is false; when it is true, ints must not be null. Register 27
     * packs two selectors: 0x0102 gives sensor type 2 in the tag and enables the fuel-level label.
     */
    public void refreshSensorNames(boolean refresh, Ints ints){
    	Log.d(TAG, "refreshSensorNames");
    	if(refresh){
    		int InputSelect_1And2 = ints.getIntAt(27);
        	int	InputSelect_1 = InputSelect_1And2 & 0x00FF;
    	    
    		// refreshData reads this tag when it formats register 30, so the new type takes effect
    		// on the next refreshData call.
    		label_kbccgq.setTag(InputSelect_1);
    		
    		// The unsigned shift drops the low byte; a high byte of 0 disables label_ryw, so
    		// refreshData then shows the null label for fuel level.
    		int	gz = InputSelect_1And2 >>> 8;
      	    switch (gz) {
      	    	case 0:
      	    		label_ryw.setEnabled(false);
      	    	  break;
    	       	 default:
    	        		label_ryw.setEnabled(true);
    	       		 break;
      	    }
    	}
    }
    
	@Override
	public void onResume() {
		super.onResume();
		// The activity can be null while the fragment is detached, and its service can be null, so
		// both are checked before requesting sensor names.
		ActivityMonitorBaseInfo ac = (ActivityMonitorBaseInfo)getActivity();
		if(ac != null && ac.service != null)
			ac.service.ctrSensorNames();
	}
}
