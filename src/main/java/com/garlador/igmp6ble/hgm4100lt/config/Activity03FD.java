/*
 * Binds a spinner and twelve sliders to numbered values of the inherited service. drawData fills
 * them after onServiceConnted or onNotifyCfgRead, and saveData writes them back on each onPause.
 * Both methods pair each widget with the same key, skip all work while service is null, and pass
 * values through unconverted. slip_fdjjs is a SlipViewEven while the other eleven sliders are
 * SlipView, but all of them are set with setValue and read with getValue.
 */
package com.garlador.igmp6ble.hgm4100lt.config;

import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewEven;

public class Activity03FD extends ActivityBaseHgm4100lt
{
    Spinner spinner_fdxx;
    SlipViewEven slip_fdjjs;
    /**
     * Each of these sliders is paired with one key in both drawData and saveData, so adding one
     * means editing onCreate, both methods and the layout together.
     */
    SlipView slip_fdycys,slip_fdgyys,slip_fdgpys,slip_fdgyjgfz,slip_fdqyjgfz,
	    		slip_fdgytjfz,slip_fdqytjfz,slip_fdgpjgfz,slip_fdqpjgfz,slip_fdgptjfz,slip_fdqptjfz;
    ArrayAdapter<String> adapter0;
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //在ActionBar的左侧添加一个返回的图标
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm4000_activity_03fd);
        spinner_fdxx=(Spinner)findViewById(R.id.spinner_fdxx);
        slip_fdjjs=(SlipViewEven)findViewById(R.id.slip_fdjjs);
        slip_fdycys=(SlipView)findViewById(R.id.slip_fdycys);
        slip_fdgyys=(SlipView)findViewById(R.id.slip_fdgyys);
        slip_fdgpys=(SlipView)findViewById(R.id.slip_fdgpys);
        slip_fdgyjgfz=(SlipView)findViewById(R.id.slip_fdgyjgfz);
        slip_fdqyjgfz=(SlipView)findViewById(R.id.slip_fdqyjgfz);
        slip_fdgytjfz=(SlipView)findViewById(R.id.slip_fdgytjfz);
        slip_fdqytjfz=(SlipView)findViewById(R.id.slip_fdqytjfz);
        slip_fdgpjgfz=(SlipView)findViewById(R.id.slip_fdgpjgfz);
        slip_fdqpjgfz=(SlipView)findViewById(R.id.slip_fdqpjgfz);
        slip_fdgptjfz=(SlipView)findViewById(R.id.slip_fdgptjfz);
        slip_fdqptjfz=(SlipView)findViewById(R.id.slip_fdqptjfz);
        adapter0 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.fdxx));
        spinner_fdxx.setAdapter(adapter0);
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
    	// A stored 1 selects position 1 and every other value selects position 0. saveData writes
    	// the selected position itself, so if a position past 1 is chosen, the next drawData shows
    	// position 0.
    	spinner_fdxx.setSelection(1==service.getValue(2002)?1:0);
    	slip_fdjjs.setValue(service.getValue(1021));
    	slip_fdycys.setValue(service.getValue(1022));
    	slip_fdgytjfz.setValue(service.getValue(1023));
    	slip_fdqytjfz.setValue(service.getValue(1024));
    	// Keys 1027 and 1028 appear in the opposite order in saveData, but each one still maps to
    	// the same slider in both directions.
    	slip_fdqptjfz.setValue(service.getValue(1027));
    	slip_fdgptjfz.setValue(service.getValue(1028));
    	// Values come from two key ranges, 1021 to 1028 and 2038 to 2049, with gaps; keys 1025,
    	// 1026, 2040 and 2043 to 2047 are not touched here.
    	slip_fdgyjgfz.setValue(service.getValue(2038));
    	slip_fdgpjgfz.setValue(service.getValue(2039));
    	slip_fdqyjgfz.setValue(service.getValue(2041));
    	slip_fdqpjgfz.setValue(service.getValue(2042));
    	slip_fdgyys.setValue(service.getValue(2048));
    	slip_fdgpys.setValue(service.getValue(2049));
	}

	@Override
	public void saveData()
	{
		if(service==null)
		{
    		return;
    	}
		service.setValue(2002,spinner_fdxx.getSelectedItemPosition());
		service.setValue(1021,slip_fdjjs.getValue());
		service.setValue(1022,slip_fdycys.getValue());
		service.setValue(1023,slip_fdgytjfz.getValue());
		service.setValue(1024,slip_fdqytjfz.getValue());
		service.setValue(1028,slip_fdgptjfz.getValue());
		service.setValue(1027,slip_fdqptjfz.getValue());
		service.setValue(2038,slip_fdgyjgfz.getValue());
		service.setValue(2039,slip_fdgpjgfz.getValue());
		service.setValue(2041,slip_fdqyjgfz.getValue());
		service.setValue(2042,slip_fdqpjgfz.getValue());
		service.setValue(2048,slip_fdgyys.getValue());
		service.setValue(2049,slip_fdgpys.getValue());
	}

}
