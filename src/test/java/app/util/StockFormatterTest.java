/*
 * Checks that format removes only a trailing "." plus the exchange.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StockFormatterTest
{
	@Test
	public void dropsOnlyTheExchangeSuffix()
	{
		assertEquals("0005",StockFormatter.format("0005.HK","HK"));
		assertEquals("BRK.B",StockFormatter.format("BRK.B",""));
		assertEquals("BRK.B",StockFormatter.format("BRK.B",null));
		assertEquals("AAPL",StockFormatter.format("AAPL","HK"));
		// "0005HK" stays whole because the suffix must begin with a dot.
		assertEquals("0005HK",StockFormatter.format("0005HK","HK"));
	}
}
