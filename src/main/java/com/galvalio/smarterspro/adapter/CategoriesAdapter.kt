/*
 * Binds each CategoriesModel in the given list to a row inflated from categories_adapter and sets
 * only its name. The list is kept as passed, and no click handling is set here.
 */
package com.galvalio.smarterspro.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.model.CategoriesModel

/**
 * The live page's category list (LiveFragment): one row with the name of each category.
 */
class CategoriesAdapter(private val context: Context, private val list: ArrayList<CategoriesModel>) :
    RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvCategoryName: TextView = view.findViewById(R.id.tv_category_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the adapter's own context rather than the parent's, and leaves attaching
        // the row to RecyclerView.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.categories_adapter, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvCategoryName.text = list[position].name
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
