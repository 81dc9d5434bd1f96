// Stand-in for the Bmob SDK's user: the session is the "user" key of the app's SharedPreferences named "bmob".
package cn.bmob.v3;

import android.content.Context;
import android.content.SharedPreferences;

public class BmobUser {
	private static SharedPreferences session(Context context) {
		return context.getSharedPreferences("bmob", Context.MODE_PRIVATE);
	}

	public static BmobUser getCurrentUser(Context context) {
		String name = session(context).getString("user", null);
		return name == null ? null : new BmobUser();
	}

	public static void logOut(Context context) {
		session(context).edit().remove("user").commit();
	}
}
