/*
 * Glide bitmap listener for search rows that reveals the row's secondary title when a poster fails
 * to load, unless the stream is blocked. The blocked flag is read through a shared BooleanRef when
 * the failure happens, so a change made after the listener is built still counts.
 */
package com.galvalio.smarterspro.adapter

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.jvm.internal.Ref

class PosterLoadListener(
    private val isStreamBlocked: Ref.BooleanRef,
    private val holder: MasterSearchAdapter.ViewHolder
) : RequestListener<Bitmap> {

    override fun onResourceReady(
        resource: Bitmap?,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean = false

    // Shows the text title when the poster can't be loaded.
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        if (!isStreamBlocked.element) {
            holder.tvMovieNameSecondary?.visibility = View.VISIBLE
        }
        return false
    }
}
