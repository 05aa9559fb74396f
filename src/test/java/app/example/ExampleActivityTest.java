/*
 * Launches the activity under Robolectric and checks that its content holds the four lists in
 * order, each with the expected adapter class and one laid-out child per row.
 */
package app.example;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.indices.IndexListAdapter;
import app.stocklist.DragSortAdapter;
import app.stocklist.StockListAdapter;
import app.stocklist.StockSearchAdapter;

@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest
{
	// a phone-sized screen: Robolectric's default one is 470dp high, too short for the four lists
	@Test
	@Config(qualifiers="w411dp-h891dp")
	public void showsTheFourListsWithTheirRows()
	{
		// setup() drives the activity through create, start, resume and visible, so the lists are
		// laid out before their children are counted.
		ExampleActivity activity=Robolectric.buildActivity(ExampleActivity.class).setup().get();
		ViewGroup content=(ViewGroup) activity.findViewById(android.R.id.content);
		// Child 0 of the content frame is the LinearLayout given to setContentView.
		ViewGroup layout=(ViewGroup) content.getChildAt(0);
		Class<?>[] adapters={IndexListAdapter.class,StockListAdapter.class,StockSearchAdapter.class,DragSortAdapter.class};
		assertEquals(4,layout.getChildCount());
		for(int i=0;i<4;i++){
			ListView list=(ListView) layout.getChildAt(i);
			assertEquals(adapters[i],list.getAdapter().getClass());
			// The counts match only when each list's quarter of the screen is tall enough to lay
			// out all of its rows.
			assertEquals(list.getAdapter().getCount(),list.getChildCount());
		}
	}
}
