/*
 * Binds each stock map to a row of the main stock list in a light or dark palette fixed at
 * construction. getView picks one of two bind methods. Each method reuses or inflates the row and
 * copies the symbol, name and price. It then turns the change sign into a colored arrow, and uses
 * the direction it found to color and sign the percent field. The light method also tints the
 * whole row from a uiChange flag in the map.
 */
package app.stocklist;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.dayna.yourproworldstock.R;

import java.util.List;
import java.util.Map;

import app.util.DisplayMode;

public class StockListAdapter extends SimpleAdapter
{
	/**
	 * Only DisplayMode.LIGHT selects light rows; any other value, including the default 0, gives
	 * dark rows.
	 */
	private int mode=0;
	
	/**
	 * Shared with super; count, item and id read this list directly.
	 */
	private List<Map<String, Object>> mlist;
	private LayoutInflater inflater;

	
	public StockListAdapter(Context context,
			List<Map<String, Object>> data, int resource, String[] from,
			int[] to,int mode)
	{

		super(context, data, resource, from, to);
		this.mode=mode;
		inflater=LayoutInflater.from(context);
		mlist=data;
	}

	@Override
	public int getCount()
	{
		return mlist.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if(mode==DisplayMode.LIGHT){
			return bindStockRowLight(position,convertView);
		}else{
			return bindStockRowDark(position,convertView);
		}
	}

	/**
	 * Sets the text and most colors on each call, because a recycled view keeps the last row's
	 * styling.
	 */
	public View bindStockRowDark(int position, View convertView)
	{
		View view = convertView;
		if (view == null)
		{
			view = inflater.inflate(R.layout.stock_list_item_main_activity, null);
			
		}
		Map<String, Object> m = mlist.get(position);
		
		// The symbol is shown exactly as stored, with no trimming.
		String stockNumber = (String) m.get("tvStockNumber");
	    ((TextView) view.findViewById(R.id.tvStockNumber)).setText(stockNumber);

		String stockName = (String) m.get("tvStockName");
	    TextView stockNameTextView=(TextView) view.findViewById(R.id.tvStockName);
	    stockNameTextView.setTextColor(Color.WHITE);
	    stockNameTextView.setText(stockName);

		String strikePrice = (String) m.get("tvStrikePrice");
		((TextView) view.findViewById(R.id.tvStrikePrice)).setText(strikePrice);
		((TextView) view.findViewById(R.id.tvStrikePrice)).setTextColor(Color.WHITE);
		
		// A strike price of "-" marks a missing quote and forces the change column to "-".
		boolean isStrikePriceEmpty=false;
		if(strikePrice!=null&&strikePrice.equals("-")){
			isStrikePriceEmpty=true;
		}

		String change = (String) m.get("tvChange");
		TextView changeTextView=(TextView) view.findViewById(R.id.tvChange);
		int changeStatus = 0;
		// tvChange must be non-null; an empty value skips the sign branch, so it is set empty and
		// keeps the recycled view's color.
		if(isStrikePriceEmpty||change.equals("-")){
			changeTextView.setTextColor(Color.WHITE);
			changeTextView.setText("-");
		}else{
			if(change.length()>0){
				// "+2.10" becomes U+25B3 then "2.10" in green with changeStatus 1, and "-0.35"
				// becomes U+25BD then "0.35" in red with changeStatus -1; any other first
				// character stays as written, in white.
				if(change.substring(0,1).equals("+")){
					changeStatus = 1;
					change="\u25B3"+change.substring(1,change.length());
					changeTextView.setTextColor(Color.GREEN);
				}else if(change.substring(0,1).equals("-")){
					changeStatus = -1;
					change="\u25BD"+change.substring(1,change.length());
					changeTextView.setTextColor(Color.RED);
				}else{
					changeTextView.setTextColor(Color.WHITE);
				}
						
			}
			changeTextView.setText(change);
		}

		String percentChange = (String) m.get("tvChangePercent");
		TextView percentChangeTextView = ((TextView) view.findViewById(R.id.tvChangePercent));
		// Color comes from changeStatus; only a rise gains a "+" prefix, and every value except a
		// lone "-" gains a trailing "%", so "0.8" after a rise shows "+0.8%"; a null or empty
		// value is set unchanged.
		if(percentChange!=null&&percentChange.length()>0){
			if(changeStatus==1){
				percentChangeTextView.setTextColor(Color.GREEN);
				percentChange="+"+percentChange;
			}else if(changeStatus==-1){
				percentChangeTextView.setTextColor(Color.RED);
			}else{
				percentChangeTextView.setTextColor(Color.WHITE);
			}	
			if(!percentChange.equals("-"))percentChange=percentChange+"%";
		}

		percentChangeTextView.setText(percentChange);

		return view;
	}
	/**
	 * Light rows follow the dark steps with black text and dark green for rises, and first set the
	 * row background.
	 */
	public View bindStockRowLight(int position, View convertView)
	{
		View view = convertView;
		if (view == null)
		{
			view = inflater.inflate(R.layout.stock_list_item_main_activity, null);
			
		}
		Map<String, Object> m = mlist.get(position);
		
		// uiChange must be non-null; "0" gives white, "1" gives 0x2fffcc00 and "2" gives
		// 0x2ff08080, while any other value leaves the background a recycled view already had.
		String uiChange = (String) m.get("uiChange");
		LinearLayout rowLayout=(LinearLayout) view.findViewById(R.id.stock_list_item_layout);
		if(uiChange.equals("0")){
			rowLayout.setBackgroundColor(Color.WHITE);
		}else if(uiChange.equals("1")){
			rowLayout.setBackgroundColor(0x2fffcc00);
		}else if(uiChange.equals("2")){
			rowLayout.setBackgroundColor(0x2ff08080);
		}
		
		String stockNumber = (String) m.get("tvStockNumber");
	    ((TextView) view.findViewById(R.id.tvStockNumber)).setText(stockNumber);

		String stockName = (String) m.get("tvStockName");
	    TextView stockNameTextView=(TextView) view.findViewById(R.id.tvStockName);
	    stockNameTextView.setTextColor(Color.BLACK);
	    stockNameTextView.setText(stockName);

		String strikePrice = (String) m.get("tvStrikePrice");
		((TextView) view.findViewById(R.id.tvStrikePrice)).setText(strikePrice);
		((TextView) view.findViewById(R.id.tvStrikePrice)).setTextColor(Color.BLACK);
		
		boolean isStrikePriceEmpty=false;
		if(strikePrice!=null&&strikePrice.equals("-")){
			isStrikePriceEmpty=true;
		}

		String change = (String) m.get("tvChange");
		TextView changeTextView=(TextView) view.findViewById(R.id.tvChange);
		int changeStatus = 0;
		if(isStrikePriceEmpty||change.equals("-")){
			changeTextView.setTextColor(Color.BLACK);
			changeTextView.setText("-");
		}else{
			if(change.length()>0){
				if(change.substring(0,1).equals("+")){
					changeStatus = 1;
					change="\u25B3"+change.substring(1,change.length());
					// Opaque green at half intensity, used for both change and percent on light
					// rows.
					changeTextView.setTextColor(Color.rgb(0, 128, 0));
				}else if(change.substring(0,1).equals("-")){
					changeStatus = -1;
					change="\u25BD"+change.substring(1,change.length());
					changeTextView.setTextColor(Color.RED);
				}else{
					changeTextView.setTextColor(Color.BLACK);
				}
						
			}
			changeTextView.setText(change);
		}

		String percentChange = (String) m.get("tvChangePercent");
		TextView percentChangeTextView = ((TextView) view.findViewById(R.id.tvChangePercent));
		if(percentChange!=null&&percentChange.length()>0){
			if(changeStatus==1){
				percentChangeTextView.setTextColor(Color.rgb(0, 128, 0));
				percentChange="+"+percentChange;
			}else if(changeStatus==-1){
				percentChangeTextView.setTextColor(Color.RED);
			}else{
				percentChangeTextView.setTextColor(Color.BLACK);
			}	
			if(!percentChange.equals("-"))percentChange=percentChange+"%";
		}

		percentChangeTextView.setText(percentChange);

		return view;
	}
}
