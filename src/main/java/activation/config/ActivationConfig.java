/*
 * Holds an activation configuration read from a JSON response. isSuccess judges the response by
 * its "code" field, and parse copies values from the "result" object, the top-level "tips" string
 * and the optional "btn_ok" object into the public fields that the getters return. The valid flag
 * starts true and parse clears it when there is nothing usable to read, so callers should run
 * parse before reading any getter and check isValid first.
 */
package activation.config;

import sdk.core.activation.util.net.ResponseParser;
import sdk.core.activation.util.net.check.ResponseChecker;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivationConfig implements ResponseParser {
    /**
     * Stays true unless parse rejects its input; in that case every other field keeps its Java
     * default (null or 0).
     */
    public boolean valid = true;

    public String tips;
    public String url;
    public String name;
    public String buttonName;
    public int openType;
    public int circleId;
    public int forumsId;
    public int extraId;
    public int giftId;
    public String giftUrl;
    public int activityId;
    public String activityUrl;

    @Override
    public boolean isSuccess(int code, JSONObject json) {
        // The HTTP code argument is not consulted; success depends only on the checker configured
        // to expect 200 under the JSON key "code".
        return new ResponseChecker().expect(200, "code").check(json);
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public int getCircleId() {
        return circleId;
    }

    public int getForumsId() {
        return forumsId;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public boolean isValid() {
        return valid;
    }

    public String getName() {
        return name;
    }

    public int getOpenType() {
        return openType;
    }

    public String getButtonName() {
        return buttonName;
    }

    public int getExtraId() {
        return extraId;
    }

    public String getTips() {
        return tips;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void parse(JSONObject data) {
        if (null == data) {
            valid = false;
            return;
        }

        // Check if exists the item "result".
        Object result = data.opt("result");
        // A missing "result" and a "result" given as an array are both treated as unusable, so
        // parse returns before any field is read.
        if (null == result || result instanceof JSONArray) {
            valid = false;
            return;
        }

        // optString yields an empty string rather than null when "tips" is absent, so tips is only
        // null after an early return.
        tips = data.optString("tips");

        // A missing or non-object "btn_ok" makes buttonOk null, which the last assignment turns
        // into a null buttonName.
        JSONObject item = data.optJSONObject("result");
        JSONObject buttonOk = data.optJSONObject("btn_ok");

        name = item.optString("name");
        openType = item.optInt("open_type");
        circleId = item.optInt("circle_id");
        forumsId = item.optInt("forums_id");
        extraId = item.optInt("");
        giftId = item.optInt("gift_id");
        giftUrl = item.optString("gift_url");
        activityId = item.optInt("activity_id");
        activityUrl = item.optString("activity_url");
        url = item.optString("url");
        // buttonName is null only when "btn_ok" is absent or not an object; an object without
        // "name" gives an empty string.
        buttonName = null == buttonOk ? null : buttonOk.optString("name");
    }

    public int getActivityId() {
        return activityId;
    }
}
