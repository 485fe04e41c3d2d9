package com.garlador.acc.helper

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object FileHelper {
    /**
     * Path of the file behind a picked Uri: the path of a file Uri, the data column of a content
     * Uri, or else a copy of the content in the cache folder. A null Uri gives "".
     */
    fun getFileAbsolutePath(context: Context, uri: Uri?): String {
        uri ?: return ""
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && it.moveToFirst() && !it.getString(index).isNullOrEmpty()) return it.getString(index)
            }
        } catch (_: Exception) {
        }
        val file = File(context.cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "picked")
        try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return ""
        } catch (_: Exception) {
            file.delete()
            return ""
        }
        return file.absolutePath
    }
}
