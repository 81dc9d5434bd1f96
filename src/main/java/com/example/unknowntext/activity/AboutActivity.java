/*
 * Shows the about screen under a custom action bar whose back button closes the activity, with the
 * title set in code and the submit button hidden.
 */
package com.example.unknowntext.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.unknowntext.BaseActivity;
import com.example.unknowntext.R;

public class AboutActivity extends BaseActivity implements View.OnClickListener
{

	private TextView mActionbarTitle;
	private ImageView mActionbarBack;
	private ImageView mActionbarCommit;

	@Override
	protected void initView()
	{
		setContentView(R.layout.activity_about);
		mActionbarTitle = (TextView) findViewById(R.id.action_bar_title);
		mActionbarBack = (ImageView) findViewById(R.id.action_bar_back);
		mActionbarCommit = (ImageView) findViewById(R.id.action_bar_submit);

	}

	/**
	 * Uses the views bound in initView, so initView must run first or these calls hit null fields.
	 */
	@Override
	protected void initListener()
	{
		mActionbarBack.setOnClickListener(this);
		mActionbarTitle.setText("关于");
		mActionbarCommit.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.action_bar_back:
			this.finish();
			break;
		default:
			break;
		}
	}

}
