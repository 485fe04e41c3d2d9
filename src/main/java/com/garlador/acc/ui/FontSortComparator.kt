/*
 * Orders pairs ascending by their Int first element; second values are ignored.
 */
package com.garlador.acc.ui

class FontSortComparator<T>(
) : Comparator<Pair<Int, *>> {
    override fun compare(a: Pair<Int, *>, b: Pair<Int, *>): Int {
        return compareValues(a.first, b.first)
    }
}
