/*
 * Builds a short toast for the text; callers must call show themselves.
 */
package com.example.unknowntext.util;

import android.content.Context;
import android.widget.Toast;

public class ToastFactory {
	public static Toast getToast(Context context, String text) {
		return Toast.makeText(context, text, Toast.LENGTH_SHORT);
	}
}
