/*
 * Binds a fragment's already-created root view to the main layout binding; it throws if the
 * fragment's view does not exist.
 */
package com.garlador.acc.ui

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.garlador.igmp6ble.databinding.FragmentMainBinding

class FragmentMainBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment): ViewBinding {
        return FragmentMainBinding.bind(fragment.requireView())
    }
}
