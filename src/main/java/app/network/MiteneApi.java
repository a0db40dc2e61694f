/*
 * Declares the HTTP calls that Retrofit turns into the shared client held by ApiClient. Apart from
 * the two GET calls at the end, every call is a POST to a path under api/v1.0/ with a JSON content
 * type. Gson serializes any @Body object and parses the reply into the declared Response type, or
 * into ResponseBase where no specific type is given. Several methods post different request
 * subtypes to one path, so the shape of the body selects the server operation. Each Call does
 * nothing until it is executed or enqueued, and every request passes through
 * AuthHeaderInterceptor.
 */
package app.network;

import jp.co.oblato.miteneGPS.api.ResponseBase;
import jp.co.oblato.miteneGPS.api.param.AddDeviceFollower;
import jp.co.oblato.miteneGPS.api.param.AllowList;
import jp.co.oblato.miteneGPS.api.param.AppVersion;
import jp.co.oblato.miteneGPS.api.param.ChangePricePlan;
import jp.co.oblato.miteneGPS.api.param.CheckInviteCode;
import jp.co.oblato.miteneGPS.api.param.CreateFollowerCode;
import jp.co.oblato.miteneGPS.api.param.DeleteAccount;
import jp.co.oblato.miteneGPS.api.param.DeleteDeviceFollower;
import jp.co.oblato.miteneGPS.api.param.DeviceInfo;
import jp.co.oblato.miteneGPS.api.param.DeviceLocationHistory;
import jp.co.oblato.miteneGPS.api.param.DeviceLocationHistoryDetail;
import jp.co.oblato.miteneGPS.api.param.DeviceNotification;
import jp.co.oblato.miteneGPS.api.param.DeviceTelleNex;
import jp.co.oblato.miteneGPS.api.param.EndNotice;
import jp.co.oblato.miteneGPS.api.param.FollowerCode;
import jp.co.oblato.miteneGPS.api.param.ImportantInformation;
import jp.co.oblato.miteneGPS.api.param.JudgeDeviceOwner;
import jp.co.oblato.miteneGPS.api.param.JudgeFollowerCode;
import jp.co.oblato.miteneGPS.api.param.ListDeviceActionRange;
import jp.co.oblato.miteneGPS.api.param.ListDeviceFollower;
import jp.co.oblato.miteneGPS.api.param.ListDeviceSpot;
import jp.co.oblato.miteneGPS.api.param.ListSubscriptionCharge;
import jp.co.oblato.miteneGPS.api.param.ListUsualFaq;
import jp.co.oblato.miteneGPS.api.param.ListWatchOverDevice;
import jp.co.oblato.miteneGPS.api.param.LocationReport;
import jp.co.oblato.miteneGPS.api.param.Login;
import jp.co.oblato.miteneGPS.api.param.NoticeHistory;
import jp.co.oblato.miteneGPS.api.param.RegistPushToken;
import jp.co.oblato.miteneGPS.api.param.Registration;
import jp.co.oblato.miteneGPS.api.param.ResetPassword;
import jp.co.oblato.miteneGPS.api.param.SimulateChangePricePlan;
import jp.co.oblato.miteneGPS.api.param.SubscriptionItemInfo;
import jp.co.oblato.miteneGPS.api.param.TemporaryRegistration;
import jp.co.oblato.miteneGPS.api.param.UpdateCustomerInfo;
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceInfo;
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceNotification;
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceSpot;
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceStatus;
import jp.co.oblato.miteneGPS.api.param.UpdateDeviceTelleNex;
import jp.co.oblato.miteneGPS.api.param.UpdateMailAddress;
import jp.co.oblato.miteneGPS.api.param.UpdatePassword;
import jp.co.oblato.miteneGPS.api.param.UpdateReadCheckPoint;
import jp.co.oblato.miteneGPS.api.param.UpdateWatchOverDevice;
import jp.co.oblato.miteneGPS.api.param.UploadVoiceMessage;
import jp.co.oblato.miteneGPS.api.param.UserInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

/**
 * MiteneGPS APIインターフェース
 */
public interface MiteneApi {

    /*
     * 以下、MiteneGPSアプリ用API定義
     */

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/AppVersion")
    Call<AppVersion.Response> getAppVersion();

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/SubscriptionItemInfo")
    Call<SubscriptionItemInfo.Response> getSubscriptionItemInfo();

    /**
     * Paths are resolved against the base URL, so under the Stub base this lands at
     * printapp/api/v1.0/TemporaryRegistration. A leading "/" would make the path absolute and drop
     * the printapp/ segment.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/TemporaryRegistration")
    Call<ResponseBase> temporaryRegistration(
            @Body TemporaryRegistration.Request subscriptionRequest
    );

    /**
     * Shares the ResponseBase result with temporaryRegistration but uses its own path and a
     * Registration.Request body.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/Registration")
    Call<ResponseBase> register(
            @Body Registration.Request subscriptionRequest
    );

    /**
     * The path ends in UserInfo4 although the Java name has no suffix; only this string decides
     * which endpoint is called, so callers do not change when it moves to another suffix.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UserInfo4")
    Call<UserInfo.Response> getUserInfo();

    /**
     * UpdateCustomerInfo.Request is serialized whole, and because nulls are serialized, any field
     * left unset goes out as JSON null rather than being omitted.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateCustomerInfo")
    Call<UpdateCustomerInfo.Response> updateCustomerInfo(
            @Body UpdateCustomerInfo.Request updateCustomerInfoRequest
    );

    /**
     * Posts the same kind of plan data as changePricePlan but returns a
     * SimulateChangePricePlan.Response instead of only ResponseBase.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/SimulateChangePricePlan")
    Call<SimulateChangePricePlan.Response> simulateChangePricePlan(
            @Body SimulateChangePricePlan.Request simulateChangePricePlanRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/ChangePricePlan")
    Call<ResponseBase> changePricePlan(
            @Body ChangePricePlan.Request changePricePlanRequest
    );

    /**
     * Takes no body, so the account it acts on can be identified only through the headers the
     * interceptor adds.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/DeleteUser")
    Call<DeleteAccount.Response> deleteUser();

    /**
     * Like getUserInfo, the path carries a numeric suffix (DeviceInfo4) that the method name
     * lacks.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/DeviceInfo4")
    Call<DeviceInfo.Response> getDeviceInfo(
            @Body DeviceInfo.Request deviceInfoRequest
    );

    /**
     * The path suffix here is 3, not 4; each endpoint keeps its own suffix.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/ListDeviceSpot3")
    Call<ListDeviceSpot.Response> listDeviceSpot(
            @Body ListDeviceSpot.Request listDeviceSpotRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/DeviceTelleNex")
    Call<DeviceTelleNex.Response> getDeviceTelleNex(
            @Body DeviceTelleNex.Request deviceTelleNexRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/ListDeviceActionRange")
    Call<ListDeviceActionRange.Response> listDeviceActionRange(
            @Body ListDeviceActionRange.Request listDeviceActionRangeRequest
    );

    /**
     * If MiteneGpsApp.token() returns null when this runs, the request carries X-Credential-Token
     * set to none, as it does for every call.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/Login")
    Call<Login.Response> login(
            @Body Login.Request loginRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/ResetPassword")
    Call<ResponseBase> resetPassword(
            @Body ResetPassword.Request resetPasswordRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateMailAddress")
    Call<ResponseBase> updateMailAddress(
            @Body UpdateMailAddress.Request updateMailAddressRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdatePassword")
    Call<ResponseBase> updatePassword(
            @Body UpdatePassword.Request updatePasswordRequest
    );

    /**
     * No body, so the server sees only the headers; the token sent is whatever
     * MiteneGpsApp.token() returns at send time.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/Logout")
    Call<ResponseBase> logout();

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/FollowerCode")
    Call<FollowerCode.Response> getFollowerCode();

    /**
     * Uses suffix 4, matching updateDeviceNotification further down; keep the two in step if the
     * suffix changes.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/DeviceNotification4")
    Call<DeviceNotification.Response> getDeviceNotification(
            @Body DeviceNotification.Request deviceNotificationRequest
    );

    /**
     * getNoticeHistory and getNoticeHistoryAll post to the same NoticeHistory path. Only the body
     * type differs, Request or RequestAll, and both parse into NoticeHistory.Response.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/NoticeHistory")
    Call<NoticeHistory.Response> getNoticeHistory(
            @Body NoticeHistory.Request noticeHistoryRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/NoticeHistory")
    Call<NoticeHistory.Response> getNoticeHistoryAll(
            @Body NoticeHistory.RequestAll noticeHistoryRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/EndNotice")
    Call<EndNotice.Response> endNotice(
            @Body EndNotice.Request endNoticeRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateDeviceNotification4")
    Call<ResponseBase> updateDeviceNotification(
            @Body UpdateDeviceNotification.Request updateDeviceNotificationRequest
    );

    /**
     * Both follower-code calls below take no body: deleteFollowerCode returns ResponseBase, and
     * createFollowerCode returns a CreateFollowerCode.Response.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/DeleteFollowerCode")
    Call<ResponseBase> deleteFollowerCode();

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/CreateFollowerCode")
    Call<CreateFollowerCode.Response> createFollowerCode();

    /**
     * Takes a JudgeFollowerCode.Request and returns its own response type, unlike
     * addDeviceFollower, which returns only ResponseBase.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/JudgeFollowerCode")
    Call<JudgeFollowerCode.Response> judgeFollowerCode(
            @Body JudgeFollowerCode.Request judgeFollowerCodeRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/AddDeviceFollower")
    Call<ResponseBase> addDeviceFollower(
            @Body AddDeviceFollower.Request addDeviceFollowerRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/ListDeviceFollower")
    Call<ListDeviceFollower.Response> listDeviceFollower(
            @Body ListDeviceFollower.Request listDeviceFollowerRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/DeleteDeviceFollower")
    Call<ResponseBase> deleteDeviceFollower(
            @Body DeleteDeviceFollower.Request deleteDeviceFollowerRequest
    );

    /**
     * The history summary and the detail below are separate paths with separate request and
     * response types.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/DeviceLocationHistory")
    Call<DeviceLocationHistory.Response> getDeviceLocationHistory(
            @Body DeviceLocationHistory.Request deviceLocationHistoryRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/DeviceLocationHistoryDetail")
    Call<DeviceLocationHistoryDetail.Response> getDeviceLocationHistoryDetail(
            @Body DeviceLocationHistoryDetail.Request deviceLocationHistoryDetailRequest
    );

    /**
     * UpdateDeviceSpot2 is shared by updateDeviceSpot, addDeviceSpot, deleteDeviceSpot and
     * updateDeviceSpotRecommend. The body type (RequestUpdate, RequestAdd, RequestDelete or
     * RequestUpdateRecommend) is the only thing that tells them apart, and all four return
     * UpdateDeviceSpot.Response.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateDeviceSpot2")
    Call<UpdateDeviceSpot.Response> updateDeviceSpot(
            @Body UpdateDeviceSpot.RequestUpdate updateDeviceSpotRequest);

    /**
     * The same path as updateDeviceSpot, sent with a RequestAdd body.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateDeviceSpot2")
    Call<UpdateDeviceSpot.Response> addDeviceSpot(
            @Body UpdateDeviceSpot.RequestAdd addDeviceSpotRequest);

    /**
     * The same path again, sent with a RequestDelete body.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateDeviceSpot2")
    Call<UpdateDeviceSpot.Response> deleteDeviceSpot(
            @Body UpdateDeviceSpot.RequestDelete updateDeviceSpotRequest);

    /**
     * UpdateDeviceTelleNex is shared by update, mode change and delete. The request subtype
     * decides the operation.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateDeviceTelleNex")
    Call<ResponseBase> updateDeviceTelleNex(
            @Body UpdateDeviceTelleNex.RequestUpdate updateDeviceTelleNexRequest
    );

    /**
     * This uses the same path as updateDeviceTelleNex. RequestModeChange carries the mode
     * switch.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateDeviceTelleNex")
    Call<ResponseBase> changeTelleNexMode(
            @Body UpdateDeviceTelleNex.RequestModeChange updateDeviceTelleNexRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateDeviceTelleNex")
    Call<ResponseBase> deleteDeviceTelleNex(
            @Body UpdateDeviceTelleNex.RequestDelete updateDeviceTelleNexRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/LocationReport")
    Call<ResponseBase> reportLocation(
            @Body LocationReport.Request locationReportRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UploadVoiceMessage")
    Call<UploadVoiceMessage.Response> uploadVoiceMessage(
            @Body UploadVoiceMessage.Request uploadVoiceMessageRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/CheckInviteCode")
    Call<ResponseBase> checkInviteCode(
            @Body CheckInviteCode.Request checkInviteCodeRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/RegistPushToken")
    Call<ResponseBase> registPushToken(
            @Body RegistPushToken.Request registPushTokenRequest
    );

    /**
     * The path carries suffix 2 while the method name has none.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/JudgeDeviceOwner2")
    Call<JudgeDeviceOwner.Response> judgeDeviceOwner(
            @Body JudgeDeviceOwner.Request judgeDeviceOwnerRequest
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateReadCheckPoint")
    Call<ResponseBase> updateReadCheckPoint(
            @Body UpdateReadCheckPoint.Request updateReadCheckPointRequest
    );


    /**
     * UpdateDeviceInfo3 is shared by registDevice, updateDeviceProfile,
     * updateDeviceWeakWifiExclusion, updateDeviceNotice and updateDeviceFreq. The UpdateDeviceInfo
     * request subtype decides the change, and each returns UpdateDeviceInfo.Response.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateDeviceInfo3")
    Call<UpdateDeviceInfo.Response> registDevice(
            @Body UpdateDeviceInfo.RequestRegist registDeviceRequest
    );

    /**
     * UpdateDeviceStatus3 is also called by updateDeviceStatus with the plain Request; this method
     * sends RequestWithInviteCode to the same path.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateDeviceStatus3")
    Call<UpdateDeviceStatus.Response> updateDeviceStatusWithInviteCode(
            @Body UpdateDeviceStatus.RequestWithInviteCode requestWithInviteCode
    );

    /**
     * Gson serializes the declared body type, RequestUpdateProfile; the parameter name has no
     * effect on the request.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateDeviceInfo3")
    Call<UpdateDeviceInfo.Response> updateDeviceProfile(
            @Body UpdateDeviceInfo.RequestUpdateProfile requestWithInviteCode
    );

    /**
     * The fourth request subtype on UpdateDeviceSpot2, returning the same response type as the
     * other spot calls.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateDeviceSpot2")
    Call<UpdateDeviceSpot.Response> updateDeviceSpotRecommend(
            @Body UpdateDeviceSpot.RequestUpdateRecommend requestWithInviteCode
    );

    /**
     * Another subtype on UpdateDeviceInfo3; only the fields of RequestUpdateWeakWifiExclusion
     * appear in the body, with any nulls sent explicitly.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateDeviceInfo3")
    Call<UpdateDeviceInfo.Response> updateDeviceWeakWifiExclusion(
            @Body UpdateDeviceInfo.RequestUpdateWeakWifiExclusion requestUpdateWeakWifiExclusion
    );

    /**
     * The plain Request on UpdateDeviceStatus3; the invite-code variant above shares this path and
     * response type.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateDeviceStatus3")
    Call<UpdateDeviceStatus.Response> updateDeviceStatus(
            @Body UpdateDeviceStatus.Request updateDeviceStatusRequest
    );

    /**
     * Two more subtypes on UpdateDeviceInfo3: RequestUpdateNotice here and RequestUpdateFreq
     * below.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateDeviceInfo3")
    Call<UpdateDeviceInfo.Response> updateDeviceNotice(
            @Body UpdateDeviceInfo.RequestUpdateNotice requestUpdateNotice
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateDeviceInfo3")
    Call<UpdateDeviceInfo.Response> updateDeviceFreq(
            @Body UpdateDeviceInfo.RequestUpdateFreq requestUpdateFreq
    );

    /**
     * This call and listSubscriptionCharge take no body and return their own response types.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/ImportantInformation")
    Call<ImportantInformation.Response> getImportantInformation();

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/ListSubscriptionCharge")
    Call<ListSubscriptionCharge.Response> listSubscriptionCharge();

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/ListUsualFaq")
    Call<ListUsualFaq.Response> listUsualFaq(
            @Body ListUsualFaq.Request listUsualFaqRequest
    );

    /**
     * updateWatchOverDeviceIconColor and updateWatchOverDeviceSort post to the same
     * UpdateWatchOverDevice path; RequestIconColor or RequestSort decides which fields are sent.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateWatchOverDevice")
    Call<ResponseBase> updateWatchOverDeviceIconColor(
            @Body UpdateWatchOverDevice.RequestIconColor requestUpdateWatchOverDevice
    );

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/UpdateWatchOverDevice")
    Call<ResponseBase> updateWatchOverDeviceSort(
            @Body UpdateWatchOverDevice.RequestSort requestUpdateWatchOverDevice
    );

    /**
     * The path carries suffix 2 and the call takes no body, so the list is requested using only
     * the headers.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("api/v1.0/ListWatchOverDevice2")
    Call<ListWatchOverDevice.Response> listWatchOverDevice();


    // URLを指定してHTTPアクセス
    @GET
    Call<ResponseBody> fetchUrl(@Url String url);

    /**
     * A plain GET resolved against the base URL, without the JSON Content-Type header the POST
     * calls declare. It shares the same client, so it still carries the App-Key and token headers,
     * and Gson parses the returned JSON into AllowList.Response.
     */
    @GET("phone/settings/allowlist.json")
    Call<AllowList.Response> getAllowList();
}
