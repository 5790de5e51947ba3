/*
 * Copies the three entries of a payment result map into fields that the getters return, and
 * toString joins them into a single line.
 */
package app.common;

import java.util.Map;

/** The Alipay SDK's payment result map (PayTask.payV2): resultStatus "9000" = paid, "6001" = cancelled. */
public final class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, and so does a missing key, so callers must
        // null-check every getter.
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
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

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
