/*
 * Pairs two labels with integer x and y arrays; equality compares array references.
 */
package com.garlador.acc.model

data class CurveType(
    val class0: String,
    val class1: String,
    var x: Array<Int>,
    var y: Array<Int>
    )
