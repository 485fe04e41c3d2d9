/*
 * Edits the fuel level sensor settings held as registers in the ServiceBle400 of the hosting
 * Activity07_1CGQ. drawData runs when the view is built and on each resume, copying registers
 * 1057, 2032, 1079, 1083, 1045 and five slider registers into the widgets, and saveData writes
 * them back. The input-type spinner maps to the upper bits of 1079, leaving the low byte to
 * FragmentKBCCGQ. Spinner and check box callbacks enable the widget groups, the button that opens
 * ActivityCoordinateRYWCGQ and one slider, and reword one slider title.
 */
package com.garlador.igmp6ble.hgm400.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.hgm400.ServiceBle400;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

import java.text.MessageFormat;

public class FragmentRYCGQ extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
	static final String TAG = "FragmentRYCGQ";
	
	LinearLayout linear_father , linear_son;
	ArrayAdapter<String> adapterSrlx;
	ArrayAdapter<String> adapterQxlx;
	ArrayAdapter<String> adapterKldz;
	Spinner spinner_srlx,spinner_qxlx,spinner_kldz;
	Button btn;
	CheckBox chck_ywdjztjsn;
	CheckBox checkBox;
	SlipView slip_ywgdjgz, slip_rybgfz, slip_rybkfz, slip_yxrj, slip_ywgdz;//滑动条
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm400_activity_10rywcgq);
		linear_father = (LinearLayout) root.findViewById(R.id.linear_father);
		linear_son = (LinearLayout) root.findViewById(R.id.linear_son);
		btn = (Button)root.findViewById(R.id.btn);
		btn.setOnClickListener(this);
		chck_ywdjztjsn = (CheckBox)root.findViewById(R.id.chck_ywdjztjsn);
		chck_ywdjztjsn.setOnCheckedChangeListener(this);
		checkBox = (CheckBox)root.findViewById(R.id.checkBox);
		checkBox.setOnCheckedChangeListener(this);
		spinner_srlx = (Spinner) root.findViewById(R.id.spinner_srlx);
		spinner_qxlx = (Spinner) root.findViewById(R.id.spinner_qxlx);
		spinner_kldz = (Spinner) root.findViewById(R.id.spinner_kldz);
		
		slip_ywgdjgz = (SlipView) root.findViewById(R.id.slip_ywgdjgz);
		slip_rybkfz = (SlipView) root.findViewById(R.id.slip_rybkfz);
		slip_rybgfz = (SlipView) root.findViewById(R.id.slip_rybgfz);
		slip_yxrj = (SlipView) root.findViewById(R.id.slip_yxrj);
		slip_ywgdz = (SlipView) root.findViewById(R.id.slip_ywgdfz);
		String[] valuesSrlx = getResources().getStringArray(R.array.ywcgq_srlx_400);  
		String[] valuesQxlx =getResources().getStringArray(R.array.qxlx_rywcgq); 
		String[] valuesKldz = getResources().getStringArray(R.array.kldz_4000);  
		
		valuesQxlx[1]=("01 "+getResources().getString(R.string.label_zdydzx));
		valuesQxlx[4]=("04 "+getResources().getString(R.string.label_bl));
		valuesQxlx[5]=("05 "+getResources().getString(R.string.label_bl));
		
		adapterSrlx = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,valuesSrlx);
		adapterQxlx =new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,valuesQxlx);
		adapterKldz =new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,valuesKldz);
		slip_ywgdz = (SlipView) root.findViewById(R.id.slip_ywgdfz);
		
		spinner_srlx.setAdapter(adapterSrlx);
		spinner_qxlx.setAdapter(adapterQxlx);
		spinner_kldz.setAdapter(adapterKldz);
		
		spinner_srlx.setOnItemSelectedListener(this);
		spinner_qxlx.setOnItemSelectedListener(this);
		spinner_kldz.setOnItemSelectedListener(this);
		
		// Widgets are filled here as well as in onResume.
		drawData();
		return root;
	}
	
	
	
	private View inflateAndSetupView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState, int res) {
		return inflater.inflate(res, container, false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		drawData();
	}

	public void drawData() {
		Activity07_1CGQ activity = (Activity07_1CGQ)getActivity();
		if(activity==null) return;
		if(activity.service==null) return;
		ServiceBle400 sbService = activity.service;
		
		chck_ywdjztjsn.setChecked((sbService.getValue(1057)==1)?true:false);
		
		int kgfyz = sbService.getValue(2032); 
		checkBox.setChecked((1==kgfyz)?true:false);
		
		int isUseCom = sbService.getValue(1079);//燃油位模块
		// Any bit above the low byte of 1079 selects position 1, e.g. 0x0302 gives 1 and 0x0002
		// gives 0.
		spinner_srlx.setSelection((isUseCom>>>8)!=0?1:0);
		spinner_qxlx.setSelection(sbService.getValue(1083));
		spinner_kldz.setSelection(sbService.getValue(1045));
		
		slip_ywgdz.setValue(sbService.getValue(1031));
		slip_ywgdjgz.setValue(sbService.getValue(1102));
		slip_rybkfz.setValue(sbService.getValue(1042));
		slip_rybgfz.setValue(sbService.getValue(1033));
		slip_yxrj.setValue(sbService.getValue(2033));
		
		// The 2033 slider is editable only while the 2032 check box is set, the same rule
		// onCheckedChanged applies.
		slip_yxrj.setEnabled(checkBox.isChecked());
		
		setTitle(chck_ywdjztjsn.isChecked());
	}

	public void saveData() {
		Activity07_1CGQ activity = (Activity07_1CGQ)getActivity();
		if(activity==null) return;
		if(activity.service==null) return;
		ServiceBle400 sbService = activity.service;

		sbService.setValue(1057, (chck_ywdjztjsn.isChecked()?1:0));
		sbService.setValue(2032, (checkBox.isChecked()?1:0));
		
		int isUseCom = sbService.getValue(1079);
		isUseCom &= 0xFF;// 只保留低8位
		int spinner_srlxPostion = spinner_srlx.getSelectedItemPosition();//输入类型选择下标
		// The low byte, FragmentKBCCGQ's input type, is kept; a non-zero position adds 3 in the
		// upper byte, so 0x0002 becomes 0x0302, while position 0 leaves 0x0002.
		isUseCom += (spinner_srlxPostion==0)?0:(3<<8);//燃油位模块
		sbService.setValue(1079, isUseCom);
		
		sbService.setValue(1083, spinner_qxlx.getSelectedItemPosition());
		sbService.setValue(1045, spinner_kldz.getSelectedItemPosition());
		
		sbService.setValue(1031, slip_ywgdz.getValue());
		sbService.setValue(1102, slip_ywgdjgz.getValue());
		sbService.setValue(1042, slip_rybkfz.getValue());
		sbService.setValue(1033, slip_rybgfz.getValue());
		sbService.setValue(2033, slip_yxrj.getValue());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// One check box gates the 2033 slider; the other only changes the wording of the first
		// slider title.
		if (buttonView.getId()==R.id.checkBox) {
			slip_yxrj.setEnabled(isChecked);
		}else if(buttonView.getId()==R.id.chck_ywdjztjsn){
			setTitle(isChecked);
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.btn)
		{
			// Unlike FragmentKBCCGQ, nothing is saved before the curve screen opens.
			Intent writeIntent = new Intent(getActivity(), ActivityCoordinateRYWCGQ.class);
			getActivity().startActivity(writeIntent);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if(parent.getId()==R.id.spinner_srlx)
        {
        	// Position 0 disables the outer group and the button but keeps the inner group
        	// enabled.
        	if (position==0) {
        		ViewUtil.setEnabled(linear_father, false);
        		btn.setEnabled(false);
        		ViewUtil.setEnabled(linear_son, true);
			}else{
				ViewUtil.setEnabled(linear_father, true);
				setButton();
			}
        }else{
        	// Any other spinner re-evaluates the button.
        	setButton();
        }
	}
	
	private void setButton(){
		int qxlx=spinner_qxlx.getSelectedItemPosition();
		// The button needs the outer group enabled and a curve outside 0 and 4–7; e.g. curve 3
		// enables it, curve 5 does not.
		if(linear_father.isEnabled()){// 生效类型=使用
    		if(qxlx==0 || qxlx==4 || qxlx==5 || qxlx==6|| qxlx==7)
    		{
    			btn.setEnabled(false);
    		}
    		else
    		{
    			btn.setEnabled(true);
    		}
    	}else{
    		btn.setEnabled(false);
    	}
	}
	
	/**
	 * 按勾选状态设置滑动条标题*/
	private void setTitle(boolean checked){
		String gbgdz = getResources().getString(R.string.label_ywgdyz);
		// label_jg when checked, label_tj otherwise, fills the placeholder of label_ywgdyz.
		if (checked) {
			slip_ywgdz.setTitle(MessageFormat.format(gbgdz, 
					getResources().getString(R.string.label_jg)));
		}else{
			slip_ywgdz.setTitle(MessageFormat.format(gbgdz, 
					getResources().getString(R.string.label_tj)));
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
