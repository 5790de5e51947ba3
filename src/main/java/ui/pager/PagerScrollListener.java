package ui.pager;

import androidx.recyclerview.widget.RecyclerView;

import lib.citypicker.ui.adapter.PagerAdapter;

/**
 * Listen on list scroll
 */


public class PagerScrollListener extends RecyclerView.OnScrollListener {
    public final CityPickerDialog context;

    public PagerScrollListener(CityPickerDialog cityPicker) {
        this.context = cityPicker;
    }


    @Override
    public void onScrolled(RecyclerView recycler, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recycler, int state) {
        // Acts only after scrolling stops, so item 0 is never rebound mid-scroll; context.adapter
        // must be set by then.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            PagerAdapter adapter = context.adapter;
            // Refresh the first item once the list has settled at the top
            if (adapter.pendingRefresh
                    && adapter.layoutManager.findFirstVisibleItemPosition() == 0) {
                // Cleared before notifying so later idle events do not refresh item 0 again.
                adapter.pendingRefresh = false;
                adapter.notifyItemChanged(0);
            }
        }
    }
}
