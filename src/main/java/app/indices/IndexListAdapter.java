/*
 * Binds each map in a list to one row of an index list, using a light or dark palette chosen by
 * the mode given at construction. getView sends each row to one of two bind methods that take the
 * same steps. Each step either reuses or inflates the row, then shortens the symbol and copies the
 * name, time and price. It then formats the change and percent fields with arrows, signs and
 * colors. The change step sets changeStatus and the percent step reads it, so change must be bound
 * before percent.
 */
package app.indices;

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

import app.util.DisplayMode;

public class IndexListAdapter extends SimpleAdapter
{
	/**
	 * Compared only with DisplayMode.LIGHT in getView; any other value, including the default 0,
	 * selects the dark rendering.
	 */
	private int mode=0;
	
	/**
	 * The same list is also handed to super; count, item and id are read straight from it, so
	 * changes to the caller's list show on the next refresh.
	 */
	private List<Map<String, Object>> mlist;
	private LayoutInflater inflater;

	
	public IndexListAdapter(Context context,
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
		// Light layout only on an exact match; every other mode falls through to dark.
		if(mode==DisplayMode.LIGHT){
			return bindIndexRowLight(position,convertView);
		}else{
			return bindIndexRowDark(position,convertView);
		}
	}

	/**
	 * Sets every field's text and most colors on each call, because a recycled convertView still
	 * carries the previous row's values.
	 */
	public View bindIndexRowDark(int position, View convertView)
	{
		View view = convertView;
		if (view == null)
		{
			view = inflater.inflate(R.layout.stock_list_item_stock_indices_activity, null);

		}
		Map<String, Object> m = mlist.get(position);

		
		// The symbol must be non-null, as startsWith would throw; a leading caret is removed, so
		// "^ABC" becomes "ABC".
		String indexNumber = (String) m.get("tvStockNumber");
		if(indexNumber.startsWith("^")){
			indexNumber=indexNumber.substring(1,indexNumber.length());
		}
		// drop the exchange suffix after the last dot
		int markerPosition=indexNumber.lastIndexOf(".");
		// Requires the dot to be past index 0, so "ABC.XY" becomes "ABC" but a symbol that starts
		// with a dot is kept whole.
		if(markerPosition>0){
			indexNumber=indexNumber.substring(0,markerPosition);
		}
	    ((TextView) view.findViewById(R.id.tvStockNumber)).setText(indexNumber);

		String indexName = (String) m.get("tvStockName");
		TextView indexNameTextView=(TextView) view.findViewById(R.id.tvStockName);
		indexNameTextView.setTextColor(Color.WHITE);
		indexNameTextView.setText(indexName);

		String time = (String) m.get("tvTime");
		TextView timeTextView=(TextView) view.findViewById(R.id.tvTime);
		timeTextView.setTextColor(0xfff0eeee);
		timeTextView.setText(time);

		String strikePrice = (String) m.get("tvStrikePrice");
		((TextView) view.findViewById(R.id.tvStrikePrice)).setText(strikePrice);
		((TextView) view.findViewById(R.id.tvStrikePrice)).setTextColor(Color.WHITE);
		// A strike price of "-" means no quote, and it forces the change column to show "-"
		// whatever tvChange holds.
		boolean isStrikePriceEmpty=false;
		
		if(strikePrice!=null&&strikePrice.equals("-")){
			isStrikePriceEmpty=true;
		}

		String change = (String) m.get("tvChange");
		TextView changeTextView=(TextView) view.findViewById(R.id.tvChange);
		int changeStatus = 0;
		// tvChange is read without a null check and must be present; an empty string skips the
		// sign branch, so it is shown empty and keeps whatever color the recycled view had.
		if(isStrikePriceEmpty||change.equals("-")){
			changeTextView.setTextColor(Color.WHITE);
			changeTextView.setText("-");
		}else{
			if(change.length()>0){
				// Replaces the leading sign with a triangle and records direction: "+1.25" becomes
				// U+25B3 followed by "1.25" in green with changeStatus 1, and "-0.40" becomes
				// U+25BD with "0.40" in red with changeStatus -1.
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
		// Percent color follows changeStatus, not the percent text's own sign; only a rise gets a
		// "+" prefix, so "1.5" after a rise becomes "+1.5%", while a null or empty value is set as
		// is with its color unchanged.
		if(percentChange!=null&&percentChange.length()>0){
			if(changeStatus==1){
				percentChangeTextView.setTextColor(Color.GREEN);
				percentChange="+"+percentChange;
			}else if(changeStatus==-1){
				percentChangeTextView.setTextColor(Color.RED);
			}else{
				percentChangeTextView.setTextColor(Color.WHITE);
			}	
			// A lone "-" is left without a percent sign.
			if(!percentChange.equals("-"))percentChange=percentChange+"%";
		}

		percentChangeTextView.setText(percentChange);

		return view;
	}
	/**
	 * Mirrors the dark method step for step, but uses black name and price, gray time, and the
	 * locals below for rise and fall colors.
	 */
	public View bindIndexRowLight(int position, View convertView)
	{
		View view = convertView;
		if (view == null)
		{
			view = inflater.inflate(R.layout.stock_list_item_stock_indices_activity, null);
		}
		// Opaque dark green for rises, since the pure green used on dark rows is hard to read on a
		// light background.
		int increaseColor=0xff008000;
		int decreaseColor=Color.RED;
		Map<String, Object> m = mlist.get(position);

		
		String indexNumber = (String) m.get("tvStockNumber");
		if(indexNumber.startsWith("^")){
			indexNumber=indexNumber.substring(1,indexNumber.length());
		}
		// drop the exchange suffix after the last dot
		int markerPosition=indexNumber.lastIndexOf(".");
		if(markerPosition>0){
			indexNumber=indexNumber.substring(0,markerPosition);
		}
	    ((TextView) view.findViewById(R.id.tvStockNumber)).setText(indexNumber);

		String indexName = (String) m.get("tvStockName");
		TextView indexNameTextView=(TextView) view.findViewById(R.id.tvStockName);
		indexNameTextView.setTextColor(Color.BLACK);
		indexNameTextView.setText(indexName);

		String time = (String) m.get("tvTime");
		TextView timeTextView=(TextView) view.findViewById(R.id.tvTime);
		timeTextView.setTextColor(Color.GRAY);
		timeTextView.setText(time);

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
		// On light rows a missing change shows a black "-" rather than a white one.
		if(isStrikePriceEmpty||change.equals("-")){
			changeTextView.setTextColor(Color.BLACK);
			changeTextView.setText("-");
		}else{
			if(change.length()>0){
				if(change.substring(0,1).equals("+")){
					changeStatus = 1;
					change="\u25B3"+change.substring(1,change.length());
					changeTextView.setTextColor(increaseColor);
				}else if(change.substring(0,1).equals("-")){
					changeStatus = -1;
					change="\u25BD"+change.substring(1,change.length());
					changeTextView.setTextColor(decreaseColor);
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
				percentChangeTextView.setTextColor(increaseColor);
				percentChange="+"+percentChange;
			}else if(changeStatus==-1){
				percentChangeTextView.setTextColor(decreaseColor);
			}else{
				percentChangeTextView.setTextColor(Color.BLACK);
			}	
			if(!percentChange.equals("-"))percentChange=percentChange+"%";
		}

		percentChangeTextView.setText(percentChange);

		return view;
	}

}
