/*
 * Ranks pairs by the first Int alone, so equal firsts compare equal.
 */
package com.garlador.acc.ui

class FontSortNestedComparator<T>(
) : Comparator<Pair<Int, *>> {
    override fun compare(a: Pair<Int, *>, b: Pair<Int, *>): Int {
        return compareValues(a.first, b.first)
    }
}
