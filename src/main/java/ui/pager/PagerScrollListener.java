package ui.pager;

import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.citypicker.CityPickerDialogFragment;
import com.zaaach.citypicker.adapter.CityListAdapter;

/**
 * Listen on list scroll
 */


public class PagerScrollListener extends RecyclerView.OnScrollListener {
    public final CityPickerDialogFragment cityPicker;

    public PagerScrollListener(CityPickerDialogFragment cityPicker) {
        this.cityPicker = cityPicker;
    }


    @Override
    public void onScrolled(RecyclerView recycler, int dx, int dy) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recycler, int state) {
        // Acts only after scrolling stops, so item 0 is never rebound mid-scroll; cityPicker.mAdapter
        // must be set by then.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            CityListAdapter adapter = cityPicker.mAdapter;
            // Refresh the first item once the list has settled at the top
            if (adapter.stateChanged
                    && adapter.mLayoutManager.findFirstVisibleItemPosition() == 0) {
                // Cleared before notifying so later idle events do not refresh item 0 again.
                adapter.stateChanged = false;
                adapter.notifyItemChanged(0);
            }
        }
    }
}
