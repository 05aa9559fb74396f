/*
 * Binds each search-result map to a row showing stock number, name, exchange in parentheses and
 * type, all in fixed colors whatever mode is passed. Count, item and id are read from the list
 * given at construction, and rows are reused when convertView is supplied.
 */
package app.stocklist;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.dayna.yourproworldstock.R;

import java.util.List;
import java.util.Map;

public class StockSearchAdapter extends SimpleAdapter
{
	private List<Map<String, Object>> mlist;
	private LayoutInflater inflater;
	
	public StockSearchAdapter(Context context,
			List<Map<String, Object>> data, int resource, String[] from,
			int[] to,int mode)
	{
                
		super(context, data, resource, from, to);
		inflater=LayoutInflater.from(context);
		mlist=data;
	}

	public int getCount()
	{
		return mlist.size();
	}

	public Object getItem(int position)
	{
		return mlist.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		View view = convertView;
		// A recycled row is fully overwritten below, so reusing it leaves nothing from the
		// previous result.
		if (view == null)
		{
			view = inflater.inflate(R.layout.stock_search_list_item, null);
			
		}
		Map<String, Object> m = mlist.get(position);
		
		// Map keys match the view id names; a missing key gives null, and setText then receives
		// null.
		String stockNumber = (String) m.get("stock_number");

		
		TextView stockNumberTextView=(TextView)view.findViewById(R.id.stock_number);
		stockNumberTextView.setText(stockNumber);
		stockNumberTextView.setTextColor(0xffbd33a4);

		String stockName = (String) m.get("stock_name");	
		TextView stockNameTextView=(TextView)  view.findViewById(R.id.stock_name)  ;
		stockNameTextView.setText(stockName);
		stockNameTextView.setTextColor(Color.WHITE);

		String stockExchDisp = (String) m.get("stock_exch_disp");
		TextView stockExchDispTextView=(TextView)  view.findViewById(R.id.stock_exch_disp)  ;
		// Parentheses are added in code; a missing exchange shows as "(null)", because string
		// concatenation turns null into "null".
		stockExchDispTextView.setText("("+stockExchDisp+")");
		stockExchDispTextView.setTextColor(Color.WHITE);

		String stockType = (String) m.get("stock_type");
		TextView stockTypeTextView=(TextView)  view.findViewById(R.id.stock_type)  ;
		stockTypeTextView.setText(stockType);
		stockTypeTextView.setTextColor(Color.WHITE);

		return view;
	}

}
