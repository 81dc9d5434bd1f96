/*
 * One shared progress dialog. The first getInstance call builds it with that call's context, and
 * later calls return the same dialog. showProgress sets the text and shows it, and onCancel
 * dismisses it.
 */
package com.example.unknowntext.custom.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class CustomProgressBar extends ProgressDialog {
	public static CustomProgressBar mCustomProgressBar;

	private CustomProgressBar(Context context) {
		super(context);
	}

	public static CustomProgressBar getInstance(Context context) {
		if (mCustomProgressBar == null) {
			mCustomProgressBar = new CustomProgressBar(context);
		}
		return mCustomProgressBar;
	}

	public void showProgress(String message) {
		setMessage(message);
		show();
	}

	public void onCancel() {
		dismiss();
	}
}
