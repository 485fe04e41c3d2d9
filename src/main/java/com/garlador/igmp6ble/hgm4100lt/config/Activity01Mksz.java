/*
 * Lets the user view and edit a set of numbered configuration values held by the inherited service
 * object, using five spinners, two sliders, two check boxes and a text field. onCreate builds the
 * widgets. drawData copies service values into them when onServiceConnted or onNotifyCfgRead
 * fires, and saveData copies them back on each onPause. Spinner positions and slider values pass
 * through unchanged, the KJJMSN box maps to 1 or 0, and the KL text is parsed. The KLSZ box is
 * kept in the service's setPasswordEnable flag rather than under a numbered key.
 */
package com.garlador.igmp6ble.hgm4100lt.config;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm4100lt.ActivityBaseHgm4100lt;
import com.garlador.igmp6ble.view.SlipView;

public class Activity01Mksz extends ActivityBaseHgm4100lt implements CheckBox.OnCheckedChangeListener
{
    final static String TAG="ActivityMksz";
    EditText textKL;
    CheckBox checkBoxKJJMSN,checkBoxKLSZ;
    Spinner mksdms,jlxz,yyxz,wddw,yldw;
    SlipView slip_kjjmys;
    SlipView slip_mkdz;
    ArrayAdapter<String> adapter0,adapter1,adapter2,adapter3,adapter4;
    LinearLayout linner_wddw,linner_yldw;

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //在ActionBar的左侧添加一个返回的图标
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.hgm4000_activity_01mksz);
        textKL=(EditText)findViewById(R.id.textKL);
        adapter0 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.mksdms));
        adapter1 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.jlxz));
        adapter2 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.yyxz_4000));
        adapter3 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.wddw));
        adapter4 = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.yldw));
        mksdms=(Spinner)findViewById(R.id.mksdms);
        jlxz=(Spinner)findViewById(R.id.jlxz);
        yyxz=(Spinner)findViewById(R.id.yyxz);
        wddw=(Spinner)findViewById(R.id.wddw);
        yldw=(Spinner)findViewById(R.id.yldw);
        linner_wddw=(LinearLayout)findViewById(R.id.linner_wddw);
        linner_yldw=(LinearLayout)findViewById(R.id.linner_yldw);
        // Both rows start hidden and nothing here shows them, yet their spinners are still filled,
        // and their positions are still read and written under keys 2036 and 2037.
        linner_wddw.setVisibility(View.GONE);
        linner_yldw.setVisibility(View.GONE);
        mksdms.setAdapter(adapter0);
        jlxz.setAdapter(adapter1);
        yyxz.setAdapter(adapter2);
        wddw.setAdapter(adapter3);
        yldw.setAdapter(adapter4);
        //获取ID
        slip_kjjmys=(SlipView)findViewById(R.id.slip_kjjmys);
        slip_mkdz=(SlipView)findViewById(R.id.slip_mkdz);
        checkBoxKLSZ=(CheckBox)findViewById(R.id.checkBoxKLSZ);
        checkBoxKJJMSN=(CheckBox)findViewById(R.id.checkBoxKJJMSN);
        // The enabled state is set once from the boxes' layout defaults before the listeners are
        // attached, because onCheckedChanged only runs on later changes.
        slip_kjjmys.setEnabled(checkBoxKJJMSN.isChecked());
        textKL.setEnabled(checkBoxKLSZ.isChecked());
        checkBoxKLSZ.setOnCheckedChangeListener(this);
        checkBoxKJJMSN.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume()
    {
    	super.onResume();
    }
    
    @Override
    protected void onPause()
    {
        saveData();
        super.onPause();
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
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
    	// Each box gates one input: KJJMSN enables or disables slip_kjjmys, and KLSZ enables or
    	// disables textKL; any other view id is ignored.
    	switch(buttonView.getId())
    	{
    	case R.id.checkBoxKJJMSN:
    		slip_kjjmys.setEnabled(isChecked);
    		break;
    	case R.id.checkBoxKLSZ:
    		if(null!=textKL)
    		{
    			textKL.setEnabled(isChecked);
    		}
    		break;
    	}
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
	public void drawData() {

    	int value=0;
    	value=service.getValue(1070);
    	mksdms.setSelection(value);
    	value=service.getValue(1080);
    	jlxz.setSelection(value);
    	// Only a stored 1 checks the box; 0 or any other value leaves it unchecked.
    	boolean IsChecked=(1==service.getValue(2026));
    	checkBoxKJJMSN.setChecked(IsChecked);
    	value=service.getValue(2027);
    	Log.e(TAG,"数值:"+value);
    	slip_kjjmys.setValue(value);
    	value=service.getValue(1071);
    	Log.e(TAG,"数值:"+value);
    	slip_mkdz.setValue(value);
    	// Zero-pads to at least four digits, so a stored 7 shows as 0007, which saveData parses
    	// back to 7.
    	String strValue=String.format("%04d", service.getValue(1073));
    	textKL.setText(strValue);
    	checkBoxKLSZ.setChecked(service.setPasswordEnable);
    	// This is set directly as well because setChecked does not call the listener when the box
    	// already has that state.
    	textKL.setEnabled(service.setPasswordEnable);
    	// The stored number is used as the spinner's item index as it is.
    	yyxz.setSelection(service.getValue(1072));
    	wddw.setSelection(service.getValue(2036));
    	yldw.setSelection(service.getValue(2037));
	}

    @Override
    public void saveData()
    {
    	// Nothing is written while the service reference is null.
    	if(service==null)
    	{
    		return;
    	}
    	service.setValue(1070,mksdms.getSelectedItemPosition()); 	
    	service.setValue(1080,jlxz.getSelectedItemPosition());
    	int softKJJMBJWRMM=checkBoxKJJMSN.isChecked()?1:0;    		
    	service.setValue(2026,softKJJMBJWRMM);
    	service.setValue(2027,slip_kjjmys.getValue());
    	service.setValue(1071,slip_mkdz.getValue());
    	service.setValue(1072,yyxz.getSelectedItemPosition());
    	service.setValue(2036,wddw.getSelectedItemPosition());
    	service.setValue(2037,yldw.getSelectedItemPosition());
    	// -1 marks "no valid number": empty or non-numeric text makes parseInt throw, the
    	// exception is swallowed and KL stays -1, so key 1073 keeps its old value. Text such as
    	// 12345 parses but fails the 0..9999 check and is dropped the same way.
    	int KL=-1;
    	try
        {
            KL=Integer.parseInt(textKL.getText().toString());
        }
        catch(Exception e){}
    	if(KL>=0&&KL<=9999)
    	{
    		service.setValue(1073,KL); 
    	}
    	// The flag is saved even when the typed code was rejected.
    	service.setPasswordEnable=checkBoxKLSZ.isChecked();
    }

}
