// Stand-in for the WeChat SDK's API: WeChat, a host program, is not run; requests are kept in SENT, answers read from the intent's errCode.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class IWXAPI {
	public static final List<SendMessageToWX.Req> SENT = new ArrayList<>();

	public boolean registerApp(String appId) {
		return true;
	}

	public boolean sendReq(SendMessageToWX.Req req) {
		return SENT.add(req);
	}

	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		BaseResp resp = new BaseResp();
		resp.errCode = intent.getIntExtra("errCode", -1);
		handler.onResp(resp);
		return true;
	}
}
