/*
 * Keeps link navigation inside the same WebView by loading each requested URL there.
 */
package com.garmelix.android.common.purfscreencleaner.utils;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebButtonView extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url){
		view.loadUrl(url);
		return true;
	}
}
