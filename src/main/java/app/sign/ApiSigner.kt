/*
 * Builds signature strings from request parameter maps, hashed with Md5Utils.md5String and
 * uppercased. buildParamString sorts entries by key and joins them as key=value pairs separated by
 * "&". signRange appends the sign key to that string and can cut a slice before hashing.
 * digestRange hashes the joined string without a key and can trim the finished digest.
 * parseQueryString turns a query string back into a map these methods accept.
 */
package app.sign

import android.text.TextUtils
import java.util.Collections
import java.util.Locale

object ApiSigner {

    const val SIGN_KEY = "YOUR_SIGN_KEY"

    const val BACKUP_KEY = "YOUR_BACKUP_KEY"

    fun signRange(params: Map<String, String>, startIndex: Int, endIndex: Int): String {
        var paramStr = buildParamString(params).toString()
        paramStr += "&key=$SIGN_KEY"

        // The slice is taken from the key-appended string before hashing, so startIndex 0 and
        // endIndex 10 hash only its first ten characters; when endIndex is not above startIndex,
        // the whole string is hashed.
        if (endIndex - startIndex > 0) {
            paramStr = paramStr.substring(startIndex, endIndex)
        }

        val digest = Md5Utils.md5String(paramStr)
        return digest!!.uppercase(Locale.getDefault())
    }

    fun digestRange(params: Map<String, String>, startIndex: Int = 0, endIndex: Int = 0): String {
        val paramStr = buildParamString(params)
        if (paramStr != null) {
            var digest = Md5Utils.md5String(paramStr)!!.uppercase(Locale.getDefault())

            // Trimming happens only when the range fits inside the digest, so the defaults 0 and 0
            // return the full digest, and 8 to 24 returns its middle sixteen characters.
            if (startIndex >= 0 && endIndex > startIndex && endIndex <= digest.length) {
                digest = digest.substring(startIndex, endIndex)
            }

            return digest
        }
        return ""
    }

    private fun buildParamString(params: Map<String, String>): String? {
        try {
            val entries = ArrayList(params.entries)

            // Sorting by key makes the output independent of the map's iteration order.
            Collections.sort(entries, KeyComparator)

            val sb = StringBuilder()

            for (entry in entries) {
                if (!TextUtils.isEmpty(entry.key)) {
                    val key = entry.key
                    val value = entry.value
                    sb.append("$key=$value")
                }

                // A separator follows every entry but the last, so {b=2, a=1} yields a=1&b=2.
                if (entries.lastIndex != entries.indexOf(entry)) {
                    sb.append("&")
                }
            }

            return sb.toString()

        } catch (e: Exception) {
            return null
        }
    }

    fun parseQueryString(queryString: String?): Map<String, String> {
        val params = HashMap<String, String>()
        if (queryString != null && queryString.length != 0) {
            for (param in queryString.split("&".toRegex()).toTypedArray()) {
                // key=value; a bare key gets an empty value
                val key: String = param.substringBefore("=")
                val value: String = param.substringAfter("=", "")
                // For a repeated key, the last value wins.
                params[key] = value
            }
            return params
        }
        return params
    }

    internal object KeyComparator : Comparator<Map.Entry<String, String>> {
        override fun compare(first: Map.Entry<String, String>, second: Map.Entry<String, String>): Int {
            // String.compareTo orders by character code, so uppercase keys sort before lowercase
            // ones ("Z" before "a").
            return first.key.compareTo(second.key)
        }
    }
}
