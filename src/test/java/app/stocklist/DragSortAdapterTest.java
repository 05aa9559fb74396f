/*
 * Builds one DragSortAdapter over five-entry parallel lists held in fields, then checks the edit
 * rows. Each row shows a 1-based number, a trimmed symbol, a checkbox and a drag icon. A checkbox
 * click must write back into checkedFlags, and moveItem must reorder all four lists and notify
 * observers once. The assertions read the field lists themselves, so the adapter is expected to
 * change them in place.
 */
package app.stocklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.DataSetObserver;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dayna.yourproworldstock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DragSortAdapterTest
{
	private final ArrayList<String> numbers=new ArrayList<String>(Arrays.asList("0005.HK","0700.HK","AAPL","BRK.B","0941.HK"));
	private final ArrayList<String> names=new ArrayList<String>(Arrays.asList("HSBC","Tencent","Apple","Berkshire","China Mobile"));
	private final ArrayList<Integer> checkedFlags=new ArrayList<Integer>(Arrays.asList(1,0,1,0,0));
	private final ArrayList<String> exchanges=new ArrayList<String>(Arrays.asList("HK","HK","","","HK"));
	private final DragSortAdapter adapter=new DragSortAdapter(RuntimeEnvironment.getApplication(),numbers,names,checkedFlags,exchanges,0);

	/**
	 * A null convertView gives a new row view on each call, built from the lists as they are at
	 * that moment.
	 */
	private View row(int position)
	{
		return adapter.getView(position,null,new FrameLayout(RuntimeEnvironment.getApplication()));
	}

	private static String text(View row, int id)
	{
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void editRowsShowNumberSymbolNameAndCheck()
	{
		View first=row(0);
		// tvNumber is expected to be position + 1.
		assertEquals("1",text(first,R.id.tvNumber));
		assertEquals("0005",text(first,R.id.tvStockNumber));
		assertEquals("HSBC",text(first,R.id.tvStockName));
		assertTrue(((CheckBox) first.findViewById(R.id.chkStock)).isChecked());
		// Position 0 expects opaque black; position 1 below expects black at alpha 0xf0.
		assertEquals(0xff000000,((ColorDrawable) first.findViewById(R.id.linearLayoutMain).getBackground()).getColor());
		assertNotNull(((ImageView) first.findViewById(R.id.ivStockDragIcon)).getDrawable());

		View second=row(1);
		assertEquals("2",text(second,R.id.tvNumber));
		assertFalse(((CheckBox) second.findViewById(R.id.chkStock)).isChecked());
		assertEquals(0xf0000000,((ColorDrawable) second.findViewById(R.id.linearLayoutMain).getBackground()).getColor());
	}

	@Test
	public void checkboxClickWritesTheFlag()
	{
		// Row 1's flag goes from 0 to 1 and row 2's flag from 1 to 0, which turns [1,0,1,0,0] into
		// [1,1,0,0,0].
		row(1).findViewById(R.id.chkStock).performClick();
		row(2).findViewById(R.id.chkStock).performClick();
		assertEquals(Arrays.asList(1,1,0,0,0),checkedFlags);
	}

	@Test
	public void moveItemMovesAllFourListsAndRefreshes()
	{
		// A one-element array lets the anonymous observer count calls through an effectively final
		// local.
		final int[] changes={0};
		adapter.registerDataSetObserver(new DataSetObserver()
		{
			@Override
			public void onChanged()
			{
				changes[0]++;
			}
		});

		// moveItem(1,3) takes out index 1 and puts it back at index 3, so entries 2 and 3 move up
		// one place. For example, the exchanges [HK,HK,"","",HK] become [HK,"","",HK,HK].
		adapter.moveItem(1,3);
		assertEquals(Arrays.asList("0005.HK","AAPL","BRK.B","0700.HK","0941.HK"),numbers);
		assertEquals(Arrays.asList("HSBC","Apple","Berkshire","Tencent","China Mobile"),names);
		assertEquals(Arrays.asList(1,1,0,0,0),checkedFlags);
		assertEquals(Arrays.asList("HK","","","HK","HK"),exchanges);
		// Exactly one onChanged call is expected for a single move.
		assertEquals(1,changes[0]);
		// A view built after the move shows the moved symbol at its new position.
		assertEquals("0700",text(row(3),R.id.tvStockNumber));
	}
}
