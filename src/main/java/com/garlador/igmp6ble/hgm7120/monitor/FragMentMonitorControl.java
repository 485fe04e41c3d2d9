/*
 * Fragment for the device's control panel. It picks one of two layouts by device model, sends
 * commands on button presses and redraws status images from status data. Commands go through the
 * service of the host activity, which must be an ActivityMonitorBaseInfo. refreshData turns the
 * 16-bit words at bytes 0–1 and 86–87 into mode LEDs and into the mains, generator, switch and
 * load images through the private setters. Several setters write imgFZ, so the order in which
 * refreshData calls them decides the load icon.
 */
package com.garlador.igmp6ble.hgm7120.monitor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.SessionHandler;
import com.garlador.igmp6ble.utils.Bits;
import com.garlador.igmp6ble.utils.CHexConver;
import com.garlador.igmp6ble.utils.Ints;

public class FragMentMonitorControl extends Fragment implements View.OnClickListener {
	View v;
	public ServiceConnection conn = null;
	public SessionHandler handler = null;

	ImageView modelLight0, modelLight1, modelLight2, modelLight4, modelLight5;

	ImageButton btnKJ, btnGJ, btnSD,  btnZD, btnSDKG, btnFDKG, btnLock, btnUNLock;
	ImageView imgFZ, imgSD, imgSD0, imgFD, imgFD0, imgSDKG0, imgFDKG0,imgFDKG1;

	MenuItem menuConnUsb;

	/**
	 * Set true in onResume and false in onPause. Only setModel checks it, so the mode LEDs change
	 * only while the fragment is resumed; the other images update anyway.
	 */
	boolean flagResume = false;
	/**
	 * Chosen once in onCreateView. The switch setters use it because the two layouts draw the
	 * switch lines differently, and the HGM7110 path leaves the switch button backgrounds alone.
	 */
	boolean is7110 = false;
	static final String TAG = "FragMentMonitorControl";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		BaseApplication ba = (BaseApplication) getActivity().getApplication();
		// device model 8 is the HGM7110
		if(ba.devModel == 8){
			is7110 = true;
		}
		// Both layouts must hold every id looked up below, since most views are used without a
		// null check. imgFDKG1 is the only view that setFDSwitch tests for null.
		if(is7110)
			v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7110_fragement_monitor_control);
		else
			v = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm7120_fragement_monitor_control);

		modelLight0 = (ImageView) v.findViewById(R.id.modelLight0);
		modelLight1 = (ImageView) v.findViewById(R.id.modelLight1);
		modelLight2 = (ImageView) v.findViewById(R.id.modelLight2);


		btnKJ = (ImageButton) v.findViewById(R.id.btnKJ);
		btnGJ =  (ImageButton) v.findViewById(R.id.btnGJ);
		btnSD =  (ImageButton) v.findViewById(R.id.btnSD);
		btnZD = (ImageButton) v.findViewById(R.id.btnZD);
		btnSDKG = (ImageButton) v.findViewById(R.id.btnSDKG);
		btnFDKG = (ImageButton) v.findViewById(R.id.btnFDKG);

		imgFZ = (ImageView) v.findViewById(R.id.imgFZ);
		imgSD = (ImageView) v.findViewById(R.id.imgSD);
		imgSD0 = (ImageView) v.findViewById(R.id.imgSD0);
		imgFD = (ImageView) v.findViewById(R.id.imgFD);
		imgFD0 = (ImageView) v.findViewById(R.id.imgFD0);

		imgSDKG0 = (ImageView) v.findViewById(R.id.imgSDKG0);
		imgFDKG0 = (ImageView) v.findViewById(R.id.imgFDKG0);
		imgFDKG1 = (ImageView) v.findViewById(R.id.imgFDKG1);

		modelLight4 = (ImageView) v.findViewById(R.id.modelLight4);
		modelLight5 = (ImageView) v.findViewById(R.id.modelLight5);

		// Mode LEDs 4 and 5 are hidden in both layouts; setModel only drives LEDs 0 to 2.
		modelLight4.setVisibility(View.GONE);
		modelLight5.setVisibility(View.GONE);

		btnLock = (ImageButton) v.findViewById(R.id.btnLock);
		btnUNLock = (ImageButton) v.findViewById(R.id.btnUNLock);
		
		btnKJ.setOnClickListener(this);
		btnGJ.setOnClickListener(this);
		btnSD.setOnClickListener(this);
		btnZD.setOnClickListener(this);
		btnSDKG.setOnClickListener(this);
		btnFDKG.setOnClickListener(this);
		btnLock.setOnClickListener(this);
		btnUNLock.setOnClickListener(this);

		return v;
	}

	/**
	 * attachToRoot is false because the fragment returns the view and the framework adds it to the
	 * container.
	 */
	private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int resId) {
		View v = inflater.inflate(resId, container, false);
		return v;
	}

	/**
	 * Fragment失去焦点了。
	 */
	@Override
	public void onPause() {
		super.onPause();
		flagResume=false;
	}

	@Override
	public void onResume() {
		super.onResume();
		flagResume=true;
	}

	@Override
	public void onClick(View v) {
		// The cast requires ActivityMonitorBaseInfo as the host. With no host or no service, the
		// click is dropped.
		final ActivityMonitorBaseInfo context = (ActivityMonitorBaseInfo) getActivity();
		if(context==null || context.service==null) return;
		int id = v.getId();
		AlertDialog.Builder builder = null;
		switch(id){
		// Only btnKJ and btnGJ ask for confirmation, sending ctrSwitchModel(0) or
		// ctrSwitchModel(1) on OK. The other buttons send their ctrSwitchModel or ctrSwitchLock
		// value at once.
		case R.id.btnKJ:
			builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(R.string.label_ts);
			builder.setMessage(R.string.label_jjfskjml);
			builder.setCancelable(true);
			builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					context.service.ctrSwitchModel(0);
				}
			});	
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.create().show();
			break;
		case R.id.btnGJ:
			builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(R.string.label_ts);
			builder.setMessage(R.string.label_jjfstjml);
			builder.setCancelable(true);
			builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					context.service.ctrSwitchModel(1);
				}
			});
			builder.setNegativeButton(R.string.label_cancel, null);
			builder.create().show();
			break;
		case R.id.btnSD: context.service.ctrSwitchModel(4); break;
		case R.id.btnZD: context.service.ctrSwitchModel(3); break;
		case R.id.btnSDKG: context.service.ctrSwitchModel(5); break;
		case R.id.btnFDKG: context.service.ctrSwitchModel(6); break;
		case R.id.btnLock: context.service.ctrSwitchLock(0); break;
		case R.id.btnUNLock: context.service.ctrSwitchLock(1); break;
		}
	}
	/**
	 * Grays all three LEDs, then lights the one for model 0, 1 or 2; any other value leaves all of
	 * them gray. Calls made while paused are ignored.
	 */
	void setModel(int model){
		if(!flagResume) return;
		modelLight0.setImageResource(R.drawable.led_oblong_gray);
		modelLight1.setImageResource(R.drawable.led_oblong_gray);
		modelLight2.setImageResource(R.drawable.led_oblong_gray);
		switch(model){
		case 0:
			modelLight0.setImageResource(R.drawable.led_oblong_red);
			break;
		case 1:
			modelLight1.setImageResource(R.drawable.led_oblong_red);
			break;
		case 2:
			modelLight2.setImageResource(R.drawable.led_oblong_red);
			break;
		}
	}
	/**
	 * The data must hold at least 88 bytes, since the second status word comes from bytes 86 and
	 * 87.
	 */
	public void refreshData(Bits bits){
		Log.d(TAG, "ints = " + CHexConver.byte2HexStr(bits.getBytes(), bits.getBytes().length));
		byte[] datas = bits.getBytes();
		// Reversing the binary string makes character k equal bit k, lowest bit first, and the
		// zero padding fills the missing high bits up to 16. Example: word 1024 gives 10000000000,
		// which reversed is 00000000001 plus five zeros, so character 10 is 1 and setModel(1)
		// runs.
		StringBuilder str = new StringBuilder(Integer.toBinaryString(CHexConver.intValue(datas[0], datas[1]))).reverse();// 变成二进制string
		if(str.length()<16){
			int c=16-str.length();
			for(int i=0;i<c;i++) str.append("0");
		}
		// Checks run for bits 11, 9, then 10, and each setModel grays all LEDs first. If several
		// bits are set, the last match wins: bit 10 over bit 9 over bit 11.
		if("1".equals(str.substring(11, 12))) setModel(0);
		if("1".equals(str.substring(9, 10))) setModel(2);
		if("1".equals(str.substring(10, 11))) setModel(1);
		
		StringBuilder str1 = new StringBuilder(Integer.toBinaryString(CHexConver.intValue(datas[86], datas[87]))).reverse();// 变成二进制string
		if(str1.length()<16){
			int c=16-str1.length();
			for(int i=0;i<c;i++) str1.append("0");
		}
		// In the second word, bit 0 drives the mains state, bit 2 the generator state, bit 3 the
		// generator switch and bit 1 the mains switch.
		String sdA1 = str1.substring(0, 1); // A高位
		if("1".equals(sdA1)) setSDState(true); // 输出市电供电到达
		else setSDState(false); // 输出市电供电未到达
		
		String fdA1 = str1.substring(2, 3); // A高位
		if("1".equals(fdA1)) setFDState(true); // 输出机供电到达
		else setFDState(false); // 输出机供电未到达
	
		String fd = str1.substring(3, 4); // A高位
		if("1".equals(fd)) setFDSwitch(true); // 市电
		else setFDSwitch(false);  // 机供电	
		
		// This runs after setFDSwitch. Both set imgFZ, so the load icon is set green again
		// when bit 3 is on.
		String sdkg = str1.substring(1, 2); // A高位
		if("1".equals(sdkg)) setSDSwitch(true); // 市电
		else setSDSwitch(false);  // 机供电	
		if("1".equals(fd)) imgFZ.setImageResource(R.drawable.btn_load_green);
		
	}
	/**
	 * Same decoding as the Bits overload, reading the byte array of an Ints instead.
	 */
	public void refreshData(Ints bits){
		Log.d(TAG, "ints = " + CHexConver.byte2HexStr(bits.getBytes(), bits.getBytes().length));
		byte[] datas = bits.getBytes();
		StringBuilder str = new StringBuilder(Integer.toBinaryString(CHexConver.intValue(datas[0], datas[1]))).reverse();// 变成二进制string
		if(str.length()<16){
			int c=16-str.length();
			for(int i=0;i<c;i++) str.append("0");
		}
		if("1".equals(str.substring(11, 12))) setModel(0);
		if("1".equals(str.substring(9, 10))) setModel(2);
		if("1".equals(str.substring(10, 11))) setModel(1);
		StringBuilder str1 = new StringBuilder(Integer.toBinaryString(CHexConver.intValue(datas[86], datas[87]))).reverse();// 变成二进制string
		if(str1.length()<16){
			int c=16-str1.length();
			for(int i=0;i<c;i++) str1.append("0");
		}
		String sdA1 = str1.substring(0, 1); // A高位
		if("1".equals(sdA1)) setSDState(true); // 输出市电供电到达
		else setSDState(false); // 输出市电供电未到达
		
		String fdA1 = str1.substring(2, 3); // A高位
		if("1".equals(fdA1)) setFDState(true); // 输出机供电到达
		else setFDState(false); // 输出机供电未到达
	
		String fd = str1.substring(3, 4); // A高位
		if("1".equals(fd)) setFDSwitch(true); // 市电
		else setFDSwitch(false);  // 机供电	
		
		String sdkg = str1.substring(1, 2); // A高位
		if("1".equals(sdkg)) setSDSwitch(true); // 市电
		else setSDSwitch(false);  // 机供电	
		// As in the Bits overload, this restores the green load icon that setSDSwitch may have
		// just grayed.
		if("1".equals(fd)) imgFZ.setImageResource(R.drawable.btn_load_green);
	}
	
	
	public void switchLock(byte[] datas){
		
	}
	/**
	 * The mains icon and its line go green and on when the supply is present, and gray and off
	 * otherwise.
	 */
	private void setSDState(boolean isReach){
		if(isReach){
			imgSD.setImageResource(R.drawable.btn_mains_green);
			imgSD0.setImageResource(R.drawable.line_on);
		}else{
			imgSD.setImageResource(R.drawable.btn_mains_gray);
			imgSD0.setImageResource(R.drawable.line_off);
		}
	}
	private void setFDState(boolean isReach){
		if(isReach){
			imgFD.setImageResource(R.drawable.btn_gen_green);
			imgFD0.setImageResource(R.drawable.line_on);
		}else{
			imgFD.setImageResource(R.drawable.btn_gen_gray);
			imgFD0.setImageResource(R.drawable.line_off);
		}
	}
	/**
	 * Also sets imgFZ, so this call overwrites whatever setFDSwitch drew. On the 7120 layout it
	 * also swaps the btnSDKG background and uses the down-line images; on the HGM7110 layout only
	 * the plain line image changes.
	 */
	private void setSDSwitch(boolean isOn){
		if(isOn){
			if(!is7110){
				imgFZ.setImageResource(R.drawable.btn_load_green);
				btnSDKG.setBackgroundResource(R.drawable.btn_co_on);
				imgSDKG0.setImageResource(R.drawable.line_down_on);
			}else{
				imgFZ.setImageResource(R.drawable.btn_load_green);
				imgSDKG0.setImageResource(R.drawable.line_on);
			}
		} else{
			if(!is7110){
				imgFZ.setImageResource(R.drawable.btn_load_gray);
				btnSDKG.setBackgroundResource(R.drawable.btn_co_off);
				imgSDKG0.setImageResource(R.drawable.line_down_off);
			}else{
				imgFZ.setImageResource(R.drawable.btn_load_gray);
				imgSDKG0.setImageResource(R.drawable.line_off);
			}
		}
	}
	/**
	 * The first block runs only when findViewById found imgFDKG1 in the inflated layout. The
	 * second block then sets imgFZ again to the same colour and draws the switch as setSDSwitch
	 * does, using up-line images on the 7120 layout.
	 */
	private void setFDSwitch(boolean isOn){
		if((imgFDKG1!=null) && isOn){
			imgFZ.setImageResource(R.drawable.btn_load_green);
			imgFDKG1.setImageResource(R.drawable.line_on);
		}else if((imgFDKG1!=null) && !isOn){
			imgFZ.setImageResource(R.drawable.btn_load_gray);
			imgFDKG1.setImageResource(R.drawable.line_off);
		}
		
		if(isOn){
			if(!is7110){
			imgFZ.setImageResource(R.drawable.btn_load_green);
			btnFDKG.setBackgroundResource(R.drawable.btn_co_on);
			imgFDKG0.setImageResource(R.drawable.line_up_on);
			}else{
				imgFZ.setImageResource(R.drawable.btn_load_green);
				imgFDKG0.setImageResource(R.drawable.line_on);
			}
		} else{
			if(!is7110){
			imgFZ.setImageResource(R.drawable.btn_load_gray);
			btnFDKG.setBackgroundResource(R.drawable.btn_co_off);
			imgFDKG0.setImageResource(R.drawable.line_up_off);
			}else{
				imgFZ.setImageResource(R.drawable.btn_load_gray);
				imgFDKG0.setImageResource(R.drawable.line_off);
			}
		}
	}
}
