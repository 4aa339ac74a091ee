/*
 * Robolectric tests of HistoryActivity: rows written through MyGpsDataHelper come back in its
 * RecyclerView with their URL, address and date, and the URL text carries a link. With no rows,
 * the placeholder shows and no adapter is set.
 */
package com.dalneria.mygps.activities;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.dalneria.mygps.R;
import com.dalneria.mygps.sqlitedb.MyGpsDataHelper;
import com.dalneria.mygps.sqlitedb.dbmodel.MyGpsDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    /**
     * Writes through the same helper the app uses; each test starts from an empty database, which
     * the placeholder test depends on.
     */
    private void save(String locationUrl, String address, String dates) {
        MyGpsDataModel model = new MyGpsDataModel();
        model.setLocationUrl(locationUrl);
        model.setAddress(address);
        model.setDates(dates);
        new MyGpsDataHelper(RuntimeEnvironment.getApplication()).saveMyGpsInfoIntoDb(model);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void savedRecordsShowAsRows() {
        save("https://maps.google.com/?q=1.0,2.0", "First Street", "2026-12-01 10:00:00");
        save("https://maps.google.com/?q=3.0,4.0", "Second Street", "2026-12-02 11:00:00");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals(View.GONE, history.findViewById(R.id.frameEmptyHistory).getVisibility());

        // Creates and binds one holder by hand with view type 0; binding position 1 must show the
        // second save, so rows follow insertion order.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("https://maps.google.com/?q=3.0,4.0", text(holder.itemView, R.id.txtLocationUrl));
        assertEquals("Second Street", text(holder.itemView, R.id.txtAddress));
        assertEquals("2026-12-02 11:00:00", text(holder.itemView, R.id.txtDates));
        Spanned link = (Spanned) ((TextView) holder.itemView.findViewById(R.id.txtLocationUrl)).getText();
        // Exactly one URLSpan means the URL text holds a single clickable link.
        assertEquals(1, link.getSpans(0, link.length(), URLSpan.class).length);
    }

    @Test
    public void emptyHistoryShowsThePlaceholder() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(View.VISIBLE, history.findViewById(R.id.frameEmptyHistory).getVisibility());
        // With nothing saved, the adapter stays null rather than being set to an empty one.
        assertNull(((RecyclerView) history.findViewById(R.id.recyclerView)).getAdapter());
    }
}
