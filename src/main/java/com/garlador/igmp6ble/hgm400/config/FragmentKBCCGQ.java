/*
 * Edits the settings of one configurable input, held as numbered registers in the ServiceBle400 of
 * the hosting Activity07_1CGQ. On each resume, drawData copies registers 1079, 1051, 1078, 1050,
 * 1005 and 2047 into the spinners, the check box and the two sliders, and saveData writes them
 * back with the same mapping. Choosing an input type swaps the curve-type list through setAdapter,
 * and setTitleAndUnits retitles and rescales the sliders. Choosing a curve type decides whether
 * the button may open a curve-editing screen. Register 1079 is shared with FragmentRYCGQ: this
 * class owns its low byte, and that class owns the upper bits.
 */
package com.garlador.igmp6ble.hgm400.config;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import java.util.Arrays;

public class FragmentKBCCGQ  extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

	static final String TAG = "FragmentKBCCGQ1";
	LinearLayout linearFather, linearSon;
	ArrayAdapter<String> adapterKLDZ;
	ArrayAdapter<String> adapterSRLX;
	ArrayAdapter<String> adapterQXLXWdcgq;
	ArrayAdapter<String> adapterQXLXYlcgq;
	ArrayAdapter<String> adapterQXLXRywcgq;
	Spinner spinner_srlx,spinner_qxlx,spinner_kldz;
	Button btn;
	CheckBox checkBox;
	SlipView slip0,slip1;
		/**
		 * Curve type read from the device, waiting for setAdapter to apply it once a curve list is
		 * installed; -1 means it has already been applied.
		 */
		int spinearInitValue=-1;
		/**
		 * Last chosen curve position, reselected after each adapter swap when it still fits the
		 * new list.
		 */
		int spinearValue=0;
		
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		View root = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm400_activity_10_1kbccgq);
		
		linearFather = (LinearLayout) root.findViewById(R.id.linear_father);// 父组件
		linearSon = (LinearLayout) root.findViewById(R.id.linear_son);// 子组件
		
		// Entries 1, 9 and 10 of the temperature and pressure lists, and entries 1, 4 and 5 of the
		// fuel list, get fixed labels, each prefixed with its two-digit position.
		String[] valuesWdcgq = getResources().getStringArray(R.array.qxlx_wdcgq);  
		valuesWdcgq[1]=("01 "+getResources().getString(R.string.label_zdydzx));
		valuesWdcgq[9]=("09 "+getResources().getString(R.string.label_bl));
		valuesWdcgq[10]=("10 "+getResources().getString(R.string.label_bl));
		
		String[] valuesYlcgq = getResources().getStringArray(R.array.qxlx_ylcgq);  
		valuesYlcgq[1]=("01 "+getResources().getString(R.string.label_zdydzx));
		valuesYlcgq[9]=("09 "+getResources().getString(R.string.label_bl));
		valuesYlcgq[10]=("10 "+getResources().getString(R.string.label_bl));
		
		String[] valuesRywcgq = getResources().getStringArray(R.array.qxlx_rywcgq);  
		valuesRywcgq[1]=("01 "+getResources().getString(R.string.label_zdydzx));
		valuesRywcgq[4]=("04 "+getResources().getString(R.string.label_bl));
		valuesRywcgq[5]=("05 "+getResources().getString(R.string.label_bl));
		
		String[] datas = Arrays.copyOf(valuesWdcgq, valuesWdcgq.length);
		
		String[] datasYlcgq = Arrays.copyOf(valuesYlcgq, valuesYlcgq.length);
		
		String[] datasRywCgq = Arrays.copyOf(valuesRywcgq, valuesRywcgq.length);
		
		adapterQXLXWdcgq = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item, datas);//温度传感器
		adapterQXLXYlcgq = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item, datasYlcgq);//压力传感器
		adapterQXLXRywcgq = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item, datasRywCgq);//燃油位传感器
		
		adapterSRLX = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.srlx_400));
		adapterKLDZ = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_dropdown_item,getResources().getStringArray(R.array.kldz_4000));
		
		spinner_srlx = (Spinner) root.findViewById(R.id.spinner_srlx);
		spinner_qxlx = (Spinner) root.findViewById(R.id.spinner_qxlx);
		spinner_kldz = (Spinner) root.findViewById(R.id.spinner_kldz);
		
		
		btn = (Button)root.findViewById(R.id.btn);
		btn.setOnClickListener(this);
		checkBox=(CheckBox)root.findViewById(R.id.checkBox);
		slip0=(SlipView)root.findViewById(R.id.slip0);
		slip1=(SlipView)root.findViewById(R.id.slip1);
		
		spinner_srlx.setAdapter(adapterSRLX);
		spinner_kldz.setAdapter(adapterKLDZ);
		
		// A Spinner reports its initial selection after layout, so setAdapter runs from that
		// callback; spinner_qxlx has no adapter until then.
		spinner_srlx.setOnItemSelectedListener(this);
		spinner_qxlx.setOnItemSelectedListener(this);
		spinner_kldz.setOnItemSelectedListener(this);
		
		checkBox.setOnCheckedChangeListener(this);
		setTitleAndUnits();
		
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
		
		final int value1079 = sbService.getValue(1079);
		// Only the low byte of 1079 is the input type, e.g. 0x0302 gives 2, and any value outside
		// 0–3 falls back to input 0.
		int srInt = (value1079&0xFF);
		if(srInt>3|| srInt<0) srInt=0;/*0,使用开关量输入；1,锅炉温度传感器；2,油压传感器；3,燃油位传感器*/
		
		spinner_srlx.setSelection(srInt);
		int value1051 = sbService.getValue(1051);//曲线类型值
		Log.d(TAG , "曲线类型值:" + value1051);
		// Input 3 accepts curve types 0–7, and inputs 0, 1 and 2 accept 0–12. Anything else becomes
		// 0, so input 3 with 9 shows 0.
		if (( srInt==3 && (value1051>7|| value1051<0) )
			||(srInt == 0 || srInt == 1 || srInt == 2) && (value1051<0 || value1051>12)) value1051 = 0;
		spinner_qxlx.setSelection(value1051);
		// Kept for setAdapter, because the curve list is installed only when the input-type
		// selection is reported, which can come after this call.
		spinearInitValue = value1051;
		checkBox.setChecked((sbService.getValue(1078)==1)?true:false);
		
		final int value1050 = sbService.getValue(1050);
		int klInt = 0;
		// Values outside 0–2 select the first entry.
		if(value1050>2||value1050<0) klInt=0;
		else klInt=value1050;
		spinner_kldz.setSelection(klInt);
		
		slip0.setValue(sbService.getValue(1005));
		slip1.setValue(sbService.getValue(2047));
	}
	
	public void saveData() {
		Activity07_1CGQ activity = (Activity07_1CGQ)getActivity();
		if(activity==null) return;
		if(activity.service==null) return;
		ServiceBle400 sbService = activity.service;
		
		// The upper bits of 1079 belong to FragmentRYCGQ, so they are kept and only the low byte
		// is replaced: 0x0302 with input 3 selected becomes 0x0303.
		int srInt = sbService.getValue(1079);
		srInt &= ~0xFF;// 清除低8位数据
		int spinner_srlxValue = spinner_srlx.getSelectedItemPosition();
		srInt += spinner_srlxValue;
		sbService.setValue(1079, srInt);
		// Spinner positions are written as the register values, the same mapping drawData uses to
		// select them.
		sbService.setValue(1051, spinner_qxlx.getSelectedItemPosition());
		sbService.setValue(1078, checkBox.isChecked()?1:0);
		sbService.setValue(1050, spinner_kldz.getSelectedItemPosition());
		
		sbService.setValue(1005, slip0.getValue());
		sbService.setValue(2047, slip1.getValue());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The check box chooses label_jg or label_tj for the first slider title, so the titles are
		// rebuilt.
		setTitleAndUnits();
	}

	
	@Override
	public void onClick(View v) {
		
		int spinner_srlxValue=spinner_srlx.getSelectedItemPosition();
		
		if(v.getId()==R.id.btn){
			
			// Selections are written to the service before any curve screen opens; input 0 only
			// saves.
			saveData();
			if(1 == spinner_srlxValue){//温度传感器
				Intent writeIntent = new Intent(getActivity(), ActivityCoordinateKBC_WDCGQ.class);
				getActivity().startActivity(writeIntent);
			} else if (2 == spinner_srlxValue){	//压力传感器
				Intent writeIntent = new Intent(getActivity(), ActivityCoordinateKBC_YLCGQ.class);
				getActivity().startActivity(writeIntent);
			}  else if (3 == spinner_srlxValue){	//燃油位传感器
				Intent writeIntent = new Intent(getActivity(), ActivityCoordinateKBC_RYWCGQ.class);
				getActivity().startActivity(writeIntent);
			}
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
        if(parent.getId()==R.id.spinner_srlx)//此处设定输入类型
        {
        	setAdapter();//比如  输入类型为锅炉温度  那么  曲线类型的下拉选项就会变为 锅炉温度相关类型  setAdapter()就是用来设置该内容的
        	setTitleAndUnits();//根据输入类型设置滑动条标题和单位
        }
        
        if(parent.getId()==R.id.spinner_qxlx)//此处设定曲线类型
        {
        	
        	int spinner_srlxValue=spinner_srlx.getSelectedItemPosition();
        	// Remembered so that setAdapter can keep this curve when the list changes.
        	spinearValue=position;
        	
        	// Curve 0 always disables the button; for example, input 2 with curve 3 enables it,
        	// while input 3 with curve 5 disables it.
        	if(position==0)
        	{
        		btn.setEnabled(false);
        	}
        	else
        	{// 锅炉温度传感器或者油压传感器时，曲线类型 9/10/11/12 禁用按钮
        		if( (( spinner_srlxValue==1||spinner_srlxValue==2 ) && (position==9||position==10||position==11||position==12)) )
        		{
        			btn.setEnabled(false);
        		}
				else if (spinner_srlxValue == 3 && (position == 4 || position == 5 || position == 6 || position == 7)) {
					btn.setEnabled(false);
				} 
        		else
        		{
					btn.setEnabled(true);
        		}
        	}
        }

	}
	
	private void setAdapter(){

		Activity07_1CGQ activity = (Activity07_1CGQ)this.getActivity();
		if(activity==null) return;
		ServiceBle400 sBConfig = activity.service;
		if(sBConfig!=null) {
			sBConfig.getValue(1051);
		}
		
		int spinner_srlxPositon=spinner_srlx.getSelectedItemPosition();//此处设置的值为输入类型
		Log.d(TAG, "设置adapter输入类型" + spinner_srlxPositon);
		// Input 0 reuses the temperature curve list.
		switch (spinner_srlxPositon)
		{
		case 0:// 使用开关量输入
			spinner_qxlx.setAdapter(adapterQXLXWdcgq);
			break;
		case 1://锅炉温度传感器输入
			spinner_qxlx.setAdapter(adapterQXLXWdcgq);//选择锅炉温度类型
			break;
		case 2://油压传感器输入
			spinner_qxlx.setAdapter(adapterQXLXYlcgq);//选择油压类型
			break;
		case 3://燃油位传感器输入
			spinner_qxlx.setAdapter(adapterQXLXRywcgq);//选择燃油位类型
			break;
		default:
			break;
		}
		
		// The device value from drawData wins once and is then cleared; later swaps reuse the last
		// chosen position and skip it when the new list is shorter, e.g. position 11 is not
		// applied to a list of 8 entries.
		int qxlx=spinearInitValue;
		if (qxlx>=0) {
			spinearValue = qxlx;
			spinearInitValue = -1;
		}
		if (spinearValue < spinner_qxlx.getAdapter().getCount()) {
			spinner_qxlx.setSelection(spinearValue);
		}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	/**按输入类型设置滑动条的标题、单位和范围*/
	private void setTitleAndUnits(){
		int spinner_srlxPositon=spinner_srlx.getSelectedItemPosition();
		String szSpring="";
		String qxUnit="";
		int startRegValue=0;
		int endRegValue=100;
		String szBeiJian="";
		boolean tj=checkBox.isChecked();
		// label_jg when checked, otherwise label_tj, fills the placeholder of the first slider
		// title.
		String str=getResources().getString(tj?R.string.label_jg:R.string.label_tj);//通常描述状态
		String szTj="";
		
		switch (spinner_srlxPositon)//设定线性参数
		{
		case 0://开关量输入
			// Input 0 disables the outer group but keeps the inner group enabled, and uses an
			// 80–140 °C range.
			ViewUtil.setEnabled(linearFather, false);
			ViewUtil.setEnabled(linearSon, true);
			szTj=getResources().getString(R.string.label_wdggyz);
			szBeiJian=getResources().getString(R.string.label_wdgbjyz);
			qxUnit="\u2103";
			startRegValue=80;
			endRegValue=140;
			break;
		case 1://锅炉温度
			// The outer group only needs re-enabling after input 0 disabled it.
			if(!linearFather.isEnabled()){
				ViewUtil.setEnabled(linearFather, true);
			}
			szTj=getResources().getString(R.string.label_wdggyz300);
			szBeiJian=getResources().getString(R.string.label_wdgbjyz300);
			qxUnit="\u2103";
			startRegValue=80;
			endRegValue=300;
			break;
		case 2://油压压力
			if(!linearFather.isEnabled()){
				ViewUtil.setEnabled(linearFather, true);
			}
			szTj=getResources().getString(R.string.label_yygdyz);
			szBeiJian=getResources().getString(R.string.label_yygdjgyz);
			qxUnit="kPa";
			// Pressure uses 0–400 kPa; fuel level keeps the default 0–100 range.
			endRegValue=400;
			break;
		case 3://燃油位
			if(!linearFather.isEnabled()){
				ViewUtil.setEnabled(linearFather, true);
			}
			szTj=getResources().getString(R.string.label_ywgdyz);
			szBeiJian=getResources().getString(R.string.label_ywgdjgyz);
			qxUnit="%";
			break;
		default://未选择时不更新
			break;
		}
		
		if(""!=qxUnit){
			slip0.setTitle(MessageFormat.format(szTj, str));
		}else if(""==qxUnit){
			return;
		}
		// Both sliders share the same unit and range; only their titles differ.
		slip0.setUnits(qxUnit);
		slip0.setRange(startRegValue, endRegValue);
		
		slip1.setTitle(szBeiJian);
		slip1.setUnits(qxUnit);
		slip1.setRange(startRegValue, endRegValue);
		return;
	}
	
}
