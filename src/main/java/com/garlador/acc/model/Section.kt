/*
 * A titled section with a mutable visibility flag that defaults to shown.
 */
package com.garlador.acc.model

data class Section(val title: String, var shown: Boolean = true)
