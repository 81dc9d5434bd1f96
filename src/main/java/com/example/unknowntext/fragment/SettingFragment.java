/*
 * Runs a settings screen whose six buttons all send clicks to one onClick switch keyed on view id.
 * Clearing the cache runs on a background thread, which empties the Bmob query cache and the image
 * loader's memory and disc caches. That thread then posts a delayed message to a main-thread
 * handler, which updates and later hides the shared progress bar. The other buttons open the
 * feedback or about screen, start a Bmob update check, open a share dialog that sends one download
 * message by WeChat, SMS or email, or log out and reset app-wide state.
 */
package com.example.unknowntext.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.listener.BmobUpdateListener;
import cn.bmob.v3.update.BmobUpdateAgent;
import cn.bmob.v3.update.UpdateResponse;

import com.example.unknowntext.App;
import com.example.unknowntext.BaseFragment;
import com.example.unknowntext.R;
import com.example.unknowntext.activity.AboutActivity;
import com.example.unknowntext.activity.FeedBackActivity;
import com.example.unknowntext.custom.widget.CustomProgressBar;
import com.example.unknowntext.custom.widget.ShareAlertDialog;
import com.example.unknowntext.util.ShareUtil;
import com.example.unknowntext.util.ToastFactory;
import com.example.unknowntext.wxapi.WXEntryActivity;
import com.example.unknowntext.wxapi.WXUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SettingFragment extends BaseFragment implements View.OnClickListener {

    private Button mClearCache;
    private Button mShare;
    private Button mFeedBack;
    private Button mAbout;
    private Button mExit;
    private Button mUpdate;

    /**
     * Shared ImageLoader singleton set in initView; ClearCacheThread uses it from a background
     * thread.
     */
    private ImageLoader imageLoader;

    @Override
    protected int setLayout() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView(View view) {
        mClearCache = (Button) view.findViewById(R.id.setting_clear_cache);
        mShare = (Button) view.findViewById(R.id.setting_share);
        mFeedBack = (Button) view.findViewById(R.id.setting_feeback);
        mAbout = (Button) view.findViewById(R.id.setting_about);
        mExit = (Button) view.findViewById(R.id.setting_exit);
        mUpdate = (Button) view.findViewById(R.id.setting_check_update);

        imageLoader = ImageLoader.getInstance();
    }

    @Override
    protected void initListener() {
        // Relies on initView having already assigned every button, otherwise these calls hit null
        // fields.
        mClearCache.setOnClickListener(this);
        mShare.setOnClickListener(this);
        mFeedBack.setOnClickListener(this);
        mAbout.setOnClickListener(this);
        mExit.setOnClickListener(this);
        mUpdate.setOnClickListener(this);

        // Exit stays visible only when getCurrentUser returns a user, so a guest never sees a
        // logout action.
        BmobUser user = BmobUser.getCurrentUser(getActivity());
        if(user == null) {
            mExit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_clear_cache:
                // The progress bar is shown on the UI thread before the worker starts; the handler
                // later swaps its text and dismisses it.
                CustomProgressBar.getInstance(getActivity()).showProgress("正在清理缓存...");
                new ClearCacheThread().start();
                break;
            case R.id.setting_share:
                // 微信分享回调
                WXEntryActivity.setOnShareResult(new WXEntryActivity.ShareResultCallBack() {
                    @Override
                    public void onShareSucceed() {
                    }
                });

                showShare();
                break;
            case R.id.setting_feeback:
                getActivity().overridePendingTransition(0, R.anim.zoomin);
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_check_update:

                // 设置检测更新的结果监听
                BmobUpdateAgent.setUpdateListener(new BmobUpdateListener() {

                    @Override
                    public void onUpdateReturned(int updateStatus,
                                                 UpdateResponse updateInfo) {
                        switch (updateStatus) {
                            case 1:
                                // 暂无更新
                                ToastFactory.getToast(getActivity(), "暂无更新").show();
                                break;
                            default:
                                break;
                        }
                    }
                });
                // Lets the check run on any connection, not only Wi-Fi.
                BmobUpdateAgent.setUpdateOnlyWifi(false);
                BmobUpdateAgent.update(getActivity());
                break;
            case R.id.setting_about:
                getActivity().overridePendingTransition(0, R.anim.zoomin);
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.setting_exit:
                // 清空用户信息
                BmobUser.logOut(getActivity());

                // 退出登录清空本地数据列表
                App.checkingData.clear();
                App.checkedFailureData.clear();
                App.checkedSuccessData.clear();

                // Resets the shared menu position to 0 after the lists are emptied, then replaces
                // this fragment with MainFragment.
                App.slippingMenuCurrentIndex = 0;
                switchFragment(new MainFragment(), getActivity(),
                        "点开全文");
                break;
            default:
                break;
        }
    }

    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread that creates
     * the fragment; only what == 0 is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 通知用户完成清理
                    CustomProgressBar.getInstance(getActivity())
                            .showProgress("清理完成");
                    // Worked timing: if clearing ends at time t, "清理完成" appears at t+1.2s and the
                    // bar is cancelled at t+2.2s.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CustomProgressBar.getInstance(getActivity())
                                    .onCancel();
                        }
                    }, 1000);
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Runs off the main thread and touches no views; control returns to the UI only through
     * handler.
     */
    private class ClearCacheThread extends Thread {
        @Override
        public void run() {
            super.run();
            // 清理查询缓存
            BmobQuery.clearAllCachedResults(getActivity());
            // 清理图片缓存
            imageLoader.clearMemoryCache();
            imageLoader.clearDiscCache();
            Message message = new Message();
            message.what = 0;
            // The 1200 ms delay keeps the progress bar visible even when clearing finishes almost
            // at once.
            handler.sendMessageDelayed(message, 1200);
        }
    }

    @Override
    public void onStop() {
        // Drops the static dialog and progress-bar instances so they hold no reference to this
        // activity after it stops.
        if (ShareAlertDialog.mShareAlertDialog != null) {
            ShareAlertDialog.mShareAlertDialog = null;
        }
        if (CustomProgressBar.mCustomProgressBar != null) {
            CustomProgressBar.mCustomProgressBar = null;
        }
        super.onStop();

    }

    @Override
    public void onDestroy() {
        // Passing null removes both the pending what-0 message and the delayed dismiss runnable,
        // so neither calls getActivity after destruction, when it may return null.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 分享
     */
    private void showShare() {
        // Opens the dialog first, then attaches the listener; both calls go through getInstance
        // with the current activity.
        ShareAlertDialog.getInstance(getActivity()).showDialog();
        ShareAlertDialog.getInstance(getActivity()).setShareListener(new ShareAlertDialog.shareCallBack() {
            @Override
            public void wxPyOnClick() {
                // The two WeChat handlers pass identical text and title and differ only in the
                // final boolean.
                new WXUtils(wxapi).shareImageAndTextToWx(getActivity(),
                        "发现一个很有趣的App，赶快来下载吧！下载地址：http://app-download.example/uploads/app.apk",
                        "点开全文App", false);
            }

            @Override
            public void wxFriendOnClick() {
                new WXUtils(wxapi).shareImageAndTextToWx(getActivity(),
                        "发现一个很有趣的App，赶快来下载吧！下载地址：http://app-download.example/uploads/app.apk",
                        "点开全文App", true);
            }

            @Override
            public void weiBoOnClick() {
            }

            @Override
            public void snsOnClick() {
                // Note the argument order: sendSMS takes the text first, while sendMail below
                // takes the context first.
                ShareUtil
                        .sendSMS(
                                "发现一个很有趣的App，赶快来下载吧！下载地址：http://app-download.example/uploads/app.apk",
                                getActivity());
            }

            @Override
            public void emailOnClick() {
                ShareUtil
                        .sendMail(
                                getActivity(),
                                "发现一个很有趣的App，赶快来下载吧！下载地址：http://app-download.example/uploads/app.apk");
            }
        });
    }

}
