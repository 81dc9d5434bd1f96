/*
 * Base for content fragments. onCreateView inflates the layout id that a subclass returns and
 * copies the host activity's WeChat API handle. It then calls initView and initListener in that
 * order, so both can use the handle.
 */
package com.example.unknowntext;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.unknowntext.activity.MainActivity;
import com.tencent.mm.sdk.openapi.IWXAPI;

public abstract class BaseFragment extends Fragment {
	protected IWXAPI wxapi;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(setLayout(), container, false);
		// The host must be MainActivity; any other activity throws ClassCastException here.
		wxapi = ((MainActivity) getActivity()).wxapi;
		initView(view);
		initListener();
		return view;
	}

	protected abstract int setLayout();

	protected abstract void initView(View view);

	protected abstract void initListener();

	protected void switchFragment(Fragment fragment, Activity activity, String title) {
		((MainActivity) activity).switchContent(fragment, title);
	}
}
