/*
 * Opens an SMS or mail app with the text filled in, using SENDTO intents with no recipient.
 * sendSMS takes the text first, while sendMail takes the context first.
 */
package com.example.unknowntext.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ShareUtil {
	public static void sendSMS(String text, Context context) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", text);
		context.startActivity(intent);
	}

	public static void sendMail(Context context, String text) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(intent);
	}
}
