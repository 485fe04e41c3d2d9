/*
 * Displays electrical readings from the base-state reply as numbers in a grid of text views, and
 * hides views that do not apply to the reported line model. A reply of 187 bytes is cut to its
 * first 170; null or any other length that is not 170 blanks every field. Each value is read as a
 * two-byte field through CHexConver.intValue, with some fields converted from 16-bit two's
 * complement and some scaled to one or two decimals. Base state is requested on resume and on
 * connection, the line model only on connection.
 */
package com.garlador.igmp6ble.hgm4000.monitor;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.garlador.igmp6ble.BaseApplication;
import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4000.ActivityBaseHgm4000;
import com.garlador.igmp6ble.utils.CHexConver;

import java.text.DecimalFormat;

public class ActivityMonitorElectric extends ActivityBaseHgm4000 {

	static final String TAG = "ActivityMonitorElectric";

	TextView fd_u1,fd_u2,fd_u3;//发电机相电压
	TextView fd_u12,fd_u23,fd_u31;
	TextView fd_f;
	TextView sd_u1,sd_u2,sd_u3;
	TextView sd_u12,sd_u23,sd_u31;
	TextView sd_f;
	TextView i1,i2,i3;
	TextView kw1,kw2,kw3;
	TextView kw,kvar,kVA,pf;
	TextView kWh,percent;
	View view_sd,view_sd_title;
	
	int lineMode = 3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.monitorBaseState(true);
		setContentView(R.layout.hgm4000_activity_monitor_electric);	
		view_sd_title=findViewById(R.id.view_sd_title);
		view_sd=findViewById(R.id.view_sd);
		BaseApplication app=(BaseApplication) this.getApplication();
		// When devModel is 2 the sd section and its title are hidden, though onNotifyBaseStat
		// still fills their text views.
		if(app.devModel==2){
			view_sd_title.setVisibility(View.GONE);
			view_sd.setVisibility(View.GONE);
		}
		this.fd_u1 = (TextView)findViewById(R.id.fd_u1);
		this.fd_u2 = (TextView)findViewById(R.id.fd_u2);
		this.fd_u3 = (TextView)findViewById(R.id.fd_u3);
		this.fd_u12 = (TextView)findViewById(R.id.fd_u12);
		this.fd_u23 = (TextView)findViewById(R.id.fd_u23);
		this.fd_u31 = (TextView)findViewById(R.id.fd_u31);
		this.fd_f = (TextView)findViewById(R.id.fd_f);

		this.sd_u1 = (TextView)findViewById(R.id.sd_u1);
		this.sd_u2 = (TextView)findViewById(R.id.sd_u2);
		this.sd_u3 = (TextView)findViewById(R.id.sd_u3);
		this.sd_u12 = (TextView)findViewById(R.id.sd_u12);
		this.sd_u23 = (TextView)findViewById(R.id.sd_u23);
		this.sd_u31 = (TextView)findViewById(R.id.sd_u31);		
		this.sd_f = (TextView)findViewById(R.id.sd_f);
		
		this.i1 = (TextView)findViewById(R.id.i1);
		this.i2 = (TextView)findViewById(R.id.i2);
		this.i3 = (TextView)findViewById(R.id.i3);
		
		this.kw1 = (TextView)findViewById(R.id.kw1);
		this.kw2 = (TextView)findViewById(R.id.kw2);
		this.kw3 = (TextView)findViewById(R.id.kw3);		
		
		this.kw = (TextView)findViewById(R.id.kw);
		this.kvar = (TextView)findViewById(R.id.kvar);
		this.kVA = (TextView)findViewById(R.id.kVA);
		this.pf = (TextView)findViewById(R.id.pf);
		this.percent = (TextView)findViewById(R.id.percent);
		this.kWh = (TextView)findViewById(R.id.kWh);
	}
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		
		super.onCreateOptionsMenu(menu);
		super.setMenuModel(MENU_MODEL_MAIN);
		return true;
	}
	
	@Override
	protected void onResume() {	
		super.onResume();
		
		if ( service == null ) return;
		
		service.ctrCleanHeartBeat();
		service.ctrBaseState();
	}
	
	@Override
	public void onServiceConnted() {
		super.onServiceConnted();		
		service.ctrCleanHeartBeat();
		service.ctrBaseState();
		service.ctrGetLineModel();
	}
	
	@Override
	public void onNotifyBaseStat(byte[] bytes) {	
		
		// Only the first 170 bytes of a 187-byte reply are used; the last 17 are dropped.
		if( bytes != null && bytes.length == 187 ) {
			byte[] baseBytes = new byte[170];
			System.arraycopy(bytes, 0, baseBytes, 0, 170);
			bytes = baseBytes;
		}
		
		// Any other length clears all fields instead of reading at the fixed offsets below, which
		// a shorter array could not supply.
		if( bytes == null || bytes.length != 170 ) {
			fd_u1.setText("");
			fd_u2.setText("");
			fd_u3.setText("");
			fd_u12.setText("");
			fd_u23.setText("");
			fd_u31.setText("");
			
			fd_f.setText("");
			
			sd_u1.setText("");
			sd_u2.setText("");
			sd_u3.setText("");
			sd_u12.setText("");
			sd_u23.setText("");
			sd_u31.setText("");
			sd_f.setText("");
			
			i1.setText("");
			i2.setText("");
			i3.setText("");

			kw1.setText("");
			kw2.setText("");
			kw3.setText("");
			
			kw.setText("");
			kvar.setText("");
			kVA.setText("");
			pf.setText("");
			percent.setText("");
			kWh.setText("");
			
			return;
		}		
		
		
		// dfDot gives one decimal for frequencies, dfPF two for the power factor.
		DecimalFormat dfDot = new DecimalFormat("0.0");
		DecimalFormat dfPF = new DecimalFormat("0.00");
		int value = 0;
		
		// Voltages are shown as read, unsigned and unscaled.
		sd_u1.setText("" + CHexConver.intValue(bytes[0], bytes[1]));
		sd_u2.setText("" + CHexConver.intValue(bytes[2], bytes[3]));
		sd_u3.setText("" + CHexConver.intValue(bytes[4], bytes[5]));
		
		sd_u12.setText("" + CHexConver.intValue(bytes[6], bytes[7]));
		sd_u23.setText("" + CHexConver.intValue(bytes[8], bytes[9]));
		sd_u31.setText("" + CHexConver.intValue(bytes[10], bytes[11]));
		
		// Frequency arrives in tenths: raw 500 shows as "50.0".
		sd_f.setText("" + dfDot.format(CHexConver.intValue(bytes[12], bytes[13])/10D));
		
		fd_u1.setText("" + CHexConver.intValue(bytes[14], bytes[15]));
		fd_u2.setText("" + CHexConver.intValue(bytes[16], bytes[17]));
		fd_u3.setText("" + CHexConver.intValue(bytes[18], bytes[19]));
		
		fd_u12.setText("" + CHexConver.intValue(bytes[20], bytes[21]));
		fd_u23.setText("" + CHexConver.intValue(bytes[22], bytes[23]));
		fd_u31.setText("" + CHexConver.intValue(bytes[24], bytes[25]));
		
		fd_f.setText("" + dfDot.format(CHexConver.intValue(bytes[26], bytes[27])/10D));

		// Values above 32767 are read as negative 16-bit numbers: raw 65535 shows -1, raw 65000
		// shows -536.
		value = CHexConver.intValue(bytes[28], bytes[29]);
		if( value > 32767)  value = value - 65536;
		i1.setText("" + value);
		
		value = CHexConver.intValue(bytes[30], bytes[31]);
		if( value > 32767)  value = value - 65536;
		i2.setText("" + value);
		
		value = CHexConver.intValue(bytes[32], bytes[33]);
		if( value > 32767)  value = value - 65536;
		i3.setText("" + value);
		
		// The per-phase kw fields sit at offsets 104 to 109, after the totals at 52 to 59, so
		// offsets do not follow display order.
		value = CHexConver.intValue(bytes[104], bytes[105]);
		if( value > 32767)  value = value - 65536;
		kw1.setText("" + value);
		
		value = CHexConver.intValue(bytes[106], bytes[107]);
		if( value > 32767)  value = value - 65536;
		kw2.setText("" + value);
		
		value = CHexConver.intValue(bytes[108], bytes[109]);
		if( value > 32767)  value = value - 65536;
		kw3.setText("" + value);
		
		value = CHexConver.intValue(bytes[52], bytes[53]);
		if( value > 32767)  value = value - 65536;
		kw.setText("" + value);
		
		value = CHexConver.intValue(bytes[54], bytes[55]);
		if( value > 32767) value = value - 65536;
		kvar.setText("" + value);
		
		value = CHexConver.intValue(bytes[56], bytes[57]);
		if( value > 32767)  value = value - 65536;
		kVA.setText("" + value);
		
		// Power factor is in hundredths after sign conversion: raw 85 shows "0.85", raw 65436
		// becomes -100 and shows "-1.00".
		value = CHexConver.intValue(bytes[58], bytes[59]);
		if( value > 32767) value = value - 65536;
		pf.setText("" + dfPF.format(value/100D));
		
		value = CHexConver.intValue(bytes[110], bytes[111]);
		if( value > 32767) value = value - 65536;
		percent.setText("" + value);
		
		
		// The two words are combined in base 10000, not 65536, and are not sign-converted: words
		// 12 and 3456 give 123456; the largest result, 65535*10000+65535 = 655415535, still fits
		// in an int.
		value = CHexConver.intValue(bytes[96], bytes[97])*10000 + CHexConver.intValue(bytes[98], bytes[99]);
		kWh.setText("" + value);
	}
	
	@Override
	public void onNotifyLineModel(boolean isOk,int model) {				
		super.onNotifyLineModel(isOk,model);
		
		// A failed reply leaves every view as it is.
		if ( !isOk ) return;		
		
		// Views are only hidden here and never shown again, so each call hides its set on top of
		// whatever an earlier call hid; a model other than 1, 2 or 3 changes nothing.
		switch (model) {
		// Model 1 hides the u3, u23 and u31 fields of both sections plus i3 and kw3.
		case 1:
			fd_u3.setVisibility(View.GONE);
			fd_u23.setVisibility(View.GONE);
			fd_u31.setVisibility(View.GONE);

			sd_u3.setVisibility(View.GONE);
			sd_u23.setVisibility(View.GONE);
			sd_u31.setVisibility(View.GONE);
			
			i3.setVisibility(View.GONE);
			kw3.setVisibility(View.GONE);
			break;			
		// Model 2 leaves only u1, i1 and kw1 visible in each group.
		case 2:
			fd_u2.setVisibility(View.GONE);
			fd_u3.setVisibility(View.GONE);
			fd_u12.setVisibility(View.GONE);
			fd_u23.setVisibility(View.GONE);
			fd_u31.setVisibility(View.GONE);

			sd_u2.setVisibility(View.GONE);
			sd_u3.setVisibility(View.GONE);
			sd_u12.setVisibility(View.GONE);
			sd_u23.setVisibility(View.GONE);
			sd_u31.setVisibility(View.GONE);
			
			i2.setVisibility(View.GONE);
			i3.setVisibility(View.GONE);
			kw2.setVisibility(View.GONE);
			kw3.setVisibility(View.GONE);
			break;
		// Model 3 hides only the u1 to u3 fields and keeps u12, u23, u31 and all currents and
		// powers.
		case 3:
			fd_u1.setVisibility(View.GONE);
			fd_u2.setVisibility(View.GONE);
			fd_u3.setVisibility(View.GONE);
	
			sd_u1.setVisibility(View.GONE);
			sd_u2.setVisibility(View.GONE);
			sd_u3.setVisibility(View.GONE);			
			break;
		}		
	}
}
