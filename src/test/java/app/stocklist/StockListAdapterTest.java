/*
 * Binds rows through StockListAdapter in LIGHT and dark mode and checks text, the sign markers and
 * the row tint. In light mode the tint is chosen by the "uiChange" value, while dark rows are
 * expected to have no background. Each test fills rows before it calls bind, and each bind uses a
 * fresh adapter.
 */
package app.stocklist;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dayna.yourproworldstock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.DisplayMode;

@RunWith(RobolectricTestRunner.class)
public class StockListAdapterTest
{
	/**
	 * A new list is made for each test, since JUnit creates a new instance per test.
	 */
	private final List<Map<String, Object>> rows=new ArrayList<Map<String, Object>>();

	private View bind(int mode, int position)
	{
		StockListAdapter adapter=new StockListAdapter(RuntimeEnvironment.getApplication(),rows,R.layout.stock_list_item_main_activity,null,null,mode);
		return adapter.getView(position,null,new FrameLayout(RuntimeEnvironment.getApplication()));
	}

	private static String text(View row, int id)
	{
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int tint(View row)
	{
		return ((ColorDrawable) row.findViewById(R.id.stock_list_item_layout).getBackground()).getColor();
	}

	/**
	 * Only the change and uiChange vary from row to row. The symbol, name, price and percent stay
	 * fixed, so the checks isolate those two fields.
	 */
	private void addRow(String change, String uiChange)
	{
		rows.add(new HashMap<String, Object>(Map.of("tvStockNumber","0005.HK","tvStockName","HSBC","tvStrikePrice","62.10",
				"tvChange",change,"tvChangePercent","0.73","uiChange",uiChange)));
	}

	@Test
	public void lightRowsShowTheStockAndTintByUiChange()
	{
		addRow("+0.45","0");
		addRow("-0.45","1");
		addRow("0.00","2");

		View rise=bind(DisplayMode.LIGHT,0);
		// Unlike the index list, the symbol is expected to keep its ".HK" suffix.
		assertEquals("0005.HK",text(rise,R.id.tvStockNumber));
		assertEquals("HSBC",text(rise,R.id.tvStockName));
		assertEquals("62.10",text(rise,R.id.tvStrikePrice));
		assertEquals("\u25B30.45",text(rise,R.id.tvChange));
		assertEquals("+0.73%",text(rise,R.id.tvChangePercent));
		assertEquals(Color.rgb(0,128,0),((TextView) rise.findViewById(R.id.tvChange)).getCurrentTextColor());
		// uiChange "0" expects opaque white, "1" expects 0x2fffcc00 and "2" expects 0x2ff08080.
		assertEquals(0xffffffff,tint(rise));

		View fall=bind(DisplayMode.LIGHT,1);
		assertEquals("\u25BD0.45",text(fall,R.id.tvChange));
		assertEquals(0x2fffcc00,tint(fall));

		View flat=bind(DisplayMode.LIGHT,2);
		// With a change of "0.00", the same "0.73" is expected without a "+", so the plus sign
		// follows only a positive change.
		assertEquals("0.73%",text(flat,R.id.tvChangePercent));
		assertEquals(0x2ff08080,tint(flat));
	}

	@Test
	public void darkRowsIgnoreUiChangeAndDashPriceForcesDashChange()
	{
		// This row has neither a tvChange nor a uiChange key.
		rows.add(new HashMap<String, Object>(Map.of("tvStockNumber","0941.HK","tvStockName","China Mobile","tvStrikePrice","-",
				"tvChangePercent","-")));

		View row=bind(0,0);
		assertEquals(Color.WHITE,((TextView) row.findViewById(R.id.tvStockName)).getCurrentTextColor());
		// Dark mode expects no background drawable at all, whatever uiChange holds.
		assertEquals(null,row.findViewById(R.id.stock_list_item_layout).getBackground());
		assertEquals("-",text(row,R.id.tvChange));
		assertEquals("-",text(row,R.id.tvChangePercent));
	}
}
