/*
 * Receives WeChat's answer to a share. onCreate passes its intent to the WeChat API with itself as
 * the handler. onResp calls the static callback only for ERR_OK, then closes the screen in every
 * case.
 */
package com.example.unknowntext.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	/**
	 * Static, so a callback can be registered before this activity starts.
	 */
	private static ShareResultCallBack mShareResult;

	public interface ShareResultCallBack {
		void onShareSucceed();
	}

	public static void setOnShareResult(ShareResultCallBack shareResult) {
		mShareResult = shareResult;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false).handleIntent(getIntent(), this);
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.errCode == BaseResp.ERR_OK && mShareResult != null) {
			mShareResult.onShareSucceed();
		}
		finish();
	}
}
