/*
 * Shows and edits a sensor configuration held by the ServiceBle4000lt of the hosting
 * Activity07_1CGQ. drawData copies keys 1079, 1051, 1078, 1050, 1005 and 2047 into three spinners,
 * a check box and two SlipView sliders, and saveData writes the controls back to the same keys.
 * The input-type spinner drives the rest: its selection swaps the curve spinner's list, retitles
 * and re-ranges the sliders, and chooses which coordinate activity the button opens after saving.
 * drawData parks the curve it reads in spinearInitValue, so the value survives the list swap that
 * the later input-type callback performs.
 */
package com.garlador.igmp6ble.hgm4100lt.config;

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
import com.garlador.igmp6ble.hgm4100lt.ServiceBle4000lt;
import com.garlador.igmp6ble.utils.ViewUtil;
import com.garlador.igmp6ble.view.SlipView;

import java.text.MessageFormat;

@SuppressWarnings("deprecation")
public class FragmentKBCCGQ extends Fragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
    static final String TAG = "FragmentKBCCGQ1";
    LinearLayout linearFather, linearSon;
    Spinner spinner_srlx, spinner_qxlx, spinner_kldz;
    Button btn;
    CheckBox checkBox;
    SlipView slip0, slip1;
    ArrayAdapter<String> adapter0, adapter1, adapter2, adapterSRLX, adapterKLDZ;
    /**
     * -1 means no curve is pending. drawData stores the curve read from the service here, and
     * setAdapter uses it once and then resets it to -1.
     */
    int spinearInitValue = -1;
    /**
     * Last curve position chosen by the user or restored. setAdapter reapplies it after a list
     * swap when it fits the new list.
     */
    int spinearValue = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflateAndSetupView(inflater, container, savedInstanceState, R.layout.hgm4000_activity_10_1kbccgq);

        linearFather = contentView.findViewById(R.id.linear_father);
        linearSon = contentView.findViewById(R.id.linear_son);

        // 获取传感器配置数组
        String[] sensorArray0 = getResources().getStringArray(R.array.qxlx_wdcgq); // 温度传感器
        // Entries 9 and 10 of the temperature and pressure lists, and entries 4 and 5 of the level
        // list, are relabelled as a two-digit index plus the label_bl text. These arrays must
        // therefore hold at least 11 and 6 items.
        sensorArray0[9] = "09 " + getResources().getString(R.string.label_bl);
        sensorArray0[10] = "10 " + getResources().getString(R.string.label_bl);

        String[] sensorArray1 = getResources().getStringArray(R.array.qxlx_ylcgq); // 压力传感器
        sensorArray1[9] = "09 " + getResources().getString(R.string.label_bl);
        sensorArray1[10] = "10 " + getResources().getString(R.string.label_bl);

        String[] sensorArray2 = getResources().getStringArray(R.array.qxlx_rywcgq); // 燃油位传感器
        sensorArray2[4] = "04 " + getResources().getString(R.string.label_bl);
        sensorArray2[5] = "05 " + getResources().getString(R.string.label_bl);

        String[] typeArray = getResources().getStringArray(R.array.srlx); // 输入类型
        String[] keldzArray = getResources().getStringArray(R.array.kldz_4000);

        // 创建适配器
        adapter0 = new ArrayAdapter<>(
                getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                sensorArray0
        );
        adapter1 = new ArrayAdapter<>(
                getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                sensorArray1
        );
        adapter2 = new ArrayAdapter<>(
                getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                sensorArray2
        );
        adapterSRLX = new ArrayAdapter<>(
                getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                typeArray
        );
        adapterKLDZ = new ArrayAdapter<>(
                getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                keldzArray
        );

        // 获取UI组件引用
        spinner_srlx = contentView.findViewById(R.id.spinner_srlx);
        spinner_qxlx = contentView.findViewById(R.id.spinner_qxlx);
        spinner_kldz = contentView.findViewById(R.id.spinner_kldz);
        btn = contentView.findViewById(R.id.btn);
        btn.setOnClickListener(this);
        checkBox = contentView.findViewById(R.id.checkBox);
        slip0 = contentView.findViewById(R.id.slip0);
        slip1 = contentView.findViewById(R.id.slip1);

        // 设置适配器
        spinner_srlx.setAdapter(adapterSRLX);
        // spinner_qxlx gets no list here. It gets one when setAdapter runs from the input-type
        // callback, or when drawData sees input type 0.
        spinner_kldz.setAdapter(adapterKLDZ);

        // 设置事件监听器
        spinner_srlx.setOnItemSelectedListener(this);
        spinner_qxlx.setOnItemSelectedListener(this);
        spinner_kldz.setOnItemSelectedListener(this);
        checkBox.setOnCheckedChangeListener(this);

        // 初始化UI
        setTitleAndUnits();
        return contentView;
    }

    private View inflateAndSetupView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState, int layoutResId) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResId, container, false);
    }

    //生命周期
    @Override
    public void onResume() {
        super.onResume();
        // Reloads every control from the service each time the fragment returns to the foreground.
        drawData();
    }

    // 绘制数据方法
    public void drawData() {
        // The fragment must be hosted by Activity07_1CGQ for this cast. The method returns without
        // touching the controls while the activity or its service is absent.
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (activity == null) return;

        ServiceBle4000lt service = activity.service;
        if (service == null) return;

        // 低八位为输入类型，超出0-3时按0处理
        int collectionType = service.getValue(1079) & 0xFF;
        // The mask keeps only the low byte, e.g. 0x0302 gives 2. FragmentRYCGQ.saveData writes the
        // high byte of the same key. The spinner_srlx selection callback runs after drawData
        // returns and then calls setAdapter.
        if (collectionType > 3 || collectionType < 0) {
            collectionType = 0;
        }
        spinner_srlx.setSelection(collectionType);

        int curveType = service.getValue(1051);
        Log.d(TAG, "曲线类型值:" + curveType);

        // Out-of-range curve values fall back to 0. Types 1 and 2 accept 0–12 and type 3 accepts
        // 0–7; type 0 accepts any index of the temperature list.
        if ((collectionType == 3 && (curveType > 7 || curveType < 0)) ||
                (collectionType == 0 && (curveType < 0 || curveType >= adapter0.getCount())) ||
                (collectionType == 1 || collectionType == 2) && (curveType < 0 || curveType > 12)) {
            // Example: input type 3 with a stored curve of 9 fails the 0–7 range, so the curve
            // index becomes 0.
            curveType = 0;
        }

        Log.e("=============", "srlx = " + collectionType + ", qxlx = " + curveType);

        // Only input type 0 gets its list here. For other types, setAdapter later installs the
        // matching list and restores the curve from spinearInitValue.
        if (collectionType == 0) {
            spinner_qxlx.setAdapter(adapter0);
        }
        // A later list swap in setAdapter can lose this selection, so the value is also kept as
        // pending below.
        spinner_qxlx.setSelection(curveType);

        spinearInitValue = curveType;


        // The box is checked only when key 1078 holds exactly 1. A state change fires
        // onCheckedChanged, which retitles the sliders.
        checkBox.setChecked(service.getValue(1078) == 1);

        int linkType = service.getValue(1050);
        // Values outside 0–2 fall back to the first entry, e.g. 5 selects 0.
        if (linkType > 2 || linkType < 0) {
            linkType = 0;
        }
        spinner_kldz.setSelection(linkType);

        // Slider values pass through as read; the slider ranges come from setTitleAndUnits.
        slip0.setValue(service.getValue(1005));
        slip1.setValue(service.getValue(2047));
    }

    /**
     * Writes the controls back to the keys drawData reads. It returns without writing when the
     * activity or service is missing.
     */
    public void saveData() {
        Activity07_1CGQ activity = (Activity07_1CGQ) getActivity();
        if (activity == null) return;

        ServiceBle4000lt service = activity.service;
        if (service == null) return;

        // Only the low byte of key 1079 is replaced, so the high byte kept by FragmentRYCGQ
        // survives. Example: stored 0x0301 with position 2 becomes 0x0300, then 0x0302.
        int collectionType = service.getValue(1079);
        // 清除低八位
        collectionType &= ~0xFF;
        // 设置低八位为选中的值
        collectionType += spinner_srlx.getSelectedItemPosition();
        service.setValue(1079, collectionType);

        // The curve index is stored relative to the list spinner_qxlx currently shows, and that
        // list depends on the input type.
        service.setValue(1051, spinner_qxlx.getSelectedItemPosition());
        service.setValue(1078, checkBox.isChecked() ? 1 : 0);
        service.setValue(1050, spinner_kldz.getSelectedItemPosition());
        service.setValue(1005, slip0.getValue());
        service.setValue(2047, slip1.getValue());
    }

    /**
     * Only the first slider's title depends on the box (label_jg versus label_tj), but the whole
     * title, units and range refresh runs again.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // 复选框切换时，更新标题和单位
        setTitleAndUnits();
    }

    /**
     * Saves first so the service holds the current selections before any coordinate activity
     * opens. Input types 1, 2 and 3 each open their own activity; type 0 saves and stays here.
     */
    @Override
    public void onClick(View view) {
        int srlx = spinner_srlx.getSelectedItemPosition();
        switch (view.getId()) {
            case R.id.btn:
                saveData();
                if (1 == srlx) {
                    Intent intent = new Intent(getActivity(), ActivityCoordinateKBC_WDCGQ.class);
                    getActivity().startActivity(intent);
                } else if (2 == srlx) {
                    Intent intent = new Intent(getActivity(), ActivityCoordinateKBC_YLCGQ.class);
                    getActivity().startActivity(intent);
                } else if (3 == srlx) {
                    Intent intent = new Intent(getActivity(), ActivityCoordinateKBC_RYWCGQ.class);
                    getActivity().startActivity(intent);
                }
                break;
        }
    }

    /**
     * Two separate switches on the sender. A spinner_srlx change swaps the curve list and retitles
     * the sliders. A spinner_qxlx change updates spinearValue and the button. spinner_kldz
     * selections match neither case and do nothing here.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
        switch (parent.getId()) {
            case R.id.spinner_srlx:
                setAdapter();
                setTitleAndUnits();
                break;
        }
        switch (parent.getId()) {
            case R.id.spinner_qxlx:
                int srlx = spinner_srlx.getSelectedItemPosition();
                spinearValue = position;
                // A different curve chosen here replaces any value still pending from drawData.
                if (position != spinearInitValue) {
                    spinearInitValue = -1;
                }
                // Index 0 disables the button for every type. Types 1 and 2 also disable 9–12, and
                // type 3 disables 4–7. Example: type 2 with curve 11 disables it, while type 2
                // with curve 8 enables it.
                if (position == 0) {
                    btn.setEnabled(false);
                } else if ((srlx == 1 || srlx == 2) && (position == 9 || position == 10 || position == 11 || position == 12)) {
                    btn.setEnabled(false);
                } else if (srlx == 3 && (position == 4 || position == 5 || position == 6 || position == 7)) {
                    btn.setEnabled(false);
                } else {
                    btn.setEnabled(true);
                }
                break;
        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Types 0 and 1 share adapter0, type 2 uses adapter1 and type 3 uses adapter2; any other
     * position keeps the current list. A pending curve from drawData then wins once; otherwise the
     * last spinearValue is reused.
     */
    private void setAdapter() {
        Activity07_1CGQ activity07_1cgq = (Activity07_1CGQ) getActivity();
        if (activity07_1cgq == null) return;
        ServiceBle4000lt service = activity07_1cgq.service;
        if (service != null) {
            service.getValue(1051);
        }
        int srlx = spinner_srlx.getSelectedItemPosition();
        Log.d(TAG, "设置adapter输入类型" + srlx);
        switch (srlx) {
            case 0:
                spinner_qxlx.setAdapter(adapter0);
                break;
            case 1:
                spinner_qxlx.setAdapter(adapter0);
                break;
            case 2:
                spinner_qxlx.setAdapter(adapter1);
                break;
            case 3:
                spinner_qxlx.setAdapter(adapter2);
                break;
        }
        // Using the pending value resets it to -1, so later type changes fall back to
        // spinearValue.
        if (spinearInitValue >= 0) {
            spinearValue = spinearInitValue;
            spinearInitValue = -1;
        }
        // The index is applied only if it fits the new list. Example: spinearValue 10 against a
        // six-item list leaves whatever selection the spinner made after the swap.
        if (spinearValue < spinner_qxlx.getAdapter().getCount()) {
            spinner_qxlx.setSelection(spinearValue);
        }
    }

    /**
     * Type 0 gives 80–140 ℃, type 1 gives 80–300 ℃, type 2 gives 0–400 kPa and type 3 gives 0–100
     * %. The first slider's title is a MessageFormat pattern filled with the check-box label; the
     * second title is used as is.
     */
    private void setTitleAndUnits() {
        // 获取当前选中的采集类型
        int srlx = spinner_srlx.getSelectedItemPosition();

        // 根据复选框状态取标题中的标签文本
        String label = getResources().getString(
                checkBox.isChecked() ? R.string.label_jg : R.string.label_tj);

        int minTemperature = 80;

        String titleFormat, titleJG, units = "℃";
        int minValue = 100, maxValue = 0;

        // 根据采集类型设置不同的标题和单位
        switch (srlx) {
            case 0:
                // Type 0 disables the outer group but keeps linearSon usable. Other types
                // re-enable linearFather only when it is currently disabled.
                ViewUtil.setEnabled(linearFather, false);
                ViewUtil.setEnabled(linearSon, true);
                titleFormat = getResources().getString(R.string.label_wdggyz);
                titleJG = getResources().getString(R.string.label_wdgbjyz);
                minValue = minTemperature;
                maxValue = 140;
                break;

            case 1: // 温度采集
                if (!linearFather.isEnabled()) {
                    ViewUtil.setEnabled(linearFather, true);
                }
                titleFormat = getResources().getString(R.string.label_wdggyz300);
                titleJG = getResources().getString(R.string.label_wdgbjyz300);
                minValue = minTemperature;
                maxValue = 300;
                break;

            case 2: // 压力采集
                if (!linearFather.isEnabled()) {
                    ViewUtil.setEnabled(linearFather, true);
                }
                titleFormat = getResources().getString(R.string.label_yygdyz);
                titleJG = getResources().getString(R.string.label_yygdjgyz);
                units = "kPa";
                minValue = 0;
                maxValue = 400;
                break;

            case 3:
                if (!linearFather.isEnabled()) {
                    ViewUtil.setEnabled(linearFather, true);
                }
                titleFormat = getResources().getString(R.string.label_ywgdyz);
                titleJG = getResources().getString(R.string.label_ywgdjgyz);
                minValue = 0;
                maxValue = 100;
                units = "%";
                break;

            // A position outside 0–3, such as -1 with nothing selected, gives empty units. The
            // check below then leaves the sliders untouched.
            default:
                titleFormat = "";
                titleJG = "";
                units = "";
                minValue = 0;
                maxValue = 100;
                break;
        }

        // 设置滑块标题、单位和范围
        if ("" != units) {
            // 格式化标题并设置
            slip0.setTitle(MessageFormat.format(titleFormat, label));
            slip0.setUnits(units);
            slip0.setRange(minValue, maxValue);

            slip1.setTitle(titleJG);
            slip1.setUnits(units);
            slip1.setRange(minValue, maxValue);
        }
    }
}
