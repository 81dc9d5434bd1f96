// Stand-in for the Bmob SDK's update callback: status 0 a newer version, 1 none.
package cn.bmob.v3.listener;

import cn.bmob.v3.update.UpdateResponse;

public interface BmobUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
