// Stand-in for the Bmob SDK's update agent: compares the installed versionCode with serverVersionCode.
package cn.bmob.v3.update;

import android.app.AlertDialog;
import android.content.Context;

import cn.bmob.v3.listener.BmobUpdateListener;

public class BmobUpdateAgent {
	public static int serverVersionCode = 0;
	private static BmobUpdateListener sListener;

	/**
	 * Ignored here; in the Bmob SDK this limits update checks to Wi-Fi.
	 */
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setUpdateListener(BmobUpdateListener listener) {
		sListener = listener;
	}

	public static void update(Context context) {
		int installed = 0;
		try {
			installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
		}
		boolean newer = serverVersionCode > installed;
		if (sListener != null) {
			sListener.onUpdateReturned(newer ? 0 : 1, new UpdateResponse());
		}
		if (newer) {
			new AlertDialog.Builder(context).setMessage("发现新版本 " + serverVersionCode).setPositiveButton("更新", null).show();
		}
	}
}
