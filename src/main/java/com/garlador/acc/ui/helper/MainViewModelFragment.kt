/*
 * Base fragment that gives subclasses the activity-scoped MainViewModel, so fragments in one
 * activity share it.
 */
package com.garlador.acc.ui.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.garlador.acc.worker.MainViewModel

open class MainViewModelFragment(contentLayoutId: Int) : Fragment(contentLayoutId) {

    val viewModel: MainViewModel by activityViewModels()

}
