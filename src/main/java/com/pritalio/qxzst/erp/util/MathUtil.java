package com.pritalio.qxzst.erp.util;

import java.math.BigDecimal;

public class MathUtil {
	public static BigDecimal getBigDecimal(double d,int f) {
		// BigDecimal.valueOf uses the double's shortest decimal form, so half-up rounds 2.675
		// to 2.68.
		BigDecimal b = BigDecimal.valueOf(d);
		return b.setScale(f, BigDecimal.ROUND_HALF_UP);
	}
	//保留两位小数
	public static String formatDouble(double d){
		// String.format uses the default locale, so the decimal separator may be a comma.
		String formatStrForDouble = "%.2f";
		return String.format(formatStrForDouble, d);
	}
	public static String formatDouble(BigDecimal d){
		return formatDouble(d.doubleValue());
	}
	//double转为保留两位小数的百分比
	public static double getPercNum(double num){
		// Fraction to percent, e.g. 0.1234 gives 12.34.
		return getBigDecimal(num*100,2).doubleValue();
	}
}
