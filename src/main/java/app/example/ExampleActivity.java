/*
 * Builds one screen that shows four quote lists stacked from top to bottom, each bound to a few
 * hand-made rows. The row() helper turns a key array and values into one row map. Each key array
 * has an id array beside it, so the entry named at key position i goes to the view with the id at
 * the same position. addList wraps each adapter in its own ListView and adds it to a vertical
 * LinearLayout. The activity shows that layout only after all four lists are in it.
 */
package app.example;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dayna.yourproworldstock.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.indices.IndexListAdapter;
import app.stocklist.DragSortAdapter;
import app.stocklist.StockListAdapter;
import app.stocklist.StockSearchAdapter;
import app.util.DisplayMode;

/**
 * Example screen: the four list adapters stacked, each over a few sample rows. The index list is
 * dark, the stock list light on white.
 */
public class ExampleActivity extends Activity
{
	/**
	 * Each key array and the id array after it must keep the same length and order, because
	 * position i of one pairs with position i of the other.
	 */
	private static final String[] INDEX_KEYS={"tvStockNumber","tvStockName","tvTime","tvStrikePrice","tvChange","tvChangePercent"};
	private static final int[] INDEX_IDS={R.id.tvStockNumber,R.id.tvStockName,R.id.tvTime,R.id.tvStrikePrice,R.id.tvChange,R.id.tvChangePercent};
	/**
	 * The last key, "uiChange", pairs with the row's layout id rather than a text view;
	 * StockListAdapterTest expects its value to choose the row's background tint in light mode.
	 */
	private static final String[] STOCK_KEYS={"tvStockNumber","tvStockName","tvStrikePrice","tvChange","tvChangePercent","uiChange"};
	private static final int[] STOCK_IDS={R.id.tvStockNumber,R.id.tvStockName,R.id.tvStrikePrice,R.id.tvChange,R.id.tvChangePercent,R.id.stock_list_item_layout};
	private static final String[] SEARCH_KEYS={"stock_number","stock_name","stock_exch_disp","stock_type"};
	private static final int[] SEARCH_IDS={R.id.stock_number,R.id.stock_name,R.id.stock_exch_disp,R.id.stock_type};

	/**
	 * super.onCreate must run first, and setContentView comes last so that the layout it shows
	 * already holds all four lists.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		LinearLayout layout=new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);

		List<Map<String, Object>> indices=new ArrayList<Map<String, Object>>();
		// The values follow INDEX_KEYS order. The percent comes without a "+" or a "%", which the
		// adapter tests expect to be added on display.
		indices.add(row(INDEX_KEYS,"^HSI","Hang Seng Index","16:08","17,651.15","+236.02","1.36"));
		indices.add(row(INDEX_KEYS,"^N225.OS","Nikkei 225","15:00","33,486.89","-97.45","-0.29"));
		// The final 0 selects the dark rows, which is why the list gets a black background.
		addList(layout,new IndexListAdapter(this,indices,R.layout.stock_list_item_stock_indices_activity,INDEX_KEYS,INDEX_IDS,0),Color.BLACK);

		List<Map<String, Object>> stocks=new ArrayList<Map<String, Object>>();
		stocks.add(row(STOCK_KEYS,"0005.HK","HSBC Holdings","62.10","+0.45","0.73","0"));
		stocks.add(row(STOCK_KEYS,"0700.HK","Tencent","301.20","-2.80","-0.92","1"));
		// A "-" price with an empty change is the case the tests expect to show "-" in both change
		// fields.
		stocks.add(row(STOCK_KEYS,"0941.HK","China Mobile","-","","-","2"));
		// LIGHT mode has dark text, so this list alone gets a white background.
		addList(layout,new StockListAdapter(this,stocks,R.layout.stock_list_item_main_activity,STOCK_KEYS,STOCK_IDS,DisplayMode.LIGHT),Color.WHITE);

		List<Map<String, Object>> results=new ArrayList<Map<String, Object>>();
		results.add(row(SEARCH_KEYS,"0005.HK","HSBC Holdings","HKG","Equity"));
		results.add(row(SEARCH_KEYS,"HSBC","HSBC Holdings plc","NYSE","Equity"));
		addList(layout,new StockSearchAdapter(this,results,R.layout.stock_search_list_item,SEARCH_KEYS,SEARCH_IDS,0),Color.BLACK);

		// The four lists run in parallel, one entry per row, and must stay the same length, since
		// moveItem reorders all four together. A flag of 1 is a checked row. "0005.HK" on "HK" is
		// expected to display as "0005".
		ArrayList<String> numbers=new ArrayList<String>(Arrays.asList("0005.HK","0700.HK","AAPL"));
		ArrayList<String> names=new ArrayList<String>(Arrays.asList("HSBC Holdings","Tencent","Apple"));
		ArrayList<Integer> checkedFlags=new ArrayList<Integer>(Arrays.asList(1,0,1));
		ArrayList<String> exchanges=new ArrayList<String>(Arrays.asList("HK","HK",""));
		addList(layout,new DragSortAdapter(this,numbers,names,checkedFlags,exchanges,0),Color.BLACK);

		setContentView(layout);
	}

	/**
	 * A height of 0 with weight 1 gives every list an equal share of the layout's height, so each
	 * of the four lists gets a quarter.
	 */
	private void addList(LinearLayout layout, ListAdapter adapter, int background)
	{
		ListView listView=new ListView(this);
		listView.setBackgroundColor(background);
		listView.setAdapter(adapter);
		layout.addView(listView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0,1));
	}

	/**
	 * Pairs keys[i] with values[i], so row(SEARCH_KEYS,"0005.HK",...) maps "stock_number" to
	 * "0005.HK". Keys beyond the values are simply left out, while more values than keys throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static Map<String, Object> row(String[] keys, String... values)
	{
		Map<String, Object> m=new HashMap<String, Object>();
		for(int i=0;i<values.length;i++){
			m.put(keys[i],values[i]);
		}
		return m;
	}
}
