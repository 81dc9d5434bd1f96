// Stand-in for the Bmob SDK's query: the stand-in caches no query results.
package cn.bmob.v3;

import android.content.Context;

public class BmobQuery {
	public static void clearAllCachedResults(Context context) {
	}
}
