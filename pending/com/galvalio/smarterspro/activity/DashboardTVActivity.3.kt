package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.adapter.DashboardTVAdapter
import com.galvalio.smarterspro.callback.OnBackClickListenerFromDialog
import com.galvalio.smarterspro.databinding.ActivityDashboardTvBinding
import com.galvalio.smarterspro.fragment.HomeFragment
import com.galvalio.smarterspro.fragment.LiveFragment
import com.galvalio.smarterspro.fragment.MasterSearchFragment
import com.galvalio.smarterspro.fragment.MoviesFragment
import com.galvalio.smarterspro.fragment.ProfileFragment
import com.galvalio.smarterspro.fragment.SeriesFragment

// Back-press handling of the TV dashboard: from the fragment currently shown and its
// screen number it decides which focus target to request or which screen to move up to,
// and shows the exit dialog when a known tab fragment is already on its first screen.
class DashboardTVActivity : BaseActivity() , OnBackClickListenerFromDialog { 

    /**
     * Holds the inflated layout views, including viewPager2 and the tab views that focus moves to.
     */
    private var binding: ActivityDashboardTvBinding? = null
    /**
     * Maps pager positions to fragments. Its getItem result decides which fragment the back press
     * is routed to.
     */
    private var myAdapter: DashboardTVAdapter? = null
 

    /**
     * binding must be set before this runs, because currentItem is forced with !! and a null
     * binding throws. A null myAdapter instead makes every type check fail, so nothing happens.
     */
    fun backPressed() {

        // The profile overlay is checked first, so closing it takes priority over any navigation
        // inside the pager.
        val fragment = supportFragmentManager.findFragmentById(R.id.profileFragmentContainer)

        if (fragment is ProfileFragment) {
            // After the overlay is hidden, focus goes to the tab of the page under it, so the
            // D-pad lands on the top navigation.
            hideProfileFragment()

            //if focus not comes on top navigation then do request focus there

            if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is HomeFragment) {
                binding?.tabHome?.requestFocus()
            } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is LiveFragment) {
                binding?.tabLive?.requestFocus()
            } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment) {
                binding?.tabMovies?.requestFocus()
            } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment) {
                binding?.tabSeries?.requestFocus()
            } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MasterSearchFragment) {
                binding?.tabSearch?.requestFocus()
            }

        } else {


            // A tab fragment that is not on screen 0 only moves up one level, so the exit dialog
            // is reached only from screen 0 of a known tab. With screenNumber 2 on Home, one press
            // calls screenNo1_dpadUP and the next press sees 1.
            if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is HomeFragment) && ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber != 0)) {


                // Home treats screens 3 and 4 alike: both go back through screenNo2_dpadUP(true).
                // Any other nonzero value matches no branch, so the press does nothing.
                if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber == 1) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNo0_dpadUP()
                } else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber == 2) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNo1_dpadUP()
                }else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber ==3 ||(myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNumber ==4  ){
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as HomeFragment).screenNo2_dpadUP(true)
                }

            } else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is LiveFragment) && ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as LiveFragment).screenNumber != 0)) {

                // Live handles only screen 1, by calling smallScreen. Any other nonzero screen
                // matches no branch and the press is ignored.
                if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as LiveFragment).screenNumber == 1) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as LiveFragment).smallScreen()
                }

            } else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MoviesFragment) && ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNumber != 0)) {


                // On screen 3, screenNo2_dpadUP(true) runs first and then screenNo1_dpadUP, so one
                // press lands on screen 1 level rather than 2. The order of the two calls is kept
                // as written.
                if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNumber == 1) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNo0_dpadUP()
                } else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNumber == 2) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNo1_dpadUP()
                }else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNumber ==3  ){
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNo2_dpadUP(true)
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MoviesFragment).screenNo1_dpadUP()
                }

            } else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is SeriesFragment) && ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNumber != 0)) {


                // Same steps as Movies: screen 3 calls screenNo2_dpadUP(true) and then
                // screenNo1_dpadUP in one press.
                if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNumber == 1) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNo0_dpadUP()
                } else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNumber == 2) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNo1_dpadUP()
                }else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNumber ==3  ){
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNo2_dpadUP(true)
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as SeriesFragment).screenNo1_dpadUP()
                }

            }else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) is MasterSearchFragment) && ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNumber != 0)) {


                // Search has only two levels below 0. Screen 2 goes up with
                // screenNo1_dpadUP(true).
                if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNumber == 1) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNo0_dpadUP()
                } else if ((myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNumber == 2) {
                    (myAdapter?.getItem(binding?.viewPager2?.currentItem!!) as MasterSearchFragment).screenNo1_dpadUP(true)
                }


            } else if (myAdapter?.getItem(binding?.viewPager2?.currentItem!!).let { it is HomeFragment || it is LiveFragment || it is MoviesFragment || it is SeriesFragment || it is MasterSearchFragment }) {
                //when back pressed then show a dialog for confirmation to exit
                showAppExitDialog()
            }


        }

    }

 
 
 
}
