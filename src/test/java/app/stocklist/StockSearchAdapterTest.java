/*
 * Binds a single search result through StockSearchAdapter and checks its four fields. The symbol
 * is expected to keep its suffix, and the exchange is shown in parentheses.
 */
package app.stocklist;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dayna.yourproworldstock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StockSearchAdapterTest
{
	@Test
	public void searchRowsShowSymbolNameExchangeAndType()
	{
		List<Map<String, Object>> rows=new ArrayList<Map<String, Object>>();
		// The immutable Map.of row is used here directly, with no HashMap copy.
		rows.add(Map.of("stock_number","0005.HK","stock_name","HSBC Holdings","stock_exch_disp","HKG","stock_type","Equity"));
		// The key and id arrays are null and the mode is 0, yet all four fields are expected to be
		// filled in.
		StockSearchAdapter adapter=new StockSearchAdapter(RuntimeEnvironment.getApplication(),rows,R.layout.stock_search_list_item,null,null,0);

		View row=adapter.getView(0,null,new FrameLayout(RuntimeEnvironment.getApplication()));
		assertEquals("0005.HK",((TextView) row.findViewById(R.id.stock_number)).getText().toString());
		assertEquals("HSBC Holdings",((TextView) row.findViewById(R.id.stock_name)).getText().toString());
		// The exchange "HKG" is expected to show as "(HKG)".
		assertEquals("(HKG)",((TextView) row.findViewById(R.id.stock_exch_disp)).getText().toString());
		assertEquals("Equity",((TextView) row.findViewById(R.id.stock_type)).getText().toString());
	}
}
