-- ACC module config database (assets/config.db, built by build/android-res.sh with sqlite3).
-- DatabaseHelper copies it from the assets; AppManager.init reads every table through the cursor
-- mappers of external/Format.kt. Texts: cn, tw (traditional), en; ru, es, tr repeat en.
-- Modules: 1 = ACC4100B, 2 = ACC7200 (the same pages on the same registers).

CREATE TABLE configmodule (id INTEGER PRIMARY KEY, name TEXT NOT NULL, "order" INTEGER NOT NULL);
INSERT INTO configmodule VALUES (1, 'ACC4100B', 1);
INSERT INTO configmodule VALUES (2, 'ACC7200', 2);

-- Config pages: highid 0 = a tab of the config pager, highid = a tab's navid for a section
-- (collapsible header), highid = a section's navid for a page whose parameters it lists.
CREATE TABLE confignavview (id INTEGER PRIMARY KEY, moduleid INTEGER NOT NULL, navid INTEGER NOT NULL,
  type INTEGER NOT NULL, highid INTEGER NOT NULL, cn TEXT NOT NULL, tw TEXT NOT NULL, en TEXT NOT NULL,
  ru TEXT NOT NULL, es TEXT NOT NULL, tr TEXT NOT NULL, ordernum INTEGER NOT NULL, valtype INTEGER NOT NULL);
INSERT INTO confignavview VALUES (1, 1, 10, 0, 0, '模块设置', '模組設置', 'Module Settings', 'Module Settings', 'Module Settings', 'Module Settings', 1, 0);
INSERT INTO confignavview VALUES (2, 1, 11, 0, 10, '基本设置', '基本設置', 'Basic', 'Basic', 'Basic', 'Basic', 1, 0);
INSERT INTO confignavview VALUES (3, 1, 12, 0, 11, '模块', '模組', 'Module', 'Module', 'Module', 'Module', 1, 0);
INSERT INTO confignavview VALUES (4, 1, 13, 0, 11, '发动机', '發動機', 'Engine', 'Engine', 'Engine', 'Engine', 2, 0);
INSERT INTO confignavview VALUES (5, 1, 30, 0, 0, '传感器设置', '傳感器設置', 'Sensor Settings', 'Sensor Settings', 'Sensor Settings', 'Sensor Settings', 2, 0);
INSERT INTO confignavview VALUES (6, 1, 31, 0, 30, '温度传感器', '溫度傳感器', 'Temperature Sensor', 'Temperature Sensor', 'Temperature Sensor', 'Temperature Sensor', 1, 0);
INSERT INTO confignavview VALUES (7, 1, 32, 0, 31, '排气温度传感器', '排氣溫度傳感器', 'Exhaust Temperature Sensor', 'Exhaust Temperature Sensor', 'Exhaust Temperature Sensor', 'Exhaust Temperature Sensor', 1, 0);
INSERT INTO confignavview VALUES (8, 2, 10, 0, 0, '模块设置', '模組設置', 'Module Settings', 'Module Settings', 'Module Settings', 'Module Settings', 1, 0);
INSERT INTO confignavview VALUES (9, 2, 11, 0, 10, '基本设置', '基本設置', 'Basic', 'Basic', 'Basic', 'Basic', 1, 0);
INSERT INTO confignavview VALUES (10, 2, 12, 0, 11, '模块', '模組', 'Module', 'Module', 'Module', 'Module', 1, 0);
INSERT INTO confignavview VALUES (11, 2, 13, 0, 11, '发动机', '發動機', 'Engine', 'Engine', 'Engine', 'Engine', 2, 0);
INSERT INTO confignavview VALUES (12, 2, 30, 0, 0, '传感器设置', '傳感器設置', 'Sensor Settings', 'Sensor Settings', 'Sensor Settings', 'Sensor Settings', 2, 0);
INSERT INTO confignavview VALUES (13, 2, 31, 0, 30, '温度传感器', '溫度傳感器', 'Temperature Sensor', 'Temperature Sensor', 'Temperature Sensor', 'Temperature Sensor', 1, 0);
INSERT INTO confignavview VALUES (14, 2, 32, 0, 31, '排气温度传感器', '排氣溫度傳感器', 'Exhaust Temperature Sensor', 'Exhaust Temperature Sensor', 'Exhaust Temperature Sensor', 'Exhaust Temperature Sensor', 1, 0);

-- Read blocks the BLE worker polls (fun_code 3 = read holding registers, startadd, datalen).
CREATE TABLE configread (id INTEGER PRIMARY KEY, moduleid INTEGER NOT NULL, fun_code INTEGER NOT NULL,
  startadd INTEGER NOT NULL, datalen INTEGER NOT NULL, ordernum INTEGER NOT NULL, type INTEGER NOT NULL);
INSERT INTO configread VALUES (1, 1, 3, 0, 100, 1, 0);
INSERT INTO configread VALUES (2, 1, 3, 1300, 125, 2, 0);
INSERT INTO configread VALUES (3, 1, 3, 1425, 125, 3, 0);
INSERT INTO configread VALUES (4, 2, 3, 0, 100, 1, 0);
INSERT INTO configread VALUES (5, 2, 3, 1300, 125, 2, 0);
INSERT INTO configread VALUES (6, 2, 3, 1425, 125, 3, 0);

-- Parameters. type: 0 toggle, 1 select (selectid), 2 number (min..max, formula 1/2/3 = x0.1/0.01/0.001),
-- 3 multi-select (bit i = option i of selectid), 4 password. data_type INT16_AB (or UNIT_BITS_AB).
CREATE TABLE configprotocolview (id INTEGER PRIMARY KEY, moduleid INTEGER NOT NULL, navid INTEGER NOT NULL,
  navname TEXT NOT NULL, cn TEXT NOT NULL, tw TEXT NOT NULL, en TEXT NOT NULL, ru TEXT NOT NULL,
  es TEXT NOT NULL, tr TEXT NOT NULL, unit TEXT NOT NULL, address INTEGER NOT NULL, type INTEGER NOT NULL,
  selectid INTEGER NOT NULL, selectname TEXT, addindex INTEGER NOT NULL, "default" INTEGER,
  min INTEGER NOT NULL, max INTEGER NOT NULL, ordernum INTEGER NOT NULL, formula INTEGER,
  valaction INTEGER NOT NULL, data_type TEXT NOT NULL, bit_start INTEGER, length INTEGER, associ_id TEXT);
INSERT INTO configprotocolview VALUES (1, 1, 12, '模块', '开机延时', '開機延時', 'Start Delay', 'Start Delay', 'Start Delay', 'Start Delay', 's', 1310, 2, 0, NULL, 0, 5, 0, 3600, 1, 0, 0, 'INT16_AB', NULL, NULL, NULL);
INSERT INTO configprotocolview VALUES (2, 1, 12, '模块', 'ECU使能', 'ECU使能', 'ECU Enable', 'ECU Enable', 'ECU Enable', 'ECU Enable', '', 1311, 0, 0, NULL, 0, 0, 0, 1, 2, 0, 0, 'INT16_AB', NULL, NULL, NULL);
INSERT INTO configprotocolview VALUES (3, 1, 12, '模块', '语言', '語言', 'Language', 'Language', 'Language', 'Language', '', 1312, 1, 1, NULL, 0, 0, 0, 2, 3, 0, 0, 'INT16_AB', NULL, NULL, NULL);
INSERT INTO configprotocolview VALUES (4, 1, 12, '模块', '报警输入', '報警輸入', 'Alarm Inputs', 'Alarm Inputs', 'Alarm Inputs', 'Alarm Inputs', '', 1313, 3, 2, NULL, 0, 0, 0, 511, 4, 0, 0, 'INT16_AB', NULL, NULL, NULL);
INSERT INTO configprotocolview VALUES (5, 1, 12, '模块', '密码', '密碼', 'Password', 'Password', 'Password', 'Password', '', 1303, 4, 0, NULL, 0, 318, 0, 9999, 5, 0, 0, 'INT16_AB', NULL, NULL, NULL);
INSERT INTO configprotocolview VALUES (6, 1, 13, '发动机', '额定转速', '額定轉速', 'Rated Speed', 'Rated Speed', 'Rated Speed', 'Rated Speed', 'r/min', 1320, 2, 0, NULL, 0, 1500, 0, 4000, 1, 0, 0, 'INT16_AB', NULL, NULL, NULL);
INSERT INTO configprotocolview VALUES (7, 1, 13, '发动机', '怠速时间', '怠速時間', 'Idle Time', 'Idle Time', 'Idle Time', 'Idle Time', 's', 1321, 2, 0, NULL, 0, 50, 0, 600, 2, 1, 0, 'INT16_AB', NULL, NULL, NULL);
INSERT INTO configprotocolview VALUES (8, 1, 32, '排气温度传感器', '曲线类型', '曲線類型', 'Curve Type', 'Curve Type', 'Curve Type', 'Curve Type', '', 1501, 1, 3, NULL, 0, 0, 0, 5, 1, 0, 0, 'INT16_AB', NULL, NULL, NULL);
INSERT INTO configprotocolview VALUES (9, 2, 12, '模块', '开机延时', '開機延時', 'Start Delay', 'Start Delay', 'Start Delay', 'Start Delay', 's', 1310, 2, 0, NULL, 0, 5, 0, 3600, 1, 0, 0, 'INT16_AB', NULL, NULL, NULL);
INSERT INTO configprotocolview VALUES (10, 2, 12, '模块', 'ECU使能', 'ECU使能', 'ECU Enable', 'ECU Enable', 'ECU Enable', 'ECU Enable', '', 1311, 0, 0, NULL, 0, 0, 0, 1, 2, 0, 0, 'INT16_AB', NULL, NULL, NULL);
INSERT INTO configprotocolview VALUES (11, 2, 12, '模块', '语言', '語言', 'Language', 'Language', 'Language', 'Language', '', 1312, 1, 1, NULL, 0, 0, 0, 2, 3, 0, 0, 'INT16_AB', NULL, NULL, NULL);
INSERT INTO configprotocolview VALUES (12, 2, 12, '模块', '报警输入', '報警輸入', 'Alarm Inputs', 'Alarm Inputs', 'Alarm Inputs', 'Alarm Inputs', '', 1313, 3, 2, NULL, 0, 0, 0, 511, 4, 0, 0, 'INT16_AB', NULL, NULL, NULL);
INSERT INTO configprotocolview VALUES (13, 2, 12, '模块', '密码', '密碼', 'Password', 'Password', 'Password', 'Password', '', 1303, 4, 0, NULL, 0, 318, 0, 9999, 5, 0, 0, 'INT16_AB', NULL, NULL, NULL);
INSERT INTO configprotocolview VALUES (14, 2, 13, '发动机', '额定转速', '額定轉速', 'Rated Speed', 'Rated Speed', 'Rated Speed', 'Rated Speed', 'r/min', 1320, 2, 0, NULL, 0, 1500, 0, 4000, 1, 0, 0, 'INT16_AB', NULL, NULL, NULL);
INSERT INTO configprotocolview VALUES (15, 2, 13, '发动机', '怠速时间', '怠速時間', 'Idle Time', 'Idle Time', 'Idle Time', 'Idle Time', 's', 1321, 2, 0, NULL, 0, 50, 0, 600, 2, 1, 0, 'INT16_AB', NULL, NULL, NULL);
INSERT INTO configprotocolview VALUES (16, 2, 32, '排气温度传感器', '曲线类型', '曲線類型', 'Curve Type', 'Curve Type', 'Curve Type', 'Curve Type', '', 1501, 1, 3, NULL, 0, 0, 0, 5, 1, 0, 0, 'INT16_AB', NULL, NULL, NULL);

-- Option lists of the select parameters (shared by both modules), by selectid in ordernum order.
CREATE TABLE configselectview (id INTEGER PRIMARY KEY, ordernum INTEGER NOT NULL, valaction INTEGER NOT NULL,
  del INTEGER NOT NULL, selectid INTEGER NOT NULL, name TEXT NOT NULL, cn TEXT NOT NULL, tw TEXT NOT NULL,
  en TEXT NOT NULL, ru TEXT, es TEXT, tr TEXT);
INSERT INTO configselectview VALUES (1, 0, 0, 0, 1, 'language', '简体中文', '簡體中文', 'Chinese', 'Chinese', 'Chinese', 'Chinese');
INSERT INTO configselectview VALUES (2, 1, 0, 0, 1, 'language', '英文', '英文', 'English', 'English', 'English', 'English');
INSERT INTO configselectview VALUES (3, 2, 0, 0, 1, 'language', '俄文', '俄文', 'Russian', 'Russian', 'Russian', 'Russian');
INSERT INTO configselectview VALUES (4, 0, 0, 0, 2, 'alarm_input', '输入1', '輸入1', 'Input 1', 'Input 1', 'Input 1', 'Input 1');
INSERT INTO configselectview VALUES (5, 1, 0, 0, 2, 'alarm_input', '输入2', '輸入2', 'Input 2', 'Input 2', 'Input 2', 'Input 2');
INSERT INTO configselectview VALUES (6, 2, 0, 0, 2, 'alarm_input', '输入3', '輸入3', 'Input 3', 'Input 3', 'Input 3', 'Input 3');
INSERT INTO configselectview VALUES (7, 3, 0, 0, 2, 'alarm_input', '输入4', '輸入4', 'Input 4', 'Input 4', 'Input 4', 'Input 4');
INSERT INTO configselectview VALUES (8, 4, 0, 0, 2, 'alarm_input', '输入5', '輸入5', 'Input 5', 'Input 5', 'Input 5', 'Input 5');
INSERT INTO configselectview VALUES (9, 5, 0, 0, 2, 'alarm_input', '输入6', '輸入6', 'Input 6', 'Input 6', 'Input 6', 'Input 6');
INSERT INTO configselectview VALUES (10, 6, 0, 0, 2, 'alarm_input', '输入7', '輸入7', 'Input 7', 'Input 7', 'Input 7', 'Input 7');
INSERT INTO configselectview VALUES (11, 7, 0, 0, 2, 'alarm_input', '输入8', '輸入8', 'Input 8', 'Input 8', 'Input 8', 'Input 8');
INSERT INTO configselectview VALUES (12, 8, 0, 0, 2, 'alarm_input', '保留', '保留', 'Reserved', 'Reserved', 'Reserved', 'Reserved');
INSERT INTO configselectview VALUES (13, 0, 0, 0, 3, 'curve_type', '未使用', '未使用', 'Not Used', 'Not Used', 'Not Used', 'Not Used');
INSERT INTO configselectview VALUES (14, 1, 0, 0, 3, 'curve_type', '自定义', '自定義', 'Custom', 'Custom', 'Custom', 'Custom');
INSERT INTO configselectview VALUES (15, 2, 0, 0, 3, 'curve_type', '自定义电阻', '自定義電阻', 'Custom Resistance', 'Custom Resistance', 'Custom Resistance', 'Custom Resistance');
INSERT INTO configselectview VALUES (16, 3, 0, 0, 3, 'curve_type', '自定义电压', '自定義電壓', 'Custom Voltage', 'Custom Voltage', 'Custom Voltage', 'Custom Voltage');
INSERT INTO configselectview VALUES (17, 4, 0, 0, 3, 'curve_type', 'VDO', 'VDO', 'VDO', 'VDO', 'VDO', 'VDO');
INSERT INTO configselectview VALUES (18, 5, 0, 0, 3, 'curve_type', 'PT100', 'PT100', 'PT100', 'PT100', 'PT100', 'PT100');

-- Preset sensor curves (x and y of 8 points) by type, picked by the curve type value (ordernum).
CREATE TABLE configchart (id INTEGER PRIMARY KEY, moduleid INTEGER NOT NULL, ordernum INTEGER NOT NULL,
  type TEXT NOT NULL, pointx TEXT NOT NULL, pointy TEXT NOT NULL);
INSERT INTO configchart VALUES (1, 1, 0, 'Temperature', '0,0,0,0,0,0,0,0', '0,0,0,0,0,0,0,0');
INSERT INTO configchart VALUES (2, 1, 1, 'Temperature', '0,20,40,60,80,100,120,140', '1000,800,600,450,300,200,120,80');
INSERT INTO configchart VALUES (3, 1, 2, 'Temperature', '0,20,40,60,80,100,120,140', '1000,800,600,450,300,200,120,80');
INSERT INTO configchart VALUES (4, 1, 3, 'Temperature', '0,20,40,60,80,100,120,140', '1000,800,600,450,300,200,120,80');
INSERT INTO configchart VALUES (5, 1, 4, 'Temperature', '0,25,50,75,100,125,150,175', '300,220,160,110,70,45,30,20');
INSERT INTO configchart VALUES (6, 1, 5, 'Temperature', '0,25,50,75,100,125,150,175', '100,110,119,129,138,148,157,167');

-- Live values and warnings. navname 监控 = live state page, 监控-<group> = live data groups,
-- any other name = a warning group (level 2 warning, 3 alarm). data_type BIT (bit_start),
-- INT16_AB or INT32_ABCD (two registers); formula 1/2 = x0.1/0.01; associ_id UNSHOW hides a row.
CREATE TABLE configwarningmonitor (id INTEGER PRIMARY KEY, moduleid INTEGER NOT NULL, navname TEXT NOT NULL,
  cn TEXT NOT NULL, tw TEXT NOT NULL, en TEXT NOT NULL, address INTEGER NOT NULL, data_type TEXT NOT NULL,
  bit_start INTEGER, length INTEGER, level INTEGER NOT NULL, unit TEXT, associ_id TEXT, formula INTEGER NOT NULL);
-- ACC4100B
INSERT INTO configwarningmonitor VALUES (1, 1, '监控', '状态字', '狀態字', 'Status Word', 0, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (2, 1, '监控', '机组状态', '機組狀態', 'Unit Status', 43, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (3, 1, '监控', '发动机状态字', '發動機狀態字', 'Engine Status Word', 44, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (4, 1, '监控', '延时', '延時', 'Delay', 47, 'INT16_AB', NULL, NULL, 0, 's', NULL, 0);
INSERT INTO configwarningmonitor VALUES (5, 1, '监控', '转速', '轉速', 'Speed', 50, 'INT16_AB', NULL, NULL, 0, 'r/min', NULL, 0);
INSERT INTO configwarningmonitor VALUES (6, 1, '监控', '水温', '水溫', 'Coolant Temperature', 58, 'INT16_AB', NULL, NULL, 0, '℃', NULL, 0);
INSERT INTO configwarningmonitor VALUES (7, 1, '监控', '油压', '油壓', 'Oil Pressure', 60, 'INT16_AB', NULL, NULL, 0, 'kPa', NULL, 0);
INSERT INTO configwarningmonitor VALUES (8, 1, '监控', '燃油位', '燃油位', 'Fuel Level', 62, 'INT16_AB', NULL, NULL, 0, '%', NULL, 0);
INSERT INTO configwarningmonitor VALUES (9, 1, '监控', '排气压力', '排氣壓力', 'Exhaust Pressure', 64, 'INT16_AB', NULL, NULL, 0, 'kPa', NULL, 0);
INSERT INTO configwarningmonitor VALUES (10, 1, '监控', '运行状态', '運行狀態', 'Run State', 94, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (11, 1, '监控', '越控模式', '越控模式', 'Override Mode', 1208, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (12, 1, '监控', '温度传感器', '溫度傳感器', 'Temperature Sensor', 1301, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (13, 1, '监控', '油压传感器', '油壓傳感器', 'Oil Pressure Sensor', 1353, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (14, 1, '监控', '燃油位传感器', '燃油位傳感器', 'Fuel Level Sensor', 1396, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (15, 1, '监控', '燃油位曲线', '燃油位曲線', 'Fuel Level Curve', 1397, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (16, 1, '监控', '排气压力传感器', '排氣壓力傳感器', 'Exhaust Pressure Sensor', 1440, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (17, 1, '监控', '排气压力曲线', '排氣壓力曲線', 'Exhaust Pressure Curve', 1441, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (18, 1, '监控-发动机信息', '转速', '轉速', 'Speed', 50, 'INT16_AB', NULL, NULL, 0, 'r/min', NULL, 0);
INSERT INTO configwarningmonitor VALUES (19, 1, '监控-发动机信息', '电池电压', '電池電壓', 'Battery Voltage', 52, 'INT16_AB', NULL, NULL, 0, 'V', NULL, 1);
INSERT INTO configwarningmonitor VALUES (20, 1, '监控-发动机信息', '水温', '水溫', 'Coolant Temperature', 58, 'INT16_AB', NULL, NULL, 0, '℃', NULL, 0);
INSERT INTO configwarningmonitor VALUES (21, 1, '监控-发动机信息', '累计运行', '累計運行', 'Run Hours', 70, 'INT32_ABCD', NULL, NULL, 0, 'h', NULL, 0);
INSERT INTO configwarningmonitor VALUES (22, 1, '监控-输入口', '急停', '急停', 'Emergency Stop', 46, 'BIT', 5, 1, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (23, 1, '监控-输入口', '输入1', '輸入1', 'Input 1', 46, 'BIT', 0, 1, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (24, 1, '监控-输入口', '输入2', '輸入2', 'Input 2', 46, 'BIT', 1, 1, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (25, 1, '监控-输出口', '启动输出', '啟動輸出', 'Crank Output', 48, 'BIT', 0, 1, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (26, 1, '监控-输出口', '燃油输出', '燃油輸出', 'Fuel Output', 48, 'BIT', 1, 1, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (27, 1, '报警', '超速停机', '超速停機', 'Overspeed Shutdown', 30, 'BIT', 0, 1, 3, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (28, 1, '报警', '低油压停机', '低油壓停機', 'Low Oil Pressure Shutdown', 30, 'BIT', 1, 1, 3, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (29, 1, '报警', '高温停机', '高溫停機', 'High Temperature Shutdown', 30, 'BIT', 2, 1, 3, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (30, 1, '警告', '电池电压低', '電池電壓低', 'Battery Low Voltage', 32, 'BIT', 0, 1, 2, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (31, 1, '警告', '充电失败', '充電失敗', 'Charge Failure', 32, 'BIT', 1, 1, 2, NULL, NULL, 0);
-- ACC7200
INSERT INTO configwarningmonitor VALUES (32, 2, '监控', '状态字', '狀態字', 'Status Word', 0, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (33, 2, '监控', '机组状态字', '機組狀態字', 'Unit State Word', 41, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (34, 2, '监控', '维护状态', '維護狀態', 'Maintenance', 43, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (35, 2, '监控', '发动机状态字', '發動機狀態字', 'Engine Status Word', 44, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (36, 2, '监控', '转速', '轉速', 'Speed', 50, 'INT16_AB', NULL, NULL, 0, 'r/min', NULL, 0);
INSERT INTO configwarningmonitor VALUES (37, 2, '监控', '水温', '水溫', 'Coolant Temperature', 54, 'INT16_AB', NULL, NULL, 0, '℃', NULL, 0);
INSERT INTO configwarningmonitor VALUES (38, 2, '监控', '油压', '油壓', 'Oil Pressure', 56, 'INT16_AB', NULL, NULL, 0, 'kPa', NULL, 0);
INSERT INTO configwarningmonitor VALUES (39, 2, '监控', '燃油位', '燃油位', 'Fuel Level', 62, 'INT16_AB', NULL, NULL, 0, '%', NULL, 0);
INSERT INTO configwarningmonitor VALUES (40, 2, '监控', '排气压力', '排氣壓力', 'Exhaust Pressure', 64, 'INT16_AB', NULL, NULL, 0, 'kPa', NULL, 0);
INSERT INTO configwarningmonitor VALUES (41, 2, '监控', '运行状态', '運行狀態', 'Run State', 94, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (42, 2, '监控', '状态延时', '狀態延時', 'State Delay', 95, 'INT16_AB', NULL, NULL, 0, 's', NULL, 0);
INSERT INTO configwarningmonitor VALUES (43, 2, '监控', '越控模式', '越控模式', 'Override Mode', 1308, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (44, 2, '监控', '燃油位传感器', '燃油位傳感器', 'Fuel Level Sensor', 1396, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (45, 2, '监控', '燃油位曲线', '燃油位曲線', 'Fuel Level Curve', 1397, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (46, 2, '监控', '排气压力传感器', '排氣壓力傳感器', 'Exhaust Pressure Sensor', 1440, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (47, 2, '监控', '排气压力曲线', '排氣壓力曲線', 'Exhaust Pressure Curve', 1441, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (48, 2, '监控', '温度传感器', '溫度傳感器', 'Temperature Sensor', 1501, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (49, 2, '监控', '油压传感器', '油壓傳感器', 'Oil Pressure Sensor', 1545, 'INT16_AB', NULL, NULL, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (50, 2, '监控-发动机信息', '转速', '轉速', 'Speed', 50, 'INT16_AB', NULL, NULL, 0, 'r/min', NULL, 0);
INSERT INTO configwarningmonitor VALUES (51, 2, '监控-发动机信息', '电池电压', '電池電壓', 'Battery Voltage', 52, 'INT16_AB', NULL, NULL, 0, 'V', NULL, 1);
INSERT INTO configwarningmonitor VALUES (52, 2, '监控-发动机信息', '水温', '水溫', 'Coolant Temperature', 54, 'INT16_AB', NULL, NULL, 0, '℃', NULL, 0);
INSERT INTO configwarningmonitor VALUES (53, 2, '监控-发动机信息', '累计运行', '累計運行', 'Run Hours', 70, 'INT32_ABCD', NULL, NULL, 0, 'h', NULL, 0);
INSERT INTO configwarningmonitor VALUES (54, 2, '监控-输入口', '急停', '急停', 'Emergency Stop', 46, 'BIT', 0, 1, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (55, 2, '监控-输入口', '输入1', '輸入1', 'Input 1', 46, 'BIT', 1, 1, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (56, 2, '监控-输入口', '输入2', '輸入2', 'Input 2', 46, 'BIT', 2, 1, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (57, 2, '监控-输出口', '启动输出', '啟動輸出', 'Crank Output', 48, 'BIT', 0, 1, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (58, 2, '监控-输出口', '燃油输出', '燃油輸出', 'Fuel Output', 48, 'BIT', 1, 1, 0, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (59, 2, '报警', '超速停机', '超速停機', 'Overspeed Shutdown', 30, 'BIT', 0, 1, 3, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (60, 2, '报警', '低油压停机', '低油壓停機', 'Low Oil Pressure Shutdown', 30, 'BIT', 1, 1, 3, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (61, 2, '报警', '高温停机', '高溫停機', 'High Temperature Shutdown', 30, 'BIT', 2, 1, 3, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (62, 2, '警告', '电池电压低', '電池電壓低', 'Battery Low Voltage', 32, 'BIT', 0, 1, 2, NULL, NULL, 0);
INSERT INTO configwarningmonitor VALUES (63, 2, '警告', '充电失败', '充電失敗', 'Charge Failure', 32, 'BIT', 1, 1, 2, NULL, NULL, 0);
