/*
 * Eagerly created singleton that keeps every activity passed to addActivity, in call order,
 * duplicates included.
 */
package com.example.unknowntext.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityManagerUtils {
	private static ActivityManagerUtils instance = new ActivityManagerUtils();
	private List<Activity> activities = new ArrayList<>();

	public static ActivityManagerUtils getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}
}
