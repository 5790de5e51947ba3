package sdk.core.result;

import android.os.Bundle;

/** The answer of a forwarded message; response stays null when nobody answered. */
public class ResultHolder {
    /**
     * Public and mutable: whoever receives the answer sets it here.
     */
    public Bundle response;
}
