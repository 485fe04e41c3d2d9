package com.garlador.acc.manager

import com.garlador.acc.model.ConfigProtocol
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Keeps the text of a local config file (a JSON list of ConfigProtocol, as the settings page saves
 * it); throws when the text is not such a list, so nothing is kept.
 */
fun AppManager.setLocalConfig(config: String) {
    Json.decodeFromString<List<ConfigProtocol>>(config)
    localConfig = config
}
