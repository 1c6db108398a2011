package com.selvono.rxb.mine.update

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream

/**
 * Reads the update XML that ServersInfo fetches:
 * ```
 * <update>
 *     <version>1017</version>          version code of the newest APK
 *     <name>4.4.87</name>              version name shown to the user
 *     <url>https://…/app.apk</url>     where the APK is downloaded from
 *     <description>…</description>     what changed (optional)
 * </update>
 * ```
 */
object XmlParser {

    /**
     * Throws when the stream is not XML or the version is not a number, so ServersInfo reports a
     * read error.
     */
    @JvmStatic
    fun parseXml(inputStream: InputStream): UpdateInfo {
        val parser = Xml.newPullParser()
        parser.setInput(inputStream, "UTF-8")
        val values = HashMap<String, String>()
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.depth == 2) {
                val name = parser.name
                values[name] = parser.nextText().trim()
            }
            event = parser.next()
        }
        val version = values["version"] ?: throw IllegalArgumentException("update XML has no <version>")
        return UpdateInfo(
            version.toInt(),
            values["name"],
            values["url"],
            values["description"]
        )
    }
}
