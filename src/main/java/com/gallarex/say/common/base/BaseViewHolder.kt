/*
 * A plain RecyclerView holder that only keeps the item view.
 */
package com.gallarex.say.common.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
