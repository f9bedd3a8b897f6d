/*
 * Callbacks for an item click and long click, each taking one int.
 */
package tfe.mobilesoft.number.russian.interfaces

interface IAdapterListener {
    fun onClickItemListener(resIdSound: Int)
    fun onLongClickItemListener(idStringRes: Int)
}
