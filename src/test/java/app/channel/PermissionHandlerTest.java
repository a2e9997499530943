/*
 * Robolectric tests that drive the permission command through the Flutter channel of a real
 * MainActivity. Each request is a protobuf sent as a method call named by the command number;
 * replies are collected after the main looper idles and parsed back from bytes. Checks answer
 * agree per item, open_setting echoes the items and starts a settings page, and runtime requests
 * go through AndPermission's bridge activity, whose system dialog answerRequest plays. The last
 * test covers PermissionUtil's dialog for a permanent denial and its teardown with the activity.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import app.core.MainActivity;
import app.core.R;
import app.dialog.PermissionDialog;
import com.dc.main.proto.local.PbChannel.PbChannelPermissionItem;
import com.dc.main.proto.local.PbChannel.PbChannelPermissionOptType;
import com.dc.main.proto.local.PbChannel.PbChannelPermissionReq;
import com.dc.main.proto.local.PbChannel.PbChannelPermissionResp;
import com.dc.main.proto.local.PbChannel.PbChannelPermissionType;
import com.umeng.umverify.UMVerifyHelper;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.zendezo.base.util.permission.PermissionUtil;

import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PermissionHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // AndPermission re-checks the answer in an AsyncTask: run its background part at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() takes the activity through create, start and resume, so the Flutter engine and
        // its channel are ready before any send.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Builds a request for one operation with one item per type, all sharing the same must flag;
     * passing no types gives an empty item list.
     */
    private static PbChannelPermissionReq req(PbChannelPermissionOptType opt, boolean must, PbChannelPermissionType... types) {
        PbChannelPermissionReq.Builder req = PbChannelPermissionReq.newBuilder().setOptType(opt);
        for (PbChannelPermissionType type : types) {
            req.addItems(PbChannelPermissionItem.newBuilder().setType(type).setMust(must));
        }
        return req.build();
    }

    private static PbChannelPermissionReq check(PbChannelPermissionType... types) {
        return req(PbChannelPermissionOptType.PbChannelPermissionOptType_check, false, types);
    }

    /**
     * Replies are added straight to the list, and idling the main looper runs what the handler
     * posted. A synchronous answer is therefore in the list on return, while one waiting on a
     * runtime request stays empty until answerRequest.
     */
    private List<Object> send(int cmd, byte[] args) {
        List<Object> replies = new ArrayList<>();
        activity.getFlutterEngine().getDartExecutor().handleMessageFromDart(MainActivity.CHANNEL,
                new MethodCall(String.valueOf(cmd), args), replies::add);
        shadowOf(Looper.getMainLooper()).idle();
        return replies;
    }

    private List<Object> send(PbChannelPermissionReq req) {
        return send(MainActivity.CMD_PERMISSION, req.toByteArray());
    }

    private static List<PbChannelPermissionItem> items(List<Object> replies) throws Exception {
        // Exactly one reply is expected per request; an empty list means the answer is still
        // pending.
        assertEquals(1, replies.size());
        return PbChannelPermissionResp.parseFrom((byte[]) replies.get(0)).getItemsList();
    }

    private static Boolean agree(List<Object> replies) throws Exception {
        // Reads only the first item, so it suits requests with a single type.
        return items(replies).get(0).getAgree();
    }

    private Intent nextStarted() {
        // Each call consumes one started intent, so tests read them in the order the activities
        // were started; null means none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Plays the user answering the system dialog that AndPermission's bridge page (started from its own thread) asks. */
    private void answerRequest(boolean grant) throws Exception {
        Intent intent = null;
        // The bridge is started from AndPermission's own thread, so this polls up to 500 times at
        // 10 ms, about five seconds; after that, a null intent fails the test at getComponent.
        for (int i = 0; i < 500 && intent == null; i++) {
            Thread.sleep(10);
            intent = nextStarted();
        }
        assertEquals(BridgeActivity.class.getName(), intent.getComponent().getClassName());
        // Building and setting up the bridge makes it ask for the permissions, which Robolectric
        // records instead of showing a dialog.
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, intent).setup().get();
        // Consuming this intent keeps it from being mistaken for a page that a later test step
        // starts.
        nextStarted(); // the system's permission dialog
        String[] asked = shadowOf(bridge).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        // Every asked permission gets the same answer; on grant they are also marked granted on
        // the app, so later permission checks agree with the result.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(app).grantPermissions(asked);
        }
        // Results go back with the request code the bridge recorded, as the system would deliver
        // them.
        bridge.onRequestPermissionsResult(shadowOf(bridge).getLastRequestedPermission().requestCode, asked, results);
        // Idling runs whatever the result posted to the main looper before the test reads the
        // replies.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openSettingEchoesTheItemsThenOpensThePageOfTheFirstItemsType() throws Exception {
        // For this brand, the first item's type, camera, opens the vendor's app permission editor
        // for this package.
        ShadowBuild.setBrand("Xiaomi");
        PbChannelPermissionReq req = req(PbChannelPermissionOptType.PbChannelPermissionOptType_open_setting, true,
                PbChannelPermissionType.PbChannelPermissionType_camera, PbChannelPermissionType.PbChannelPermissionType_location);
        // The reply repeats the request's items unchanged.
        assertEquals(req.getItemsList(), items(send(req)));
        Intent page = nextStarted();
        assertEquals("miui.intent.action.APP_PERM_EDITOR", page.getAction());
        assertEquals(app.getPackageName(), page.getStringExtra("extra_pkgname"));

        // A location item opens the system's location source settings rather than a page of the
        // app.
        send(req(PbChannelPermissionOptType.PbChannelPermissionOptType_open_setting, false,
                PbChannelPermissionType.PbChannelPermissionType_location));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().getAction());

        // A push item opens the app's notification settings for the same channel id that the push
        // check below creates.
        send(req(PbChannelPermissionOptType.PbChannelPermissionOptType_open_setting, false,
                PbChannelPermissionType.PbChannelPermissionType_push));
        page = nextStarted();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, page.getAction());
        assertEquals(app.getPackageName(), page.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertEquals("fenririx", page.getStringExtra(Settings.EXTRA_CHANNEL_ID));
    }

    @Test
    public void aPageThatCannotStartFallsBackToTheAppDetails() throws Exception {
        // This brand's vendor page has no activity registered here, so opening it fails and the
        // request falls back to the application details.
        ShadowBuild.setBrand("HONOR");
        // checkActivities makes startActivity throw for intents that resolve to no activity, so
        // only intents with a registered activity can start.
        shadowOf(app).checkActivities(true);
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", app.getPackageName(), null));
        // A settings activity is registered for the details intent only, which makes it the one
        // page that can start.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("android", "Settings"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(details, info);
        send(req(PbChannelPermissionOptType.PbChannelPermissionOptType_open_setting, false,
                PbChannelPermissionType.PbChannelPermissionType_mic));
        // filterEquals compares action, data, component and categories but not extras.
        assertTrue(details.filterEquals(nextStarted()));
    }

    @Test
    public void noItemsOrAnUnknownOperationAnswerNoItems() throws Exception {
        // A check with no items answers an empty list.
        assertTrue(items(send(check())).isEmpty());
        assertTrue(items(send(req(PbChannelPermissionOptType.PbChannelPermissionOptType_open_setting, false))).isEmpty());
        // Operation value 9 matches no known enum constant, so the answer is empty even with an
        // item.
        assertTrue(items(send(PbChannelPermissionReq.newBuilder().setOptTypeValue(9)
                .addItems(PbChannelPermissionItem.newBuilder().setType(PbChannelPermissionType.PbChannelPermissionType_camera))
                .build())).isEmpty());
        // None of these requests starts a page.
        assertNull(nextStarted());
    }

    @Test
    public void pushNeedsNotificationsAndTheAppChannelOn() throws Exception {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        PbChannelPermissionReq push = check(PbChannelPermissionType.PbChannelPermissionType_push);
        // Before the app's channel exists, push is refused even though notifications are enabled
        // by default.
        assertFalse(agree(send(push)));
        // Creating the channel with a nonzero importance makes push agreed.
        manager.createNotificationChannel(new NotificationChannel("fenririx", "fenririx", NotificationManager.IMPORTANCE_LOW));
        assertTrue(agree(send(push)));
        // Turning app notifications off refuses push again, even with the channel present.
        shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(agree(send(push)));
    }

    @Test
    public void locationCheckAnswersWhetherLocationIsOn() throws Exception {
        LocationManager manager = app.getSystemService(LocationManager.class);
        PbChannelPermissionReq locationCheck = check(PbChannelPermissionType.PbChannelPermissionType_location_check);
        // The answer follows the device-wide location switch and needs no permission grant.
        shadowOf(manager).setLocationEnabled(false);
        assertFalse(agree(send(locationCheck)));
        shadowOf(manager).setLocationEnabled(true);
        assertTrue(agree(send(locationCheck)));
    }

    @Test
    public void oneKeyAnswersTheEnvironmentCheck() throws Exception {
        // The one-key SDK is initialised first; with no prepared answer, its environment check
        // fails.
        send(MainActivity.CMD_UMENG_INIT, new byte[0]);
        PbChannelPermissionReq oneKey = check(PbChannelPermissionType.PbChannelPermissionType_ony_key);
        assertFalse(agree(send(oneKey)));
        // The helper's next environment check is primed as a success, which the handler turns into
        // agree.
        UMVerifyHelper.setNextAnswer(true, "{\"code\":\"600000\"}");
        assertTrue(agree(send(oneKey)));
    }

    @Test
    public void grantedPermissionsAnswerAgreeAtOnce() throws Exception {
        // A permission that is already granted is answered without starting the bridge, so the
        // reply is there when send returns.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(agree(send(check(PbChannelPermissionType.PbChannelPermissionType_camera))));
    }

    @Test
    public void deniedAndGrantedAreMergedPerItem() throws Exception {
        // Only approximate location is granted: the location item is refused.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Camera is granted but mic and fine location are not, so the request waits on the bridge
        // and no reply has come yet.
        List<Object> replies = send(check(PbChannelPermissionType.PbChannelPermissionType_camera,
                PbChannelPermissionType.PbChannelPermissionType_mic, PbChannelPermissionType.PbChannelPermissionType_location));
        assertTrue(replies.isEmpty());
        // After the rest are denied, the answer has one item per type in request order: camera
        // agreed, mic and location refused.
        answerRequest(false);
        List<PbChannelPermissionItem> items = items(replies);
        assertTrue(items.get(0).getAgree());
        assertFalse(items.get(1).getAgree());
        assertFalse(items.get(2).getAgree());
    }

    @Test
    public void aRequiredItemNotGrantedEndsTheAnswerThere() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Both items are required. Mic comes first and is refused, so the answer stops at mic, and
        // camera, though granted, is not reported.
        List<Object> replies = send(req(PbChannelPermissionOptType.PbChannelPermissionOptType_check, true,
                PbChannelPermissionType.PbChannelPermissionType_mic, PbChannelPermissionType.PbChannelPermissionType_camera));
        answerRequest(false);
        List<PbChannelPermissionItem> items = items(replies);
        assertEquals(1, items.size());
        assertEquals(PbChannelPermissionType.PbChannelPermissionType_mic, items.get(0).getType());
        assertFalse(items.get(0).getAgree());
    }

    /**
     * Requests camera through PermissionUtil with a granted callback that fails the test, denies
     * it, and expects the denial to show a PermissionDialog.
     */
    private PermissionDialog denyThrough(PermissionUtil util) throws Exception {
        util.checkPermission(activity, granted -> fail(), "tip", Manifest.permission.CAMERA);
        answerRequest(false);
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void deniedForGoodShowsTheDialogWhoseButtonsCloseItAndThePagesDestroyDropsIt() throws Exception {
        PermissionUtil util = PermissionUtil.Companion.getInstance();
        PermissionDialog dialog = denyThrough(util);
        // The dialog shows the tip passed to checkPermission.
        assertEquals("tip", ((TextView) dialog.findViewById(R.id.permission_content)).getText().toString());
        // Cancel only closes the dialog, and no page starts.
        dialog.findViewById(R.id.permission_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());

        dialog = denyThrough(util);
        // Confirm closes the dialog and opens the app's details settings page.
        dialog.findViewById(R.id.permission_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted().getAction());

        dialog = denyThrough(util);
        // Destroying the activity dismisses a dialog that is still showing and releases the
        // singleton, so the next getInstance builds a new one.
        controller.destroy();
        assertFalse(dialog.isShowing());
        assertNotSame(util, PermissionUtil.Companion.getInstance());
    }
}
