/*
 * Sends one WeChat share request through the given API handle. The message carries the title, the
 * text as its description and the launcher icon as its thumbnail. It goes to a chat, or to Moments
 * when timeline is true.
 */
package com.example.unknowntext.wxapi;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.example.unknowntext.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

public class WXUtils {
	private IWXAPI wxapi;

	public WXUtils(IWXAPI wxapi) {
		this.wxapi = wxapi;
	}

	public void shareImageAndTextToWx(Context context, String text, String title, boolean timeline) {
		WXMediaMessage message = new WXMediaMessage();
		message.title = title;
		message.description = text;
		message.thumbImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.message = message;
		req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		wxapi.sendReq(req);
	}
}
