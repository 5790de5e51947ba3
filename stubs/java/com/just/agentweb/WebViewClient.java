// Stand-in for com.just.agentweb.WebViewClient of the AgentWeb library (JitPack only; no registry
// reached here serves it): the platform WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
