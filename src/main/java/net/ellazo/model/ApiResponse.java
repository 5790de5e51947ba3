/*
 * Maps a JSON reply onto public fields: a result code, an error message, and an optional data
 * block with globalId and checkResult.
 */
package net.ellazo.model;

import org.json.JSONObject;

public class ApiResponse {
    public int resultCode;
    public String errorMsg;
    public ResponseData data;

    public void parse(JSONObject json) {
        // The opt getters do not throw on missing keys: an absent result gives 0 and an absent
        // error_msg gives "".
        this.resultCode = json.optInt("result");
        this.errorMsg = json.optString("error_msg");
        JSONObject d = json.optJSONObject("data");
        // Without a data object, data keeps its previous value, which is null on a fresh instance.
        if (d != null) {
            this.data = new ResponseData();
            this.data.globalId = d.optString("globalId");
            this.data.checkResult = d.optBoolean("checkResult");
        }
    }

    public static class ResponseData {
        public String globalId;
        public boolean checkResult;
    }
}
