/*
 * Keeps process-wide state shared across screens: the side menu's selected row and three text
 * lists. On start it sets up the image loader with default settings.
 */
package com.example.unknowntext;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
	public static int slippingMenuCurrentIndex = 0;
	/**
	 * SentTextFragment appends each text here once its save succeeds.
	 */
	public static List<String> checkingData = new ArrayList<>();
	public static List<String> checkedFailureData = new ArrayList<>();
	public static List<String> checkedSuccessData = new ArrayList<>();

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
