/*
 * Send screen. On creation it registers itself as MainActivity's click handler. Each call to
 * onClick trims the typed text and rejects it if empty. Otherwise it saves the text to the Text
 * table, and once the save succeeds it adds the text to App.checkingData and clears the box.
 */
package com.example.unknowntext.fragment;

import android.view.View;
import android.widget.EditText;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.listener.SaveListener;

import com.example.unknowntext.App;
import com.example.unknowntext.BaseFragment;
import com.example.unknowntext.R;
import com.example.unknowntext.activity.MainActivity;
import com.example.unknowntext.util.ToastFactory;

public class SentTextFragment extends BaseFragment implements MainActivity.onClickListener {
	private EditText mText;

	@Override
	protected int setLayout() {
		return R.layout.fragment_sent_text;
	}

	@Override
	protected void initView(View view) {
		mText = (EditText) view.findViewById(R.id.sent_text_content);
	}

	@Override
	protected void initListener() {
		((MainActivity) getActivity()).setOnclickListener(this);
	}

	@Override
	public void onClick() {
		// text is final so that the save callback can add this same trimmed string to the list.
		final String text = mText.getText().toString().trim();
		if (text.length() == 0) {
			ToastFactory.getToast(getActivity(), "请输入内容").show();
			return;
		}
		BmobObject row = new BmobObject("Text");
		row.put("content", text);
		row.save(getActivity(), new SaveListener() {
			@Override
			public void onSuccess() {
				App.checkingData.add(text);
				mText.setText("");
				ToastFactory.getToast(getActivity(), "发送成功").show();
			}
		});
	}
}
