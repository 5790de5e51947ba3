/*
 * Binds a list of one hundred generated Status rows to the R.layout.layout_animation item layout.
 * The constructor hands the layout and the list from createData to the base adapter, which calls
 * convert once for each visible row. convert writes the same title and body text into every row,
 * and turns off focus, click and long-click on the body view. A nested ClickableSpan shows a toast
 * on click and draws its text in the accent colour with an underline.
 */
package recycler.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldalio.naren.R;

import app.common.ToastManager;
import recycler.entity.Status;
import timber.log.Timber;

import java.util.ArrayList;

public class AnimationAdapter extends BaseQuickAdapter<Status, BaseViewHolder> {

    public AnimationAdapter() {
        // The list must exist before super runs, so it comes from a static factory, because an
        // instance method cannot be called this early.
        super(R.layout.layout_animation, createData());
        new ToastClickSpan(this);
    }

    // Sample statuses shown by the animation list.
    private static ArrayList<Status> createData() {
        ArrayList<Status> list = new ArrayList<>();
        // The index feeds the name and date. For example, i = 7 gives Robin7 and 04/05/7, and
        // since 7 is odd, retweet is false; even indices are retweets.
        for (int i = 0; i < 100; i++) {
            Status status = new Status();
            status.setUserName("Robin" + i);
            status.setCreatedAt("04/05/" + i);
            status.setRetweet(i % 2 == 0);
            status.setUserAvatar("https://avatars.example/u/1000000?v=3&s=460");
            status.setText("BaseRecyclerViewAdpaterHelper https://www.recyclerview.org");
            list.add(status);
        }
        return list;
    }

    @Override
    public void convert(BaseViewHolder helper, Status item) {
        helper.setText(R.id.tweetName, "Hoteis in Rio de Janeiro");
        ((TextView) helper.getView(R.id.tweetText))
                .setText("\"He was one of Australia's most of distinguished artistes, renowned for his portraits\"");
        // With the body view neither focusable nor clickable, a touch on it goes to the row
        // instead of being consumed by the text view.
        helper.getView(R.id.tweetText).setFocusable(false);
        helper.getView(R.id.tweetText).setClickable(false);
        helper.getView(R.id.tweetText).setLongClickable(false);
    }

    private class ToastClickSpan extends ClickableSpan {

        final AnimationAdapter adapter;

        ToastClickSpan(AnimationAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View widget) {
            Timber.d("onClick");
            ToastManager.Companion.show("事件触发了 landscapes and nedes");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // This runs each time the span's text is drawn and reads the colour through the
            // adapter's context, so the span needs the adapter it was built with.
            ds.setColor(adapter.getContext().getResources().getColor(R.color.colorAccent));
            ds.setUnderlineText(true);
        }
    }
}
