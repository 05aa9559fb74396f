package app.util;

/**
 * Formats a symbol for display.
 */
public class StockFormatter
{
	/**
	 * Drops the exchange suffix, "." + exchange, from the end of the symbol, so "0005.HK" on "HK"
	 * shows "0005". Any other symbol, and a null or empty exchange, come back unchanged.
	 */
	public static String format(String number, String exchange)
	{
		if(exchange==null||exchange.length()==0){
			return number;
		}
		String suffix="."+exchange;
		if(number.endsWith(suffix)){
			return number.substring(0,number.length()-suffix.length());
		}
		return number;
	}
}
