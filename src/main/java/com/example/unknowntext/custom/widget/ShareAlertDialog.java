/*
 * A shared list dialog of five share channels that passes the tapped row to a callback.
 * getInstance builds it once, with the first caller's context. setShareListener must be called
 * before any row is tapped, because onClick calls the listener directly.
 */
package com.example.unknowntext.custom.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ShareAlertDialog implements DialogInterface.OnClickListener {
	public static ShareAlertDialog mShareAlertDialog;
	private AlertDialog mDialog;
	private shareCallBack mShareListener;

	public interface shareCallBack {
		void wxPyOnClick();

		void wxFriendOnClick();

		void weiBoOnClick();

		void snsOnClick();

		void emailOnClick();
	}

	private ShareAlertDialog(Context context) {
		mDialog = new AlertDialog.Builder(context).setItems(new String[] { "微信好友", "微信朋友圈", "新浪微博", "短信", "邮件" }, this).create();
	}

	public static ShareAlertDialog getInstance(Context context) {
		if (mShareAlertDialog == null) {
			mShareAlertDialog = new ShareAlertDialog(context);
		}
		return mShareAlertDialog;
	}

	public void showDialog() {
		mDialog.show();
	}

	public void setShareListener(shareCallBack listener) {
		mShareListener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the row index in the items array: 0 is WeChat friends, 1 WeChat Moments, 2
		// Weibo and 3 SMS. Index 4, email, falls to default.
		switch (which) {
			case 0:
				mShareListener.wxPyOnClick();
				break;
			case 1:
				mShareListener.wxFriendOnClick();
				break;
			case 2:
				mShareListener.weiBoOnClick();
				break;
			case 3:
				mShareListener.snsOnClick();
				break;
			default:
				mShareListener.emailOnClick();
				break;
		}
	}
}
