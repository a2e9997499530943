/*
 * Answers permission requests that arrive as protobuf bytes and replies through the callback with
 * a serialized PbChannelPermissionResp. handle parses the request and branches on its operation
 * type. For open-setting it echoes the items back and then opens a settings screen for the first
 * item's type. For check, a single one-key, push or location-check item goes to its own checker;
 * any other non-empty list is turned into Android manifest permissions, requested through
 * PermissionUtil, and the granted or denied list is folded back into per-item agree flags by
 * merged. The activity field hosts both the permission request and every settings screen that is
 * started.
 */
package app.channel

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import app.sign.BrandSettings
import com.zendezo.module.common.channel.IChannelHandler
import com.zendezo.base.util.permission.PermissionUtil
import com.dc.main.proto.local.PbChannel
import com.dc.main.proto.local.PbChannel.PbChannelPermissionItem
import com.dc.main.proto.local.PbChannel.PbChannelPermissionOptType
import com.dc.main.proto.local.PbChannel.PbChannelPermissionReq
import com.dc.main.proto.local.PbChannel.PbChannelPermissionResp
import com.dc.main.proto.local.PbChannel.PbChannelPermissionType
import com.google.protobuf.InvalidProtocolBufferException
import app.core.AppContextHolder
import location.LocationChecker
import login.EnvCheckCallback
import login.UMLoginUtils
import permission.PermissionCallback
import java.util.Locale

/**
 * activity is a public mutable field, so whichever Activity it holds when a request arrives is the
 * one used for checkPermission and startActivity.
 */
class PermissionHandler(@JvmField var activity: Activity) : IChannelHandler {

    @Throws(InvalidProtocolBufferException::class)
    override fun handle(arguments: ByteArray, callback: (Any) -> Unit) {
        // A malformed byte array throws InvalidProtocolBufferException here, before any reply is
        // sent, as the @Throws on handle declares.
        val req = PbChannelPermissionReq.parseFrom(arguments)
        when (req.optType) {
            PbChannelPermissionOptType.PbChannelPermissionOptType_open_setting -> {
                // The reply goes out before any settings screen opens, so the caller gets its own
                // items back unchanged, with agree flags as sent, whatever the user then does in
                // settings.
                callback.invoke(
                    PbChannelPermissionResp.newBuilder().addAllItems(req.itemsList).build()
                        .toByteArray()
                )
                if (req.itemsList.isEmpty()) {
                    return
                }
                // Only the first item's type picks the screen; any further items are echoed but
                // ignored.
                val type = req.itemsList[0].type
                openSettings(type)
                return
            }

            PbChannelPermissionOptType.PbChannelPermissionOptType_check -> {
                // Each of the three special checks needs exactly one item. A request holding push
                // plus camera falls through to the generic path, where push maps to no manifest
                // permission and its agree flag is left as the opposite of the result flag.
                if (req.itemsList.size == 1) {
                    if (req.itemsList[0].type == PbChannelPermissionType.PbChannelPermissionType_ony_key) {
                        handleOneKey(req.itemsList, callback)
                        return
                    }
                }
                if (req.itemsList.size == 1) {
                    if (req.itemsList[0].type == PbChannelPermissionType.PbChannelPermissionType_push) {
                        handleNotification(req.itemsList, callback)
                        return
                    }
                }
                if (req.itemsList.size == 1) {
                    if (req.itemsList[0].type == PbChannelPermissionType.PbChannelPermissionType_location_check) {
                        handleLocationCheck(req.itemsList, callback)
                        return
                    }
                }

                // 兜底：打开系统权限请求列表，通过授权回调判断是否用户同意授权
                if (req.itemsList.isNotEmpty()) {
                    // From here on the reply is not sent by this method but by whichever of the
                    // two PermissionCallback objects PermissionUtil invokes.
                    val instance = PermissionUtil.getInstance()
                    if (instance == null) {
                        return
                    }
                    // 申请成功的回调
                    val grantedCallback: PermissionCallback<List<String?>?> =
                        object : PermissionCallback<List<String?>?> {
                            override fun onResult(permissions: List<String?>?) {
                                merged(permissions, req.itemsList, callback, true)
                            }
                        }
                    // 申请失败的回调
                    val deniedCallback: PermissionCallback<List<String?>?> =
                        object : PermissionCallback<List<String?>?> {
                            override fun onResult(permissions: List<String?>?) {
                                merged(permissions, req.itemsList, callback, false)
                            }
                        }
                    // The array follows item order and can repeat entries. For example, items
                    // ext_storage and album give READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE,
                    // READ_EXTERNAL_STORAGE.
                    instance.checkPermission(
                        activity, grantedCallback, deniedCallback, "",
                        *toManifestPermissions(req.itemsList).toTypedArray<String>()
                    )
                    return
                }

                // A check request with no items gets an empty response rather than no reply.
                callback.invoke(PbChannelPermissionResp.newBuilder().build().toByteArray())
                return
            }

            else -> {}
        }
        // Reached only for operation types other than open-setting and check, which get an empty
        // response.
        callback.invoke(PbChannelPermissionResp.newBuilder().build().toByteArray())
    }

    /**
     * Looks up the channel with this ID through the app context. A channel that does not exist
     * counts as disabled, since getNotificationChannel returns null.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun isNotificationEnabled(channelID: String): Boolean {
        try {
            val notificationManager =
                AppContextHolder.INSTANCE.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = notificationManager.getNotificationChannel(channelID)
            return channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
        } catch (ignore: Throwable) {
            ignore.printStackTrace()
        }
        // Any failure during the lookup reports enabled, so an error leaves the result to the
        // app-wide switch alone.
        return true
    }

    private fun handleNotification(
        list: List<PbChannel.PbChannelPermissionItem>,
        callback: (Any) -> Unit
    ) {
        val respList: MutableList<PbChannelPermissionItem> = ArrayList<PbChannelPermissionItem>()
        // newBuilder(list[0]) starts from the request item's fields, so the single reply item
        // keeps its type and other fields and only agree is overwritten.
        val respItem = PbChannelPermissionItem.newBuilder(list[0])
        val notification = NotificationManagerCompat.from(AppContextHolder.INSTANCE.appContext)
        // The app-wide switch is checked first; on API 26 and up the "fenririx" channel must also be
        // on, so both have to be true.
        var permissionAllow = notification.areNotificationsEnabled()
        if (permissionAllow) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                permissionAllow = isNotificationEnabled("fenririx")
            }
        }
        respItem.setAgree(permissionAllow)
        respList.add(respItem.build())
        callback.invoke(
            PbChannelPermissionResp.newBuilder().addAllItems(respList).build().toByteArray()
        )
    }

    private fun handleOneKey(
        list: List<PbChannel.PbChannelPermissionItem>,
        callback: (Any) -> Unit
    ) {
        val respList: MutableList<PbChannelPermissionItem> = ArrayList<PbChannelPermissionItem>()
        // The reply is not built here. AgreeCallback sets agree from the environment check and
        // sends it once UMLoginUtils reports back.
        val respItem = PbChannelPermissionItem.newBuilder(list[0])
        if (respItem != null) {
            val umLoginUtils = UMLoginUtils.getInstance()
            umLoginUtils?.checkEnvAvailable(AgreeCallback(respItem, respList, callback))
        }
    }

    /**
     * Each item starts as the opposite of the flag and takes the flag when one of its manifest
     * permissions is in the list: a granted list holds every requested permission, and one denied
     * permission refuses the item. Example: granted list [CAMERA] with camera and mic items gives
     * camera agree=true and mic agree=false. For a denied list [CAMERA], camera gets agree=false
     * and mic agree=true. A required item that is refused ends the reply there.
     */
    private fun merged(
        permissions: List<String?>?,
        list: MutableList<PbChannelPermissionItem?>, callback: (Any) -> Unit, agree: Boolean
    ) {
        // respList keeps request order. Items after a refused required item are never added, so
        // the reply can hold fewer items than the request.
        val respList: MutableList<PbChannelPermissionItem?> = ArrayList<PbChannelPermissionItem?>()
        for (reqItem in list) {
            val respItem = PbChannelPermissionItem.newBuilder(reqItem)
            // Types with no case below, such as push, one-key or location_check, keep this
            // opposite value whatever the list holds.
            respItem.setAgree(!agree)
            when (reqItem!!.type) {
                PbChannelPermissionType.PbChannelPermissionType_mic -> {
                    // Each case checks only the manifest names that toManifestPermissions produces
                    // for the same type, so the two mappings must be changed together.
                    if (permissions != null && permissions.contains(Manifest.permission.RECORD_AUDIO)) {
                        respItem.setAgree(agree)
                    }
                }
                PbChannelPermissionType.PbChannelPermissionType_location -> {
                    // Location takes the flag when fine or coarse appears, of the pair that
                    // toManifestPermissions requests.
                    if (permissions != null && (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                        || permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                        respItem.setAgree(agree)
                    }
                }
                PbChannelPermissionType.PbChannelPermissionType_ext_storage -> {
                    if (permissions != null && permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        respItem.setAgree(agree)
                    }
                }
                PbChannelPermissionType.PbChannelPermissionType_camera -> {
                    if (permissions != null && permissions.contains(Manifest.permission.CAMERA)) {
                        respItem.setAgree(agree)
                    }
                }
                PbChannelPermissionType.PbChannelPermissionType_album -> {
                    // Album takes the flag when the write or the read storage permission appears, of
                    // the pair requested for it.
                    if (permissions != null && (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        || permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE))) {
                        respItem.setAgree(agree)
                    }
                }
                PbChannelPermissionType.PbChannelPermissionType_phone_state -> {
                    if (permissions != null && permissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                        respItem.setAgree(agree)
                    }
                }
                else -> {}
            }

            // 必需的权限未被授予：不再继续，立即回调
            if (respItem.must && !respItem.agree) {
                respList.add(respItem.build())
                break
            }
            respList.add(respItem.build())
        }
        callback.invoke(
            PbChannelPermissionResp.newBuilder().addAllItems(respList).build().toByteArray()
        )
    }

    /**
     * Item types without a mapping add nothing, so a list made only of such types yields an empty
     * permission array.
     */
    private fun toManifestPermissions(items: MutableList<PbChannelPermissionItem?>): MutableList<String> {
        val permissions: MutableList<String> = ArrayList<String>()
        for (item in items) {
            when (item!!.type) {
                PbChannelPermissionType.PbChannelPermissionType_mic -> {
                    permissions.add(Manifest.permission.RECORD_AUDIO)
                }
                PbChannelPermissionType.PbChannelPermissionType_location -> {
                    permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                }
                PbChannelPermissionType.PbChannelPermissionType_ext_storage -> {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                PbChannelPermissionType.PbChannelPermissionType_camera -> {
                    permissions.add(Manifest.permission.CAMERA)
                }
                PbChannelPermissionType.PbChannelPermissionType_album -> {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                PbChannelPermissionType.PbChannelPermissionType_phone_state -> {
                    permissions.add(Manifest.permission.READ_PHONE_STATE)
                }
                else -> {}
            }
        }
        return permissions
    }

    /**
     * Reports whether location is switched on at the device level through LocationChecker, not
     * whether the app holds a location runtime permission.
     */
    private fun handleLocationCheck(
        list: MutableList<PbChannelPermissionItem>,
        callback: (Any) -> Unit) {
        val respList: MutableList<PbChannelPermissionItem> = ArrayList<PbChannelPermissionItem>()
        val respItem = PbChannelPermissionItem.newBuilder(list[0])
        val isLocationEnabled = LocationChecker.getInstance()
            .isLocationEnabled(AppContextHolder.INSTANCE.appContext)
        respItem.setAgree(isLocationEnabled)
        respList.add(respItem.build())
        callback(PbChannelPermissionResp.newBuilder().addAllItems(respList).build().toByteArray())
    }

    /**
     * Builds the Intent for the given type. Types not listed in any branch leave intent null, and
     * then nothing is started.
     */
    private fun openSettings(type: PbChannelPermissionType) {
        var intent: Intent? = null
        when (type) {
            PbChannel.PbChannelPermissionType.PbChannelPermissionType_mic,
            PbChannel.PbChannelPermissionType.PbChannelPermissionType_camera,
            PbChannel.PbChannelPermissionType.PbChannelPermissionType_album,
            PbChannel.PbChannelPermissionType.PbChannelPermissionType_ony_key,
            PbChannel.PbChannelPermissionType.PbChannelPermissionType_ext_storage,
            PbChannel.PbChannelPermissionType.PbChannelPermissionType_phone_state -> {
                // Build.BRAND is lowercased with the default locale and matched exactly. Two pairs
                // of brands share the same BrandSettings builder, and any other brand gets null
                // here.
                intent = if (TextUtils.equals(
                        Build.BRAND.lowercase(
                            Locale.getDefault()
                        ), "redmi"
                    )
                ) {
                    BrandSettings.xiaomiSettings(AppContextHolder.INSTANCE.appContext.packageName)
                } else if (TextUtils.equals(
                        Build.BRAND.lowercase(
                            Locale.getDefault()
                        ), "xiaomi"
                    )
                ) {
                    BrandSettings.xiaomiSettings(AppContextHolder.INSTANCE.appContext.packageName)
                } else if (TextUtils.equals(
                        Build.BRAND.lowercase(
                            Locale.getDefault()
                        ), "meizu"
                    )
                ) {
                    BrandSettings.meizuSettings(AppContextHolder.INSTANCE.appContext.packageName)
                } else if (TextUtils.equals(
                        Build.BRAND.lowercase(
                            Locale.getDefault()
                        ), "huawei"
                    )
                ) {
                    BrandSettings.huaweiSettings(AppContextHolder.INSTANCE.appContext.packageName)
                } else if (TextUtils.equals(
                        Build.BRAND.lowercase(
                            Locale.getDefault()
                        ), "honor"
                    )
                ) {
                    BrandSettings.huaweiSettings(AppContextHolder.INSTANCE.appContext.packageName)
                } else {
                    null
                }
                // With no brand-specific intent, the fallback is the system app-details page for
                // this package, built from a "package:" URI.
                if (intent == null) {
                    intent = Intent()
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.setData(
                        Uri.fromParts(
                            "package",
                            AppContextHolder.INSTANCE.appContext.packageName,
                            null
                        )
                    )
                }
            }

            PbChannel.PbChannelPermissionType.PbChannelPermissionType_location -> {
                intent = Intent()
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            }

            PbChannel.PbChannelPermissionType.PbChannelPermissionType_push -> {
                intent = Intent()
                // The choice depends on API level. On 26 and up it opens the channel settings for
                // the same channel ID that handleNotification checks. Only on exactly KITKAT (API
                // 19) does it open app details with package and uid extras. On every other level
                // it opens the general settings screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    intent.putExtra(
                        Settings.EXTRA_APP_PACKAGE,
                        AppContextHolder.INSTANCE.appContext.packageName
                    )
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, "fenririx")
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.putExtra("app_package", AppContextHolder.INSTANCE.appContext.packageName)
                    intent.putExtra("app_uid", AppContextHolder.INSTANCE.appContext.applicationInfo.uid)
                } else {
                    intent.setAction(Settings.ACTION_SETTINGS)
                    intent.putExtra("package", AppContextHolder.INSTANCE.appContext.packageName)
                }
            }
            else -> {}
        }
        if (intent != null) {
            // When the chosen screen cannot be started, the app-details page for this package is
            // tried next. This second start sits outside the try block.
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
                val detailsIntent = Intent()
                //其次尝试跳转应用的详情
                detailsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                detailsIntent.setData(
                    Uri.fromParts(
                        "package",
                        AppContextHolder.INSTANCE.appContext.packageName,
                        null
                    )
                )
                activity.startActivity(detailsIntent)
            }
        }
    }

    /**
     * Holds the builder, reply list and callback across the asynchronous environment check. Each
     * onEnvCheckResult call appends one built item to the shared list and sends the whole list, so
     * a second call would send two items.
     */
    class AgreeCallback(
        private val builder: PbChannelPermissionItem.Builder,
        private val respList: MutableList<PbChannel.PbChannelPermissionItem>,
        private val callback: (Any) -> Unit) : EnvCheckCallback {
        override fun onEnvCheckResult(result: Boolean) {
            builder.setAgree(result)
            respList.add(builder.build())
            callback(
                PbChannel.PbChannelPermissionResp.newBuilder().addAllItems(respList)
                    .build().toByteArray()
            )
        }
    }
}
