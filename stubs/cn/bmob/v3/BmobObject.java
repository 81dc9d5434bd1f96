// Stand-in for the Bmob SDK's cloud row: save keeps it in memory, in place of the server.
package cn.bmob.v3;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.bmob.v3.listener.SaveListener;

public class BmobObject extends HashMap<String, Object> {
	public static final List<BmobObject> SERVER = new ArrayList<>();
	public final String tableName;

	public BmobObject(String tableName) {
		this.tableName = tableName;
	}

	public void save(Context context, SaveListener listener) {
		SERVER.add(this);
		listener.onSuccess();
	}
}
