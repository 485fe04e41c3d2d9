package com.garlador.acc.model

import kotlinx.serialization.Serializable

/**
 * How an [Item] is edited: the dialogs of ConfigDialogFragment (toggle, select, select more,
 * number).
 */
@Serializable
enum class UiBlockType {
    TOGGLE, SELECT, SELECT_MORE, NUMBER
}
