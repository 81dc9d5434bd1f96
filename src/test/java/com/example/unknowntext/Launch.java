/*
 * Robolectric helper and smoke test. launch builds MainActivity with a sendText extra and runs it
 * through setup; MainActivityTest reuses it. start launches with the sendText system property,
 * which is null when unset. It then prints the action bar title, the fragment in content_frame and
 * whether the send button is shown.
 */
package com.example.unknowntext;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.unknowntext.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Launch {
	static ActivityController<MainActivity> launch(String sendText) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("sendText", sendText);
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	@Test
	public void start() {
		MainActivity activity = launch(System.getProperty("sendText")).get();
		System.out.println(((TextView) activity.findViewById(R.id.action_main_bar_title)).getText() + " | "
				+ activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getClass().getSimpleName() + " | send button "
				+ (activity.findViewById(R.id.action_main_bar_commit).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
	}
}
