package app.label;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.stacklabelview.StackLabel;
import com.soldalio.naren.R;

import java.util.Objects;

public class LabelClickListener implements View.OnClickListener {
    public final StackLabel label;
    public final int index;

    /**
     * Nothing changes unless label.selectMode is true; the final null check runs either way.
     */
    public void onClick(View v) {
        StackLabel stackLabel = this.label;
        if (stackLabel.selectMode) {
            // Every label is first reset to labelBackground, textColor and textSize, then only
            // selected ones are recoloured below.
            for (View next : stackLabel.items) {
                LinearLayout linearLayout = (LinearLayout) next.findViewById(R.id.box_label);
                TextView textView = (TextView) next.findViewById(R.id.txt_label);
                linearLayout.setBackgroundResource(this.label.labelBackground);
                textView.setTextColor(this.label.textColor);
                textView.setTextSize(0, (float) this.label.textSize);
            }
            int i = 0;
            // A selected label is removed only while more than minSelectNum are selected, so a click never
            // leaves fewer than minSelectNum.
            if (this.label.selectIndexList.contains(Integer.valueOf(this.index))) {
                if (this.label.selectIndexList.size() > this.label.minSelectNum) {
                    int i2 = 0;
                    while (true) {
                        if (i2 >= this.label.selectIndexList.size()) {
                            break;
                        } else if (this.label.selectIndexList.get(i2).intValue() == this.index) {
                            i = i2;
                            break;
                        } else {
                            i2++;
                        }
                    }
                    this.label.selectIndexList.remove(i);
                }
            } else {
                StackLabel stackLabel2 = this.label;
                // With maxSelectNum equal to 1, the previous choice is cleared so the click replaces it.
                if (stackLabel2.maxSelectNum == 1) {
                    stackLabel2.selectIndexList.clear();
                }
                StackLabel stackLabel3 = this.label;
                int maxSelect = stackLabel3.maxSelectNum;
                // maxSelectNum at zero or below means no limit; for example, maxSelectNum of 3 with 3 selected ignores
                // the click.
                if (maxSelect <= 0 || (maxSelect > 0 && stackLabel3.selectIndexList.size() < this.label.maxSelectNum)) {
                    this.label.selectIndexList.add(Integer.valueOf(this.index));
                }
            }
            // Each entry in selectIndexList indexes into items and must stay within its size.
            for (Integer selectedIndex : this.label.selectIndexList) {
                LinearLayout labelBox = (LinearLayout) this.label.items.get(selectedIndex.intValue()).findViewById(R.id.box_label);
                TextView labelText = (TextView) this.label.items.get(selectedIndex.intValue()).findViewById(R.id.txt_label);
                labelBox.setBackgroundResource(this.label.selectBackground);
                labelText.setTextColor(this.label.selectTextColor);
            }
        }
        StackLabel stackLabel4 = this.label;
        Objects.requireNonNull(stackLabel4);
    }

    public LabelClickListener(StackLabel stackLabel, int i) {
        this.label = stackLabel;
        this.index = i;
    }
}
