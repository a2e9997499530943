/*
 * Sends HTTP requests on the RxJava IO scheduler and delivers each result on the Android main
 * thread as a Maybe. jsonGet hands its work to JsonGetEmitter, and jsonPost sends a form body;
 * both emit the response text. pbPost and pbPostNoNM go through mPbPost, which uses wrapReq to
 * wrap the payload in a signed PbHttpBizReq carrying device, app and stored session fields, posts
 * it, and unwraps a PbHttpBizResp. The two differ only in the flag that picks the signing call.
 * jsonPost and mPbPost share one OkHttpClient, while JsonGetEmitter builds its own.
 */
package com.zendezo.module.common.http;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import app.core.AppContextHolder;

import com.zendezo.base.util.servicemanager.AbstractBaseService;
import app.services.ServiceCenter;
import com.dc.main.proto.PbCommon;
import com.google.protobuf.ByteString;

import device.DeviceIds;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.network.HttpClientFactory;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import prefs.SharedPreferenceUtils;

import sign.SignConfigHolder;

import app.core.AppInitializer;

import app.sign.ApiSigner;
import app.sign.AppInfo;
import utils.AppUtils;
import utils.DeviceUtils;
import utils.NetworkUtils;

public final class HttpService extends AbstractBaseService implements IHttpService {

    /**
     * Created once per service instance and reached from the anonymous subscribers through
     * getClient.
     */
    public final OkHttpClient client = HttpClientFactory.instance.createClient(false);
    @NotNull
    public static final String TAG = "HttpService";

    @Override
    @NotNull
    public Maybe<String> jsonGet(@NotNull final String url, @Nullable final Map<String, String> header, @Nullable final Map<String, String> form) {

        // Maybe.create is cold, so each subscription runs a new request; form entries go into the
        // query string, not a body.
        Maybe<String> object = Maybe.create(new JsonGetEmitter(url, form, header)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());


        return object;
    }

    @Override
    @NotNull
    public Maybe<String> jsonPost(@NotNull final String url, @Nullable final Map<String, String> header, @Nullable final Map<String, String> form) {
        Maybe<String> object = Maybe.create(new MaybeOnSubscribe<String>() {
            // Each subscription builds and executes the call synchronously on the IO thread; an
            // IOException from execute reaches the subscriber as onError.
            @Override
            public final void subscribe(MaybeEmitter<String> it) throws IOException {

                Request.Builder builder = (new Request.Builder()).url(url);
                // addHeader appends, so each map entry becomes one header line; a null map adds
                // none.
                if (header != null) {
                    Iterable entries = header.entrySet();
                    if (entries != null) {
                        Iterator iterator = entries.iterator();

                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();

                            builder.addHeader((String) entry.getKey(), (String) entry.getValue());
                        }
                    }
                }

                // The form body is always attached, so a null or empty form still sends a POST,
                // with an empty url-encoded body.
                FormBody.Builder body = new FormBody.Builder();
                if (form != null) {
                    Iterable entries = form.entrySet();
                    if (entries != null) {
                        Iterator iterator = entries.iterator();

                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();

                            body.add((String) entry.getKey(), (String) entry.getValue());
                        }
                    }
                }

                Response response = getClient(HttpService.this).newCall(builder.post(body.build()).build()).execute();
                // The same rule as jsonGet applies: a 2xx status and the exact phrase "OK", or none.
                if (response.isSuccessful() && (Intrinsics.areEqual("OK", response.message()) || response.message().isEmpty())) {
                    if (response.body() != null) {
                        ResponseBody responseBody = response.body();

                        it.onSuccess(responseBody.string());
                        return;
                    }
                }

                // Only the reason phrase is emitted, so a failing reply without a phrase, as over
                // HTTP/2, yields a Throwable with an empty message.
                response.close();
                it.onError(new Throwable(response.message()));
            }
        });

        Maybe<String> data = object.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return data;
    }

    @Override
    @NotNull
    public Maybe<PbRespone> pbPost(@NotNull String url, @Nullable Map<String, String> header,
                                   @Nullable ByteString body) {

        // Passes false together with mask 8, which mPbPost$default replaces with true, so this
        // path signs through digestRange with the configured indices.
        return mPbPost$default(this, url, header, body, false, 8, null);
    }

    @Override
    @NotNull
    public Maybe<PbRespone> pbPostNoNM(@NotNull String url, @Nullable Map<String, String> header, @Nullable ByteString body) {
        // Calls mPbPost directly with false, so wrapReq takes the signRange branch with both
        // indices 0.
        return mPbPost(url, header, body, false);
    }

    @Override
    @NotNull
    public ByteString wrapPbDataReq(@Nullable ByteString data) {
        // Mask 2 makes needNM true, so the bytes are signed as on the pbPost path; nothing is sent
        // here.
        ByteString bytes = wrapReq$default(this, data, false, 2, null).toByteString();
        return bytes;
    }

    // $FF: synthetic method
    public static Maybe<PbRespone> mPbPost$default(HttpService service, String url, Map header, ByteString body, boolean needNM, int mask, Object marker) {
        // Bit 8 marks needNM as defaulted: pbPost passes 8, 8 & 8 = 8, so the false it also passes
        // becomes true.
        if ((mask & 8) != 0) {
            needNM = true;
        }

        return service.mPbPost(url, header, body, needNM);
    }

    private final Maybe<PbRespone> mPbPost(@NotNull final String url,
                                           @Nullable final Map<String, String> header,
                                           @Nullable final ByteString body,
                                           final boolean needNM) {
        Maybe<PbRespone> object = Maybe.create(new MaybeOnSubscribe<PbRespone>() {
            @Override
            public final void subscribe(MaybeEmitter<PbRespone> it) throws IOException {
                Request.Builder requestBuilder = (new Request.Builder()).url(url);
                if (header != null) {
                    Iterable entries = header.entrySet();
                    if (entries != null) {
                        Iterator iterator = entries.iterator();

                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();

                            requestBuilder.addHeader((String) entry.getKey(), (String) entry.getValue());
                        }
                    }
                }

                // The payload is wrapped inside subscribe, so each resubscription gets a fresh
                // uuid, timestamp and signature.
                byte[] postData = wrapReq(body, needNM).toByteString().toByteArray();

                if (postData != null) {
                    // The body declares no media type; offset 0 and the full length send the whole
                    // array.
                    requestBuilder.post(RequestBody.Companion.create(postData, (MediaType) null, 0, postData.length));
                }


                Response response = getClient(HttpService.this).newCall(requestBuilder.build()).execute();
                // A call succeeds only if all three checks pass: transport 2xx with "OK" (or no
                // phrase, as over HTTP/2), body parses as PbHttpBizResp, and business code 200. A
                // business failure becomes HttpError(200, code, message). A parse failure throws
                // IOException, which Maybe.create turns into onError.
                if (response.isSuccessful()) {
                    if (Intrinsics.areEqual("OK", response.message()) || response.message().isEmpty()) {
                        if (response.body() != null) {
                            ResponseBody responseBody = response.body();
                            // bytes() reads the whole body into memory before it is parsed.
                            PbCommon.PbHttpBizResp resp = PbCommon.PbHttpBizResp.parseFrom(responseBody.bytes());
                            if (200 == resp.getCode()) {
                                // On success only the timestamp and data reach the caller; the
                                // business code and message are dropped.
                                long timestamp = resp.getTimestamp();
                                byte[] respData = resp.getData().toByteArray();
                                PbRespone result = new PbRespone(timestamp, respData);
                                it.onSuccess(result);
                            } else {
                                int code = resp.getCode();
                                String message = resp.getMessage();
                                it.onError(new HttpError(200, code, message));
                            }

                            return;
                        }
                    }
                }

                // This is also reached when the body is null. The business code is set to -1 to
                // mark a transport-level failure. The response is closed.
                response.close();
                // Code and phrase live on the response, not on its body, so they can still be read
                // after close. Example: a 200 whose body is null gives HttpError(200, -1, "OK").
                int code = response.code();
                String requestMsg = response.message();
                it.onError(new HttpError(code, -1, requestMsg));
            }
        });
        Maybe<PbRespone> data = object.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return data;
    }

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);


    // $FF: synthetic method
    public static PbCommon.PbHttpBizReq wrapReq$default(HttpService service, ByteString data, boolean needNM, int mask, Object marker) {
        // Bit 2 marks needNM as defaulted; wrapPbDataReq passes 2, so needNM becomes true.
        if ((mask & 2) != 0) {
            needNM = true;
        }

        return service.wrapReq(data, needNM);
    }


    /**
     * Fills the wrapper, then signs a map of its fields rendered as strings; androidImei and oaid
     * are set after the sign is computed, so they are not in the signed map.
     */
    private final PbCommon.PbHttpBizReq wrapReq(ByteString data, boolean needNM) {
        PbCommon.PbHttpBizReq.Builder req = PbCommon.PbHttpBizReq.newBuilder();
        req.setOs("Android");
        req.setChannel(AppInitializer.INSTANCE.readChannel());
        req.setMachine(Build.MODEL);
        req.setOsVersion(Build.VERSION.RELEASE);
        // A new random uuid on every call, so two wraps of the same data never carry the same
        // uuid.
        req.setUuid(UUID.randomUUID().toString());
        Log.e("getpackagename,", AppUtils.getPackageName(ServiceCenter.INSTANCE.getContext()));
        Context context = ServiceCenter.INSTANCE.getContext();
        // With no context, deviceId, netWorkStatus, timestamp, appName and appVersion keep their
        // proto defaults (empty or 0) and are signed as such, e.g. timestamp signs as "0".
        if (context != null) {
            req.setDeviceId(DeviceUtils.getDeviceId(context));
            req.setNetWorkStatus(NetworkUtils.getNetWorkStatus(context));
            req.setTimestamp(System.currentTimeMillis());
            req.setAppName(AppUtils.getPackageName(context));
            req.setAppVersion(AppInfo.getVersionName(context));
        }

        // Session values are read from shared preferences on every call, with 0 and an empty
        // ticket as the defaults passed in.
        Long callNumber = SharedPreferenceUtils.get("k_current_call_number", Long.valueOf(0L));
        req.setCallNumber(callNumber);
        String ticket = SharedPreferenceUtils.get("k_user_ticket", "");
        req.setTicket(ticket);

        Long uid = SharedPreferenceUtils.get("k_current_uid", Long.valueOf(0L));
        req.setUid(uid);
        Long roomId = SharedPreferenceUtils.get("k_current_roomId", Long.valueOf(0L));
        req.setRoomId(roomId);
        // A null data leaves the proto default, an empty ByteString, which later encodes to an
        // empty Base64 string.
        if (data != null) {
            req.setData(data);
        }

        // fields covered by the request signature
        HashMap<String, String> signedFields = new HashMap<>();
        signedFields.put("os", req.getOs());
        signedFields.put("osVersion", req.getOsVersion());
        signedFields.put("netWorkStatus", req.getNetWorkStatus());
        signedFields.put("machine", req.getMachine());
        signedFields.put("deviceId", req.getDeviceId());
        signedFields.put("appVersion", req.getAppVersion());
        signedFields.put("appName", req.getAppName());
        signedFields.put("ticket", req.getTicket());
        signedFields.put("channel", req.getChannel());
        // Numbers are rendered with String.valueOf, so a uid of 0 enters the map as "0".
        signedFields.put("uid", String.valueOf(req.getUid()));
        signedFields.put("roomId", String.valueOf(req.getRoomId()));
        signedFields.put("timestamp", String.valueOf(req.getTimestamp()));
        signedFields.put("uuid", req.getUuid());
        signedFields.put("callNumber", String.valueOf(req.getCallNumber()));
        // NO_WRAP keeps the encoding on one line, without the line breaks the default flags
        // insert, which would change the signed text.
        signedFields.put("data", Base64.encodeToString(req.getData().toByteArray(), Base64.NO_WRAP));
        if (needNM) {
            // The indices are read from the shared sign config on each call, so a config change
            // applies to the next wrap.
            int indexN = SignConfigHolder.INSTANCE.getConfig().getIndexN();
            int indexM = SignConfigHolder.INSTANCE.getConfig().getIndexM();

            String sign = ApiSigner.INSTANCE.digestRange(signedFields, indexN, indexM);

            req.setSign(sign);
        } else {
            // Without needNM the other signer is used, with both indices 0.
            String sign = ApiSigner.INSTANCE.signRange(signedFields, 0, 0);

            req.setSign(sign);
        }

        // imei and oaid take their context from AppContextHolder, not ServiceCenter, and are added
        // after the sign is set.
        String imei = DeviceIds.getAndroidImei(AppContextHolder.INSTANCE.getContext());

        req.setAndroidImei(imei);
        String oaid = DeviceIds.getOaid(AppContextHolder.INSTANCE.getContext());

        req.setOaid(oaid);
        PbCommon.PbHttpBizReq built = req.build();
        return built;

    }

    /**
     * Static accessor the anonymous subscribers use to reach the shared client.
     */
    public static final OkHttpClient getClient(HttpService service) {
        return service.client;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
