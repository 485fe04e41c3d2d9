/*
 * Shows one spinner and four sliders bound to service keys 2001 and 1000 to 1003. It fills them in
 * drawData after onServiceConnted or onNotifyCfgRead and writes them back in saveData on each
 * onPause. Both drawData and saveData do nothing while service is null.
 */
package com.garlador.igmp6ble.hgm4100lt.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;
import com.garlador.igmp6ble.view.SlipView;

public class Activity02SD extends ActivityBaseHgm4100lt
{
    Spinner spinner_sdxx;
    SlipView slip_sdzcys,slip_sdycys,slip_sdqyfz,slip_sdgyfz;
    ArrayAdapter<String> adapter0;
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //在ActionBar的左侧添加一个返回的图标
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm4000_activity_02sd);
        spinner_sdxx=(Spinner)findViewById(R.id.sipnner_sdxx);
        slip_sdzcys=(SlipView)findViewById(R.id.slip_sdzcys);
        slip_sdycys=(SlipView)findViewById(R.id.slip_sdycys);
        slip_sdqyfz=(SlipView)findViewById(R.id.slip_sdqyfz);
        slip_sdgyfz=(SlipView)findViewById(R.id.slip_sdgyfz);
        adapter0 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.sdxx));
        spinner_sdxx.setAdapter(adapter0);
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
        // Saving on every pause pushes edits to the service whenever the screen leaves the
        // foreground, with no separate save action.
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
    	// Only a stored 1 selects position 1; 0 and any other value, including 2 or more, select
    	// position 0. saveData writes whatever position is selected.
    	spinner_sdxx.setSelection(1==service.getValue(2001)?1:0);
    	// Each slider shows the stored value without conversion, and saveData writes the slider
    	// values back under the same keys.
    	slip_sdzcys.setValue(service.getValue(1000));
    	slip_sdycys.setValue(service.getValue(1001));
    	slip_sdqyfz.setValue(service.getValue(1002));
    	slip_sdgyfz.setValue(service.getValue(1003));
	}

	@Override
	public void saveData()
	{
		if(service==null)
		{
    		return;
    	}
		service.setValue(2001,spinner_sdxx.getSelectedItemPosition());
		service.setValue(1000,slip_sdzcys.getValue());
		service.setValue(1001,slip_sdycys.getValue());
		service.setValue(1002,slip_sdqyfz.getValue());
		service.setValue(1003,slip_sdgyfz.getValue());
	}

}
