/*
 * Holds app-wide settings and per-module configuration in one singleton. init must run before
 * anything else, because the lateinit members stay unset until then. init reads the language, the
 * config-switch flag and the serialized SystemProps from SharedPreferences. It then copies the
 * module tables from SQLite into the prefPro map, closes the database and builds rt from that map.
 * The save methods update the in-memory value and also persist it, and slaveId reads and writes
 * through SystemProps.
 */
package com.garlador.acc.manager

import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import androidx.core.content.edit
import com.garlador.acc.db.PREF_LOCAL_PROPS
import com.garlador.acc.db.PrefsDb
import com.garlador.acc.external.toChartLine
import com.garlador.acc.external.toModuleNavList
import com.garlador.acc.external.toProtocol
import com.garlador.acc.external.toRequestCodeList
import com.garlador.acc.external.toSelectView
import com.garlador.acc.external.toUserList
import com.garlador.acc.external.toWarmingMonitor
import com.garlador.acc.helper.DatabaseHelper
import com.garlador.acc.model.CurveType
import com.garlador.acc.model.Item
import com.garlador.acc.model.Pref
import com.garlador.acc.model.PrefsPro
import com.garlador.acc.model.Rt
import com.garlador.acc.model.SystemProps
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.util.Locale

object AppManager {

    private const val APP_PREFERENCES = "appPreferences"

    private const val IS_SWITCH_CONFIG = "is_switch_config"

    private lateinit var dbHelper: DatabaseHelper

    private lateinit var sp: SharedPreferences

    lateinit var db: SQLiteDatabase

    private lateinit var systemProps: SystemProps

    lateinit var curveTypeBean: Map<String, List<CurveType>>

    // 非主配模组驱动程序Map
    var prefPro: HashMap<String, PrefsPro>? = null

    // 参数配置跟实时或历史右边选择列表map
    var engineItemKey: Int = 0

    // 国家语言
    var language = 0
    private const val LOCAL_LANGUAGE = "local_language"

    // 配置文件界面切换
    var configSwitch = false

    // 蓝牙字段
    var bluetoothWord = ""
    var bluetoothAppendWord = ""
    var name = MutableStateFlow("ACC4100B")
    var namePro = MutableStateFlow("ACC4100B")
    /**
     * The getter masks the stored byte to 0..255, so a byte of -1 reads as 255. The setter
     * truncates to a byte and saves at once, so 300 is stored as 44.
     */
    var slaveId: Int
        get() = systemProps.slaveId.toInt().and(0xFF)
        set(value) = saveSystemProps(SystemProps(value.toByte()))

    // 实时字段
    val liveWord = hashMapOf<String, String>()

    lateinit var rt: Rt

    // 本地配置文件
    var localConfig = ""

    // 密码
    var password: Long = 318

    // 登录用户与权限级别
    const val ACCESS_LEVEL_ENGINEER = 1
    val accessLevel = MutableStateFlow(0)
    val username = MutableStateFlow("")

    private const val PREF_SYSTEM_PROPS = "pref_system_props"

    fun init(context: Context) {
        sp = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)
        // The stored value wins; only on first run does a "zh" device locale give 0 and any other
        // locale give 1.
        language = sp.getInt(LOCAL_LANGUAGE, if (Locale.getDefault().language == "zh") 0 else 1)
        configSwitch = sp.getBoolean(IS_SWITCH_CONFIG, false)
        val data = sp.getString(PREF_SYSTEM_PROPS, null)
        // A missing entry, or JSON that decodes to null, falls back to SystemProps(1); malformed
        // JSON makes decodeFromString throw.
        systemProps = data?.let { Json.decodeFromString<SystemProps?>(it) } ?: SystemProps(1)
        dbHelper = DatabaseHelper(context)  // 创建对象
        dbHelper.createDataBase()   // 创建数据库
        db = dbHelper.readableDatabase    // 得到可读的数据库
        // 获取数据库的参数
        val map = HashMap<String, PrefsPro>()

        // For each module row, every child table is queried in full again and filtered by module
        // id, so with N modules each table is read N times. The select-view and chart tables are
        // not filtered, so every module gets all their rows. A later module with a duplicate name
        // overwrites the earlier one.
        db.query("configmodule", null, null, null, null, null, null).use { cursor ->
            for (prefProPo in cursor.toUserList()) {
                val moduleName = prefProPo.name
                val navList = db.query("confignavview", null, null, null, null, null, null).use {
                    it.toModuleNavList().filter { nav ->
                        nav.moduleId == prefProPo.id
                    }
                }
                val requestCodeList = db.query("configread", null, null, null, null, null, null).use {
                    it.toRequestCodeList().filter { code ->
                        code.moduleId == prefProPo.id
                    }
                }
                val protocolList = db.query("configprotocolview", null, null, null, null, null, null).use {
                    it.toProtocol().filter { protocol ->
                        protocol.moduleId == prefProPo.id
                    }.groupBy { protocol ->
                        protocol.navid
                    }
                }
                val selectViewList = db.query("configselectview", null, null, null, null, null, null).use {
                    it.toSelectView()
                }
                val chartLineList = db.query("configchart", null, null, null, null, null, null).use {
                    it.toChartLine()
                }
                val warmMonitorList = db.query("configwarningmonitor", null, null, null, null, null, null).use {
                    it.toWarmingMonitor().filter { monitor ->
                        monitor.moduleId == prefProPo.id
                    }
                }
                map[moduleName] = PrefsPro(navList, requestCodeList, protocolList, selectViewList, chartLineList, warmMonitorList)
            }
        }
        prefPro = map
        db.close()
        // makeRt reads only prefPro, so it must come after prefPro is assigned and does not need
        // the now-closed database.
        rt = makeRt()
    }

    private fun makeRt(): Rt {
        // These three maps are handed to Rt empty and mutable, to be filled elsewhere.
        val selectViewList = mutableMapOf<Int, Item>()
        val chartLineList = mutableMapOf<Int, Item>()
        val legendDataList = mutableMapOf<String, Map<Int, Item>>()
        // 右边下拉框 对应实时view
        val protocol = prefPro?.mapValues {
            // Only tab entries with highId above 0 are kept, grouped by highId per module; entries
            // with 0 or a negative highId are dropped.
            it.value.configTab.filter { f -> f.highId > 0 }.groupBy { it2 -> it2.highId }
        } ?: linkedMapOf()
        // 协议Map
        val mapProtocol = prefPro?.mapValues {
            it.value.protocol
        } ?: linkedMapOf()
        // 实时右侧选择功能列表，取第一个模块的值
        val selectView = prefPro?.values?.firstOrNull()?.selectView
        val chartlineList = prefPro?.mapValues {
            // Sorting before groupBy keeps each type's lines in orderNum order, because groupBy
            // preserves encounter order.
            it.value.chartLine.sortedBy { it2 -> it2.orderNum }
                .groupBy { it3 -> it3.type }
        } ?: linkedMapOf()
        val warmMonitor = prefPro?.mapValues {
            it.value.warmMonitor.groupBy { it2 ->
                it2.navName
            }
        } ?: linkedMapOf()
        return Rt(
            chartLineList,
            selectViewList,
            legendDataList,
            protocol,
            mapProtocol,
            selectView,
            chartlineList,
            warmMonitor
        )
    }

    fun takeSystemProps(): SystemProps {
        return systemProps
    }

    fun saveSystemProps(systemProps: SystemProps) {
        this.systemProps = systemProps
        // edit without commit applies asynchronously, so the in-memory value is current before the
        // file write finishes.
        sp.edit {
            putString(PREF_SYSTEM_PROPS, Json.encodeToString(systemProps))
        }
    }

    fun saveLocalFileContent(prefs: Pref) {
        // This goes through DbManager under PREF_LOCAL_PROPS rather than SharedPreferences.
        DbManager.savePrefs(listOf(PrefsDb(PREF_LOCAL_PROPS, Json.encodeToString(prefs))))
    }

    fun saveConfigSwitch(configSwitch: Boolean) {
        sp.edit {
            putBoolean(IS_SWITCH_CONFIG, configSwitch)
        }
        AppManager.configSwitch = configSwitch
    }

    fun saveLanguage(result: Int) {
        language = result
        // commit = true writes synchronously, so the language is on disk before this returns,
        // unlike the other setters.
        sp.edit(commit = true) {
            putInt(LOCAL_LANGUAGE, result)
        }
    }
}
