/*
 * Home content fragment: it only supplies the fragment_main layout and has no views or listeners
 * to set up.
 */
package com.example.unknowntext.fragment;

import android.view.View;

import com.example.unknowntext.BaseFragment;
import com.example.unknowntext.R;

public class MainFragment extends BaseFragment {
	@Override
	protected int setLayout() {
		return R.layout.fragment_main;
	}

	@Override
	protected void initView(View view) {
	}

	@Override
	protected void initListener() {
	}
}
