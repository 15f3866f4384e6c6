/*
 * Arithmetic on doubles routed through BigDecimal and converted back, so decimal inputs combine
 * without binary rounding noise.
 */
package app.util;

import java.math.BigDecimal;

/**
* 由于Java中的简单数字类型不能够精确的对浮点数进行运算，
* 这个工具类提供精确的加法，减法，乘法和除法运算。
*/
public class DecimalMath {

	//提供精确的加法运算。
	public static double add(double value1, double value2) {
		// Double.toString gives the shortest decimal form, so add(0.1, 0.2) returns 0.3, not
		// 0.30000000000000004; NaN or infinite inputs throw NumberFormatException.
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		return b1.add(b2).doubleValue();
	}
	//提供精确的减法运算。
	public static double subtract(double value1, double value2) {
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		return b1.subtract(b2).doubleValue();
	}
	//提供精确的乘法运算。
	public static double multiply(double value1, double value2) {
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		return b1.multiply(b2).doubleValue();
	}
	
	//提供精确的除法运算。当发生除不尽的情况时，由scale参数指 定精度，以后的数字四舍五入。
	public static double divide(double value1, double value2, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("Parameter error");
		}
		BigDecimal b1 = new BigDecimal(Double.toString(value1));
		BigDecimal b2 = new BigDecimal(Double.toString(value2));
		// Halves round up at the given scale, so divide(2, 3, 2) gives 0.67; a zero divisor throws
		// ArithmeticException.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	
}
