// Stand-in for the Bmob SDK's entry point: the in-memory stand-in server needs no key.
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
	public static void initialize(Context context, String appId) {
	}
}
