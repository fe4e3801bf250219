package com.pritalio.qxzst.erp.util;

import java.math.BigDecimal;

public class MathUtil {
	public static BigDecimal getBigDecimal(double d,int f) {
		// new BigDecimal(double) takes the exact binary value, so half-up can round down: 2.675 is
		// stored just below, giving 2.67.
		BigDecimal b = new BigDecimal(d);
		BigDecimal f1 = b.setScale(f, BigDecimal.ROUND_HALF_UP);
		return f1;
	}
	//保留两位小数
	public static String formatDouble(double d){
		// String.format uses the default locale, so the decimal separator may be a comma.
		String formatStrForDouble = "%.2f";
		String number = String.format(formatStrForDouble, d);;
		return number;
	}
	public static String formatDouble(BigDecimal d){
		return formatDouble(d.doubleValue());
	}
	//double转为保留两位小数的百分比
	public static double getPercNum(double num){
		// Fraction to percent, e.g. 0.1234 gives 12.34.
		double per = getBigDecimal(num*100,2).doubleValue();
		return per;
	}
}
