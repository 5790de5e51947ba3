// Stand-in for the Umeng common SDK's OAID listener (com.umeng.umsdk:common), which the registry does
// not serve under the versions tried (9.4.7, 9.6.3, 9.6.8).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
