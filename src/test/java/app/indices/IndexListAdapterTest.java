/*
 * Fills a shared list with row maps and binds one row at a time through IndexListAdapter, checking
 * text and colours in dark mode (0) and LIGHT mode. The checks cover trimming of the ticker, sign
 * markers, percent formatting and "-" prices. Each test adds its rows before it calls bind, and
 * every bind creates a fresh adapter over the current rows.
 */
package app.indices;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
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
public class IndexListAdapterTest
{
	/**
	 * JUnit creates a new instance for each test, so this list starts empty every time.
	 */
	private final List<Map<String, Object>> rows=new ArrayList<Map<String, Object>>();

	private View bind(int mode, int position)
	{
		// The key and id arrays are null here, yet the assertions expect every field to be filled
		// in.
		IndexListAdapter adapter=new IndexListAdapter(RuntimeEnvironment.getApplication(),rows,R.layout.stock_list_item_stock_indices_activity,null,null,mode);
		// A null convertView means a new row view is made for every call, and the FrameLayout acts
		// as its parent during inflation.
		return adapter.getView(position,null,new FrameLayout(RuntimeEnvironment.getApplication()));
	}

	private static TextView text(View row, int id)
	{
		return (TextView) row.findViewById(id);
	}

	@Test
	public void darkRowsShowTheIndexWithSignsAndColours()
	{
		// Map.of rejects duplicate keys and null values, and copying it into a HashMap gives a
		// mutable row.
		rows.add(new HashMap<String, Object>(Map.of("tvStockNumber","^N225.OS","tvStockName","Nikkei 225","tvTime","15:00",
				"tvStrikePrice","33,486.89","tvChange","+97.45","tvChangePercent","0.29")));
		rows.add(new HashMap<String, Object>(Map.of("tvStockNumber","^HSI","tvStockName","Hang Seng","tvTime","16:08",
				"tvStrikePrice","17,651.15","tvChange","-236.02","tvChangePercent","-1.36")));

		View rise=bind(0,0);
		// "^N225.OS" is expected to show without the leading caret and the ".OS" suffix, and
		// "^HSI" likewise shows as "HSI".
		assertEquals("N225",text(rise,R.id.tvStockNumber).getText().toString());
		assertEquals("Nikkei 225",text(rise,R.id.tvStockName).getText().toString());
		assertEquals("15:00",text(rise,R.id.tvTime).getText().toString());
		assertEquals("33,486.89",text(rise,R.id.tvStrikePrice).getText().toString());
		// The "+" sign is expected to be replaced by U+25B3 before the magnitude, with the change
		// shown in Color.GREEN.
		assertEquals("\u25B397.45",text(rise,R.id.tvChange).getText().toString());
		assertEquals(Color.GREEN,text(rise,R.id.tvChange).getCurrentTextColor());
		// The unsigned percent "0.29" is expected to show as "+0.29%".
		assertEquals("+0.29%",text(rise,R.id.tvChangePercent).getText().toString());
		assertEquals(Color.WHITE,text(rise,R.id.tvStockName).getCurrentTextColor());

		View fall=bind(0,1);
		assertEquals("HSI",text(fall,R.id.tvStockNumber).getText().toString());
		// A falling change is expected to show U+25BD before the magnitude, while the negative
		// percent keeps its "-" and shows in red.
		assertEquals("\u25BD236.02",text(fall,R.id.tvChange).getText().toString());
		assertEquals("-1.36%",text(fall,R.id.tvChangePercent).getText().toString());
		assertEquals(Color.RED,text(fall,R.id.tvChangePercent).getCurrentTextColor());
	}

	@Test
	public void lightModeGetsDarkTextAndDarkerGreen()
	{
		rows.add(new HashMap<String, Object>(Map.of("tvStockNumber","^DJI","tvStockName","Dow","tvTime","16:00",
				"tvStrikePrice","37,000","tvChange","+10","tvChangePercent","0.03")));

		// LIGHT mode expects black names, gray times, and 0xff008000 for the rising change in
		// place of Color.GREEN.
		View row=bind(DisplayMode.LIGHT,0);
		assertEquals(Color.BLACK,text(row,R.id.tvStockName).getCurrentTextColor());
		assertEquals(Color.GRAY,text(row,R.id.tvTime).getCurrentTextColor());
		assertEquals(0xff008000,text(row,R.id.tvChange).getCurrentTextColor());
		assertEquals("+0.03%",text(row,R.id.tvChangePercent).getText().toString());
	}

	@Test
	public void dashPriceForcesDashChangeAndMissingValuesStayBare()
	{
		// no tvChange at all: the "-" price must keep it from being read
		rows.add(new HashMap<String, Object>(Map.of("tvStockNumber","X.HK","tvStockName","X","tvTime","",
				"tvStrikePrice","-","tvChangePercent","-")));
		// ".Y" has no tvChangePercent key and an empty change.
		rows.add(new HashMap<String, Object>(Map.of("tvStockNumber",".Y","tvStockName","Y","tvTime","",
				"tvStrikePrice","1.00","tvChange","")));

		View dash=bind(0,0);
		assertEquals("X",text(dash,R.id.tvStockNumber).getText().toString());
		// Although the map has no tvChange key, the "-" price is expected to make the change show
		// "-".
		assertEquals("-",text(dash,R.id.tvChange).getText().toString());
		assertEquals("-",text(dash,R.id.tvChangePercent).getText().toString());

		// ".Y" is expected to stay whole, unlike "X.HK", which becomes "X". The missing percent
		// shows as empty, with no "%" added.
		View empty=bind(DisplayMode.LIGHT,1);
		assertEquals(".Y",text(empty,R.id.tvStockNumber).getText().toString());
		assertEquals("",text(empty,R.id.tvChange).getText().toString());
		assertEquals("",text(empty,R.id.tvChangePercent).getText().toString());
	}
}
