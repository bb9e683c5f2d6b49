/*
 * Looks an extension up in Android's MimeTypeMap; pass it without the leading dot.
 */
package com.rd.xpk.editor.util;

import android.webkit.MimeTypeMap;

/** The MIME type of a file extension ("mp4" gives "video/mp4"); null when unknown. */
class MimeTypeHelper {
    static String getMimeType(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
