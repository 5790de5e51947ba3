/*
 * Parses the result map from the Alipay SDK into fields, splitting the result string on '&' into
 * key=value pairs to pick out three codes.
 */
package app.common;

import java.util.Map;

/** The Alipay SDK's authorisation result map (AuthTask): result holds result_code and auth_code. */
public final class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * A null map leaves every field null, and a missing result string leaves the three codes null.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) return;
        // Example: the result auth_code="X1"&result_code="9" with removeBrackets set gives
        // authCode X1 and resultCode 9. Keys other than the three are ignored.
        for (String part : result.split("&")) {
            int eq = part.indexOf('=');
            // Parts without '=' are skipped. Splitting at the first '=' keeps any later '=' inside
            // the value.
            if (eq < 0) continue;
            String key = part.substring(0, eq);
            String value = part.substring(eq + 1);
            // Strips one pair of surrounding double quotes, and only when asked. A lone quote
            // starts and ends with a quote but has length 1, so the length check keeps it.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("alipay_open_id")) alipayOpenId = value;
            else if (key.equals("auth_code")) authCode = value;
            else if (key.equals("result_code")) resultCode = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
