package com.galvalio.smarterspro.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the dashboard's ViewPager2, in the order they are added: the page at a position is the
 * fragment added at that position.
 */
class DashboardTVAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    val fragmentList: ArrayList<Fragment> = ArrayList()

    /**
     * Adding a fragment does not notify the adapter, so add pages before the adapter is attached
     * to the ViewPager2.
     */
    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    /**
     * The stored instance is returned, so every creation of a page hands back the same fragment
     * object.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
