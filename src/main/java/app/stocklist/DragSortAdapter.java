/*
 * Backs an editable, reorderable stock list with four caller-owned parallel lists (numbers, names,
 * exchanges and checked flags), all indexed by row position. moveItem shifts one entry in all four
 * at once so they stay aligned, then asks the list to redraw. Each row's checkbox writes straight
 * into checkedFlags, so the caller sees selections in its own list. Rows are inflated fresh on
 * every getView call and are not recycled.
 */
package app.stocklist;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dayna.yourproworldstock.R;

import java.util.ArrayList;

import app.util.StockFormatter;

public class DragSortAdapter extends BaseAdapter
	{

		LayoutInflater				inflater;
		private ArrayList<String>	numbers;
		private ArrayList<String>	names;
		private ArrayList<String>	exchanges;
		/**
		 * Holds 1 for checked and anything else for unchecked; its size drives getCount, so all
		 * four lists must stay the same length.
		 */
		private ArrayList<Integer>	checkedFlags;

		public DragSortAdapter(Context context, ArrayList<String> numbers, ArrayList<String> names, ArrayList<Integer> checkedFlags, ArrayList<String> exchanges,int marketMode)
		{
			
			this.numbers = numbers;
			this.names = names;
			this.checkedFlags = checkedFlags;
			this.exchanges=exchanges;
			
			inflater = LayoutInflater.from(context);
		}

		/**
		 * The target index counts positions after the removal: moving from 0 to 2 in [A,B,C,D]
		 * leaves [B,C,A,D]; to may be at most size minus one.
		 */
		public void moveItem(int from, int to)
		{
			// 1. pick up item
			String number = numbers.get(from);
			String name = names.get(from);
			String exchange=exchanges.get(from);
			Integer checkedFlag = checkedFlags.get(from);

			
			
			// Every list is shortened before any insert so that to means the same slot in all
			// four.
			numbers.remove(from);
			names.remove(from);
			checkedFlags.remove(from);
			exchanges.remove(from);

			// 2. put it back into array on the new position
			numbers.add(to, number);
			names.add(to, name);
			checkedFlags.add(to, checkedFlag);
			exchanges.add(to,exchange);

			// 3. notify change
			this.notifyDataSetChanged();
		}

		public int getCount()
		{
			return checkedFlags.size();
		}

		public Object getItem(int pos)
		{
			return null;
		}

		public long getItemId(int pos)
		{
			return pos;
		}

		public View getView(final int position, View convertView, ViewGroup parent)
		{
			// convertView is ignored, so each call builds a new row and no stale checkbox listener
			// survives.
			View v = inflater.inflate(R.layout.drag_list_item_edit_activity, null);
			TextView tvRowNumber = (TextView) v.findViewById(R.id.tvNumber);
			TextView tvStockNumber = (TextView) v.findViewById(R.id.tvStockNumber);
			TextView tvStockName = (TextView) v.findViewById(R.id.tvStockName);
		
			ImageView iconDrag = (ImageView) v.findViewById(R.id.ivStockDragIcon);
			CheckBox chkBox = (CheckBox) v.findViewById(R.id.chkStock);
			LinearLayout linearLayoutMain=(LinearLayout)  v.findViewById(R.id.linearLayoutMain);
			
			tvStockNumber.setTextColor(Color.WHITE);
			tvStockName.setTextColor(Color.WHITE);
			
			int stockBackgrounds[]={Color.BLACK,0xf0000000};
			 
			// Even rows get opaque black and odd rows 0xf0000000, which alternates the shading.
			linearLayoutMain.setBackgroundColor(stockBackgrounds[position%2]);
			
			 
			
			tvRowNumber.setTextColor(Color.WHITE);
			// Shown row numbers are 1-based.
			tvRowNumber.setText(String.valueOf(position + 1));

			if (checkedFlags.get(position).intValue() == 1)
			{
				chkBox.setChecked(true);
			}
			else
			{
				chkBox.setChecked(false);
			}

			chkBox.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// Writes to the position captured when this row was bound; moveItem's notify
					// makes rows rebind, so positions keep matching the lists.
					if (((CheckBox) view).isChecked())
					{
						checkedFlags.set(position, 1);
					}
					else
					{
						checkedFlags.set(position, 0);
					}
				}
			});

			tvStockNumber.setText(StockFormatter.format(numbers.get(position),exchanges.get(position)));
			tvStockName.setText(names.get(position));
			iconDrag.setImageResource(R.drawable.edit_stock_list_icon);
			return v;
		}

	}
