/*
 * Converts between epoch milliseconds, date strings and relative phrases, using SimpleDateFormat
 * in the default locale and time zone. It also reads the current time from an HTTP server's Date
 * header. On failure, timeToLong and string2Long return 0 and longToTime returns an empty string.
 */
package com.brilalix.healthclub.utils;

import android.annotation.SuppressLint;

import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimesUtil {
	/**
	 * 将时间戳转为字符串
	 *
	 * @param cc_time
	 * @return
	 */
	public static String timestampToStringL(String cc_time) {
		String times;
		SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// The text is read as milliseconds first. The fallback treats it as seconds and
			// multiplies by 1000L, so the product is computed as a long.
			long lcc = Long.valueOf(cc_time);
			times = sdr.format(new Date(lcc));
		} catch (Exception e) {
			int i = Integer.parseInt(cc_time);
			times = sdr.format(new Date(i * 1000L));
		}
		return times;
	}

	public static String timestampToStringS(String cc_time, String format) {
		String times;
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		// Unlike timestampToStringL there is no fallback, so non-numeric text throws
		// NumberFormatException to the caller.
		long lcc = Long.valueOf(cc_time);
		times = formatter.format(new Date(lcc));
		return times;
	}

	/**
	 * @param s
	 * @param format
	 * @return
	 */
	public static long timeToLong(String s, String format) {
		// Returns 0 when s does not match format; for example, a yyyy-MM-dd string gives local
		// midnight of that day in milliseconds.
		long date = 0;
		try {
			Calendar calendar = Calendar.getInstance();
			Date startDate = new SimpleDateFormat(format).parse(s);
			calendar.setTime(startDate);
			date = calendar.getTimeInMillis();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;

	}

	/**
	 * @param s
	 * @return
	 */
	public static String longToTime(long s, String format) {
		String stime = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			java.util.Date dt = new Date(s);
			stime = sdf.format(dt);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stime;
	}

	@SuppressLint("DefaultLocale")
	public static String getFriendlyTimeSpanByNow(long times) {
		long now = System.currentTimeMillis();
		long time = now - times;
		// A time in the future is printed as a full date via %tc instead of a relative phrase.
		if (time < 0) {
			return String.format("%tc", times);
		}
		// Buckets run from finest to coarsest: under 1 s gives just now, under 60 s gives seconds,
		// and under an hour gives minutes. For example, 150000 ms gives 2分钟前.
		if (time / 1000 < 1) {
			return "刚刚";
		}
		if (time < 60 * 1000) {
			return String.format("%d秒前", time / 1000);
		}
		if (time < 60 * 60 * 1000) {
			return String.format("%d分钟前", time / 60 / 1000);
		}
		// Truncates now to local midnight, so "today" and "yesterday" start at local midnight.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(now);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		long mill = cal.getTimeInMillis();
		cal.add(Calendar.DAY_OF_MONTH, -1);
		long yesterday = cal.getTimeInMillis();
		// Times from today that are more than an hour old show whole hours; for example, 5.5 h ago
		// gives 5 - 24*0 = 5小时前.
		if (times >= mill) {
			return (time / 3600000 - 24 * (time / 86400000)) + "小时前";
		}
		if (times >= yesterday) {
			return "昨天";
		}
		// Older than yesterday, 30 days or more count as 30-day months, so 65 days gives 2个月前.
		// Anything less gives whole days, such as 3天前.
		if (time / 86400000 >= 30) {
			return time / 86400000 / 30 + "个月前";
		}
		return time / 86400000 + "天前";
	}

	/**
	 * Blocks on a network connection, so on Android it must run off the main thread. On any
	 * failure, or if the response has no Date header, it returns 0.
	 */
	public static long getNetTime() {

		URL url = null;//取得资源对象
		long ld = 0;
		try {
			url = new URL("https://www.baidu.com");
			URLConnection uc = url.openConnection();//生成连接对象
			uc.connect(); //发出连接
			ld = uc.getDate(); //取得网站日期时间
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			//转换为标准时间对象
			Calendar calendar = Calendar.getInstance();//获取Calendar的一个实例
			calendar.setTimeInMillis(ld);//设置时间为当前日期毫秒串
			String format = formatter.format(calendar.getTime());
			LogUtils.e("网络时间 " + format + "  " + ld);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ld;
	}


	public static Calendar getDataCalendar(Date data) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(data);
		return cal;
	}

	/**
	 * long To String
	 *
	 * @param timestamp
	 * @return
	 */
	public static String long2String(long timestamp) {
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// DateFormat.format(Object) accepts the boxed long as a Number of epoch milliseconds.
		return formatter.format(timestamp);
	}

	/**
	 * String To long
	 *
	 * @param time
	 * @return
	 */
	public static long string2Long(String time) {
		// Expects yyyy-MM-dd HH:mm:ss text; if the text does not match, it prints the error and
		// returns 0.
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long timestamp = 0;
		try {
			timestamp = formatter.parse(time).getTime();
		} catch (ParseException error) {
			error.printStackTrace();
		}
		return timestamp;
	}
}
