/*
 * Binds list rows for assertions without scrolling. row() creates and binds one holder for any
 * position, titles() reads each row's title through it, and shown() separates ad rows from recipe
 * rows. Each row() call builds a fresh view that is not attached to the list.
 */
package com.apps.resepmasakanoffline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Test helpers: binds a list's rows through its own adapter, as the RecyclerView does. */
final class Screens {

    private Screens() {
    }

    static View row(RecyclerView list, int position) {
        // Runs pending main-thread work first, so data an earlier click changed is in place before
        // binding.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.Adapter adapter = list.getAdapter();
        // Asking for the position's own view type makes ad positions come back as the adapter's ad
        // view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The text of each row's title view, or null where the row has none (an ad). */
    static List<String> titles(RecyclerView list, int titleId) {
        List<String> titles = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            TextView title = row(list, position).findViewById(titleId);
            titles.add(title == null ? null : title.getText().toString());
        }
        return titles;
    }

    /** The titles shown, sorted, after checking that each position that adSpacing divides, but 0, is an ad. */
    static List<String> shown(RecyclerView list, int titleId, int adSpacing) {
        List<String> titles = titles(list, titleId);
        List<String> shown = new ArrayList<>();
        for (int position = 0; position < titles.size(); position++) {
            // Position 0 is excluded. With a spacing of 4 over 12 rows, positions 4 and 8 must be
            // ads and the other 10 are kept.
            if (position > 0 && position % adSpacing == 0) {
                assertNull(titles.get(position));
                assertEquals(AdView.class, row(list, position).getClass());
            } else {
                shown.add(titles.get(position));
            }
        }
        Collections.sort(shown);
        return shown;
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first, checking a view before its children, so the outermost match wins.
        // Returns null when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
