package com.weldator.crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import java.io.FileNotFoundException

/**
 * Shows a drawable resource in the view, cut to a circle when [circle] is true.
 */
fun setDrawableImage(imageView: ImageView, resId: Int, circle: Boolean) {
    val drawable = imageView.context.resources.getDrawable(resId, imageView.context.theme)
    if (circle && drawable is BitmapDrawable) {
        showBitmap(imageView, drawable.bitmap, true)
    } else {
        imageView.setImageDrawable(drawable)
    }
}

/**
 * Shows a picture from a local (file or content) uri, cut to a circle when [circle] is true.
 * A uri that can't be read leaves the view as it was.
 */
fun setLocalImage(imageView: ImageView, uri: Uri?, circle: Boolean) {
    if (uri == null) return
    val stream = try {
        imageView.context.contentResolver.openInputStream(uri)
    } catch (e: FileNotFoundException) {
        return
    } catch (e: SecurityException) {
        return
    }
    val bitmap = stream?.use { BitmapFactory.decodeStream(it) } ?: return
    showBitmap(imageView, bitmap, circle)
}

private fun showBitmap(imageView: ImageView, bitmap: Bitmap, circle: Boolean) {
    if (circle) {
        val rounded = RoundedBitmapDrawableFactory.create(imageView.context.resources, bitmap)
        rounded.isCircular = true
        imageView.setImageDrawable(rounded)
    } else {
        imageView.setImageBitmap(bitmap)
    }
}
