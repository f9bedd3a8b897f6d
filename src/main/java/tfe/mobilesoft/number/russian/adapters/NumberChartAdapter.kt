/*
 * Displays a list of NumberChart entries in a RecyclerView, one inflated row per entry, with every
 * text taken from string resource ids stored in the entry. The adapter reads the entry at each
 * position and hands it to the holder's bindView, which fills the row and wires its listeners. A
 * tap passes the entry's soundFemale to the IAdapterListener, and a long press passes its
 * writtenJp resource id.
 */
package tfe.mobilesoft.number.russian.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import tfe.mobilesoft.number.russian.R
import tfe.mobilesoft.number.russian.activities.BaseActivity
import tfe.mobilesoft.number.russian.interfaces.IAdapterListener
import tfe.mobilesoft.number.russian.models.NumberChart
import tfe.mobilesoft.number.russian.utils.getFontTypeInFontFolder
import tfe.mobilesoft.number.russian.utils.setFontForTextView

class NumberChartAdapter(
    private val mLists: ArrayList<NumberChart>,
    private val mIAdapter: IAdapterListener
) :
    RecyclerView.Adapter<NumberChartAdapter.RecycleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.number_chart_item, parent, false)
        return RecycleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecycleViewHolder, position: Int) {
        val list = mLists[position]
        holder.bindView(list)
    }

    override fun getItemCount(): Int {
        return mLists.size
    }

    inner class RecycleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val tvWrittenEn: TextView = itemView.findViewById(R.id.tvWrittenEn)
        private val tvNumberWrittenJp: TextView = itemView.findViewById(R.id.tvNumberWrittenJp)
        private val tvNumeral: TextView = itemView.findViewById(R.id.tvNumeral)
        private val tvNumberJpIPA: TextView = itemView.findViewById(R.id.tvNumberJpIPA)

        /**
         * The row is filled from four resource ids, but only tvNumberWrittenJp gets the typeface
         * chosen by the session's font setting; the row view itself is returned.
         */
        fun bindView(list: NumberChart): View {
            itemView.apply {
                tvWrittenEn.text = resources.getString(list.writtenEn)
                tvNumberWrittenJp.text = resources.getString(list.writtenJp)
                tvNumeral.text = resources.getString(list.numeralEn)
                tvNumberJpIPA.text = resources.getString(list.numberJpIPA)

                // The cast requires the row's context to be a BaseActivity, otherwise it throws
                // ClassCastException.
                val typeface = context.getFontTypeInFontFolder(
                    (context as BaseActivity).mMainViewModel.mSessionManager.isFontType
                )
                context.setFontForTextView(typeface, tvNumberWrittenJp)

                // Listeners are set again on every bind, so a recycled row reports the entry it
                // shows now.
                setOnClickListener {
                    // A position of -1 means the holder is no longer bound to an adapter position,
                    // so the tap is ignored.
                    if (adapterPosition == -1) return@setOnClickListener
                    mIAdapter.onClickItemListener(list.soundFemale)
                }

                setOnLongClickListener {
                    mIAdapter.onLongClickItemListener(list.writtenJp)
                    // Returning true consumes the long press, so no click is also delivered.
                    true
                }
            }
            return itemView
        }

    }
}
