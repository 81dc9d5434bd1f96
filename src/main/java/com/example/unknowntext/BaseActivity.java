/*
 * Fixes each screen's start order: parent onCreate, then initView, then initListener, so views
 * exist before listeners are attached.
 */
package com.example.unknowntext;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initListener();
	}

	protected abstract void initView();

	protected abstract void initListener();
}
