// Stand-in for the Bmob SDK's save callback.
package cn.bmob.v3.listener;

public interface SaveListener {
	void onSuccess();
}
