/*
 * Gives a pager one ScreenSlidePageFragment per NumberChart entry, keeping only the current page
 * resumed.
 */
package tfe.mobilesoft.number.russian.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import tfe.mobilesoft.number.russian.models.NumberChart
import tfe.mobilesoft.number.russian.ui.flashcard.ScreenSlidePageFragment

@Suppress("DEPRECATION")
class ScreenSlidePagerAdapter(fm: FragmentManager, private val mLists: ArrayList<NumberChart>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // A new fragment is built on each call.
        return ScreenSlidePageFragment.newInstance(mLists[position])
    }

    override fun getCount(): Int = mLists.size
}
