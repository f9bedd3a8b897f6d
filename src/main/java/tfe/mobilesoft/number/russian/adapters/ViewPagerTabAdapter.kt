/*
 * Feeds a ViewPager from two parallel lists that addFragment fills before the adapter is attached.
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed.
 */
package tfe.mobilesoft.number.russian.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * One page per added fragment, titled as given.
 */
@Suppress("DEPRECATION")
class ViewPagerTabAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * addFragment is the only writer of both lists, so they stay the same length and index n in
     * one matches index n in the other.
     */
    private val mFragments = ArrayList<Fragment>()
    private val mTitles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        mFragments.add(fragment)
        mTitles.add(title)
    }

    override fun getItem(position: Int): Fragment = mFragments[position]

    override fun getCount(): Int = mFragments.size

    override fun getPageTitle(position: Int): CharSequence = mTitles[position]
}
