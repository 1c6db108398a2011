/*
 * check() sets callbacks on the ServersInfo for the XML address and then starts its read. Both
 * outcomes are posted to the main looper, so the dialog, the toasts and the listener run there.
 * onVersionRead decides whether to show the offer or the up-to-date toast. On 更新, download()
 * queues the APK and registers a receiver that starts the installer once that download finishes.
 * The check starts only from setCheckLisenter, so the listener is always set before a result can
 * reach it.
 */
package com.selvono.rxb.mine.update

import android.app.AlertDialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.selvono.rxb.BuildConfig

/**
 * The user's "check for updates": reads the update XML at the given address (ServersInfo), and
 * when it names a newer version code than this build, offers the new version; on "更新" the APK is
 * downloaded by the system DownloadManager and handed to the package installer.
 * Usage: `UpgradeManager.Builder(context, xmlUrl).builder().setCheckLisenter { hasNew -> }`.
 */
class UpgradeManager private constructor(private val context: Context, private val xmlUrl: String) {

    /**
     * Only stores its two arguments; no check runs until setCheckLisenter is called.
     */
    class Builder(private val context: Context, private val url: String) {
        fun builder(): UpgradeManager = UpgradeManager(context, url)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var checkListener: ((Boolean) -> Unit)? = null

    /**
     * Starts the check; the listener hears on the main thread whether a newer version exists
     * (false as well when the XML could not be read).
     */
    fun setCheckLisenter(listener: (Boolean) -> Unit): UpgradeManager {
        checkListener = listener
        check()
        return this
    }

    private fun check() {
        val serversInfo = ServersInfo.getInstance(xmlUrl)
        // The read listener is set before init() so that it is already in place when the read
        // starts.
        serversInfo.setReadListener(object : ServersInfo.CallBack {
            override fun onReadSuccess(version: UpdateInfo) {
                mainHandler.post { onVersionRead(version) }
            }

            override fun onReadError(e: String) {
                mainHandler.post {
                    Toast.makeText(context, "检查更新失败", Toast.LENGTH_SHORT).show()
                    checkListener?.invoke(false)
                }
            }
        })
        serversInfo.init()
    }

    private fun onVersionRead(info: UpdateInfo) {
        val apkUrl = info.url
        // Both conditions must hold. With XML version 1017, a build with version code 1016 and a
        // non-blank url get the offer. A blank url, or version 1016 itself, counts as no new
        // version, which also keeps apkUrl!! below from being null.
        val hasNew = info.versionCode > BuildConfig.VERSION_CODE && !apkUrl.isNullOrBlank()
        if (hasNew) {
            AlertDialog.Builder(context)
                .setTitle("发现新版本 ${info.versionName ?: info.versionCode}")
                .setMessage(if (info.description.isNullOrBlank()) "是否更新到新版本？" else info.description)
                .setPositiveButton("更新") { dialog, _ ->
                    dialog.dismiss()
                    download(apkUrl!!, info)
                }
                .setNegativeButton("以后再说") { dialog, _ -> dialog.dismiss() }
                .show()
        } else {
            Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show()
        }
        // Called as soon as the offer is shown, not after the user answers, so true means only
        // that a newer version exists.
        checkListener?.invoke(hasNew)
    }

    private fun download(apkUrl: String, info: UpdateInfo) {
        // The application context serves the download service, the receiver and the installer,
        // because the download can outlast the screen that started the check.
        val appContext = context.applicationContext
        val manager = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(apkUrl))
            .setTitle("任行宝 ${info.versionName ?: info.versionCode}")
            .setMimeType(APK_MIME)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(appContext, Environment.DIRECTORY_DOWNLOADS, "rxb-${info.versionCode}.apk")
        val downloadId = manager.enqueue(request)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                // Every finished download on the device sends this broadcast; any other id returns
                // here and leaves the receiver registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return
                }
                // Unregisters on the first matching broadcast, so each download starts the
                // installer at most once.
                appContext.unregisterReceiver(this)
                // DownloadManager gives null when the download did not succeed, which is reported
                // with a toast.
                val apk = manager.getUriForDownloadedFile(downloadId)
                if (apk == null) {
                    Toast.makeText(appContext, "下载失败", Toast.LENGTH_SHORT).show()
                    return
                }
                // NEW_TASK is needed to start an activity from the application context, and the
                // read grant lets the installer open the content URI.
                val install = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(apk, APK_MIME)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                appContext.startActivity(install)
            }
        }
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // The DownloadManager runs in another process, so from Android 13 the receiver is exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            appContext.registerReceiver(receiver, filter)
        }
        Toast.makeText(context, "正在下载新版本", Toast.LENGTH_SHORT).show()
    }

    private companion object {
        const val APK_MIME = "application/vnd.android.package-archive"
    }
}
