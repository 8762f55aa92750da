/*
 * Two string helpers: trimming a URL down to scheme and host, and formatting a byte count with a
 * unit.
 */
package com.leo.ws_oil.sys.utils;

import java.text.DecimalFormat;

public class StringUtil {
	public static String getHostName(String url){
		String headName = "";
		int index = url.indexOf("://");
		if (index != -1) {
			headName = url.substring(0, index + 3);
			url = url.substring(index + 3);
		}

		index = url.indexOf("/");
		if (index != -1) {
			url = url.substring(0, index + 1);
		}
		return headName + url;
	}
	

	/**
	 * Picks the largest unit below 1024 GB: 1536 gives 1536/1024 = 1.5, formatted as "1.50KB".
	 * Sizes under 1024 print as bytes, and 1024 GB or more returns "error".
	 */
	public static String getDataSize(long size) {
		DecimalFormat decimalFormat=new DecimalFormat("###.00");
		String StringSize;
		long kb = 1024;
		long mb = (kb * 1024);
		long gb = (mb * 1024);

		if (size < kb) {
			StringSize = size + "bytes";
		} else if (size < mb) {
			StringSize = decimalFormat.format((float) size / kb) + "KB";
		} else if (size < gb) {
			StringSize = decimalFormat.format((float) size / kb / kb) + "MB";
		} else if (size < gb * 1024) {
			StringSize = decimalFormat.format((float) size / kb / kb / kb)+ "GB";
		} else {
			StringSize = "error";
		}
		return StringSize;
	}
}
