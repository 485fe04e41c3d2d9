package com.garlador.acc.ui.helper

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter over the list [mds]; initMDatas takes a new list and redraws.
 */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder>(val context: Context) : RecyclerView.Adapter<VH>() {

    var mds: MutableList<T> = mutableListOf()

    fun initMDatas(list: MutableList<T>?) {
        mds = list ?: mutableListOf()
        notifyDataSetChanged()
    }

    abstract fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): VH

    abstract fun onBindDataViewHolder(holder: VH?, position: Int, model: T?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateChildViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) = onBindDataViewHolder(holder, position, mds.getOrNull(position))

    override fun getItemCount(): Int = mds.size
}
