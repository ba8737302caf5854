/*
 * Holds one ad as delivered in JSON: Gson maps keys onto fields, and nested types carry custom
 * string parameters, assets, delivery control, detail flags and DSP weights. Most getters derive
 * display or rule values from raw fields, with fixed fallbacks: button, version, comment,
 * download-count and size texts, a sized ad-mark span, and skip timing parsed from string
 * parameters. On a click, applyClickType picks the auto or non-auto download parameter string,
 * parses it into a key/value map, and rewrites the landing page URL and float card data in place
 * when they contain those keys. Other state is set after parsing through setters: click, web and
 * app URLs, the current activity name, the timestamp and local screenshot paths. copy() clones the
 * object through a JSON round trip.
 */
package com.miui.zeus.mimo.sdk.ad.info;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.google.gson.annotations.SerializedName;
import com.miui.zeus.mimo.sdk.click.ClickType;
import com.miui.zeus.mimo.sdk.json.JsonUtil;
import com.miui.zeus.mimo.sdk.text.SymbolSizeSpan;
import com.miui.zeus.mimo.sdk.utils.FileUtils;
import com.miui.zeus.mimo.sdk.utils.Logger;
import com.miui.zeus.mimo.sdk.utils.url.UrlParamUtils;

import app.util.AppContext;
import app.util.display.DisplayUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseAdInfo implements Serializable {
    // 跳过按钮时间非法（小于0且不为-1）时返回默认模式1
    public static int resolveSkipMode(BaseAdInfo baseAdInfo, int defaultSkipButtonTime) {
        // A missing ad gives mode 1. Otherwise getSkipButtonTime uses the parameter value when it
        // parses as a long, and defaultSkipButtonTime when it doesn't.
        if (baseAdInfo == null) {
            return 1;
        }
        long skipButtonTime = baseAdInfo.getSkipButtonTime(defaultSkipButtonTime);
        if (skipButtonTime < 0 && skipButtonTime != -1) {
            return 1;
        }
        // Accepted times (-1, zero or positive) defer to getSkipButtonMode, which also falls back
        // to 1. For example, skipButtonTime "-5" gives 1, while "3" with skipButtonMode "2" gives
        // 2.
        return baseAdInfo.getSkipButtonMode();
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * getButtonText checks whether this package is installed to choose between install and
     * download text.
     */
    @SerializedName("packageName")
    private String packageName; // 包名

    @SerializedName("id")
    private long adId = 0L; // 广告id

    @SerializedName("ex")
    private String extra;

    @SerializedName("videoUrl")
    private String videoUrl; // 视频url

    @SerializedName("summary")
    private String summary;

    @SerializedName("brand")
    private String brand; // 广告品牌

    @SerializedName("adMark")
    private String adMark; // 广告标签

    @SerializedName("appName")
    private String appName; // app名称

    @SerializedName("appVersion")
    private String appVersion; // app版本

    @SerializedName("appDeveloper")
    private String appDeveloper; // app开发者

    @SerializedName("appPermission")
    private String appPermission; // app权限

    @SerializedName("appPrivacy")
    private String appPrivacy; // app隐私

    @SerializedName("appRatingScore")
    private float appRatingScore; // app评分

    @SerializedName("appCommentNum")
    public String appCommentNum; // app评论

    @SerializedName("appTags")
    public List<String> appTags; // app标签

    @SerializedName("appScreenshotUrls")
    public List<String> appScreenshotUrls; // app应用截图

    @SerializedName("iconUrl")
    private String iconUrl; // icon的url

    @SerializedName("actionUrl")
    private String actionUrl;

    @SerializedName("buttonName")
    private String buttonName; // 按钮文案

    /**
     * Raw count, shortened into a 万/亿 text by getDownloadNumText.
     */
    @SerializedName("totalDownloadNum")
    private long totalDownloadNum;

    /**
     * getApkSizeText treats this value as kilobytes.
     */
    @SerializedName("apkSize")
    private long apkSize;

    @SerializedName("targetType")
    private int targetType; // 投放类型，2: app

    @SerializedName("upId")
    private String upId;
    @SerializedName("deeplink")
    private String deeplink;
    /**
     * Comma-separated area names, spaces allowed, tested by isClickAreaMatch.
     */
    @SerializedName("clickArea")
    private String clickArea;
    @SerializedName("materialType")
    private int materialType; // 素材类型，3: 视频

    /**
     * These monitor lists are returned as stored and may be null when the key is absent.
     */
    @SerializedName("viewMonitorUrls")
    private List<String> viewMonitorUrls;

    @SerializedName("clickMonitorUrls")
    private List<String> clickMonitorUrls;

    @SerializedName("playMonitorUrls")
    private List<String> playMonitorUrls;

    @SerializedName("stopMonitorUrls")
    private List<String> stopMonitorUrls;

    @SerializedName("finishMonitorUrls")
    private List<String> finishMonitorUrls;

    /**
     * These four fields carry no SerializedName and are filled through setters after parsing.
     */
    private String clickUrl;
    private String webUrl;
    private String appUrl;
    /**
     * Local paths of screenshot files that exist on disk, in screenshot order, built by
     * setValidParams.
     */
    private List<String> validParams;

    @SerializedName("assets")
    private List<Asset> assets;

    @SerializedName("jumpTargetType")
    private String jumpTargetType;

    @SerializedName("landingPageUrl")
    private String landingPageUrl; // 落地页

    /**
     * Holds pairs in the form a=1&b=2, which getAutoParams turns into a map.
     */
    @SerializedName("autoStr")
    private String autoStr; // 自动下载参数
    @SerializedName("nonAutoStr")
    private String nonAutoStr; // 非自动下载参数
    /**
     * Same comma-separated format as clickArea, tested by isNonAutoAreaMatch.
     */
    @SerializedName("nonAutoDownloadArea")
    private String nonAutoDownloadArea; // 非自动下载区域

    @SerializedName("parameters")
    private AdParameters parameters; // 广告业务自定义参数
    @SerializedName("adControl")
    private AdControl adControl; // 广告投放控制
    @SerializedName("sdkAdDetail")
    private AdDetail sdkAdDetail;

    /**
     * Text that applyClickType rewrites along with the landing page URL.
     */
    @SerializedName("floatCardData")
    private String floatCardData;

    private String activityName; // 当前的页面

    private long timestamp; // 时间戳

    /**
     * Cache filled by the first getDspWeightJson call that finds weights; transient, so Java
     * serialization leaves it out.
     */
    private transient JSONArray dspWeightJson; // dsp权重信息

    public JSONArray getDspWeightJson() {
        // Once built, the same array instance is returned on every later call.
        if (dspWeightJson != null) {
            return dspWeightJson;
        }
        // With no adControl or an empty weight list, nothing is cached and null is returned, so
        // later calls check again.
        if (adControl != null && adControl.dspWeights != null && adControl.dspWeights.size() > 0) {
            dspWeightJson = new JSONArray();
            for (int i = 0; i < adControl.dspWeights.size(); ++i) {
                BaseAdInfo.DspWeight dspWeight = adControl.dspWeights.get(i);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("dsp", dspWeight.dsp);
                    jsonObject.put("weight", dspWeight.weight);
                    jsonObject.put("placementId", dspWeight.placementId);
                    // Entries keep the list index of their weight; an entry whose put throws is
                    // logged and skipped.
                    dspWeightJson.put(i, jsonObject);
                } catch (JSONException e) {
                    Logger.error("BaseAdInfo", "getDspWeight:", e);
                }
            }
            return dspWeightJson;
        }
        return null;
    }

    public void setDefaultTime(long time) {
    }

    public long getSkipButtonTime(long defaultSkipButtonTime) {
        // A value that doesn't parse, such as "3s", leaves the caller's default in place, just
        // like a missing value.
        if (parameters != null && parameters.skipButtonTime != null) {
            try {
                defaultSkipButtonTime = Long.parseLong(parameters.skipButtonTime);
            } catch (Exception ignored) {
            }
        }
        return defaultSkipButtonTime;
    }

    public void setUnusedInt(int unusedInt) {
    }

    public int getSkipButtonMode() {
        // Mode 1 is the result when parameters are missing or skipButtonMode doesn't parse as an
        // int.
        int skipButtonMode = 1;
        if (parameters != null && parameters.skipButtonMode != null) {
            try {
                skipButtonMode = Integer.parseInt(parameters.skipButtonMode);
            } catch (Exception ignored) {
            }
        }
        return skipButtonMode;
    }

    public boolean isUseAppElements() {
        // At least one of name, version text, developer, permission or privacy must be non-empty
        // before the flag is even read.
        if (TextUtils.isEmpty(getAppName()) && TextUtils.isEmpty(getVersionText())
                && TextUtils.isEmpty(getAppDeveloper()) && TextUtils.isEmpty(getAppPermission())
                && TextUtils.isEmpty(getAppPrivacy())) {
            return false;
        }
        // Only app-type ads (targetType 2) can use app elements.
        if (!isAppTarget()) {
            return false;
        }
        boolean isUseAppElements = false;
        if (parameters != null && !TextUtils.isEmpty(parameters.isUseAppElements)) {
            try {
                // parseBoolean gives true only for "true" in any letter case; any other text
                // leaves false.
                isUseAppElements = Boolean.parseBoolean(parameters.isUseAppElements);
            } catch (Exception ignored) {
            }
        }
        return isUseAppElements;
    }

    public String getTemplateType() {
        String templateType = null;
        if (parameters != null) {
            templateType = parameters.templateType;
        }
        return templateType;
    }

    public boolean isRewardVideoH5AutoSkip() {
        return sdkAdDetail != null && sdkAdDetail.rewardVideoH5AutoSkip;
    }

    public String getDisplayName() {
        // Falls back to brand when appName is null or empty; brand itself may also be null.
        if (!TextUtils.isEmpty(appName)) {
            return appName;
        }
        return brand;
    }

    public String getBrand() {
        return brand;
    }

    public String getSummary() {
        return summary;
    }

    public String getAdMark() {
        return adMark;
    }

    public SpannableStringBuilder getAdMarkSpannable() {
        // A null or empty mark uses the default "Σ广告"; after spaces are removed, an all-space mark
        // also falls back to the default.
        String adMarkSrcTmp = !TextUtils.isEmpty(adMark) ? adMark : "Σ广告";
        String adMarkSrcTmp2 = adMarkSrcTmp.replaceAll(" ", "");
        String adMarkSrc = !TextUtils.isEmpty(adMarkSrcTmp2) ? adMarkSrcTmp2 : "Σ广告";
        // Marks not ending in 广告 are returned unstyled, with their original spaces kept.
        if (!adMarkSrc.endsWith("广告")) {
            return new SpannableStringBuilder(adMarkSrcTmp);
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(adMarkSrc);
        try {
            // Characters before the first 广告 get SymbolSizeSpan at 9.45dp, and every later
            // character gets AbsoluteSizeSpan at 8.73dp. For "Σ广告", index is 1, so char 0 gets the
            // symbol span and chars 1 and 2 the absolute size.
            int index = adMarkSrc.indexOf("广告");
            for (int i = 0; i < adMarkSrc.length(); i++) {
                Object span;
                if (i < index) {
                    span = new SymbolSizeSpan(DisplayUtils.dp2px(AppContext.getContext(), 9.45f));
                } else {
                    span = new AbsoluteSizeSpan(DisplayUtils.dp2px(AppContext.getContext(), 8.73f));
                }
                ssb.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception ignored) {
        }
        return ssb;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getButtonText() {
        // App ads choose the text by install state on this device, and other ads use buttonName,
        // which may be null.
        if (isAppTarget()) {
            if (DisplayUtils.isAppInstalled(AppContext.getContext(), getPackageName())) {
                return getInstallText();
            }
            return getDownloadText();
        }
        return buttonName;
    }

    public long getAdId() {
        return adId;
    }

    public String getExtra() {
        return extra;
    }

    public String getDownloadNumText() {
        // Negative counts show "0". Below 10,000 the raw number is shown, for example 9999 gives
        // "9999".
        if (totalDownloadNum < 0) {
            return String.valueOf(0);
        }
        if (totalDownloadNum < 1000 * 10) {
            return String.valueOf(totalDownloadNum);
        }
        // Integer division truncates: 123,456 gives "12万", and 250,000,000 falls through to
        // 250,000,000 / 100,000,000 = "2亿".
        if (totalDownloadNum < 1000 * 10 * 10000) {
            return (totalDownloadNum / (1000 * 10)) + "万";
        }
        return (totalDownloadNum / (1000 * 10 * 1000 * 10)) + "亿";
    }

    public String getApkSizeText() {
        if (apkSize < 0) {
            return "0M";
        }
        // Under 1024 KB the size is shown as KB, above it in whole megabytes truncated, so 1500
        // gives "1M" and 2048 gives "2M".
        if (apkSize < 1024) {
            return apkSize + "KB";
        } else {
            return apkSize / 1024 + "M";
        }
    }

    // app名称
    public String getAppName() {
        return appName;
    }

    // app版本
    public String getVersionText() {
        if (TextUtils.isEmpty(appVersion)) {
            return null;
        }
        // Truncation writes back into the field, so later calls see the shortened value; applying
        // it again gives the same text.
        if (appVersion.length() > 10) {
            appVersion = appVersion.substring(0, 10) + "...";
        }
        // The 版本： prefix is added only when it isn't already present.
        if (appVersion.contains("版本：")) {
            return appVersion;
        }
        return "版本：" + appVersion;
    }

    // app开发者
    public String getAppDeveloper() {
        return appDeveloper;
    }

    // app权限
    public String getAppPermission() {
        return appPermission;
    }

    // app隐私
    public String getAppPrivacy() {
        return appPrivacy;
    }

    // app评分
    public float getAppRatingScore() {
        return appRatingScore;
    }

    // app评论
    public String getCommentNumText() {
        if (TextUtils.isEmpty(appCommentNum)) {
            return "0条评分";
        }
        // Adds the 条评分 suffix unless the server text already ends with it, for example "35" gives
        // "35条评分".
        if (appCommentNum.endsWith("条评分")) {
            return appCommentNum;
        }
        return appCommentNum + "条评分";
    }

    // app标签
    public List<String> getAppTags() {
        // A null list gives a new empty list that is not stored, so adding to it does not change
        // this object.
        return appTags == null ? new ArrayList<>() : appTags;
    }

    // app应用截图
    public List<String> getAppScreenshotUrls() {
        return appScreenshotUrls == null ? new ArrayList<>() : appScreenshotUrls;
    }

    public String getInstallText() {
        String installText = null;
        if (parameters != null) {
            installText = parameters.installText;
        }
        // Null parameters or an empty install value fall back to the built-in text, and the same
        // rule applies to the download text below.
        if (TextUtils.isEmpty(installText)) {
            installText = "立刻查看";
        }
        return installText;
    }

    public String getDownloadText() {
        String downloadText = null;
        if (parameters != null) {
            downloadText = parameters.uninstallText;
        }
        if (TextUtils.isEmpty(downloadText)) {
            downloadText = "立即下载";
        }
        return downloadText;
    }

    public boolean isAppTarget() {
        return targetType == 2;
    }

    public String getDeeplink() {
        return deeplink;
    }

    // 点击区域
    public String getClickArea() {
        return clickArea;
    }

    // 是否是可点击区域
    public boolean isClickAreaMatch(String area) {

        if (TextUtils.isEmpty(clickArea)) {
            return false;
        }

        // Spaces are removed before splitting, so "1, 3" becomes ["1","3"] and area "3" matches.
        // Matching is exact and case-sensitive.
        String clickAreaStr = clickArea.replaceAll(" ", "");
        if (TextUtils.isEmpty(clickAreaStr)) {
            return false;
        }

        String[] split = clickAreaStr.split(",");
        // A string made only of commas splits into an empty array, which ends up here.
        if (split.length <= 0) {
            return false;
        }

        for (String tmp : split) {
            // A null area never matches, because split never yields null entries.
            if (TextUtils.equals(area, tmp)) {
                return true;
            }
        }

        return false;
    }

    // 自动下载的参数
    public String getAutoStr() {
        return autoStr;
    }

    // 自动下载的参数
    public Map<String, String> getAutoParams() {

        // Returns null for a null, empty or all-space string, but an empty map when every pair is
        // malformed.
        if (TextUtils.isEmpty(autoStr)) {
            return null;
        }
        String paramsTmp = autoStr.replaceAll(" ", "");
        if (TextUtils.isEmpty(paramsTmp)) {
            return null;
        }
        String[] paramsArr = paramsTmp.split("&");
        if (paramsArr == null || paramsArr.length <= 0) {
            return null;
        }

        Map<String, String> autoParamsMap = new HashMap<>();
        for (String param : paramsArr) {
            if (TextUtils.isEmpty(param)) {
                continue;
            }
            // Pairs must split into exactly two parts: "c=1=2" and "d" are skipped, and "e=" is
            // also skipped because split drops the trailing empty part. For duplicate keys, the
            // later value wins.
            String[] oneParams = param.split("=");
            if (oneParams == null || oneParams.length != 2) {
                continue;
            }
            try {
                autoParamsMap.put(oneParams[0], oneParams[1]);
            } catch (Exception ignored) {
            }
        }
        return autoParamsMap;
    }

    // 非自动下载的参数
    public String getNonAutoStr() {
        return nonAutoStr;
    }

    // 非自动下载的参数
    public Map<String, String> getNonAutoParams() {

        // Same parsing rules as getAutoParams, applied to nonAutoStr.
        if (TextUtils.isEmpty(nonAutoStr)) {
            return null;
        }
        String paramsTmp = nonAutoStr.replaceAll(" ", "");
        if (TextUtils.isEmpty(paramsTmp)) {
            return null;
        }
        String[] paramsArr = paramsTmp.split("&");
        if (paramsArr == null || paramsArr.length <= 0) {
            return null;
        }

        Map<String, String> nonAutoParamsMap = new HashMap<>();
        for (String param : paramsArr) {
            if (TextUtils.isEmpty(param)) {
                continue;
            }
            String[] oneParams = param.split("=");
            if (oneParams == null || oneParams.length != 2) {
                continue;
            }
            try {
                nonAutoParamsMap.put(oneParams[0], oneParams[1]);
            } catch (Exception ignored) {
            }
        }
        return nonAutoParamsMap;
    }

    // 非自动下载区域
    public String getNonAutoDownloadArea() {
        return nonAutoDownloadArea;
    }

    // 是否是非自动下载区域
    public boolean isNonAutoAreaMatch(String area) {

        if (TextUtils.isEmpty(nonAutoDownloadArea)) {
            return false;
        }

        // Matched exactly like isClickAreaMatch: spaces removed, split on commas, exact
        // comparison.
        String nonAutoDownloadAreaStr = nonAutoDownloadArea.replaceAll(" ", "");
        if (TextUtils.isEmpty(nonAutoDownloadAreaStr)) {
            return false;
        }

        String[] split = nonAutoDownloadAreaStr.split(",");
        if (split.length <= 0) {
            return false;
        }

        for (String tmp : split) {
            if (TextUtils.equals(area, tmp)) {
                return true;
            }
        }

        return false;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public void setLandingPageUrl(String url) {
        landingPageUrl = url;
    }

    public String getJumpTargetType() {
        return jumpTargetType;
    }

    public String getFloatCardData() {
        return floatCardData;
    }

    public void setFloatCardData(String floatCardData) {
        this.floatCardData = floatCardData;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean shouldShowPop() {
        // A non-empty popStyle enables the pop, except on ads flagged as AA.
        return parameters != null && !TextUtils.isEmpty(parameters.popStyle) && !isAaAd();
    }

    public boolean isVerticalOrientation() {
        // Missing parameters or any orientation other than exactly "horizontal" count as vertical.
        return parameters == null || !TextUtils.equals(parameters.orientation, "horizontal");
    }

    public boolean isAaAd() {
        return sdkAdDetail != null && sdkAdDetail.aaFlag == 1;
    }

    public String getValidationInfo() {
        if (sdkAdDetail != null && sdkAdDetail.validationInfo != null) {
            return sdkAdDetail.validationInfo;
        }
        return null;
    }

    public boolean isVideoMaterial() {
        return materialType == 3;
    }

    public AdControl getAdControl() {
        return adControl;
    }

    public String getFirstAssetUrl() {
        if (assets != null && assets.size() > 0) {
            return assets.get(0).url;
        }
        return null;
    }

    public String getFirstAssetUrlOfType() {
        // Returns the URL of the first asset whose materialType is 1 or 2, skipping any others,
        // such as the one getFirstAssetUrl would return.
        if (assets != null && assets.size() > 0) {
            for (Asset asset : assets) {
                if (asset.materialType == 1 || asset.materialType == 2) {
                    return asset.url;
                }
            }
        }
        return null;
    }

    public String getUpId() {
        return upId;
    }

    public List<String> getValidParams() {
        // Like getAppTags, a null list gives a new empty list that is not stored.
        return validParams == null ? new ArrayList<>() : validParams;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setActivity(Activity activity) {
        String activityName = null;
        if (activity != null) {
            // Only the activity's class name is stored, not the Activity itself.
            activityName = activity.getClass().getName();
        }
        setActivityName(activityName);
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityName() {
        return activityName;
    }

    public BaseAdInfo copy() {
        try {
            // Uses the JsonUtil serializer both ways, so the copy holds exactly what that
            // serializer writes and reads back. On any failure it logs and returns null.
            return JsonUtil.getInstance().fromJson(JsonUtil.getInstance().toJson(this), BaseAdInfo.class);
        } catch (Exception e) {
            Logger.warn("BaseAdInfo", e.getMessage());
        }
        return null;
    }

    public List<String> getViewMonitorUrls() {
        return viewMonitorUrls;
    }

    public List<String> getClickMonitorUrls() {
        return clickMonitorUrls;
    }

    public List<String> getPlayMonitorUrls() {
        return playMonitorUrls;
    }

    public List<String> getFinishMonitorUrls() {
        return finishMonitorUrls;
    }

    public List<String> getStopMonitorUrls() {
        return stopMonitorUrls;
    }

    public List<String> getNonEmptyKeys(Map<String, String> params) {
        // Returns null for a null or empty map, and otherwise a list that skips null or empty
        // keys.
        if (params == null || params.isEmpty()) {
            return null;
        }

        List<String> nonEmptyKeys = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();

            if (TextUtils.isEmpty(key)) {
                continue;
            }

            nonEmptyKeys.add(key);
        }
        return nonEmptyKeys;
    }

    public void setValidParams(Map<String, String> validParamsMap) {
        List<String> validParamsTmp = new ArrayList<>();

        // A null or empty map clears the list to empty, not null.
        if (validParamsMap == null || validParamsMap.isEmpty()) {
            validParams = validParamsTmp;
            return;
        }

        // The map goes from screenshot URL to local path. A screenshot is kept only if its path is
        // non-empty and FileUtils reports the file as existing.
        for (String url : getAppScreenshotUrls()) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }

            String absPath = validParamsMap.get(url);
            if (TextUtils.isEmpty(absPath)) {
                continue;
            }
            if (FileUtils.exists(absPath)) {
                validParamsTmp.add(absPath);
            }
        }
        validParams = validParamsTmp;
    }

    public void applyClickType(ClickType clickType) {
        if (clickType == null) {
            return;
        }

        // Each click type uses its own parameter map, and a null map leaves this object unchanged.
        // The edits are made on this instance, so callers that need the original values must use a
        // copy.
        if (clickType == ClickType.CLICK_AUTO_DOWNLOAD) {
            Map<String, String> autoParamsMap = getAutoParams();
            if (autoParamsMap == null) {
                return;
            }

            String landPageUrl = getLandingPageUrl();

            // Replacement runs only when the landing page URL contains the map's non-empty keys,
            // as judged by UrlParamUtils.
            if (UrlParamUtils.containsParams(landPageUrl, getNonEmptyKeys(autoParamsMap))) {
                landPageUrl = UrlParamUtils.replaceParams(landPageUrl, autoParamsMap);
                setLandingPageUrl(landPageUrl);
            }

            String floatCardDataJs = getFloatCardData();
            // The float card data is checked and rewritten separately from the URL with the same
            // map, so one can change while the other stays as it was.
            if (UrlParamUtils.containsParams(floatCardDataJs, getNonEmptyKeys(autoParamsMap))) {
                floatCardDataJs = UrlParamUtils.replaceParams(floatCardDataJs, autoParamsMap);
                setFloatCardData(floatCardDataJs);
            }

        }

        if (clickType == ClickType.CLICK_NO_AUTO_DOWNLOAD) {
            Map<String, String> nonAutoParamsMap = getNonAutoParams();
            if (nonAutoParamsMap == null) {
                return;
            }

            String landPageUrl = getLandingPageUrl();

            if (UrlParamUtils.containsParams(landPageUrl, getNonEmptyKeys(nonAutoParamsMap))) {
                landPageUrl = UrlParamUtils.replaceParams(landPageUrl, nonAutoParamsMap);
                setLandingPageUrl(landPageUrl);
            }

            String floatCardDataJs = getFloatCardData();
            if (UrlParamUtils.containsParams(floatCardDataJs, getNonEmptyKeys(nonAutoParamsMap))) {
                floatCardDataJs = UrlParamUtils.replaceParams(floatCardDataJs, nonAutoParamsMap);
                setFloatCardData(floatCardDataJs);
            }
        }
    }

    public String getPackageName() {
        return packageName;
    }

    public AdParameters getParameters() {
        return parameters;
    }

    public boolean isExposableDefault(long playTime, long duration, long defaultSkipTime, boolean defaultIsExposable) {
        return isExposable(playTime, duration, defaultSkipTime, Integer.MAX_VALUE, defaultIsExposable);
    }

    public boolean isExposable(long playTime, long duration, long defaultSkipTime, long exposableVideoTime, boolean defaultExposable) {

        // exposableVideoTime is in seconds and playTime in milliseconds. isExposableDefault passes
        // Integer.MAX_VALUE, so this rule applies only once playTime reaches 2,147,483,647,000.
        if (playTime >= exposableVideoTime * 1000) {
            return true;
        }

        long skipTime = getSkipButtonTime(defaultSkipTime);
        // A skip time of -1 is never exposable here, and 0 always is.
        if (skipTime == -1) {
            return false;
        }

        if (skipTime == 0) {
            return true;
        }

        if (skipTime > 0) {
            skipTime = skipTime * 1000;
            // Example: skip time 5 becomes 5000 ms. With a duration of 15000 it is exposable once
            // playTime reaches 5000. A skip time of 20 gives 20000, which exceeds 15000, so it is
            // never exposable.
            if (skipTime > duration) {
                return false;
            }
            return playTime >= skipTime;
        }

        // Negative skip times other than -1 fall through to the caller's default.
        return defaultExposable;
    }

    /**
     * Every value arrives as a string, and the outer getters parse and default them one by one.
     */
    public static class AdParameters implements Serializable {
        @SerializedName("popScene")
        public String popScene;

        @SerializedName("popStyle")
        public String popStyle;

        @SerializedName("popExposedTime")
        public String popExposedTime;

        @SerializedName("popExposedIntervalTime")
        public String popExposedIntervalTime;

        @SerializedName("installCacheTime")
        public String installCacheTime;

        @SerializedName("orientation")
        public String orientation;

        @SerializedName("install")
        public String installText;

        @SerializedName("uninstall")
        public String uninstallText;

        @SerializedName("skipButtonTime")
        public String skipButtonTime;

        @SerializedName("skipButtonMode")
        public String skipButtonMode;

        @SerializedName("templateType")
        public String templateType;

        @SerializedName("isUseAppElements")
        public String isUseAppElements;
    }

    public static class Asset implements Serializable {
        @SerializedName("url")
        public String url;

        @SerializedName("materialType")
        public int materialType;
    }

    /**
     * aaFlag comes from the "isAA" key, and only the value 1 makes isAaAd true.
     */
    public static class AdDetail implements Serializable {
        @SerializedName("isAA")
        public int aaFlag;

        @SerializedName("validationInfo")
        public String validationInfo;

        @SerializedName("rewardVideoH5AutoSkip")
        public boolean rewardVideoH5AutoSkip;
    }

    /**
     * getDspWeightJson reads dspWeights and turns each entry into a JSON object.
     */
    public static class AdControl implements Serializable {
        @SerializedName("duration")
        public long duration;
        @SerializedName("dspWeight")
        public List<DspWeight> dspWeights; // 广告权重
    }

    public static class DspWeight implements Serializable {
        @SerializedName("dsp")
        public String dsp;
        @SerializedName("weight")
        public int weight; // 权重大小
        @SerializedName("placementId")
        public String placementId;
    }
}
