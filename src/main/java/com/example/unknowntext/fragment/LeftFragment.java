/*
 * Side menu list with three rows: the app name, the sentText string and settings. Tapping a row
 * stores its position in App.slippingMenuCurrentIndex. It then asks MainActivity to show the
 * matching fragment, titled with that row's text.
 */
package com.example.unknowntext.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.unknowntext.App;
import com.example.unknowntext.R;
import com.example.unknowntext.activity.MainActivity;

public class LeftFragment extends ListFragment {
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
				new String[] { getString(R.string.app_name), getString(R.string.sentText), "设置" }));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		App.slippingMenuCurrentIndex = position;
		// Position 0 gives MainFragment and 1 gives SentTextFragment; any other position gives
		// SettingFragment.
		Fragment newContent = position == 0 ? new MainFragment() : position == 1 ? new SentTextFragment() : new SettingFragment();
		((MainActivity) getActivity()).switchContent(newContent, (String) l.getItemAtPosition(position));
	}
}
