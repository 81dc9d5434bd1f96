/*
 * Feedback screen. Back closes it. Submit trims the typed text and, if any remains, saves it to
 * the FeedBack table under content, then thanks the user and closes once the save succeeds.
 */
package com.example.unknowntext.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.listener.SaveListener;

import com.example.unknowntext.BaseActivity;
import com.example.unknowntext.R;
import com.example.unknowntext.util.ToastFactory;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
	private EditText mContent;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_feedback);
		mContent = (EditText) findViewById(R.id.feedback_content);
	}

	@Override
	protected void initListener() {
		findViewById(R.id.action_bar_back).setOnClickListener(this);
		findViewById(R.id.action_bar_submit).setOnClickListener(this);
		((TextView) findViewById(R.id.action_bar_title)).setText("意见反馈");
	}

	@Override
	public void onClick(View v) {
		// Only two views share this listener, so any click that is not back counts as a submit.
		if (v.getId() == R.id.action_bar_back) {
			finish();
			return;
		}
		String text = mContent.getText().toString().trim();
		// Input of only whitespace trims to length 0, so it is rejected with a toast and nothing
		// is saved.
		if (text.length() == 0) {
			ToastFactory.getToast(this, "请输入内容").show();
			return;
		}
		BmobObject row = new BmobObject("FeedBack");
		row.put("content", text);
		row.save(this, new SaveListener() {
			@Override
			public void onSuccess() {
				ToastFactory.getToast(FeedBackActivity.this, "感谢您的反馈").show();
				finish();
			}
		});
	}
}
