/*
 * Binds fifteen sliders one-to-one to numbered service values. drawData copies keys 1006, 1007,
 * 1009 to 1018, 2059, 2061 and 2062 into them after onServiceConnted or onNotifyCfgRead, and
 * saveData writes the same slider values back on each onPause. Both methods return at once while
 * service is null and pass numbers through without conversion.
 */
package com.garlador.igmp6ble.hgm4100lt.config;

import android.os.Bundle;
import android.view.Menu;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;
import com.garlador.igmp6ble.view.SlipView;

public class Activity04DSQSZ extends ActivityBaseHgm4100lt
{
    /**
     * Each slider maps to exactly one key; the pairing must stay the same in drawData and
     * saveData, or a value would be written back under a different key.
     */
    SlipView slip_kjys,slip_yrsj,slip_qdsj,slip_qdjgsj,slip_aqyxsj,slip_kjdssj,slip_gsnjsj,
			        slip_tjys,slip_gssrsj,slip_tjdssj,slip_ddtjsj,slip_ddtwsj,slip_ssmc,slip_jsmc,slip_ryscsj;

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Every slider id looked up below must exist in this layout, or findViewById returns null
        // and the first setValue or getValue call on that field fails.
        setContentView(R.layout.hgm4100lt_activity_04dsqsz);
        slip_kjys=(SlipView)findViewById(R.id.slip_kjys);
        slip_yrsj=(SlipView)findViewById(R.id.slip_yrsj);
        slip_qdsj=(SlipView)findViewById(R.id.slip_qdsj);
        slip_qdjgsj=(SlipView)findViewById(R.id.slip_qdjgsj);
        slip_aqyxsj=(SlipView)findViewById(R.id.slip_aqyxsj);
        slip_kjdssj=(SlipView)findViewById(R.id.slip_kjdssj);
        slip_gsnjsj=(SlipView)findViewById(R.id.slip_gsnjsj);
        slip_tjys=(SlipView)findViewById(R.id.slip_tjys);
        slip_gssrsj=(SlipView)findViewById(R.id.slip_gssrsj);
        slip_tjdssj=(SlipView)findViewById(R.id.slip_tjdssj);
        slip_ddtjsj=(SlipView)findViewById(R.id.slip_ddtjsj);
        slip_ddtwsj=(SlipView)findViewById(R.id.slip_ddtwsj);
        slip_ssmc=(SlipView)findViewById(R.id.slip_ssmc);
        slip_jsmc=(SlipView)findViewById(R.id.slip_jsmc);
        slip_ryscsj=(SlipView)findViewById(R.id.slip_ryscsj);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
    	super.onCreateOptionsMenu(menu);
        //设置Menu上某些项目不显示
        setMenuModel(MENU_MODEL_CONFIG);
        return true;
    }
    
    @Override
    protected void onPause()
    {
        // Writing happens on every pause, before super.onPause, so edits reach the service when
        // the user leaves the screen.
        saveData();
        super.onPause();
    }
    
    @Override
    public void onServiceConnted()
    {
    	super.onServiceConnted(); 	
    	drawData();
    }
    
    @Override
    public void onNotifyCfgRead(boolean IsOk)
    {
    	super.onNotifyCfgRead(IsOk); 
    	drawData();
    }

	@Override
	public void drawData()
	{
		if(service==null)
		{
    		return;
    	}
    	slip_kjys.setValue(service.getValue(1006));
    	slip_yrsj.setValue(service.getValue(1009));
    	slip_qdsj.setValue(service.getValue(1010));
    	slip_qdjgsj.setValue(service.getValue(1011));
    	slip_aqyxsj.setValue(service.getValue(1012));
    	slip_kjdssj.setValue(service.getValue(1013));
    	slip_gsnjsj.setValue(service.getValue(1014));
    	// Key 1007 is read here after 1014 rather than in numeric order; saveData repeats the same
    	// order, and since each call touches a distinct key, the order does not change the result.
    	slip_tjys.setValue(service.getValue(1007));
    	slip_gssrsj.setValue(service.getValue(1015));
    	slip_tjdssj.setValue(service.getValue(1016));
    	slip_ddtjsj.setValue(service.getValue(1017));
    	slip_ddtwsj.setValue(service.getValue(1018));
    	slip_ssmc.setValue(service.getValue(2061));
    	slip_jsmc.setValue(service.getValue(2062));
    	// Keys 2059, 2061 and 2062 are the only values from the 2000 range on this screen; 2060 is
    	// not used.
    	slip_ryscsj.setValue(service.getValue(2059));
	}

	@Override
	public void saveData()
	{
		if(service==null)
		{
    		return;
    	}
    	service.setValue(1006,slip_kjys.getValue());
    	service.setValue(1009,slip_yrsj.getValue());
    	service.setValue(1010,slip_qdsj.getValue());
    	service.setValue(1011,slip_qdjgsj.getValue());
    	service.setValue(1012,slip_aqyxsj.getValue());
    	service.setValue(1013,slip_kjdssj.getValue());
    	service.setValue(1014,slip_gsnjsj.getValue());
    	service.setValue(1007,slip_tjys.getValue());
    	service.setValue(1015,slip_gssrsj.getValue());
    	service.setValue(1016,slip_tjdssj.getValue());
    	service.setValue(1017,slip_ddtjsj.getValue());
    	service.setValue(1018,slip_ddtwsj.getValue());
    	service.setValue(2061,slip_ssmc.getValue());
    	service.setValue(2062,slip_jsmc.getValue());
    	service.setValue(2059,slip_ryscsj.getValue());
	}

}
